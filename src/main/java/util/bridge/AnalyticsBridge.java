package util.bridge;

import android.os.Bundle;

/**
 * Passes an event to the analytics library; origin names who raised it, such as "clx" for crash
 * reporting.
 */
public interface AnalyticsBridge {
    void logEvent(String origin, String name, Bundle params);
}
