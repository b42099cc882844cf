package util.measurement;

/**
 * Looks up one setting's value, or null when it is not set.
 */
public interface ValueQuery {
    Object queryString();
}
