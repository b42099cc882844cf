package util.settingsdata;

/**
 * Crash reporting settings: their version, how long they may be cached in seconds, and when they
 * expire in milliseconds.
 */
public final class SettingsData {

    public final int settingsVersion;
    public final int cacheDuration;
    public final long expiresAtMillis;

    public SettingsData(int settingsVersion, int cacheDuration, long expiresAtMillis) {
        this.settingsVersion = settingsVersion;
        this.cacheDuration = cacheDuration;
        this.expiresAtMillis = expiresAtMillis;
    }
}
