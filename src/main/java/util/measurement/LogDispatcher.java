package util.measurement;

import android.util.Log;

/**
 * Reaches the measurement log that Adapter.logWithLevel writes to. source.getChannels() gives its
 * channels: verbose, debug and info, and three each for errors and warnings, picked by
 * logWithLevel's primaryFlag and secondaryFlag.
 */
public class LogDispatcher {

    public final Source source = new Source();

    public static final class Source {

        public final Channels channels = new Channels();

        public Channels getChannels() {
            return channels;
        }
    }

    public static final class Channels {
        public final LogChannel error = new LogChannel(Log.ERROR);
        public final LogChannel errorPrimary = new LogChannel(Log.ERROR);
        public final LogChannel errorNotSecondary = new LogChannel(Log.ERROR);
        public final LogChannel warn = new LogChannel(Log.WARN);
        public final LogChannel warnPrimary = new LogChannel(Log.WARN);
        public final LogChannel warnNotSecondary = new LogChannel(Log.WARN);
        public final LogChannel verbose = new LogChannel(Log.VERBOSE);
        public final LogChannel debug = new LogChannel(Log.DEBUG);
        public final LogChannel info = new LogChannel(Log.INFO);
    }
}
