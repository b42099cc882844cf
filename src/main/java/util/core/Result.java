/*
 * Result has only a static helper here. A failed outcome is a Failure object that wraps its
 * exception. exceptionOrNull returns that exception for a Failure and null for any other value, so
 * any plain value counts as a success.
 */
package util.core;

import java.io.Serializable;

import util.internal.Intrinsics;

public final class Result<T> implements Serializable {
    public static Throwable exceptionOrNull(Object v) {
        return v instanceof Result.Failure ? ((Result.Failure) v).exception : null;
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable t) {
            this.exception = t;
        }

        public boolean equals(Object other) {
            return other instanceof Result.Failure && Intrinsics.areEqual(this.exception, ((Result.Failure) other).exception);
        }

        public int hashCode() {
            // Requires a non-null exception; with a null one this throws NullPointerException.
            return this.exception.hashCode();
        }

        public String toString() {
            return "Failure(" + this.exception + ')';
        }
    }
}
