/*
 * Pairs a Context and a LocationManager with a mutable cached fix, made of a validity flag and a
 * timestamp in milliseconds, and offers a static field for one shared instance.
 */
package util.compat;

import android.content.Context;
import android.location.LocationManager;

public class LocationHelper {
    public final Context context;
    public final LocationManager locationManager;
    public final CachedFix fixCache = new CachedFix();
    public static LocationHelper sharedInstance;

    public LocationHelper(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    public static class CachedFix {
        public boolean valid;
        public long timestampMillis;
    }
}
