/*
 * Shows one quote on its own screen. It reads the whole quote list and an index from the Intent
 * extras and displays the item at that index. Back goes through the ad manager and finishes after
 * the interstitial.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller.Kites_PFG_ADModuleManager;
import com.ixvetec.Naturephotoframe.Kites_PFG_item.Kites_PFG_ItemQuotes;
import com.ixvetec.Naturephotoframe.R;

import java.util.ArrayList;

/**
 * Shows the quote at extra "pos" of the list in extra "arr".
 */
public class Kites_PFG_QuotesShowActivity extends AppCompatActivity {
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pongal_activity_quotes_show);
        // The cast is unchecked, hence the suppressed warning; if the extra is missing, arrayList
        // is null and the setText line below throws.
        ArrayList<Kites_PFG_ItemQuotes> arrayList = (ArrayList<Kites_PFG_ItemQuotes>) getIntent().getSerializableExtra("arr");
        // A missing pos means 0; a pos past the end of the list throws IndexOutOfBoundsException.
        int pos = getIntent().getIntExtra("pos", 0);
        ((TextView) findViewById(R.id.txt_quote)).setText(arrayList.get(pos).getQuote());
    }

    @Override
    public void onBackPressed() {
        // A failure in the ad call is caught, and back then leaves the screen open.
        try {
            Kites_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Back_Clicks(Kites_PFG_QuotesShowActivity.this, new Kites_PFG_ADModuleManager.AdListener() {
                @Override
                public void onAdDismissed() {
                    finish();
                }
            });
        } catch (Exception | OutOfMemoryError e) {
        }
    }
}
