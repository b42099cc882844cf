package util.measurement;

import android.os.Bundle;

/**
 * Logs an analytics event with its parameters; origin names who raised it, such as "auto".
 */
public interface MeasurementEventLogger {
    void logEvent(String origin, String name, Bundle params);
}
