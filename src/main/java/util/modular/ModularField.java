/*
 * The tables are built once in the constructor; after that, multiply and inverse are table
 * lookups, add and subtract are sums taken modulo modulus, and buildMonomial makes polynomials
 * over this field, returning the shared zero for a zero coefficient.
 */
package util.modular;

import util.holder.Holder2;

/**
 * Arithmetic modulo a prime, backed by exponent and logarithm tables. DEFAULT is the field of 929
 * elements with generator 3 that PDF417 error correction works in. Its polynomials are Holder2
 * type 9.
 */
public final class ModularField {

    public static final ModularField DEFAULT = new ModularField(929, 3);

    public final int modulus;
    public final int[] expTable;
    public final int[] logTable;
    public final Holder2 zero;
    public final Holder2 one;

    public ModularField(int modulus, int generator) {
        this.modulus = modulus;
        expTable = new int[modulus];
        logTable = new int[modulus];
        int x = 1;
        for (int i = 0; i < modulus; i++) {
            expTable[i] = x;
            x = (x * generator) % modulus;
        }
        // The loop skips index modulus-1, and logTable[0] is never set, since 0 has no logarithm;
        // multiply and inverse therefore test for 0 first.
        for (int i = 0; i < modulus - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new Holder2(this, new int[]{0});
        one = new Holder2(this, new int[]{1});
    }

    public int add(int a, int b) {
        return (a + b) % modulus;
    }

    public int subtract(int a, int b) {
        return (modulus + a - b) % modulus;
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Logarithms add modulo modulus-1: in the 929 field, 3*9 gives logs 1+2=3, and
        // expTable[3]=27.
        return expTable[(logTable[a] + logTable[b]) % (modulus - 1)];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return expTable[modulus - logTable[a] - 1];
    }

    /**
     * The polynomial coefficient * x^degree.
     */
    public Holder2 buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        // Index 0 holds the highest power: degree 2 with coefficient 5 gives {5, 0, 0}.
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new Holder2(this, coefficients);
    }
}
