/*
 * Builds exponent and logarithm lookup tables once, in the constructor, for a binary field of the
 * given size, then answers multiply and inverse purely by table lookups. A product of two nonzero
 * values is the exponent at the sum of their logs, taken modulo size − 1. The static fields are
 * shared ready-made instances. The zero and one fields are Holder2 objects over one-coefficient
 * arrays, and buildMonomial hands back the shared zero whenever its coefficient is 0.
 */
package util.galois;

import util.holder.Holder2;

/**
 * Arithmetic in a binary Galois field, backed by exponent and logarithm lookup tables.
 */
public final class GaloisField {

    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;

    public final Holder2 zero;
    public final Holder2 one;

    public static final GaloisField FIELD_4096_POLY_4201 = new GaloisField(0x1069, 4096, 1);

    public static final GaloisField FIELD_1024_POLY_1033 = new GaloisField(0x409, 1024, 1);

    public static final GaloisField FIELD_64_POLY_67 = new GaloisField(0x43, 64, 1);

    public static final GaloisField FIELD_16_POLY_19 = new GaloisField(0x13, 16, 1);

    public static final GaloisField FIELD_256_POLY_285 = new GaloisField(0x011D, 256, 0);

    public static final GaloisField FIELD_256_POLY_301 = new GaloisField(0x012D, 256, 1);

    public static final GaloisField QR_CODE_FIELD_256 = FIELD_256_POLY_285;

    public static final GaloisField AZTEC_PARAM_FIELD = FIELD_16_POLY_19;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        // Each step doubles x, and once x reaches size, XOR with primitive followed by the mask
        // brings it back below size; e.g. size 16, primitive 0x13: after 1, 2, 4, 8, the value 16
        // becomes 16 ^ 0x13 = 3, so expTable[4] is 3.
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Only indices 0 to size − 2 are mapped, so every stored log lies in that range and
        // logTable[0] is never assigned.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        zero = new Holder2(this, new int[]{0});
        one = new Holder2(this, new int[]{1});
    }

    /**
     * @return the monomial representing coefficient * x^degree
     */
    public Holder2 buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        // Index 0 holds the coefficient and the rest stay 0, so degree 2 with coefficient 5 gives
        // {5, 0, 0}.
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new Holder2(this, coefficients);
    }

    /**
     * @return multiplicative inverse
     */
    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // The result is the exponent whose log adds to a's log to make size − 1; e.g. size 16 with
        // logTable[a] = 4 reads expTable[11].
        return expTable[size - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Each log is at most size − 2, so the modulo folds their sum back into the table; a zero
        // operand returns early because its log entry is meaningless.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }
}
