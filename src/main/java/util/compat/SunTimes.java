/*
 * Computes, for a given instant and position, the two times the sun crosses a fixed altitude below
 * the horizon around solar noon, and whether the instant falls between them. Results go into the
 * mutable fields, so callers read sunriseMillis, sunsetMillis and state after compute returns.
 */
package util.compat;

public class SunTimes {
    public static SunTimes sharedInstance;
    public long sunsetMillis;
    public long sunriseMillis;
    // 0 = day, 1 = night
    public int state;

    /**
     * When the sun never rises to that altitude (cosHourAngle >= 1) state is night, and when it
     * never sinks that low (cosHourAngle <= -1) state is day; both cases set the times to -1.
     */
    public void compute(long unixTimeMilliseconds, double latitude, double longitude) {
        // days since 2000-01-01 12:00 UTC
        float daysSince2000 = (unixTimeMilliseconds - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * daysSince2000 + 6.24006F;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362;
        double trueAnomaly = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + (center + anomaly);
        double solarLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + trueAnomaly + 1.796593063 + Math.PI;
        // Longitude as a negated fraction of a day: 90° east gives −0.25.
        double arcLongitude = -longitude / 360.0;
        double n = daysSince2000 - 0.0009F;
        double cycle = Math.round(n - arcLongitude) + 0.0009F;
        double approxTransit = Math.sin(anomaly) * 0.0053 + (cycle + arcLongitude);
        double solarTransit = Math.sin(2.0 * solarLongitude) * -0.0069 + approxTransit;
        double sinSolarLongitude = Math.sin(solarLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinSolarLongitude);
        double latRad = 0.01745329238474369 * latitude;
        // -0.10471975803375244 rad = 6° below the horizon
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLatitude = Math.sin(latRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latRad);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        if (cosHourAngle >= 1.0) {
            state = 1;
        } else {
            if (!(cosHourAngle <= -1.0)) {
                // The hour angle as a fraction of a day: an acos of π/2 gives 0.25, so the two
                // times lie six hours either side of transit.
                double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
                sunsetMillis = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
                sunriseMillis = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L;
                // Day (0) only when the instant is strictly between the computed times.
                state = sunriseMillis < unixTimeMilliseconds && sunsetMillis > unixTimeMilliseconds ? 0 : 1;
                return;
            }
            state = 0;
        }
        sunsetMillis = -1L;
        sunriseMillis = -1L;
    }
}
