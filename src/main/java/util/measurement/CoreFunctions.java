package util.measurement;

/**
 * A set of built-in functions; kind picks which set.
 */
public final class CoreFunctions extends FunctionHandler {

    public final int kind;

    public CoreFunctions(int kind) {
        this.kind = kind;
    }
}
