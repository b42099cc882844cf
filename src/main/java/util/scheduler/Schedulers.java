package util.scheduler;

import java.util.Objects;

import util.d6.i;
import util.d6.j;

public final class Schedulers {
  public static final util.x5.a io;

  // every holder's scheduler is checked here, but only the io one is kept
  static {
    try {
      Objects.requireNonNull(SingleHolder.instance, "Scheduler Supplier result can't be null");
    } catch (Throwable e) {
      // Any failure is thrown out of the static initializer, so Schedulers fails to load.
      throw util.e6.a.a(e);
    }
    try {
      Objects.requireNonNull(NewThreadHolder.instance, "Scheduler Supplier result can't be null");
    } catch (Throwable e) {
      throw util.e6.a.a(e);
    }
    util.x5.a ioScheduler;
    try {
      ioScheduler = IoHolder.instance;
      Objects.requireNonNull(ioScheduler, "Scheduler Supplier result can't be null");
    } catch (Throwable e) {
      throw util.e6.a.a(e);
    }
    // io is assigned only after its null check has passed.
    io = ioScheduler;
    j trampoline = j.a_4;
    j trampolineAgain = j.a_4;
    try {
      Objects.requireNonNull(ComputationHolder.instance, "Scheduler Supplier result can't be null");
    } catch (Throwable e) {
      throw util.e6.a.a(e);
    }
  }

  /**
   * Each holder builds its scheduler when the holder class is first touched, which happens here
   * during Schedulers initialization.
   */
  public static final class SingleHolder {
    public static final util.x5.a instance = new i();
  }

  public static final class NewThreadHolder {
    public static final util.x5.a instance = new util.d6.a();
  }

  public static final class ComputationHolder {
    public static final util.x5.a instance = new util.d6.c();
  }

  public static final class IoHolder {
    public static final util.x5.a instance = new util.d6.b();
  }
}
