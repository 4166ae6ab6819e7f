package com.branevio.demo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings: the tap-sound switch and the language chosen for the short-video feed.
 */
public class PrefsHelper {
    public static final String KEY_LANGUAGE = "language";
    private final SharedPreferences prefs;

    public PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * Returns false for a missing key.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns null for a missing key.
     */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
