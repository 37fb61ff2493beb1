/*
 * Asks for external storage read and write access, then leads on to the main activity. onCreate
 * shows a native ad when online and requests the permissions right away. The next button requests
 * them again if they are still missing, and on some device brands it also opens this app's system
 * settings page. Whatever the permission state, the button then runs the click-counted
 * interstitial, and the main activity starts when that ad is dismissed.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller.Kites_PFG_ADManageMethods;
import com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller.Kites_PFG_ADModuleManager;
import com.ixvetec.Naturephotoframe.R;

public class Kites_PFG_PermissionAct extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pongal_activity_permission);

        // The native ad is only requested when a connection is present.
        if (Kites_PFG_ADManageMethods.isOnline(this))
            Kites_PFG_ADModuleManager.NativeAd_Show(this);
        checkAccess();
        findViewById(R.id.nextbtnns).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // When both permissions are already held, nothing is done here and control
                    // goes straight to the interstitial below.
                    if (checkPermission()) {

                    } else {
                        requestPermission();
                        // For the manufacturer and brand values in this condition, the app's
                        // details settings page is opened in addition to the permission dialog, so
                        // the user can grant access there.
                        if ((Build.MANUFACTURER.equals("TECNO MOBILE LIMITED") && Build.BRAND.equals("TECNO")) || (Build.BRAND.equals("samsung")) || (Build.BRAND.equals("vivo"))) {
                            Log.e("#brand", Build.BRAND);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }
                } catch (ActivityNotFoundException e) {
                    Intent intent1 = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    startActivity(intent1);
                }

                // Runs after the permission branch whether or not access was granted. The main
                // activity opens only when the ad reports dismissal, and this activity is not
                // finished.
                Kites_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Kites_PFG_PermissionAct.this, new Kites_PFG_ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Kites_PFG_PermissionAct.this, Kites_PFG_MainActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });


    }


    public final void checkAccess() {
        // Only requests on API levels above LOLLIPOP. On lower levels the check is skipped
        // entirely.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (checkPermission()) {

            } else {
                requestPermission();
            }
        }
    }

    public final void requestPermission() {
        // Both storage permissions go in one request with code 1. No result callback is overridden
        // here, so the state is only re-checked on the next button tap.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        }, 1);
    }

    public final boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Both permissions must be granted. If either is missing, the result is false and a new
        // request follows.
        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onBackPressed() {

        try {
            Kites_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Back_Clicks(Kites_PFG_PermissionAct.this, new Kites_PFG_ADModuleManager.AdListener() {
                @Override
                public void onAdDismissed() {
                    finish();
                }
            });
        } catch (Exception | OutOfMemoryError e) {
        }

    }
}
