/*
 * Decodes a MaxiCode symbol from an image that holds only the barcode. It finds the bounding box
 * of all black pixels and samples that box into a 30-by-33 module grid, with alternate rows
 * shifted by half a module. The grid then goes to the payload Decoder. The decoded text, raw bytes
 * and any error-correction level are wrapped in a Result with no result points. Any exception,
 * checked or not, is rethrown unchanged.
 */
package util.maxicode;

import java.util.Map;

import util.common.BitMatrix;
import util.common.DecoderResult;
import util.bitmap.BinaryBitmap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import util.barcode.NotFoundException;
import util.barcode.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import util.barcode.ResultPoint;

public final class MaxiCodeReader implements Reader {

    /**
     * One shared empty array, because this reader reports no location points for the symbol.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    public final util.payload.Decoder decoder = new util.payload.Decoder(1);

    @Override
    public Result decode(final BinaryBitmap image, final Map<DecodeHintType, ?> hints) {
        try {
            // Only pure-barcode mode is supported; without that hint, decoding fails with
            // NotFoundException.
            if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
                throw NotFoundException.INSTANCE;
            }

            final BitMatrix bits = image.getBlackMatrix();
            // Find the bounding box of all set bits
            int left = bits.width;
            int top = bits.height;
            int right = -1;
            int bottom = -1;
            for (int y = 0; y < bits.height; y++) {
                // Scans each row word by word, where rowSize is the number of 32-bit words per
                // row. A zero word holds no set pixel and is skipped.
                for (int x32 = 0; x32 < bits.rowSize; x32++) {
                    final int theBits = bits.bits[y * bits.rowSize + x32];
                    if (theBits == 0) {
                        continue;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                    // Only words that could lower left are searched. The loop finds the lowest set
                    // bit by shifting it to the top until the result is nonzero. For example, word
                    // 0x00000100 at word index 1 gives bit 8, so left = 32 + 8 = 40.
                    if (x32 << 5 < left) {
                        int bit = 0;
                        while ((theBits << (31 - bit)) == 0) {
                            bit++;
                        }
                        if ((x32 << 5) + bit < left) {
                            left = (x32 << 5) + bit;
                        }
                    }
                    // Works the same way for the highest set bit, using an unsigned shift. For
                    // 0x00000100 the loop stops at bit 8.
                    if ((x32 << 5) + 31 > right) {
                        int bit = 31;
                        while ((theBits >>> bit) == 0) {
                            bit--;
                        }
                        if ((x32 << 5) + bit > right) {
                            right = (x32 << 5) + bit;
                        }
                    }
                }
            }
            // If no pixel is set, right and bottom stay at -1, no rectangle is built, and decoding
            // fails.
            final int[] enclosingRectangle = right >= left && bottom >= top
                    ? new int[]{left, top, right - left + 1, bottom - top + 1}
                    : null;
            if (enclosingRectangle == null) {
                throw NotFoundException.INSTANCE;
            }
            final int width = enclosingRectangle[2];
            final int height = enclosingRectangle[3];

            // Sample the 30x33 module grid; odd rows are shifted by half a module
            final BitMatrix matrix = new BitMatrix(30, 33);
            for (int y = 0; y < 33; y++) {
                // Samples the middle of each module row. With a height of 330, row 0 reads offset
                // (0+165)/33 = 5 and row 1 reads offset (330+165)/33 = 15.
                final int iy = enclosingRectangle[1] + (y * height + height / 2) / 33;
                // Example with a width of 300: column 0 samples offset 5 on even rows and 10 on
                // odd rows. Column 29 on an odd row computes 9000/30 = 300, which is clamped to
                // 299.
                for (int x = 0; x < 30; x++) {
                    // Odd rows add half a module width to match the staggered grid, kept inside the
                    // box at its last column.
                    final int ix = enclosingRectangle[0] + Math.min((x * width + width / 2 + (y & 0x01) * width / 2) / 30, width - 1);
                    if (bits.get(ix, iy)) {
                        matrix.set(x, y);
                    }
                }
            }

            final DecoderResult decoderResult = decoder.decode(matrix);
            final Result result = new Result(decoderResult.text, decoderResult.rawBytes, EMPTY_POINTS, BarcodeFormat.MAXICODE);
            final String ecLevel = decoderResult.ecLevel;
            // Error-correction metadata is attached only when the decoder reports a level.
            if (ecLevel != null) {
                result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow never returns. Its RuntimeException return type only lets this throw
            // statement compile, while the original throwable propagates unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void reset() {

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
