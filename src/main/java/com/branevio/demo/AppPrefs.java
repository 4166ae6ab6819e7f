package com.branevio.demo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lazily created holder for the "PhotoStampPref" preferences file.
 */
public class AppPrefs {
    private static volatile AppPrefs instance;
    private SharedPreferences sharedPrefs;
    public String tipKey = "is_tip";
    public String prefsName = "PhotoStampPref";

    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                instance = new AppPrefs();
            }
        }
        return instance;
    }

    /**
     * Returns false for a missing key. initPrefs must have run first, or sharedPrefs is null.
     */
    public boolean getBoolean(String str) {
        return this.sharedPrefs.getBoolean(str, false);
    }

    public void initPrefs() {
        Context appContext = SSWERT.getAppContext();
        String str = this.prefsName;
        // Mode 0 is private, so only this app reads the file.
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(str, 0);
        this.sharedPrefs = sharedPreferences;
        sharedPreferences.edit();
    }
}
