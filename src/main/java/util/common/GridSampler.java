package util.common;

import com.google.zxing.common.PerspectiveTransform;

import util.barcode.NotFoundException;

/**
 * Samples a symbol's module grid out of an image through ZXing's grid sampler.
 */
public final class GridSampler {

    public static final GridSampler instance = new GridSampler();

    /**
     * Reads dimensionX by dimensionY modules, mapping each module centre into the image with
     * transform. A centre outside the image throws NotFoundException.
     */
    public BitMatrix sampleGrid(BitMatrix image, int dimensionX, int dimensionY, PerspectiveTransform transform) {
        try {
            return BitMatrix.of(com.google.zxing.common.GridSampler.getInstance().sampleGrid(image.toZxing(), dimensionX, dimensionY, transform));
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.INSTANCE;
        }
    }
}
