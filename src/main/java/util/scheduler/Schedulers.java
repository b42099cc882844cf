/*
 * Exposes RxJava's io scheduler as a static field. Class initialization creates the single,
 * new-thread, io and computation schedulers through their holder classes, in that order, and
 * requires each to be non-null. A failure there comes out of the static initializer as an
 * ExceptionInInitializerError.
 */
package util.scheduler;

import java.util.Objects;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class Schedulers {
  public static final Scheduler io;

  // every holder's scheduler is checked here, but only the io one is kept
  static {
    try {
      Objects.requireNonNull(SingleHolder.instance, "Scheduler Supplier result can't be null");
    } catch (Throwable e) {
      // wrapOrThrow rethrows an Error as it is and wraps any other throwable in a runtime
      // exception.
      throw ExceptionHelper.wrapOrThrow(e);
    }
    try {
      Objects.requireNonNull(NewThreadHolder.instance, "Scheduler Supplier result can't be null");
    } catch (Throwable e) {
      throw ExceptionHelper.wrapOrThrow(e);
    }
    Scheduler ioScheduler;
    try {
      ioScheduler = IoHolder.instance;
      Objects.requireNonNull(ioScheduler, "Scheduler Supplier result can't be null");
    } catch (Throwable e) {
      throw ExceptionHelper.wrapOrThrow(e);
    }
    // Assigned once, after the io holder's instance has passed the null check.
    io = ioScheduler;
    try {
      Objects.requireNonNull(ComputationHolder.instance, "Scheduler Supplier result can't be null");
    } catch (Throwable e) {
      throw ExceptionHelper.wrapOrThrow(e);
    }
  }

  /**
   * Each holder's instance is built when that holder class is first initialized, which here
   * happens in the static block above.
   */
  public static final class SingleHolder {
    public static final Scheduler instance = new SingleScheduler();
  }

  public static final class NewThreadHolder {
    public static final Scheduler instance = new NewThreadScheduler();
  }

  public static final class ComputationHolder {
    public static final Scheduler instance = new ComputationScheduler();
  }

  public static final class IoHolder {
    public static final Scheduler instance = new IoScheduler();
  }
}
