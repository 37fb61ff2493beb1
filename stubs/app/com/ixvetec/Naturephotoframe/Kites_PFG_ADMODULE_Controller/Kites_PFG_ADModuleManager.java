package com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller;

import android.app.Activity;

/**
 * STAND-IN for the ad network, which is not rebuilt here: no ad is requested or shown, and each
 * interstitial call hands onAdDismissed() on at once, so every screen moves on as its code says.
 */
public class Kites_PFG_ADModuleManager {

    public interface AdListener {
        void onAdDismissed();
    }

    public static void NativeAd_Show(Activity activity) {
    }

    public static void TempBanner_Ad(Activity activity, int containerId) {
    }

    public static void Interstitial_Ad_Show_Count_Clicks(Activity activity, AdListener listener) {
        listener.onAdDismissed();
    }

    public static void Interstitial_Ad_Show_Count_Back_Clicks(Activity activity, AdListener listener) {
        listener.onAdDismissed();
    }
}
