/*
 * Pages through a list of picture paths in a ViewPager. It creates one image page per position and
 * removes that page when the pager discards it. Pages are inflated with the Activity's layout
 * inflater, so the context passed in must be an Activity or the cast fails. Each page view is its
 * own key, which is why isViewFromObject compares by identity.
 */
package com.dorribex.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorribex.R;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

import java.util.List;

public class GoodsDetailTopVigeAdapter extends PagerAdapter {
    List<String> pictureUrls;
    Context context;

    public GoodsDetailTopVigeAdapter(Context context, List<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
        this.context = context;
    }
    @Override
    public int getCount() {//供父类调用
        // The page count follows the list passed to the constructor, so the list must not be null.
        return pictureUrls.size();
    }
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_pager_image, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLodingUtil.fromContext(context).loadImageWithThumbnail(URLs.getHomeUrl() +  pictureUrls.get(position) , imageView, R.drawable.url_image_loading, R.drawable.url_image_failed);

        ((ViewPager) container).addView(view, 0);

        // The same view that was added to the container is returned as the key. destroyItem
        // removes exactly this object, and isViewFromObject matches against it.
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works only because instantiateItem returns the page view itself as
        // the key.
        return arg0 == arg1;
    }


}
