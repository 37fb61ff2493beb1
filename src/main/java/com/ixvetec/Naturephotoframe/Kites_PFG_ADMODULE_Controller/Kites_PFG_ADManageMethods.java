/*
 * Reports whether the device has a network connection by asking the system connectivity service
 * for its active network.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Kites_PFG_ADManageMethods {
    /**
     * True when a network is connected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, info is null and the result is false.
        return info != null && info.isConnected();
    }
}
