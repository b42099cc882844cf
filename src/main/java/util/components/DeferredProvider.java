package util.components;

import util.handlers.ProviderHandler;
import util.provide.Provider;

/**
 * A provider whose delegate is supplied once, later; until then it holds EMPTY and the handler
 * waiting for it.
 */
public class DeferredProvider {
    public static final Provider EMPTY = () -> null;

    public Provider delegate = EMPTY;
    public ProviderHandler handler;
}
