package util.alignment;

import util.barcode.ResultPoint;

/**
 * The centre of a QR code alignment pattern, with the module size it was measured at.
 */
public final class AlignmentPattern extends ResultPoint {

    public final float estimatedModuleSize;

    public AlignmentPattern(float x, float y, float estimatedModuleSize) {
        super(x, y);
        this.estimatedModuleSize = estimatedModuleSize;
    }

    /**
     * Whether a centre found at row i, column j lies within one module of this one, with a module
     * size that differs by at most one pixel or by at most this pattern's own size.
     */
    public boolean aboutEquals(float moduleSize, float i, float j) {
        if (Math.abs(i - y) <= moduleSize && Math.abs(j - x) <= moduleSize) {
            float moduleSizeDiff = Math.abs(moduleSize - estimatedModuleSize);
            return moduleSizeDiff <= 1.0f || moduleSizeDiff <= estimatedModuleSize;
        }
        return false;
    }

    /**
     * The average of this pattern and a new sighting of it.
     */
    public AlignmentPattern combineEstimate(float i, float j, float newModuleSize) {
        return new AlignmentPattern((x + j) / 2.0f, (y + i) / 2.0f, (estimatedModuleSize + newModuleSize) / 2.0f);
    }
}
