/*
 * ViewPager adapter that shows one stretched image per DatainfoBean and reports taps to an
 * ImageOnCleck. instantiateItem inflates a page, adds it to the pager and returns the page view as
 * the key object. isViewFromObject compares that key by equality, and destroyItem removes it. The
 * context must be an Activity, because inflation casts it to get its LayoutInflater.
 */
package com.dorribex.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorribex.R;
import com.dorribex.entity.DatainfoBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

import java.util.List;

public class HomeOneImagePagerAdapter extends PagerAdapter {
    List<DatainfoBean> beans;
    Context context;
    /**
     * Must be set before any image is tapped, since the click handler calls it without a null
     * check.
     */
    ImageOnCleck listener;
    public void setImageClickListener(ImageOnCleck listener){
        this.listener=listener;
    }
    public HomeOneImagePagerAdapter(Context context, List<DatainfoBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself.
        return view.equals(object);
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, and restoreState ignores what it receives.
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = ((Activity)context).getLayoutInflater().inflate(R.layout.item_pager_image, view, false);
        ImageView image = (ImageView) imageLayout.findViewById(R.id.image);
        // FIT_XY stretches the image to fill the view regardless of aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        final DatainfoBean bean = beans.get(position);
        ImageLodingUtil.fromContext(context).loadImageWithThumbnailAlt(URLs.getHomeUrl()+bean.getImg_thumb(), image, R.drawable.image_home_loding3, R.drawable.image_home_loding3);
        ((ViewPager) view).addView(imageLayout, 0);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                    listener.onImageClick(bean);
            }
        });
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        ((ViewPager) view).removeView((View) object);
    }

    /**获取焦点图片接口**/
    public interface ImageOnCleck{
        public void onImageClick(DatainfoBean bean);
    }
}
