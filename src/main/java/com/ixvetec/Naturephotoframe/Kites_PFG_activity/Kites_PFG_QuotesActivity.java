/*
 * Loads text quotes from the API page by page into a vertical list, fetching the next page as the
 * user scrolls near the end. Each page arrives through Kites_PFG_LoadQuotes and its listener,
 * which appends items to both lists and advances page. The "quote" extra picks the tap behaviour.
 * "start" opens the quote viewer with the loaded list and tapped position. Any other value stores
 * the tapped quote in the static selquote and returns RESULT_OK to the caller. setdata must run
 * before the first load, because that load uses the lists, the helper and the progress bar it
 * creates.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller.Kites_PFG_ADManageMethods;
import com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller.Kites_PFG_ADModuleManager;
import com.ixvetec.Naturephotoframe.Kites_PFG_Utils1.Kites_PFG_RecyclerTouchListener;
import com.ixvetec.Naturephotoframe.Kites_PFG_adapter.Kites_PFG_AdapterTextQuotes;
import com.ixvetec.Naturephotoframe.Kites_PFG_asyncTask.Kites_PFG_LoadQuotes;
import com.ixvetec.Naturephotoframe.Kites_PFG_interfaces.Kites_PFG_QuotesListener;
import com.ixvetec.Naturephotoframe.Kites_PFG_item.Kites_PFG_ItemQuotes;
import com.ixvetec.Naturephotoframe.Kites_PFG_utils.Kites_PFG_Constants;
import com.ixvetec.Naturephotoframe.Kites_PFG_utils.Kites_PFG_EndlessRecyclerViewScrollListener;
import com.ixvetec.Naturephotoframe.Kites_PFG_utils.Kites_PFG_Methods;
import com.ixvetec.Naturephotoframe.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class Kites_PFG_QuotesActivity extends AppCompatActivity {

    /**
     * isScroll switches setAdapter from creating the adapter to notifying the existing one. isOver
     * is set when the server returns an empty page.
     */
    public Boolean isScroll = false, isOver = false;
    /**
     * The page sent with the next request. It is raised by one after each non-empty response and
     * overwritten by the scroll listener's own page count.
     */
    public int page = 1;

    public LinearLayout Kites_MPE_ll_empty;
    public Kites_PFG_Methods Kites_MPE_methods;

    public ArrayList<Kites_PFG_ItemQuotes> Kites_MPE_arrayList;
    /**
     * Receives the same items as Kites_MPE_arrayList. Taps index into this list, and it is the
     * list passed to the quote viewer.
     */
    public ArrayList<Kites_PFG_ItemQuotes> Kites_MPE_arrayListTemp;

    /**
     * Static, so the chosen quote stays readable after this activity finishes. The result intent
     * carries no data.
     */
    public static String selquote;
    public int position;
    public CircularProgressBar Kites_MPE_progressBar;
    public String Kites_MPE_quotes_seq;

    public RecyclerView Kites_MPE_recycleview;
    public Kites_PFG_AdapterTextQuotes Kites_MPE_adapterTextQuotes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pongal_activity_quotes);
        if (Kites_PFG_ADManageMethods.isOnline(this))
            Kites_PFG_ADModuleManager.TempBanner_Ad(this, R.id.relAd_smallnativetemp);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The mode string compared against "start" when an item is tapped.
        Kites_MPE_quotes_seq = getIntent().getStringExtra("quote");

        Log.e("#quotes", "" + Kites_MPE_quotes_seq);

        setdata();
        // The RecyclerView is found and given its layout manager before loadQuotesByCat, because
        // the listener's onStart changes its visibility.
        Kites_MPE_recycleview = findViewById(R.id.recycleview_quote);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        Kites_MPE_recycleview.setLayoutManager(layoutManager);
        loadQuotesByCat();
        Kites_MPE_recycleview.addOnScrollListener(new Kites_PFG_EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The scroll listener supplies its own page number, which replaces the field
                // before the request is built.
                Kites_PFG_QuotesActivity.this.page = page;
                // Marks later loads as additions, so setAdapter refreshes the existing adapter
                // instead of replacing it.
                isScroll = true;
                loadQuotesByCat();
            }
        });



        Kites_MPE_recycleview.addOnItemTouchListener(new Kites_PFG_RecyclerTouchListener(this, Kites_MPE_recycleview, new Kites_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                if (Kites_MPE_quotes_seq.equals("start")) {
                    Intent intent = new Intent(getApplicationContext(), Kites_PFG_QuotesShowActivity.class);
                    intent.putExtra("pos", position);
                    // The ArrayList goes through the Serializable overload of putExtra, so its
                    // items are serialized along with it.
                    intent.putExtra("arr", Kites_MPE_arrayListTemp);
                    startActivity(intent);
                } else {
                    selquote = Kites_MPE_arrayListTemp.get(position).getQuote();
                    Log.e("#QUOTES__11", "" + selquote);

                    Intent intent = new Intent();
                    // The result intent is empty. The selected text is passed only through
                    // selquote.
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    public final void setdata() {
        Kites_MPE_progressBar = findViewById(R.id.pb_quote_by_cat);
        Kites_MPE_ll_empty = findViewById(R.id.ll_empty);

        Kites_MPE_methods = new Kites_PFG_Methods(this);
        Kites_MPE_methods.forceRTLIfSupported(getWindow());
        Kites_MPE_methods.setStatusColor(getWindow());

        Kites_MPE_arrayList = new ArrayList<>();
        Kites_MPE_arrayListTemp = new ArrayList<>();
    }

    public final void loadQuotesByCat() {
        if (Kites_MPE_methods.isConnectingToInternet()) {
            // The request names the API method, the current page, the fixed "14" argument and the
            // signed-in user's id from Kites_PFG_Constants.itemUser.
            RequestBody quotesByCatParams = Kites_MPE_methods.getAPIRequest("get_text_quotes_cat_id", page, "", "", "",
                    "14", "", "", "", "", "", "", "", "", "", Kites_PFG_Constants.itemUser.getId(), "", null);
            (new Kites_PFG_LoadQuotes(new Kites_PFG_QuotesListener() {
                @Override
                public void onStart() {
                    // The list is hidden and the spinner shown only before the first page. Later
                    // pages load while the existing list stays visible.
                    if (Kites_MPE_arrayList.size() == 0) {
                        Kites_MPE_arrayList.clear();
                        Kites_MPE_recycleview.setVisibility(View.GONE);
                        Kites_MPE_ll_empty.setVisibility(View.GONE);
                        Kites_MPE_progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onEnd(String success, String verifyStatus, String message,
                                  ArrayList<Kites_PFG_ItemQuotes> arrayListQuotesByCat, int totalSize) {
                    // Only a success of "1" carries data. A verifyStatus of "-1" shows the
                    // unauthorized dialog, "-2" shows the invalid-user dialog, and any other value
                    // is treated as a data page.
                    if (success.equals("1")) {
                        if (!verifyStatus.equals("-1")) {
                            if (verifyStatus.equals("-2")) {
                                Kites_MPE_methods.getInvalidUserDialog(message);
                            } else {
                                if (arrayListQuotesByCat.size() == 0) {
                                    isOver = true;
                                    try {
                                        if (position == 0) {
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // With isValid true, items loaded earlier stay visible. For
                                    // example, an empty page 3 after 20 items keeps the list,
                                    // while an empty first page shows the no-quotes message.
                                    setEmpty(true, getString(R.string.err_no_quotes_found));
                                } else {
                                    // Each new page is appended to both lists in the same order,
                                    // so positions in one match the other.
                                    Kites_MPE_arrayListTemp.addAll(arrayListQuotesByCat);
                                    for (int i = 0; i < arrayListQuotesByCat.size(); i++) {
                                        Kites_MPE_arrayList.add(arrayListQuotesByCat.get(i));
                                    }
                                    // Raised only for a non-empty page, so the next request asks
                                    // for the following page.
                                    page = page + 1;
                                    setAdapter();
                                }
                            }
                        } else {
                            Kites_MPE_methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                        }
                    } else {
                        // isValid false always shows the empty view with the server error and
                        // hides the list, even if items were loaded earlier.
                        setEmpty(false, getString(R.string.err_server));
                    }
                    // Runs after every server outcome, so the spinner never stays up once a
                    // response arrives.
                    Kites_MPE_progressBar.setVisibility(View.GONE);
                }
            }, quotesByCatParams)).execute();
        } else {
            // Without a connection, no request is sent, and the error text replaces the list.
            setEmpty(false, getString(R.string.err_internet_not_conn));
            Kites_MPE_progressBar.setVisibility(View.GONE);
        }
    }

    public final void setAdapter() {

        // The first load creates the adapter over both lists. Scroll loads only notify it, because
        // the lists were appended in place.
        if (!isScroll) {
            Kites_MPE_adapterTextQuotes = new Kites_PFG_AdapterTextQuotes(this, false, Kites_MPE_arrayList, Kites_MPE_arrayListTemp);
            Kites_MPE_recycleview.setAdapter(Kites_MPE_adapterTextQuotes);
        } else {
            Kites_MPE_adapterTextQuotes.notifyDataSetChanged();
        }

        // Called with isValid true after items are added, so the list is shown and the empty view
        // hidden.
        setEmpty(true, getString(R.string.err_no_quotes_found));
    }

    /**
     * Shows the list when it has quotes, else the empty view with msg.
     */
    public final void setEmpty(Boolean isValid, String msg) {

        // Both conditions are needed. A valid call with zero items still shows msg, as happens on
        // an empty first page.
        if (isValid && Kites_MPE_arrayList.size() > 0) {
            Kites_MPE_ll_empty.setVisibility(View.GONE);
            Kites_MPE_recycleview.setVisibility(View.VISIBLE);
        } else {
            ((TextView) findViewById(R.id.txt_empty)).setText(msg);
            Kites_MPE_ll_empty.setVisibility(View.VISIBLE);
            Kites_MPE_recycleview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {

        try {
            // finish() runs only when the interstitial reports dismissal. Any exception from the
            // ad call is swallowed.
            Kites_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Back_Clicks(Kites_PFG_QuotesActivity.this, new Kites_PFG_ADModuleManager.AdListener() {
                @Override
                public void onAdDismissed() {
                    finish();
                }
            });
        } catch (Exception | OutOfMemoryError e) {
        }
    }

}
