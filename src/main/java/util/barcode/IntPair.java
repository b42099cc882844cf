/*
 * Immutable int pair with value equality. The final equals and hashCode make subclasses compare by
 * the two ints alone.
 */
package util.barcode;

public class IntPair {

  public final int first;
  public final int second;

  public IntPair(int first, int second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof IntPair)) return false;
    IntPair other = (IntPair) o;
    return this.first == other.first && this.second == other.second;
  }
  
  @Override
  public final int hashCode() {
	  // XOR hashing gives (1,2) and (2,1) the same hash 3, although they are not equal.
	  return first ^ second;
  }
  
  @Override
  public final String toString() {
	  return first + "(" + second + ')';
  }
}
