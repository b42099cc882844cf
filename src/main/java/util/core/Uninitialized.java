/*
 * Sentinel that marks a lazy value as not yet computed; it is compared by identity.
 */
package util.core;

public final class Uninitialized {
    public static final Uninitialized UNINITIALIZED = new Uninitialized();
}
