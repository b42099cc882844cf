package util.measurement;

/**
 * A further function set, numbered by kind; the function table uses kind 2 as its fallback for
 * names no handler lists.
 */
public final class ExtraFunctions extends FunctionHandler {

    public final int kind;

    public ExtraFunctions(int kind) {
        this.kind = kind;
    }
}
