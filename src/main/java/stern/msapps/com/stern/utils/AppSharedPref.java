/*
 * Wraps one private SharedPreferences file for string values, reached through a single cached
 * instance tied to the application context.
 */
package stern.msapps.com.stern.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file.
 */
public class AppSharedPref {

    private static final String PREF_FILE = "stern_shared_pref";
    private static AppSharedPref instance;
    private final Context appContext;
    private final SharedPreferences preferences;

    private AppSharedPref(Context context) {
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application.
     */
    public static AppSharedPref getInstance(Context context) {
        // A new instance is built when the cached one came from a different application context.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new AppSharedPref(context);
        }
        return instance;
    }

    public String getPrefString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * A null value removes the key.
     */
    public void savePrefString(String key, String value) {
        if (value == null) {
            // apply writes to disk in the background, but the in-memory value changes at once, so
            // a following getPrefString already sees it.
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }
}
