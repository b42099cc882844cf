package util.crashreport;

/**
 * The crash reporter: when it started, in milliseconds, and the controller holding its log.
 */
public class CrashReporterCore {

    public long startTime;

    public CrashController controller;
}
