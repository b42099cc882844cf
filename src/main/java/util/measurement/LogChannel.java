package util.measurement;

import android.util.Log;

/**
 * One priority of the measurement log. A message and its arguments go to android.util.Log under
 * the tag "FA", as "message: arg1, arg2".
 */
public class LogChannel {

    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void log(String message, Object arg) {
        log(message + ": " + arg);
    }

    public void log(String message, Object arg1, Object arg2) {
        log(message + ": " + arg1 + ", " + arg2);
    }

    public void log(String message, Object arg1, Object arg2, Object arg3) {
        log(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
