/*
 * Robolectric tests that drive the category screen, the quotes screen and the quote viewer against
 * a local stub API server. Each test starts the stub and points SERVER_URL at it before any
 * activity is built, and stops it afterward. The loaders run on real background threads, so tests
 * poll and idle the main looper until results arrive before asserting. Taps are sent as raw down
 * and up events so that they pass through the list's touch listener.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Naturephotoframe.ApiStubServer;
import com.ixvetec.Naturephotoframe.Kites_PFG_Utils1.Kites_PFG_Utils;
import com.ixvetec.Naturephotoframe.Kites_PFG_item.Kites_PFG_ItemCat;
import com.ixvetec.Naturephotoframe.Kites_PFG_item.Kites_PFG_ItemQuotes;
import com.ixvetec.Naturephotoframe.Kites_PFG_utils.Kites_PFG_Constants;
import com.ixvetec.Naturephotoframe.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    @Before
    public void startServer() throws Exception {
        // Runs before any activity is built, so the first request made during setup already
        // reaches the stub.
        Kites_PFG_Constants.SERVER_URL = ApiStubServer.start();
    }

    @After
    public void stopServer() {
        ApiStubServer.stop();
    }

    // The AsyncTasks run on real threads: idle the main looper until their results are delivered.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds in total, before the final assert fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static int count(RecyclerView list) {
        // A screen that has not set an adapter yet counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void categoriesShowChosenListWithAdSlots() throws Exception {
        // Set before building the screen; 101 picks get_cat_list.
        Kites_PFG_Utils.categoryListCode = 101;
        Kites_PFG_Frame_main_category activity = Robolectric.setupActivity(Kites_PFG_Frame_main_category.class);
        RecyclerView list = activity.findViewById(R.id.bg_cat_recycler);
        waitFor(() -> count(list) > 0);
        // Seven image categories with an ad slot before every three: null,a,b,c,null,d,e,f,null,g.
        assertEquals(10, count(list));
        // The screen records which list it actually loaded.
        assertEquals(101, Kites_PFG_Utils.loadedCategoryListCode);
        ArrayList<Kites_PFG_ItemCat> items = activity.Kites_MPE_arrayList_image_cat;
        for (int i = 0; i < items.size(); i++) {
            // With a slot leading each group of three, slots fall at indexes 0, 4 and 8, which are
            // exactly the indexes divisible by 4.
            assertEquals("slot " + i, i % 4 == 0, items.get(i) == null);
        }
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pb_quote_by_cat).getVisibility());

        // The back arrow starts the main screen as the next activity.
        activity.findViewById(R.id.imgback).performClick();
        assertEquals(Kites_PFG_MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoriesServerDownShowsErrorToast() throws Exception {
        // With the stub down the post fails and the loader reports "0"; the screen then shows the
        // server error toast and hides the list.
        ApiStubServer.stop();
        Kites_PFG_Utils.categoryListCode = 102;
        Kites_PFG_Frame_main_category activity = Robolectric.setupActivity(Kites_PFG_Frame_main_category.class);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.err_server), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.bg_cat_recycler).getVisibility());
        // Restarts the stub; the @After method stops it again.
        ApiStubServer.start();
    }

    private static Kites_PFG_QuotesActivity openQuotes(String quote) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Kites_PFG_QuotesActivity.class).putExtra("quote", quote);
        // setup runs create, start and resume, which starts the first page load.
        Kites_PFG_QuotesActivity activity = Robolectric.buildActivity(Kites_PFG_QuotesActivity.class, intent).setup().get();
        // Waits for the first page's ten rows.
        waitFor(() -> count(activity.Kites_MPE_recycleview) == 10);
        return activity;
    }

    private static void tap(RecyclerView list, int position) {
        // The child index equals the adapter position only while the list is unscrolled, as it is
        // right after openQuotes.
        View row = list.getChildAt(position);
        // A point 10 px inside the row's top-left corner, so findChildViewUnder hits that row.
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up comes 50 ms after down, well under the long-press timeout, so the pair counts as a
        // single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void quotesShowPageOneAndScrollingToTheEndBringsPageTwo() throws Exception {
        Kites_PFG_QuotesActivity activity = openQuotes("start");
        assertEquals("Look deep into nature, and you will understand everything better.",
                activity.Kites_MPE_arrayList.get(0).getQuote());
        // The pause and idle check that no second page loads on its own before any scroll.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, count(activity.Kites_MPE_recycleview));
        // Scrolling far past the end brings the last row into view, which fires onLoadMore for
        // page 2.
        activity.Kites_MPE_recycleview.scrollBy(0, 10000);
        waitFor(() -> count(activity.Kites_MPE_recycleview) == 20);
        // The list keeps its place: it does not jump back to the first row.
        assertTrue(((LinearLayoutManager) activity.Kites_MPE_recycleview.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // Index 10 is the first quote of page 2, appended after page 1's ten.
        assertEquals("The mountains are calling and I must go.", activity.Kites_MPE_arrayList.get(10).getQuote());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void quotesTapWithStartOpensViewer() throws Exception {
        Kites_PFG_QuotesActivity activity = openQuotes("start");
        tap(activity.Kites_MPE_recycleview, 2);
        // With "start", a tap opens the viewer and passes it the tapped position and the whole
        // loaded list.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Kites_PFG_QuotesShowActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("pos", -1));
        assertEquals(10, ((ArrayList<Kites_PFG_ItemQuotes>) started.getSerializableExtra("arr")).size());
    }

    @Test
    public void quotesTapOtherwiseReturnsQuote() throws Exception {
        // With "pick", a tap stores the quote in selquote, sets RESULT_OK and finishes the screen.
        Kites_PFG_QuotesActivity activity = openQuotes("pick");
        tap(activity.Kites_MPE_recycleview, 1);
        assertEquals("In every walk with nature one receives far more than he seeks.", Kites_PFG_QuotesActivity.selquote);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quotesOfflineRequestNothingAndSayWhy() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes isOnline false, so the screen sends no request.
        shadowOf(manager).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Kites_PFG_QuotesActivity.class).putExtra("quote", "start");
        Kites_PFG_QuotesActivity activity = Robolectric.buildActivity(Kites_PFG_QuotesActivity.class, intent).setup().get();
        // When offline, no adapter is ever set.
        assertNull(activity.Kites_MPE_recycleview.getAdapter());
        assertEquals(View.GONE, activity.findViewById(R.id.pb_quote_by_cat).getVisibility());
        assertEquals(View.VISIBLE, activity.Kites_MPE_ll_empty.getVisibility());
        assertEquals(activity.getString(R.string.err_internet_not_conn),
                ((TextView) activity.findViewById(R.id.txt_empty)).getText().toString());
    }

    @Test
    public void quoteViewerShowsQuoteAtPos() {
        ArrayList<Kites_PFG_ItemQuotes> quotes = new ArrayList<>();
        quotes.add(new Kites_PFG_ItemQuotes("first"));
        quotes.add(new Kites_PFG_ItemQuotes("second"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Kites_PFG_QuotesShowActivity.class)
                .putExtra("pos", 1).putExtra("arr", quotes);
        // pos 1 selects the second of the two quotes.
        Activity activity = Robolectric.buildActivity(Kites_PFG_QuotesShowActivity.class, intent).setup().get();
        assertEquals("second", ((TextView) activity.findViewById(R.id.txt_quote)).getText().toString());
    }
}
