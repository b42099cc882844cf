/*
 * Thread factory that delegates to the JDK default factory, wraps each task in SafeRunnable first,
 * and gives every thread the same name.
 */
package util.threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import util.safety.SafeRunnable;

public class NamedThreadFactory implements ThreadFactory {
	public final String threadName;
	public final ThreadFactory defaultFactory;

	public NamedThreadFactory(String threadName) {
		this.defaultFactory = Executors.defaultThreadFactory();
		this.threadName = threadName;
	}

	@Override
	public final Thread newThread(Runnable r) {
		Thread thread = this.defaultFactory.newThread(new SafeRunnable(r));
		// This replaces the name the default factory assigned, so all threads share threadName.
		thread.setName(this.threadName);
		return thread;
	}
}
