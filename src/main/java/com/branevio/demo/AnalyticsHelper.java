package com.branevio.demo;

import android.util.Log;

import com.branevio.demo.utils.PrefsHelper;

/**
 * Logs a screen event and hands back the feed language chosen on the language screen.
 */
public class AnalyticsHelper {

    /**
     * Returns the stored language, or null when none was chosen yet.
     */
    public static String logEvent(String event) {
        String language = new PrefsHelper(SSWERT.getAppContext()).getString(PrefsHelper.KEY_LANGUAGE);
        Log.d("AnalyticsHelper", event + " language=" + language);
        return language;
    }
}
