package util.measurement;

import java.util.ArrayList;

/**
 * A call of the function registered under name, with its argument values.
 */
public class FunctionCall implements EvalValue {

    public String name;

    public ArrayList<EvalValue> args;
}
