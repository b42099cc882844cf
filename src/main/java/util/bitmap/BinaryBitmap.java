package util.bitmap;

import util.barcode.NotFoundException;
import util.common.BitMatrix;

/**
 * An image reduced to black and white by ZXing's binarizer, for the readers under util.
 */
public final class BinaryBitmap {

    public final com.google.zxing.BinaryBitmap bitmap;

    public BinaryBitmap(com.google.zxing.BinaryBitmap bitmap) {
        this.bitmap = bitmap;
    }

    public BitMatrix getBlackMatrix() {
        try {
            return BitMatrix.of(bitmap.getBlackMatrix());
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.INSTANCE;
        }
    }
}
