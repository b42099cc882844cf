package util.copy;

/**
 * copy() returns Copyable, so callers cast the result to the concrete type.
 */
public interface Copyable {
	/**
	 * @return a copy of <em>this</em>
	 */
	public Copyable copy();
}
