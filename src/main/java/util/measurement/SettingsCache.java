package util.measurement;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Values read from the Google services settings provider at contentUri, shared by every reader
 * and guarded by the class lock. A SettingsObserver sets invalidated when the provider changes,
 * and the next read then drops the raw and typed caches and starts a new version.
 */
public final class SettingsCache {

    public static final Uri contentUri = Uri.parse("content://com.google.android.gsf.gservices");

    public static HashMap<String, String> values;

    /**
     * Changes whenever the caches are dropped, so a value looked up against an older version is
     * not stored.
     */
    public static Object version;

    public static final AtomicBoolean invalidated = new AtomicBoolean();

    public static final HashMap<String, Boolean> boolCache = new HashMap<>();
    public static final HashMap<String, Integer> intCache = new HashMap<>();
    public static final HashMap<String, Long> longCache = new HashMap<>();
    public static final HashMap<String, Float> floatCache = new HashMap<>();

    public static void putValue(Object version, String key, String value) {
        synchronized (SettingsCache.class) {
            if (version == SettingsCache.version) {
                values.put(key, value);
            }
        }
    }
}
