/*
 * Coordinate pair carrying a candidate and a mutable count; equality and hash use only the
 * coordinates.
 */
package util.barcode;

public final class CandidatePoint extends IntPair {

  public int count;
  public final Candidate candidate;
  
  public CandidatePoint(int x, int y, Candidate candidate) {
	  super(x, y);
	  this.candidate = candidate;
  }
}
