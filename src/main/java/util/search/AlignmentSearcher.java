package util.search;

import com.google.zxing.common.detector.WhiteRectangleDetector;

import util.barcode.NotFoundException;
import util.barcode.ResultPoint;
import util.common.BitMatrix;

/**
 * Finds the corners of the white-bounded region around (x, y), growing a box from initSize pixels
 * wide, through ZXing's WhiteRectangleDetector.
 */
public final class AlignmentSearcher {

    public final BitMatrix image;
    public final int initSize;
    public final int x;
    public final int y;

    public AlignmentSearcher(BitMatrix image, int initSize, int x, int y) {
        this.image = image;
        this.initSize = initSize;
        this.x = x;
        this.y = y;
    }

    /**
     * The four corners of the region; throws NotFoundException when the box reaches the image edge
     * first.
     */
    public ResultPoint[] detect() {
        try {
            com.google.zxing.ResultPoint[] found = new WhiteRectangleDetector(image.toZxing(), initSize, x, y).detect();
            ResultPoint[] points = new ResultPoint[found.length];
            for (int i = 0; i < found.length; i++) {
                points[i] = new ResultPoint(found[i].getX(), found[i].getY());
            }
            return points;
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.INSTANCE;
        }
    }
}
