package util.analytics;

import android.content.SharedPreferences;

/**
 * A time in milliseconds kept in SharedPreferences under key.
 */
public final class TimePref {

    public final SharedPreferences prefs;
    public final String key;

    public TimePref(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public void set(long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
