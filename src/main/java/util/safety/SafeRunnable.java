package util.safety;

import android.os.Process;

/**
 * Runs a task at the default thread priority, whatever priority the thread was created with.
 */
public final class SafeRunnable implements Runnable {

	public final Runnable task;

	public SafeRunnable(Runnable task) {
		this.task = task;
	}

	@Override
	public void run() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
		task.run();
	}
}
