/*
 * Generic single-method interface whose get returns a T, taking no arguments.
 */
package util.result;

public interface Producer<T> {
    T get();
}
