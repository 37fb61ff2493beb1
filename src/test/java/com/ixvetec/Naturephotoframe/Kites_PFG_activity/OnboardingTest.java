/*
 * Robolectric tests that walk the onboarding chain one screen at a time: privacy, then language,
 * then permission, then main, which leads to the category, quote and creation screens. Each test
 * starts one activity, clicks a view through clickAndGetStarted and checks the Intent that the
 * click started. Some state outlives a single activity: SharedPreferences hold the privacy URL and
 * the chosen language, and the static Kites_PFG_Utils.categoryListCode holds the choice made on
 * the main screen. backFinishesEachScreen checks that the back key ends every screen in the chain.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller.Kites_PFG_PREFPreference_Manager;
import com.ixvetec.Naturephotoframe.Kites_PFG_Utils1.Kites_PFG_Utils;
import com.ixvetec.Naturephotoframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * getNextStartedActivity removes the Intent from the queue and gives null if the click started
     * nothing, so callers that read the component assume the click started a screen.
     */
    private static Intent clickAndGetStarted(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void privacyLoadsFallbackPageFillsContentAndGetStartedOpensLanguage() {
        Kites_PFG_PrivacyAct activity = Robolectric.setupActivity(Kites_PFG_PrivacyAct.class);
        ShadowWebView webView = shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView));
        // No privacy URL is stored in this test, so the activity falls back to the page bundled in
        // assets.
        assertEquals("file:///android_asset/privacy.html", webView.getLastLoadedUrl());

        ((Kites_PFG_PrivacyAct.MyJavaScriptInterface) webView.getJavascriptInterface("INTERFACE")).processContent("Privacy Policy");
        // Idling the main looper runs any work that processContent posted, so the text view is
        // filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Privacy Policy", ((TextView) activity.findViewById(R.id.contentView)).getText().toString());

        assertEquals(Kites_PFG_LanguageAct.class.getName(), clickAndGetStarted(activity, R.id.getstarted).getComponent().getClassName());
    }

    @Test
    public void privacyLoadsKeptUrl() {
        // Mode 0 is MODE_PRIVATE. commit writes the URL synchronously, so it is already stored
        // when onCreate reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(Kites_PFG_PREFPreference_Manager.PREFS_NAME, 0)
                .edit().putString(Kites_PFG_PREFPreference_Manager.KEY_PRIVACY, "https://example.org/privacy").commit();
        Kites_PFG_PrivacyAct activity = Robolectric.setupActivity(Kites_PFG_PrivacyAct.class);
        assertEquals("https://example.org/privacy", shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Returns the resource id the ImageView's drawable was made from, so the tests can compare it
     * with R.drawable ids.
     */
    private static int iconOf(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void languageTapStoresNameAndSetsIconsNextOpensPermission() {
        Kites_PFG_LanguageAct activity = Robolectric.setupActivity(Kites_PFG_LanguageAct.class);
        // Tapping Hindi stores the display name under "lang" in "MyPrefsFile" and marks the rd_f1
        // icon as filled.
        activity.findViewById(R.id.hinding).performClick();
        assertEquals("Hindi", activity.getSharedPreferences("MyPrefsFile", 0).getString("lang", null));
        assertEquals(R.drawable.pongal_install_vector_fill, iconOf(activity, R.id.rd_f1));

        // A second tap overwrites "lang". The loop then checks that the other five icons,
        // including rd_f1 from the first tap, are back to unfilled, so only one language is marked
        // at a time.
        activity.findViewById(R.id.germanicn).performClick();
        assertEquals("German", activity.getSharedPreferences("MyPrefsFile", 0).getString("lang", null));
        assertEquals(R.drawable.pongal_install_vector_fill, iconOf(activity, R.id.rd_f5));
        for (int id : new int[]{R.id.rd_f, R.id.rd_f1, R.id.rd_f2, R.id.rd_f3, R.id.rd_f4}) {
            assertEquals(R.drawable.pongal_install_vector_unfill, iconOf(activity, id));
        }

        assertEquals(Kites_PFG_PermissionAct.class.getName(), clickAndGetStarted(activity, R.id.nextbtnn).getComponent().getClassName());
    }

    @Test
    public void permissionNextAsksWhenMissingThenOpensMain() {
        Kites_PFG_PermissionAct activity = Robolectric.setupActivity(Kites_PFG_PermissionAct.class);
        // While storage access is missing, Next still opens the main screen and also requests
        // permissions, with read storage as the second entry of the request.
        assertEquals(Kites_PFG_MainActivity.class.getName(), clickAndGetStarted(activity, R.id.nextbtnns).getComponent().getClassName());
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);

        // With both permissions granted, a new activity opens the main screen and records no
        // request at all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.setupActivity(Kites_PFG_PermissionAct.class);
        assertEquals(Kites_PFG_MainActivity.class.getName(), clickAndGetStarted(activity, R.id.nextbtnns).getComponent().getClassName());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void mainButtonsStartTheirScreens() {
        Kites_PFG_MainActivity activity = Robolectric.setupActivity(Kites_PFG_MainActivity.class);
        assertEquals(Kites_PFG_Frame_main_category.class.getName(), clickAndGetStarted(activity, R.id.btn_category).getComponent().getClassName());
        // The category button sets the static code to 101. The second button must change it, and
        // the next assertion checks that it did.
        assertEquals(101, Kites_PFG_Utils.categoryListCode);
        clickAndGetStarted(activity, R.id.btn_category2);
        assertTrue(Kites_PFG_Utils.categoryListCode != 101);
        // The quotes button is checked only by its "quote" extra, not by its target class.
        assertEquals("start", clickAndGetStarted(activity, R.id.btn_quotes).getStringExtra("quote"));
        assertEquals(Kites_PFG_MyImageCreationActivity.class.getName(), clickAndGetStarted(activity, R.id.btn_creation).getComponent().getClassName());
    }

    @Test
    public void backFinishesEachScreen() {
        for (Class<? extends Activity> cls : java.util.List.of(Kites_PFG_PrivacyAct.class, Kites_PFG_LanguageAct.class,
                Kites_PFG_PermissionAct.class, Kites_PFG_MainActivity.class, Kites_PFG_MyImageCreationActivity.class)) {
            Activity activity = Robolectric.setupActivity(cls);
            activity.onBackPressed();
            // The class name is used as the assertion message, so a failure names the screen that
            // did not finish.
            assertTrue(cls.getSimpleName(), activity.isFinishing());
        }
    }
}
