/*
 * Feeds a RecyclerView with one image cell per entry of a string array of picture addresses, and
 * has Picasso load each cell's address into it when the cell is bound.
 */
package com.projeto.wallpapersproject;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

public class Adaptador extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final String[] link;

    public Adaptador(Context context, String[] link) {
        this.context = context;
        this.link = link;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        // Each cell is a bare ImageView in an anonymous ViewHolder, so onBindViewHolder can cast
        // itemView straight back to ImageView.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes link directly, so it has to stay below link.length, which getItemCount
        // reports as the item count.
        Picasso.with(context).load(link[position]).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return link.length;
    }
}
