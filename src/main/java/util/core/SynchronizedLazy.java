/*
 * Computes a value once, on the first getValue call, with double-checked locking. The volatile
 * value field holds the UNINITIALIZED sentinel until the initializer runs under the lock. After
 * that the initializer is dropped, and later reads return the stored value without locking.
 */
package util.core;

import java.io.Serializable;

import util.functions.Function0;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer, Object lock, int flags) {
        this.initializer = initializer;
        this.value = Uninitialized.UNINITIALIZED;
        // A null lock makes the instance lock on itself.
        this.lock = lock == null ? this : lock;
    }

    public String toString() {
        // Checks the sentinel first, so toString never runs the initializer.
        return this.value != Uninitialized.UNINITIALIZED ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    public T getValue() {
        if (this.value == Uninitialized.UNINITIALIZED) {
            synchronized (this.lock) {
                // Checked again under the lock, because another thread may have stored the value
                // between the first check and acquiring the lock.
                if (this.value == Uninitialized.UNINITIALIZED) {
                    this.value = this.initializer.invoke();
                    // Clearing the initializer lets anything it references be garbage-collected
                    // once the value is stored.
                    this.initializer = null;
                }

                return (T) this.value;
            }
        } else {
            return (T) this.value;
        }
    }
}
