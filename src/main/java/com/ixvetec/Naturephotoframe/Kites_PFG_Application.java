/*
 * Runs once at app start and gives the preference manager its Context before any screen can read
 * preferences.
 */
package com.ixvetec.Naturephotoframe;

import android.app.Application;

import com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller.Kites_PFG_PREFPreference_Manager;

/**
 * The app's start: hands the static preference manager its Context.
 */
public class Kites_PFG_Application extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Kites_PFG_PREFPreference_Manager.init(this);
    }
}
