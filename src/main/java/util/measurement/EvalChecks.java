package util.measurement;

import java.util.Objects;

public final class EvalChecks {

    /**
     * Every evaluation needs a scope.
     */
    public static void check(EvalScope scope) {
        Objects.requireNonNull(scope, "scope");
    }
}
