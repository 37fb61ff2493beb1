/*
 * Lets the user pick one of six languages from rows that are each paired with an indicator image,
 * and stores the choice under the "lang" key of the "MyPrefsFile" preferences. onCreate shows a
 * native ad when online and binds the six rows and six indicators. It then gives each row a
 * handler that fills its own indicator, clears the other five and writes its language name. The
 * next button and the back key both go through the ad manager and act only in its onAdDismissed
 * callback: next opens the permission screen and back finishes this one. Nothing in this class
 * reads the stored value back.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller.Kites_PFG_ADManageMethods;
import com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller.Kites_PFG_ADModuleManager;
import com.ixvetec.Naturephotoframe.R;

public class Kites_PFG_LanguageAct extends AppCompatActivity {
    /**
     * The rows come in the order English, Hindi, Gujarati, Chinese, Spanish, German. Each handler
     * tests isClickable on its own row field to decide what to store.
     */
    public RelativeLayout Kites_MPE_englishimg, Kites_MPE_hinding, Kites_MPE_gujratimg, Kites_MPE_chineseicn, Kites_MPE_spanishicnn, Kites_MPE_germanicn;
    /**
     * The indicators pair with the rows by position, from Kites_MPE_rd_f for English through
     * Kites_MPE_rd_f5 for German. Every row handler sets all six, so exactly one is filled after
     * any tap.
     */
    public ImageView Kites_MPE_rd_f, Kites_MPE_rd_f1, Kites_MPE_rd_f2, Kites_MPE_rd_f3, Kites_MPE_rd_f4, Kites_MPE_rd_f5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pongal_activity_language);

        // The native ad is requested only when the connectivity check passes, so offline the
        // screen opens without it.
        if (Kites_PFG_ADManageMethods.isOnline(Kites_PFG_LanguageAct.this)) {
            Kites_PFG_ADModuleManager.NativeAd_Show(Kites_PFG_LanguageAct.this);
        }

        Kites_MPE_rd_f = findViewById(R.id.rd_f);
        Kites_MPE_rd_f1 = findViewById(R.id.rd_f1);
        Kites_MPE_rd_f2 = findViewById(R.id.rd_f2);
        Kites_MPE_rd_f3 = findViewById(R.id.rd_f3);
        Kites_MPE_rd_f4 = findViewById(R.id.rd_f4);
        Kites_MPE_rd_f5 = findViewById(R.id.rd_f5);

        Kites_MPE_englishimg = findViewById(R.id.englishimg);
        Kites_MPE_hinding = findViewById(R.id.hinding);
        Kites_MPE_gujratimg = findViewById(R.id.gujratimg);
        Kites_MPE_chineseicn = findViewById(R.id.chineseicn);
        Kites_MPE_spanishicnn = findViewById(R.id.spanishicnn);
        Kites_MPE_germanicn = findViewById(R.id.germanicn);

        // The listeners go on views looked up again by the same ids as the fields, so the handlers
        // test isClickable on the same objects that receive the taps.
        findViewById(R.id.englishimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting all six images on every tap gives the same result whatever was tapped
                // before. For example, tapping Hindi and then English leaves only the first
                // indicator filled.
                Kites_MPE_rd_f.setImageResource(R.drawable.pongal_install_vector_fill);
                Kites_MPE_rd_f1.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f2.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f3.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f4.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f5.setImageResource(R.drawable.pongal_install_vector_unfill);
                // Every handler writes the same key, so the last tapped row wins.
                SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                // Setting a click listener makes a view clickable, so this branch normally stores
                // "English". The single-space value is written only if the row's clickable flag
                // has been turned off since.
                if (Kites_MPE_englishimg.isClickable()) {
                    editor.putString("lang", "English");
                } else {
                    editor.putString("lang", " ");
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a screen opened next in the same process sees the new value.
                editor.apply();
            }
        });
        findViewById(R.id.hinding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the English row, with the second indicator filled and "Hindi"
                // stored.
                Kites_MPE_rd_f1.setImageResource(R.drawable.pongal_install_vector_fill);
                Kites_MPE_rd_f.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f2.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f3.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f4.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f5.setImageResource(R.drawable.pongal_install_vector_unfill);
                SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                if (Kites_MPE_hinding.isClickable()) {
                    editor.putString("lang", "Hindi");
                } else {
                    editor.putString("lang", " ");
                }
                editor.apply();
            }
        });
        findViewById(R.id.gujratimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third indicator is filled and "Gujarati" is stored. As with every row,
                // tapping it again rewrites the same value, so repeated taps have no further
                // effect.
                Kites_MPE_rd_f2.setImageResource(R.drawable.pongal_install_vector_fill);
                Kites_MPE_rd_f1.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f3.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f4.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f5.setImageResource(R.drawable.pongal_install_vector_unfill);
                SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                if (Kites_MPE_gujratimg.isClickable()) {
                    editor.putString("lang", "Gujarati");
                } else {
                    editor.putString("lang", " ");
                }
                editor.apply();
            }
        });
        findViewById(R.id.chineseicn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fourth indicator is filled and "Chinese" is stored, replacing whatever any
                // earlier tap wrote under "lang".
                Kites_MPE_rd_f3.setImageResource(R.drawable.pongal_install_vector_fill);
                Kites_MPE_rd_f1.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f2.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f4.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f5.setImageResource(R.drawable.pongal_install_vector_unfill);
                SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                if (Kites_MPE_chineseicn.isClickable()) {
                    editor.putString("lang", "Chinese");
                } else {
                    editor.putString("lang", " ");
                }
                editor.apply();
            }
        });
        findViewById(R.id.spanishicnn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fifth indicator is filled and "Spanish" is stored. The row field tested
                // below is Kites_MPE_spanishicnn, which is bound to the spanishicnn view.
                Kites_MPE_rd_f4.setImageResource(R.drawable.pongal_install_vector_fill);
                Kites_MPE_rd_f1.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f2.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f3.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f5.setImageResource(R.drawable.pongal_install_vector_unfill);
                SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                if (Kites_MPE_spanishicnn.isClickable()) {
                    editor.putString("lang", "Spanish");
                } else {
                    editor.putString("lang", " ");
                }
                editor.apply();
            }
        });
        findViewById(R.id.germanicn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sixth indicator is filled and "German" is stored, and the first indicator,
                // Kites_MPE_rd_f, is cleared last.
                Kites_MPE_rd_f5.setImageResource(R.drawable.pongal_install_vector_fill);
                Kites_MPE_rd_f1.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f2.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f3.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f4.setImageResource(R.drawable.pongal_install_vector_unfill);
                Kites_MPE_rd_f.setImageResource(R.drawable.pongal_install_vector_unfill);
                SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                if (Kites_MPE_germanicn.isClickable()) {
                    editor.putString("lang", "German");
                } else {
                    editor.putString("lang", " ");
                }
                editor.apply();
            }
        });
        // Moving on does not require a language to be picked first: next works even if no row was
        // tapped, in which case "lang" keeps any value from an earlier visit.
        findViewById(R.id.nextbtnn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission screen starts only from onAdDismissed, so navigation waits for
                // the ad manager to call back. This activity is not finished, so going back from
                // the permission screen returns here.
                Kites_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Kites_PFG_LanguageAct.this, new Kites_PFG_ADModuleManager.AdListener(){
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(Kites_PFG_LanguageAct.this, Kites_PFG_PermissionAct.class);
                        startActivity(intent);
                    }
                });

            }
        });
    }
    @Override
    public void onBackPressed() {
        try {
            // Back also goes through the ad manager, and the screen closes only when onAdDismissed
            // runs.
            Kites_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Back_Clicks(Kites_PFG_LanguageAct.this, new Kites_PFG_ADModuleManager.AdListener() {
                @Override
                public void onAdDismissed() {
                    // Any Exception or OutOfMemoryError raised while showing the ad is swallowed,
                    // and in that case the screen stays open because finish is never reached.
                    finish();
                }
            });
        } catch (Exception ex) {
        } catch (OutOfMemoryError er) {

        }
    }
}
