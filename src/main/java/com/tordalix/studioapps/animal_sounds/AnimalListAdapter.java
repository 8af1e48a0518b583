/*
 * Feeds a RecyclerView from two parallel arrays, names and image resources, where position i of
 * each describes the same row. onCreateViewHolder and onBindViewHolder only forward to the public
 * inflateViewHolder and bindAnimalView, which build and fill AnimalViewHolder rows.
 */
package com.tordalix.studioapps.animal_sounds;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

public class AnimalListAdapter extends RecyclerView.Adapter {

    private TypedArray images;
    private String[] names;
    private Context context;
    private Random random = new Random();

    public AnimalListAdapter(Context context, TypedArray images, String[] names) {
        this.context = context;
        this.images = images;
        this.names = names;
    }

    @Override
    public int getItemCount() {
        // The row count comes from names alone, so images needs at least as many entries.
        return names.length;
    }

    /**
     * Gives a value from range_min to range_max, both included: (300, 287) gives heights from 287
     * to 300.
     */
    protected int randomInRange(int range_max, int range_min) {
        // For (300, 287), nextInt(14) yields 0 to 13, and adding 287 gives 287 to 300.
        return this.random.nextInt(range_max - range_min + 1) + range_min;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAnimalView((AnimalViewHolder) holder, position);
    }

    public void bindAnimalView(AnimalViewHolder holder, int position) {
        holder.nameText.setText(names[position]);
        holder.imageView.setImageResource(images.getResourceId(position, 0));
        // A fresh random height is applied on each bind, so a recycled or rebound row can change
        // height.
        holder.imageView.getLayoutParams().height = randomInRange(300, 287);
    }

    public AnimalViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.animals_list, null);
        return new AnimalViewHolder(v);
    }


}
