package util.time;

/**
 * The device clock: System.currentTimeMillis for wall time, SystemClock.elapsedRealtime for time
 * since boot.
 */
public final class DefaultClock {}
