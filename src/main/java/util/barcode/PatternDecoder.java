package util.barcode;

import util.decoder.RowReader;

public abstract class PatternDecoder extends RowReader {

	public final int[] digitCounts = new int[4];
	public final int[] patternCounts = new int[8];
	public final float[] distances = new float[4];
	public final float[] scores = new float[4];

	/**
	 * Each half is patternCounts.length / 2 = 4 entries long.
	 */
	public final int[] oddCounts = new int[patternCounts.length / 2];
	public final int[] evenCounts = new int[patternCounts.length / 2];

	// Returns the index of the first pattern whose variance from the counters is small enough
	public static int matchPattern(int[] counters, int[][] patterns) throws NotFoundException {
		// The first pattern under the 0.2 threshold wins, not the closest one, so the order of
		// patterns matters. When none passes, the shared NotFoundException.INSTANCE is thrown.
		for (int index = 0; index < patterns.length; index++) {
			int[] pattern = patterns[index];
			if (RowReader.patternVariance(counters, pattern, 0.45f) < 0.2f) {
				return index;
			}
		}
		throw NotFoundException.INSTANCE;
	}

	/**
	 * Decrements the count at the index with the smallest distance.
	 */
	public static void decrementLeastLikely(int[] digitCounts, float[] distances) {
		// On ties the lowest index is decremented. distances must be at least as long as
		// digitCounts, and an empty digitCounts throws at the decrement.
		int min = 0;
		float minDistance = distances[0];
		for (int i = 1; i < digitCounts.length; i++) {
			if (distances[i] < minDistance) {
				minDistance = distances[i];
				min = i;
			}
		}
		digitCounts[min]--;
	}

	/**
	 * Increments the count at the index with the largest distance.
	 */
	public static void incrementMostLikely(int[] digitCounts, float[] distances) {
		// The same tie rule applies: the lowest index among equal maxima is incremented.
		int max = 0;
		float maxDistance = distances[0];
		for (int i = 1; i < digitCounts.length; i++) {
			if (distances[i] > maxDistance) {
				maxDistance = distances[i];
				max = i;
			}
		}
		digitCounts[max]++;
	}

	/**
	 * Checks that the share of the first two counts in the total lies in the accepted range and that no count
	 * reaches ten times the smallest one.
	 * 
	 * @return True if the counts form a valid digit.
	 * */
	public static boolean isRatioValid(int[] digitCounts) {
		// Needs at least four counts, and only the first four enter the ratio. For example,
		// 5,6,1,1 gives 11/13 ≈ 0.846, which is inside the range, and 6 < 10 × 1 passes.
		int oddSum = digitCounts[0] + digitCounts[1];
		// All-zero counts give 0/0 = NaN, which fails both bounds, so the result is false.
		float ratio = oddSum / (float) (oddSum + digitCounts[2] + digitCounts[3]);
		if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
			int max = Integer.MIN_VALUE;
			int min = Integer.MAX_VALUE;
			for (int n : digitCounts) {
				if (n > max) {
					max = n;
				}
				if (n < min) {
					min = n;
				}
			}
			// Any zero count makes min 0, so with non-negative counts this is false.
			return max < 10 * min;
		}
		return false;
	}
}
