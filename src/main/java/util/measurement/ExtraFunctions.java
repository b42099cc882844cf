package util.measurement;

/**
 * A further set of functions; kind picks which set, and kind 2 answers names no other handler
 * lists.
 */
public final class ExtraFunctions extends FunctionHandler {

    public final int kind;

    public ExtraFunctions(int kind) {
        this.kind = kind;
    }
}
