/*
 * Wraps one private SharedPreferences file that holds the app language and two Firebase token
 * values. All access goes through a lazily created shared instance.
 */
package util.app;

import android.content.Context;

public class AppPrefs extends PrefsBase {

	/**
	 * Created on the first getInstance call with the context passed then; contexts passed later
	 * are ignored.
	 */
	public static AppPrefs instance;
    
    public String getLanguage() {
        // Returns an empty string when unset, which applySavedLocale treats as Vietnamese.
        return prefs.getString("language", "");
    }

    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences("vn.vtb.token", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
    
    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context);
        }
        return instance;
    }
    
    public String getFirebaseToken() {
        return prefs.getString("KEY_FIREBASE_TOKE", "");
    }
	
	public void setFirebaseToken(String mFirebaseToken) {
		// apply updates the in-memory preferences at once and writes to disk in the background.
		editor.putString("KEY_FIREBASE_TOKE", mFirebaseToken).apply();
	}

	public String getFirebaseTokenUpdate() {
		return prefs.getString("KEY_FIREBASE_TOKE_UPDATE", "");
	}
	
	public void setFirebaseTokenUpdate(String firebaseTokenUpdate) {
		editor.putString("KEY_FIREBASE_TOKE_UPDATE", firebaseTokenUpdate).apply();
	}
}
