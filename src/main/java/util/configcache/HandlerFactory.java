package util.configcache;

/**
 * Builds the object that a cache then holds.
 */
public interface HandlerFactory {
    Object constructHandler();
}
