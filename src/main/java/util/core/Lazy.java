/*
 * Value holder; SynchronizedLazy computes the value on the first getValue call.
 */
package util.core;

public interface Lazy<T> {
    T getValue();
}
