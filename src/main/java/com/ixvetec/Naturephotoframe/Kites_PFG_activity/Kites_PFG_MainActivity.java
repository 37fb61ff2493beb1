/*
 * Home screen with four buttons, each opening a content screen. A click first builds the target
 * Intent and, for the two category buttons, sets the shared category list code. It then asks the
 * ad manager for an interstitial and starts the screen only when that listener reports the ad
 * dismissed. Back follows the same path and finishes the activity after the ad.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller.Kites_PFG_ADModuleManager;
import com.ixvetec.Naturephotoframe.Kites_PFG_Utils1.Kites_PFG_Utils;
import com.ixvetec.Naturephotoframe.R;

/**
 * The main screen: one button for each content screen, opened after an interstitial.
 */
public class Kites_PFG_MainActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pongal_activity_main);
        findViewById(R.id.btn_category).setOnClickListener(this);
        findViewById(R.id.btn_category2).setOnClickListener(this);
        findViewById(R.id.btn_quotes).setOnClickListener(this);
        findViewById(R.id.btn_creation).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Final so the anonymous ad listener can start it after the ad closes.
        final Intent intent;
        int id = view.getId();
        // Any id other than quotes and creation falls through to the category branch, so
        // btn_category2 ends up with code 102.
        if (id == R.id.btn_quotes) {
            intent = new Intent(this, Kites_PFG_QuotesActivity.class).putExtra("quote", "start");
        } else if (id == R.id.btn_creation) {
            intent = new Intent(this, Kites_PFG_MyImageCreationActivity.class);
        } else {
            // 101 asks the category screen for "get_cat_list", 102 for "get_cat_list1".
            Kites_PFG_Utils.categoryListCode = id == R.id.btn_category ? 101 : 102;
            intent = new Intent(this, Kites_PFG_Frame_main_category.class);
        }
        // The screen opens only from onAdDismissed; until the ad manager calls it, the click has
        // no visible effect.
        Kites_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(this, new Kites_PFG_ADModuleManager.AdListener() {
            @Override
            public void onAdDismissed() {
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An exception or OutOfMemoryError from the ad call is swallowed; back then does nothing,
        // because finish runs only from the listener.
        try {
            Kites_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Back_Clicks(Kites_PFG_MainActivity.this, new Kites_PFG_ADModuleManager.AdListener() {
                @Override
                public void onAdDismissed() {
                    finish();
                }
            });
        } catch (Exception | OutOfMemoryError e) {
        }
    }
}
