/*
 * Holds two values as a tuple in two final fields. Two pairs are equal when both components match
 * through Intrinsics.areEqual, and the hash code combines the hashes of both components.
 */
package util.core;

import java.io.Serializable;

import util.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Pair)) {
            return false;
        } else if (!Intrinsics.areEqual(this.first, ((Pair) other).first)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.second, ((Pair) other).second);
        }
    }

    public int hashCode() {
        int secondHash = 0;
        int firstHash = first != null ? first.hashCode() : 0;
        if (second != null) {
            secondHash = second.hashCode();
        }

        // A null component hashes as 0, so a pair of two nulls hashes to 0; for component hashes 1
        // and 2 the result is 1*31+2 = 33.
        return firstHash * 31 + secondHash;
    }

    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
