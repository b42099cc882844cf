package util.measurement;

/**
 * The scope an expression is evaluated in.
 */
public class EvalScope {}
