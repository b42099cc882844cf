package util.dispatch;

import org.json.JSONException;
import org.json.JSONObject;

import util.settingsdata.SettingsData;

/**
 * Reads crash reporting settings from their JSON form, and tells the time that their expiry is
 * counted from. kind is the variant number its callers pass.
 */
public class MultiHandler {

    public final int kind;

    public MultiHandler(int kind) {
        this.kind = kind;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The settings expire cache_duration seconds (3600 when absent) after clock's current time.
     */
    public SettingsData parse(MultiHandler clock, JSONObject json) throws JSONException {
        int cacheDuration = json.optInt("cache_duration", 3600);
        return new SettingsData(json.optInt("settings_version", 0), cacheDuration, clock.currentTimeMillis() + cacheDuration * 1000L);
    }
}
