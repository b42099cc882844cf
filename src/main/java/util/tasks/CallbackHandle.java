package util.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The completion side of a task, handed to the runnable that finishes it.
 */
public class CallbackHandle {
    public final TaskCompletionSource<Object> completion = new TaskCompletionSource<>();

    public void complete(Object result) {
        completion.setResult(result);
    }
}
