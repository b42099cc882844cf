/*
 * Parses version 3 settings by running the base parse first, then replacing the expiry with
 * expires_at when that key is present. Settings without the key are returned exactly as the base
 * parse built them.
 */
package util.settings;

import org.json.JSONException;
import org.json.JSONObject;

import util.dispatch.MultiHandler;
import util.settingsdata.SettingsData;

/**
 * Reads version 3 settings, which may give their expiry time in expires_at.
 */
public class SettingsParserV3 extends MultiHandler {

    public SettingsParserV3(int kind) {
        super(kind);
    }

    @Override
    public SettingsData parse(MultiHandler clock, JSONObject json) throws JSONException {
        SettingsData settings = super.parse(clock, json);
        if (!json.has("expires_at")) {
            return settings;
        }
        return new SettingsData(settings.settingsVersion, settings.cacheDuration, json.getLong("expires_at"));
    }
}
