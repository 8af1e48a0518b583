/*
 * Supplies rows for an adapter view from an array of image resource ids, each row being an
 * inflated layout with a ViewFlipper that holds two images. getView reuses a passed-in row when
 * there is one, sets both images to full width and to the fixed height from the constructor, and
 * loads the row's image into the second view with Picasso. It then sets the flipper's slide
 * animations according to which child is showing.
 */
package com.tordalix.studioapps.animal_sounds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.squareup.picasso.Picasso;

public class SlideAdapter extends BaseAdapter
{
    Context context;
    int[] imageIds;
    /**
     * Loaded once in the constructor and shared by every row's flipper.
     */
    Animation slideInRight, slideOutLeft,slideInLeft,slideOutRight;
    int height;
    public SlideAdapter(Context context, int[] imageIds,int height) {
        this.context = context;
        this.imageIds = imageIds;
        this.height = height;
        slideInRight = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
        slideOutLeft = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_left);
        slideInLeft = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
        slideOutRight = AnimationUtils.loadAnimation(context, R.anim.slide_out_from_right);
    }
    @Override
    public int getCount()
    {
        return imageIds.length;
    }
    @Override
    public Object getItem(int position)
    {
        return null;
    }
    @Override
    public long getItemId(int position)
    {
        return 0;
    }
    @Override
    public View getView(int position, View v, ViewGroup parent)
    {
        // A recycled row keeps its flipper state, so the animation choice below depends on what
        // that row showed last.
        if (v == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = layoutInflater.inflate(R.layout.custom_adapter_layout, null);
        }
        ViewFlipper viewFlipper = v.findViewById(R.id.flipper1);

        ImageView imgOne = v.findViewById(R.id.imageView1);
        ImageView imgTwo = v.findViewById(R.id.imageView2);
        imgOne.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height));
        imgTwo.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height));
        Picasso.with(context).load(imageIds[position]).into(imgTwo);

        // While the first child shows, the next flip slides in from the left and out to the right;
        // otherwise the right-in, left-out pair is used.
        if(viewFlipper.getDisplayedChild() == 0) {
            viewFlipper.setInAnimation(slideInLeft);
            viewFlipper.setOutAnimation(slideOutRight);
        } else {
            viewFlipper.setInAnimation(slideInRight);
            viewFlipper.setOutAnimation(slideOutLeft);
        }

        return v;
    }
}
