package util.decoder;

import com.google.zxing.oned.OneDReader;

/**
 * Base of the one-dimensional barcode readers under util.
 */
public abstract class RowReader extends OneDReader {

	/**
	 * How far the run lengths in counters stray from pattern, as ZXing's patternMatchVariance: 0
	 * for a perfect match, Float.POSITIVE_INFINITY when one run strays past maxIndividualVariance.
	 */
	public static float patternVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
		return patternMatchVariance(counters, pattern, maxIndividualVariance);
	}
}
