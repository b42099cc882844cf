package util.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluates the functions it lists. A handler that lists none answers every name with an
 * IllegalArgumentException.
 */
public abstract class FunctionHandler {

    /**
     * Descriptors of the functions this handler evaluates.
     */
    public final List<?> functions = new ArrayList<>();

    public EvalValue evaluate(String name, EvalScope scope, ArrayList args) {
        throw new IllegalArgumentException("Command not implemented: " + name);
    }
}
