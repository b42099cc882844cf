package util.measurement;

import android.util.Log;

/**
 * Reaches the measurement log under the short names Adapter.logWithLevel reads: a_4 is the log's
 * source and a_4.f() the log, whose channels f, g, h log errors, i, j, k warnings, l verbose, m
 * debug and n info messages.
 */
public class LogDispatcher {

    public final Source a_4 = new Source();

    public static final class Source {

        public final Channels channels = new Channels();

        public Channels f() {
            return channels;
        }
    }

    public static final class Channels {
        public final LogChannel f = new LogChannel(Log.ERROR);
        public final LogChannel g = new LogChannel(Log.ERROR);
        public final LogChannel h = new LogChannel(Log.ERROR);
        public final LogChannel i = new LogChannel(Log.WARN);
        public final LogChannel j = new LogChannel(Log.WARN);
        public final LogChannel k = new LogChannel(Log.WARN);
        public final LogChannel l = new LogChannel(Log.VERBOSE);
        public final LogChannel m = new LogChannel(Log.DEBUG);
        public final LogChannel n = new LogChannel(Log.INFO);
    }
}
