/*
 * Shows the privacy policy page in a WebView and copies its visible text into a TextView. The URL
 * comes from stored preferences. When loading finishes, an injected script passes the page body's
 * text to a JavaScript bridge object, which posts it to the TextView on the UI thread. A banner ad
 * is requested when online. The get-started button runs the click-counted interstitial and opens
 * the language screen once the ad is dismissed.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller.Kites_PFG_ADManageMethods;
import com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller.Kites_PFG_ADModuleManager;
import com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller.Kites_PFG_PREFPreference_Manager;
import com.ixvetec.Naturephotoframe.R;

public class Kites_PFG_PrivacyAct extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pongal_activity_privacy);


        // The banner ad is only requested when a connection is present.
        if (Kites_PFG_ADManageMethods.isOnline(this))
            Kites_PFG_ADModuleManager.TempBanner_Ad(this, R.id.relAd_smallnativetemp);

        WebView webView = findViewById(R.id.webView);
        TextView contentView = findViewById(R.id.contentView);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript must be on for the injected script in onPageFinished and the bridge call it
        // makes.
        webView.getSettings().setJavaScriptEnabled(true);

        // The name "INTERFACE" must match window.INTERFACE in the script injected on page finish,
        // or processContent is never reached.
        webView.addJavascriptInterface(new MyJavaScriptInterface(contentView), "INTERFACE");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hands the page's body text to the "INTERFACE" bridge once loading has finished.
                view.loadUrl("javascript:window.INTERFACE.processContent(document.getElementsByTagName('body')[0].innerText);");
            }
        });
        // The policy address is read from preferences, not fixed in this class.
        String url = Kites_PFG_PREFPreference_Manager.getPrivacy();
        webView.loadUrl(url);

        if (Kites_PFG_ADManageMethods.isOnline(this))
            Kites_PFG_ADModuleManager.TempBanner_Ad(this, R.id.relAd_smallnativetemp);

        findViewById(R.id.getstarted).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The language activity starts only when the ad reports dismissal. This activity
                // is not finished, so it stays in the back stack.
                Kites_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(Kites_PFG_PrivacyAct.this, new Kites_PFG_ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {

                        Intent intent = new Intent(Kites_PFG_PrivacyAct.this, Kites_PFG_LanguageAct.class);
                        startActivity(intent);
                    }
                });
            }
        });


    }

    /**
     * A static nested class holds only the TextView it writes to and no reference to the enclosing
     * activity.
     */
    static class MyJavaScriptInterface {
        public TextView contentView;

        public MyJavaScriptInterface(TextView contentView) {
            this.contentView = contentView;
        }

        /**
         * Called by the script injected in onPageFinished with the page's text; JavaScript calls
         * arrive off the UI thread, so the text is posted to contentView.
         */
        @JavascriptInterface
        public void processContent(final String aContent) {
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread through post, which is where TextView updates must
                    // happen.
                    contentView.setText(aContent);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Closing waits for the interstitial's dismissal. Exceptions from the ad call are
            // swallowed, so a failure leaves the screen open.
            Kites_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Back_Clicks(Kites_PFG_PrivacyAct.this, new Kites_PFG_ADModuleManager.AdListener() {
                @Override
                public void onAdDismissed() {
                    finish();
                }
            });
        } catch (Exception | OutOfMemoryError e) {
        }

    }

}
