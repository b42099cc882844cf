package util.handlers;

/**
 * Waits for a DeferredProvider's delegate.
 */
public interface ProviderHandler {
}
