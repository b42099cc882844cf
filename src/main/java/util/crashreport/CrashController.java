package util.crashreport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the crash report's log, written in order on backgroundWorker.
 */
public class CrashController {

    public final ExecutorService backgroundWorker = Executors.newSingleThreadExecutor();

    /**
     * Entries as "timestamp message", the timestamp counted from the reporter's start.
     */
    public final List<String> log = new ArrayList<>();
}
