/*
 * Unchecked exception that carries only a message and no cause.
 */
package util.core;

public final class LazyException extends RuntimeException {
    public LazyException(String message) {
        super(message);
    }
}
