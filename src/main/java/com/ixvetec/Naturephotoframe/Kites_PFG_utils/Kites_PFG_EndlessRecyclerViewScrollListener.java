/*
 * Tracks list growth to decide when another page may be requested. The loading flag blocks repeat
 * calls: it clears once the item count rises above the count last seen, and is set again when the
 * last row comes into view.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page once the last rows come into view. Page 1 is the one the
 * screen loads itself; a page is asked for once, until the list grows.
 */
public abstract class Kites_PFG_EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;
    private int previousTotalItemCount = 0;
    /**
     * Starts true so that no request goes out before page 1's items arrive.
     */
    private boolean loading = true;

    public Kites_PFG_EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Example: with 10 items and row 9 visible, 9 + 1 >= 10, so page 2 is requested and
        // nothing more happens until the count passes 10. If a page adds no items, the count never
        // grows and no later page is requested.
        if (!loading && layoutManager.findLastVisibleItemPosition() + 1 >= totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
