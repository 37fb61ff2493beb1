/*
 * Shared helpers for screens: a network check, building and posting API calls, and small UI tasks.
 * A screen builds a form body with getAPIRequest, a loader posts it through the static
 * postAPIRequest on a background thread, and the parsed JSON goes back to that loader. One
 * OkHttpClient serves every call, so its connection pool is shared. The UI helpers use the Context
 * given to the constructor, and getVerifyDialog needs that Context to be an activity, as
 * AlertDialog does.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller.Kites_PFG_ADManageMethods;
import com.ixvetec.Naturephotoframe.R;

import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Kites_PFG_Methods {
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Form field names, in the same order as the values array built in getAPIRequest; the two are
     * paired by index and must stay aligned.
     */
    private static final String[] PARAM_NAMES = {"item_id", "type", "search_text", "cat_id", "quote",
            "bg_color", "font", "font_color", "email", "password", "name", "phone", "tags", "user_id", "report"};

    private final Context context;

    public Kites_PFG_Methods(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        // Delegates to the static check using this helper's Context.
        return Kites_PFG_ADManageMethods.isOnline(context);
    }

    /**
     * The API call's form body: the method name, the page and each parameter under its own name.
     * No caller sends a file, so the last argument is not sent.
     */
    public RequestBody getAPIRequest(String method, int page, String itemId, String type, String searchText,
                                     String catId, String quote, String bgColor, String font, String fontColor,
                                     String email, String password, String name, String phone, String tags,
                                     String userId, String report, File file) {
        // Fifteen values that match PARAM_NAMES one to one; a new parameter has to be added to
        // both at the same index.
        String[] values = {itemId, type, searchText, catId, quote, bgColor, font, fontColor, email, password,
                name, phone, tags, userId, report};
        FormBody.Builder body = new FormBody.Builder()
                .add("method_name", method)
                .add("page", String.valueOf(page));
        // Every name is sent along with its value, even when that value is empty.
        for (int i = 0; i < PARAM_NAMES.length; i++) {
            body.add(PARAM_NAMES[i], values[i]);
        }
        return body.build();
    }

    /**
     * Posts the body to the API server and returns its JSON answer; throws when either fails.
     */
    public static JSONObject postAPIRequest(RequestBody body) throws Exception {
        // SERVER_URL is read on every call, so reassigning it affects all later calls. The HTTP
        // status is not checked, so an error response is parsed as well and fails only if its body
        // is not JSON.
        Request request = new Request.Builder().url(Kites_PFG_Constants.SERVER_URL).post(body).build();
        // try-with-resources closes the response even when parsing throws.
        try (Response response = client.newCall(request).execute()) {
            // string() reads the whole body into memory before parsing.
            return new JSONObject(response.body().string());
        }
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void getVerifyDialog(String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void getInvalidUserDialog(String message) {
        // The title is the fixed unauthorized-access string from resources.
        getVerifyDialog(context.getString(R.string.error_unauth_access), message);
    }

    public void forceRTLIfSupported(Window window) {
        // Layout direction is switched only for right-to-left locales; otherwise the window is
        // left unchanged.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    public void setStatusColor(Window window) {
        // setStatusBarColor needs API level 21 or higher.
        window.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
    }
}
