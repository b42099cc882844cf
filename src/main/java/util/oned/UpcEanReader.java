package util.oned;

import com.google.zxing.common.BitArray;

import util.barcode.NotFoundException;
import util.decoder.RowReader;

/**
 * Digit decoding shared by the UPC and EAN readers.
 */
public abstract class UpcEanReader extends RowReader {

    /**
     * Module widths of the digits 0 to 9 in the L set (indexes 0 to 9), then in the G set
     * (indexes 10 to 19), each G pattern being its L pattern reversed.
     */
    public static final int[][] digitPatterns = new int[20][];

    static {
        int[][] lPatterns = {{3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
                {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};
        for (int i = 0; i < 10; i++) {
            digitPatterns[i] = lPatterns[i];
            digitPatterns[i + 10] = new int[]{lPatterns[i][3], lPatterns[i][2], lPatterns[i][1], lPatterns[i][0]};
        }
    }

    /**
     * Records the four runs from rowOffset into counters and returns the index of the pattern they
     * match best; throws NotFoundException when none is close enough.
     */
    public static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns) {
        try {
            recordPattern(row, rowOffset, counters);
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.INSTANCE;
        }
        float bestVariance = 0.48f;
        int bestMatch = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = patternVariance(counters, patterns[i], 0.7f);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch < 0) {
            throw NotFoundException.INSTANCE;
        }
        return bestMatch;
    }
}
