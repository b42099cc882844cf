package util.measurement;

/**
 * One of the built-in function sets, numbered by kind. It lists no functions, so the function
 * table sends every name on to its fallback handler.
 */
public final class CoreFunctions extends FunctionHandler {

    public final int kind;

    public CoreFunctions(int kind) {
        this.kind = kind;
    }
}
