/*
 * Shows the goods' thumbnails as an auto-playing banner whose height follows the first item's
 * aspect ratio, and forwards a tapped slide's item to a listener. initView binds the views, then
 * updateBannerSize sizes the banner to the screen width and calls loadBanner, which builds full
 * image URLs, configures the banner and starts it. setGoodsList must be called before initView,
 * and setOnClearListener before any tap. The Unbinder obtained in initView is released in
 * onDestroyView.
 */
package com.dorribex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorribex.R;
import com.dorribex.activity.MainActivity;
import com.dorribex.adapter.HomeOneImagePagerAdapter;
import com.dorribex.entity.DatainfoBean;
import com.dorribex.util.HomeOnClearInterface;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.telrodex.util.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SpecialOneImageFragment extends BaseFragment implements HomeOneImagePagerAdapter.ImageOnCleck {

    MainActivity activity;
    @BindView(R.id.banner)
    Banner banner;

    HomeOnClearInterface clearListener;

    List<DatainfoBean> bannerItems = new ArrayList<>();
    List<String> imageUrls = new ArrayList<>();
    List<DatainfoBean> goodsList;
    HomeOneImagePagerAdapter adapter;

    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    /**
     * 更新广告的尺寸
     */
    void updateBannerSize() {
        int scWidth = ScreenUtils.getScreenWidth((Context) activity);
        int height;
        // Falls back to one third of the screen width when there is no usable first item or it
        // reports a zero size; this also keeps the else branch from dividing by zero.
        if (goodsList == null || goodsList.size() <= 0 || goodsList.get(0) == null || goodsList.get(0).getHeight() == 0 || goodsList.get(0).getWidth() == 0) {
            height = scWidth * 1 / 3;
        } else {
            // Scales the first item's height to the screen width, multiplying before dividing to
            // keep integer precision: height 400, width 800 and screen 1080 give 400*1080/800 =
            // 540.
            height = goodsList.get(0).getHeight() * scWidth / goodsList.get(0).getWidth();
        }
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = scWidth;
        banner.setLayoutParams(layoutParams);
        // With no list, the banner is still sized but never loaded.
        if (goodsList != null) {
            loadBanner(goodsList);
        }
    }

    void loadBanner(final List<DatainfoBean> list) {
        // Cleared first so that a repeated call does not append duplicate URLs.
        imageUrls.clear();
        for (int i = 0; i < list.size(); i++) {
            imageUrls.add(URLs.getHomeUrl() + list.get(i).getImg_thumb());
        }
        banner.setBannerStyle(1);
        banner.setImages(imageUrls);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLodingUtil.fromContext(getActivity()).loadImageWithThumbnail((String) path, imageView, R.drawable.image_home_loding3, R.drawable.image_home_loding3);
            }
        });
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(4000);
        banner.setIndicatorGravity(6);
        // Keeps every page alive offscreen, one page per image.
        banner.setOffscreenPageLimit(imageUrls.size());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner position indexes the same list the URLs were built from, so slide i
                // maps to list item i.
                onImageClick(list.get(position));
            }
        });
        banner.start();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.layout_special_one_image);
        unbinder = ButterKnife.bind(this, getRootView());
        updateBannerSize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setOnClearListener(HomeOnClearInterface clearListener) {
        this.clearListener = clearListener;
    }

    public void setGoodsList(List<DatainfoBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public void onImageClick(DatainfoBean bean) {
        clearListener.onClear(bean);
    }
}
