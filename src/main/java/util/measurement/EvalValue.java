package util.measurement;

/**
 * A value of the measurement expression language.
 */
public interface EvalValue {}
