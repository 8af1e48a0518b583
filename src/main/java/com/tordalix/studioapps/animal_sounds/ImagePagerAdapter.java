/*
 * Gives a ViewPager one page per entry of a TypedArray of drawable references. The count is the
 * array length. Each page's ImageView is built and added to the container only when the pager asks
 * for it, and it is removed when the pager drops it.
 */
package com.tordalix.studioapps.animal_sounds;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One page per entry of the typed array, each showing that entry's picture.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private TypedArray images;

    public ImagePagerAdapter(Context context, TypedArray images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // An entry that is not a resource reference yields the default 0, which leaves the page
        // without a picture.
        imageView.setImageResource(images.getResourceId(position, 0));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
