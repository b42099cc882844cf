/*
 * Barcode candidate holding a digit, a count array and the two ends of its bar on one scan row.
 * equals and hashCode use only the digit, so candidates with the same digit count as duplicates.
 */
package util.barcode;

public final class Candidate {

  public final int code;
  public final int[] levels;
  public final ResultPoint[] bars;

  public Candidate(int digit, int[] field, int leftX, int rightX, int y) {
    code = digit;
    levels = field;
    bars = new ResultPoint[] { new ResultPoint(leftX, y), new ResultPoint(rightX, y) };
  }
  
  @Override
  public boolean equals(Object o) {
	  if (!(o instanceof Candidate)) return false;
	  Candidate other = (Candidate) o;
	  return this.code == other.code;
  }
  
  @Override
  public int hashCode() {
	  return code;
  }
}
