/*
 * Single-method callback that hands one string result back to its caller.
 */
package util.callback2;

public interface ResultCallback {

    void onResult(String str);
}
