/*
 * Feeds a fixed array of drawable resource ids into an adapter view, each shown as an image tile
 * sized to half the screen width with a 2:1 aspect ratio. getView recycles rows through the
 * HomeViewHolder tag, sets the drawable, then resizes the ImageView.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.util.Util;

public class FlashAdapter extends BaseAdapter {

    Context context;
    /**
     * Holds drawable resource ids. getCount reads its length, so it must not be null, and getItem
     * returns an id boxed as an Integer.
     */
    int[] images;


    public FlashAdapter(Context context,int[] images) {

        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.home_toolbars_item, null);
            holder = new HomeViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.img_household);
            convertView.setTag(holder);
        } else {
            holder = (HomeViewHolder) convertView.getTag();
        }
        holder.imageView.setImageResource(images[position]);
        int screenWidth = MyApplication.getInstance().getScreenWidth();
        ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
        // Example: a 1080 px width minus 6 dp as 18 px gives 1062 / 2 = 531 px wide and 531 / 2 =
        // 265 px high, because integer division drops the remainder.
        lp.width = (screenWidth - Util.dpToPx(context, 6f)) / 2;
        lp.height = lp.width / 2;
        holder.imageView.setLayoutParams(lp);

        return convertView;
    }

    private class HomeViewHolder {
        public ImageView imageView;
    }
}
