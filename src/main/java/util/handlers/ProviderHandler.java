package util.handlers;

import util.provide.Provider;

/**
 * Waits for a DeferredProvider's delegate.
 */
public interface ProviderHandler {
    void handle(Provider provider);
}
