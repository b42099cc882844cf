/*
 * Counts colour changes along pixel lines of a binary image and resamples a four-cornered region
 * of it into a grid. transitionsBetween walks a straight line and returns a PointTransitions
 * record, CountComparator orders such records by their count, and increment tallies points in a
 * map. The constructor keeps the image and builds an AlignmentSearcher from it, passing 10 and
 * half the width and height.
 */
package util.detect;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

import com.google.zxing.common.detector.MathUtils;
import util.common.BitMatrix;
import util.common.GridSampler;
import util.search.AlignmentSearcher;
import com.google.zxing.common.PerspectiveTransform;
import util.barcode.NotFoundException;
import util.barcode.ResultPoint;

public final class GridDetector {

    public final BitMatrix image;

    public final AlignmentSearcher finder;

    public GridDetector(BitMatrix image) throws NotFoundException {
        this.image = image;
        this.finder = new AlignmentSearcher(image, 10, image.width / 2, image.height / 2);
    }

    public static int distance(ResultPoint a, ResultPoint b) {
        // Euclidean distance rounded to the nearest int, so points (0,0) and (3,4) give 5.
        return MathUtils.round(MathUtils.distance(a.x, a.y, b.x, b.y));
    }

    public static BitMatrix sampleGrid(BitMatrix image, ResultPoint topLeft, ResultPoint topRight, ResultPoint bottomRight, ResultPoint bottomLeft, int dimensionX, int dimensionY) {
        GridSampler sampler = GridSampler.instance;
        // Grid corner (0.5, 0.5) maps to topLeft, (dimensionX-0.5, 0.5) to bottomLeft, the far
        // corner to bottomRight and (0.5, dimensionY-0.5) to topRight; the half offsets put each
        // sample at a cell centre.
        return sampler.sampleGrid(image, dimensionX, dimensionY, PerspectiveTransform.quadrilateralToQuadrilateral(0.5f, 0.5f,
                dimensionX - 0.5f, 0.5f, dimensionX - 0.5f, dimensionY - 0.5f, 0.5f, dimensionY - 0.5f,
                topLeft.x, topLeft.y, bottomLeft.x, bottomLeft.y, bottomRight.x, bottomRight.y, topRight.x, topRight.y));
    }

    public final boolean isValid(ResultPoint point) {
        // Accepts x in [0, width) and y in (0, height); float values such as width - 0.5 still
        // pass.
        return point.x >= 0 && point.x < image.width && point.y > 0 && point.y < image.height;
    }

    // Walks the line between both points (Bresenham) and counts colour changes along it
    public final PointTransitions transitionsBetween(ResultPoint from, ResultPoint to) {
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;
        // Steep lines swap axes so the loop always steps along the longer axis and skips no pixel;
        // each read swaps them back.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Starting the error at -dx/2 rounds y to the nearest row. Tracing (0,0) to (4,2), the
        // error goes -2, 0, 2 (y becomes 1, error -2), 0, 2 (y becomes 2), and the pixels read are
        // (0,0), (1,0), (2,1), (3,1).
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;
        int transitions = 0;
        // The start pixel is read up front, so the first pass compares it with itself and adds
        // nothing; the end pixel is never read, and equal endpoints give 0.
        boolean previousValue = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
        int x = fromX;
        int y = fromY;
        while (x != toX) {
            boolean currentValue = image.get(steep ? y : x, steep ? x : y);
            if (currentValue != previousValue) {
                ++transitions;
                previousValue = currentValue;
            }
            error += dy;
            if (error > 0) {
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
            x += xstep;
        }

        return new PointTransitions(from, to, transitions);
    }

    public static void increment(Map<ResultPoint, Integer> table, ResultPoint point) {
        // A missing key counts as zero, so the first call stores 1.
        Integer numValue = table.get(point);
        table.put(point, numValue == null ? 1 : 1 + numValue);
    }

    public static final class PointTransitions {

        public final ResultPoint from;

        public final ResultPoint to;

        public final int transitions;

        private PointTransitions(ResultPoint from, ResultPoint to, int transitions) {
            this.from = from;
            this.to = to;
            this.transitions = transitions;
        }

        @Override
        public String toString() {
            return from + "/" + to + '/' + transitions;
        }

    }

    public static final class CountComparator implements Serializable, Comparator {

        public CountComparator() {
        }

        @Override
        public int compare(Object o1, Object o2) {
            PointTransitions a = (PointTransitions) o1;
            PointTransitions b = (PointTransitions) o2;
            // Sorts ascending by count; the subtraction cannot overflow because counts are
            // non-negative and bounded by the line length.
            return a.transitions - b.transitions;
        }
    }
}
