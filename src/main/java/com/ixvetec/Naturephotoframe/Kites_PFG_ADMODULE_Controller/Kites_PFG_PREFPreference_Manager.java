/*
 * Keeps one static SharedPreferences handle and reads the privacy URL from it. init must run
 * before any read, and the Application does this at start.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's preferences.
 */
public class Kites_PFG_PREFPreference_Manager {
    public static final String PREFS_NAME = "Kites_PFG_Prefs";
    public static final String KEY_PRIVACY = "privacy";
    // Shown when no privacy URL is kept.
    public static final String DEFAULT_PRIVACY = "file:///android_asset/privacy.html";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getPrivacy() {
        // Before init, preferences is still null and this call throws; with nothing stored under
        // the key it returns DEFAULT_PRIVACY.
        return preferences.getString(KEY_PRIVACY, DEFAULT_PRIVACY);
    }
}
