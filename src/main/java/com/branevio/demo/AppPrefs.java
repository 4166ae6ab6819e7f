/*
 * Reads boolean flags from one private SharedPreferences file through a single shared instance.
 * initPrefs must run before getBoolean, because sharedPrefs stays null until then.
 */
package com.branevio.demo;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    private static volatile AppPrefs instance;
    private SharedPreferences sharedPrefs;
    public String tipKey = "is_tip";
    public String prefsName = "PhotoStampPref";

    /**
     * Returns the shared instance, creating it the first time instance is found null.
     */
    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                instance = new AppPrefs();
            }
        }
        return instance;
    }

    /**
     * Gives false for any key never written to the file.
     */
    public boolean getBoolean(String key) {
        return this.sharedPrefs.getBoolean(key, false);
    }

    /**
     * Opens the private file named by prefsName, using the context returned by SSWERT.
     */
    public void initPrefs() {
        Context appContext = SSWERT.getAppContext();
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        this.sharedPrefs = sharedPreferences;
        sharedPreferences.edit();
    }
}
