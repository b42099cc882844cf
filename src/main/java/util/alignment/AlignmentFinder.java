package util.alignment;

import com.google.zxing.ResultPointCallback;

import java.util.ArrayList;
import java.util.List;

import util.common.BitMatrix;

/**
 * Checks candidate QR code alignment patterns (black, white, black runs of about one module each)
 * inside the area startX, startY, width by height of image. Holder2.findAlignment scans the rows
 * and hands each candidate run to checkCandidate.
 */
public final class AlignmentFinder {

    public final BitMatrix image;
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    public final float moduleSize;
    public final ResultPointCallback callback;

    /**
     * Centres seen once so far; a second sighting confirms one.
     */
    public final List<AlignmentPattern> candidates = new ArrayList<>(5);

    public AlignmentFinder(BitMatrix image, int startX, int startY, int width, int height, float moduleSize, ResultPointCallback callback) {
        this.image = image;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.callback = callback;
    }

    /**
     * Whether each of the three runs is less than half a module away from the module size.
     */
    public boolean matchesRatios(int[] stateCount) {
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks the runs ending at column j of row i vertically through their centre. A centre seen
     * before is returned, averaged with this sighting; a new one is kept in candidates, reported to
     * the callback, and null is returned.
     */
    public AlignmentPattern checkCandidate(int[] stateCount, int i, int j) {
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        float centerJ = centerFromEnd(stateCount, j);
        float centerI = crossCheckVertical(i, (int) centerJ, 2 * stateCount[1], stateCountTotal);
        if (Float.isNaN(centerI)) {
            return null;
        }
        float estimatedModuleSize = stateCountTotal / 3.0f;
        for (AlignmentPattern center : candidates) {
            if (center.aboutEquals(estimatedModuleSize, centerI, centerJ)) {
                return center.combineEstimate(centerI, centerJ, estimatedModuleSize);
            }
        }
        AlignmentPattern point = new AlignmentPattern(centerJ, centerI, estimatedModuleSize);
        candidates.add(point);
        if (callback != null) {
            callback.foundPossibleResultPoint(point);
        }
        return null;
    }

    private static float centerFromEnd(int[] stateCount, int end) {
        return (end - stateCount[2]) - stateCount[1] / 2.0f;
    }

    /**
     * Counts the black, white, black runs up and down from (centerJ, startI); NaN when a run is
     * longer than maxCount, the total differs from the horizontal one by 40 % or more, or the
     * ratios do not match.
     */
    private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalStateCountTotal) {
        int maxI = image.height;
        int[] stateCount = new int[3];
        int i = startI;
        while (i >= 0 && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i--;
        }
        if (i < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i >= 0 && !image.get(centerJ, i) && stateCount[0] <= maxCount) {
            stateCount[0]++;
            i--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }
        i = startI + 1;
        while (i < maxI && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i++;
        }
        if (i == maxI || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i < maxI && !image.get(centerJ, i) && stateCount[2] <= maxCount) {
            stateCount[2]++;
            i++;
        }
        if (stateCount[2] > maxCount) {
            return Float.NaN;
        }
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal) {
            return Float.NaN;
        }
        return matchesRatios(stateCount) ? centerFromEnd(stateCount, i) : Float.NaN;
    }
}
