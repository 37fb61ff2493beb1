/*
 * Fetches one page of quotes on a background thread and reports back on the main thread. The calls
 * run in order: onStart, then the post and parse, then onEnd with the success code, status,
 * message, the quotes read and the total the server reports.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_asyncTask;

import android.os.AsyncTask;

import com.ixvetec.Naturephotoframe.Kites_PFG_interfaces.Kites_PFG_QuotesListener;
import com.ixvetec.Naturephotoframe.Kites_PFG_item.Kites_PFG_ItemQuotes;
import com.ixvetec.Naturephotoframe.Kites_PFG_utils.Kites_PFG_Methods;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import okhttp3.RequestBody;

/**
 * Posts a quotes call to the API server and hands one page of quotes and the total to the
 * listener; a failed call or an unreadable answer ends with success "0".
 */
public class Kites_PFG_LoadQuotes extends AsyncTask<String, String, String> {
    private final Kites_PFG_QuotesListener listener;
    private final RequestBody requestBody;
    private String verifyStatus = "", message = "";
    /**
     * Stays 0 when the answer has no total or the call fails.
     */
    private int totalSize = 0;
    private final ArrayList<Kites_PFG_ItemQuotes> arrayListQuotes = new ArrayList<>();

    public Kites_PFG_LoadQuotes(Kites_PFG_QuotesListener listener, RequestBody requestBody) {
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
            verifyStatus = json.optString("verifyStatus");
            message = json.optString("message");
            totalSize = json.optInt("total");
            JSONArray quotes = json.optJSONArray("quotes");
            // A missing quotes array leaves the list empty; an entry without a quote key ends
            // parsing, and the task reports "0" along with the quotes read so far.
            for (int i = 0; quotes != null && i < quotes.length(); i++) {
                arrayListQuotes.add(new Kites_PFG_ItemQuotes(quotes.getJSONObject(i).getString("quote")));
            }
            // The success value is passed on exactly as the server sent it; the listener decides
            // what counts as success.
            return json.getString("success");
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String success) {
        listener.onEnd(success, verifyStatus, message, arrayListQuotes, totalSize);
    }
}
