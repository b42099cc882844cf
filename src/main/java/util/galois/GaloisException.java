/*
 * Defines a final checked exception whose only state is its message.
 */
package util.galois;

public final class GaloisException extends Exception {
    public GaloisException(String message) {
        super(message);
    }
}
