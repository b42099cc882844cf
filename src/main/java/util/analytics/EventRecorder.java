package util.analytics;

import android.os.Bundle;

/**
 * Records an analytics event in the crash report's log.
 */
public interface EventRecorder {
    void recordEvent(String name, Bundle params);
}
