package util.common;

/**
 * A two-dimensional array of bits, laid out as ZXing's BitMatrix: rows of rowSize ints, bit x of
 * row y at bits[y * rowSize + x / 32], bit x % 32. The fields are public for the decoders that
 * read them.
 */
public final class BitMatrix {

    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }

    public boolean get(int x, int y) {
        return ((bits[y * rowSize + x / 32] >>> (x & 0x1f)) & 1) != 0;
    }

    public void set(int x, int y) {
        bits[y * rowSize + x / 32] |= 1 << (x & 0x1f);
    }

    /**
     * The x and y of the first set bit, row by row; null when no bit is set.
     */
    public int[] getTopLeftOnBit() {
        return toZxing().getTopLeftOnBit();
    }

    public int[] getBottomRightOnBit() {
        return toZxing().getBottomRightOnBit();
    }

    public static BitMatrix of(com.google.zxing.common.BitMatrix matrix) {
        BitMatrix copy = new BitMatrix(matrix.getWidth(), matrix.getHeight());
        for (int y = 0; y < copy.height; y++) {
            for (int x = 0; x < copy.width; x++) {
                if (matrix.get(x, y)) {
                    copy.set(x, y);
                }
            }
        }
        return copy;
    }

    public com.google.zxing.common.BitMatrix toZxing() {
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.common.BitMatrix(width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (get(x, y)) {
                    matrix.set(x, y);
                }
            }
        }
        return matrix;
    }
}
