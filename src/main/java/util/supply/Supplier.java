/*
 * Single-method generic interface; get returns a value of type T.
 */
package util.supply;

public interface Supplier<T> {
	T get();

}
