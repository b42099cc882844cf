/*
 * A Runnable holding one timestamp and message; run appends them as a single string to the
 * controller's shared log list.
 */
package util.crashreport;

/**
 * Adds one entry to the controller's log.
 */
public final class LogEntryTask implements Runnable {

    public final CrashController controller;
    public final long timestamp;
    public final String message;

    public LogEntryTask(CrashController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        // Timestamp 1500 and message "start" become the entry "1500 start".
        controller.log.add(timestamp + " " + message);
    }
}
