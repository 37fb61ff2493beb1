/*
 * Binds a category list to rows whose root view is a TextView, using the same text-row layout as
 * the quotes adapter. The list is kept by reference, so any change to it needs a notify call
 * before the RecyclerView sees it.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Naturephotoframe.Kites_PFG_item.Kites_PFG_ItemCat;
import com.ixvetec.Naturephotoframe.R;

import java.util.ArrayList;

/**
 * A row per category with its name. A null item is an ad slot, left empty as no ad is shown.
 */
public class Kites_PFG_CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<Kites_PFG_ItemCat> arrayList;

    /**
     * The type argument is neither stored nor used.
     */
    public Kites_PFG_CategoryAdapter(Context context, ArrayList<Kites_PFG_ItemCat> arrayList, String type) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder has no fields; binding casts itemView to TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.pongal_row_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Kites_PFG_ItemCat item = arrayList.get(position);
        ((TextView) holder.itemView).setText(item == null ? "" : item.getName());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so it changes whenever an item is inserted before that
        // row.
        return position;
    }
}
