package preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in the default shared preferences, where PremiumHelper writes the
 * purchase flags that the screens read back here. Missing keys read as "", 0 or false.
 */
public class AppPreferences {
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(String key) {
        // A missing key and a stored empty string look the same to callers.
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * 0 also stands for a missing key, so a stored 0 cannot be told apart from one.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putString(String key, String value) {
        // apply writes to disk later, but reads through any AppPreferences see the new value at
        // once.
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The value comes first, as every caller passes it. */
    public void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }
}
