/*
 * Gives each home-grid cell its name and picture views and makes the holder its own click
 * listener. A tap starts Main2Activity with the cell's adapter position as the "imgpos" extra, and
 * that activity uses it to pick the category.
 */
package com.tordalix.studioapps.animal_sounds;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One category of the home grid; a tap opens the gallery of that category.
 */
public class AnimalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView nameText;
    ImageView imageView;

    public AnimalViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.animal_name);
        imageView = itemView.findViewById(R.id.animal_image);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), Main2Activity.class);
        // Right after a data change, getAdapterPosition() can be RecyclerView.NO_POSITION (-1)
        // until the next layout pass.
        intent.putExtra("imgpos", getAdapterPosition());
        v.getContext().startActivity(intent);
    }
}
