/*
 * Binds a quote list to RecyclerView rows whose root view is a TextView inflated from
 * pongal_row_text. The list is kept by reference, not copied, so items the caller adds to it show
 * up after a notify call on this adapter.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Naturephotoframe.Kites_PFG_item.Kites_PFG_ItemQuotes;
import com.ixvetec.Naturephotoframe.R;

import java.util.ArrayList;

/**
 * A row per quote with its text. A null item is an ad slot, left empty as no ad is shown.
 * The flag and the second list (the screen's copy of the same items) are not needed to show rows.
 */
public class Kites_PFG_AdapterTextQuotes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<Kites_PFG_ItemQuotes> arrayList;

    public Kites_PFG_AdapterTextQuotes(Context context, boolean isFav, ArrayList<Kites_PFG_ItemQuotes> arrayList, ArrayList<Kites_PFG_ItemQuotes> arrayListTemp) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous holder is enough, because binding reads holder.itemView directly; the
        // cast there needs the layout's root to be a TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.pongal_row_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Kites_PFG_ItemQuotes item = arrayList.get(position);
        ((TextView) holder.itemView).setText(item == null ? "" : item.getQuote());
    }

    @Override
    public int getItemCount() {
        // Null slots count as rows, so ad slots take up list positions just as quotes do.
        return arrayList.size();
    }
}
