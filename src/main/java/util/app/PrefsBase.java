/*
 * Holds the preferences file and its editor, which subclasses assign and callers use directly.
 */
package util.app;

import android.content.SharedPreferences;

public abstract class PrefsBase {
	public SharedPreferences.Editor editor;
	public SharedPreferences prefs;
}
