/*
 * Generic single-method interface: get takes no arguments and returns a T.
 */
package util.provide;

public interface Provider<T> {
	T get();
}
