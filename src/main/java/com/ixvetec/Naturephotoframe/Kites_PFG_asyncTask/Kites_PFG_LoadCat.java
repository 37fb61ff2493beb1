/*
 * Fetches categories off the main thread. onPreExecute tells the listener a load has begun,
 * doInBackground posts the prepared body and parses the JSON answer into two lists, and
 * onPostExecute hands back the success code, status, message and both lists on the main thread.
 * The fields written in the background are read only in onPostExecute, after the background step
 * has ended.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_asyncTask;

import android.os.AsyncTask;

import com.ixvetec.Naturephotoframe.Kites_PFG_interfaces.Kites_PFG_CategoryListener;
import com.ixvetec.Naturephotoframe.Kites_PFG_item.Kites_PFG_ItemCat;
import com.ixvetec.Naturephotoframe.Kites_PFG_utils.Kites_PFG_Methods;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import okhttp3.RequestBody;

/**
 * Posts a category-list call to the API server and hands the image and text categories to the
 * listener; a failed call or an unreadable answer ends with success "0".
 */
public class Kites_PFG_LoadCat extends AsyncTask<String, String, String> {
    private final Kites_PFG_CategoryListener listener;
    private final RequestBody requestBody;
    /**
     * Both start empty, so a call that fails before parsing reports empty strings.
     */
    private String verifyStatus = "", message = "";
    private final ArrayList<Kites_PFG_ItemCat> arrayListImage = new ArrayList<>();
    private final ArrayList<Kites_PFG_ItemCat> arrayListText = new ArrayList<>();

    public Kites_PFG_LoadCat(Kites_PFG_CategoryListener listener, RequestBody requestBody) {
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            JSONObject json = Kites_PFG_Methods.postAPIRequest(requestBody);
            // optString gives an empty string for a missing key, so only a missing success key or
            // a bad list entry makes the parse fail.
            verifyStatus = json.optString("verifyStatus");
            message = json.optString("message");
            addCategories(json.optJSONArray("image_cat"), arrayListImage);
            addCategories(json.optJSONArray("text_cat"), arrayListText);
            // getString throws when success is missing, and the catch turns that into "0".
            return json.getString("success");
        } catch (Exception e) {
            return "0";
        }
    }

    private static void addCategories(JSONArray array, ArrayList<Kites_PFG_ItemCat> list) throws JSONException {
        // A missing array is null and adds nothing; an element without a name throws and ends the
        // whole parse.
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new Kites_PFG_ItemCat(array.getJSONObject(i).getString("name")));
        }
    }

    @Override
    protected void onPostExecute(String success) {
        listener.onEnd(success, verifyStatus, message, arrayListImage, arrayListText);
    }
}
