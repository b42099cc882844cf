/*
 * The observer only sets a flag; dropping the caches waits for SettingsCache's next read.
 */
package util.measurement;

import android.database.ContentObserver;

/**
 * Marks SettingsCache invalid whenever the settings provider changes.
 */
public final class SettingsObserver extends ContentObserver {

    public final int kind;

    public SettingsObserver(int kind) {
        // With no Handler, onChange runs on the thread that delivers the notification.
        super(null);
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        SettingsCache.invalidated.set(true);
    }
}
