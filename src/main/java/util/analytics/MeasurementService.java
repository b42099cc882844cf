package util.analytics;

import android.util.Log;

import java.util.List;

import util.measurement.LogChannel;
import util.time.DefaultClock;

/**
 * Uploads the queued measurement bundles, one batch at a time. Holder2 (type 4) handles each
 * answer: it deletes the uploaded rows from store, stamps the success or failure times in prefs
 * and asks for the next upload or a new schedule. How the service schedules and uploads is left to
 * the subclass.
 */
public abstract class MeasurementService {

    public Prefs prefs;
    public QueueStore store;
    public NetworkMonitor networkMonitor;

    /**
     * Row ids of the batch being uploaded, null when none is in flight.
     */
    public List uploadingRowIds;

    /**
     * Row ids whose delete may fail after a successful upload.
     */
    public List allowedFailureIds;

    public long nextUploadTime;
    public long uploadDisabledAt;
    public boolean uploadInProgress;

    public abstract Worker worker();

    public abstract Logger logger();

    public abstract DefaultClock clock();

    public abstract void checkInitialized();

    public abstract void updateSchedule();

    public abstract boolean hasMoreData();

    public abstract void uploadNext();

    public abstract void onUploadDone();

    public static void ensureInitialized(QueueStore store) {
        if (store == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public static void ensureInitialized(NetworkMonitor networkMonitor) {
        if (networkMonitor == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    /**
     * The thread the service runs its work on.
     */
    public interface Worker {
        void checkOnThread();
    }

    public static final class Logger {
        public final LogChannel verbose = new LogChannel(Log.VERBOSE);
        public final LogChannel error = new LogChannel(Log.ERROR);
    }

    /**
     * Times of the last successful upload, the last attempt that failed and the last server
     * request to back off (503 or 429).
     */
    public static final class Prefs {
        public TimePref lastSuccessTime;
        public TimePref lastFailureTime;
        public TimePref lastBackoffTime;
    }
}
