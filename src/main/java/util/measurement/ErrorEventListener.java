/*
 * Callback taking an error event's origin, name and parameter Bundle.
 */
package util.measurement;

import android.os.Bundle;

public interface ErrorEventListener {
    void logErrorEvent(String origin, String name, Bundle params);
}
