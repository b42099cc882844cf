package util.tasks;

import com.google.android.gms.tasks.Task;

/**
 * Turns a finished task into a result.
 */
public interface CallbackFactory {
    Object onTaskResult(Task task);
}
