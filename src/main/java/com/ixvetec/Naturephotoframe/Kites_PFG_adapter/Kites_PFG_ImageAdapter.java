/*
 * Binds saved image file paths to RecyclerView cells whose root view is an ImageView, decoding
 * each file at the moment its cell is bound.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Naturephotoframe.R;

import java.util.ArrayList;

/**
 * A cell per saved image, shown from its file. A null item is an ad slot, left empty as no ad is
 * shown.
 */
public class Kites_PFG_ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<String> arrayList;

    public Kites_PFG_ImageAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder needs no fields; binding casts itemView to ImageView, so the row layout's
        // root must be one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.pongal_row_image, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind decodes the whole file on the main thread with no downscaling options. A null
        // path clears the cell, and a file that cannot be decoded also yields a null bitmap.
        String path = arrayList.get(position);
        ((ImageView) holder.itemView).setImageBitmap(path == null ? null : BitmapFactory.decodeFile(path));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
