/*
 * ViewPager adapter that shows one image per Banner and routes taps by banner type. Types 1 and 6
 * open UrlActivity with the URL, the title and, when is_share is 1, share extras. Types 2 and 7
 * open a category screen with cat_id. Type 3 opens goods details with goods_id. Types 2, 3 and 7
 * take the id from the banner's attrs list. Each page view serves as its own key, and the context
 * must be an Activity because inflation goes through its LayoutInflater.
 */
package com.dorribex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorribex.R;
import com.dorribex.activity.CommodityDisplayActivity;
import com.dorribex.activity.CommodityDisplayNewActivity;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.activity.UrlActivity;
import com.dorribex.entity.AttrsBean;
import com.dorribex.entity.Banner;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.telrodex.util.StringUtils;
import com.telrodex.util.ToastUtil;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    List<Banner> banners;
    Context context;
    public ImagePagerAdapter(Context context, List<Banner> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched to keys by equality; the key is the page view itself.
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
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        final Banner banner = banners.get(position);
        // The image path is the banner's content field appended to the home URL.
        ImageLodingUtil.fromContext(context).loadImageWithThumbnail(URLs.getHomeUrl()+banner.getContent(), image, R.drawable.image_band, R.drawable.image_band);
        ((ViewPager) view).addView(imageLayout, 0);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A type not listed here falls through the switch and the tap does nothing.
                switch (banner.getType()) {
                    case 1:
                    case 6:
                        // An empty URL makes the tap do nothing, with no toast.
                        if (!StringUtils.isEmpty(banner.getUrl())) {
                            Intent intent = new Intent(context, UrlActivity.class);
                            intent.putExtra("url", banner.getUrl());
                            intent.putExtra("title", banner.getAd_name());
                            // Share extras are added only when is_share equals 1. getShare() must
                            // then be non-null, because each accessor is called on it directly.
                            if (banner.getIs_share() == 1) {
                                intent.putExtra("share", banner.getIs_share());
                                intent.putExtra("share_url", banner.getShare().getUrl());
                                intent.putExtra("share_title", banner.getShare().getTitle());
                                intent.putExtra("share_thumb",banner.getShare().getThumb());
                                intent.putExtra("share_desc",banner.getShare().getDesc());
                            }
                            context.startActivity(intent);

                        }
                        break;
                    case 2:
                        if (banner.getAttrs() != null && banner.getAttrs().size() > 0) {
                            // The loop keeps the last attr whose key is "id". Attrs
                            // [(id,5),(name,x),(id,9)] give "9". Every key must be non-null,
                            // because equals is called on it.
                            String typeid = "";
                            for (int i = 0; i < banner.getAttrs().size(); i++) {
                                if (((AttrsBean) banner.getAttrs().get(i)).getKey().equals("id")) {
                                    typeid = ((AttrsBean) banner.getAttrs().get(i)).getValue();
                                }
                            }
                            // If no "id" attr was found, a toast asks the user to try again later.
                            if (!StringUtils.isEmpty(typeid)) {
                                Intent intent = new Intent(context, CommodityDisplayActivity.class);
                                intent.putExtra("cat_id", typeid);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast(context, "获取数据失败,请稍后再试");
                            }
                        } else {
                            ToastUtil.showToast(context, "获取数据失败,请稍后再试");
                        }
                        break;
                    case 3://商品
                        // Same id lookup as type 2, but the id is passed as goods_id to the goods
                        // detail screen.
                        if (banner.getAttrs() != null && banner.getAttrs().size() > 0) {
                            String typeid = "";
                            for (int i = 0; i < banner.getAttrs().size(); i++) {
                                if (((AttrsBean) banner.getAttrs().get(i)).getKey().equals("id")) {
                                    typeid = ((AttrsBean) banner.getAttrs().get(i)).getValue();
                                }
                            }
                            if (!StringUtils.isEmpty(typeid)) {
                                Intent intent = new Intent(context, GoodsDetailsActivityNew.class);
                                intent.putExtra("goods_id", typeid);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast(context, "获取数据失败,请稍后再试");
                            }
                        } else {
                            ToastUtil.showToast(context, "获取数据失败,请稍后再试");
                        }
                        break;
                    case 7:

                        // Same id lookup as type 2, but this opens CommodityDisplayNewActivity.
                        if (banner.getAttrs() != null && banner.getAttrs().size() > 0) {
                            String typeid = "";
                            for (int i = 0; i < banner.getAttrs().size(); i++) {
                                if (((AttrsBean) banner.getAttrs().get(i)).getKey().equals("id")) {
                                    typeid = ((AttrsBean) banner.getAttrs().get(i)).getValue();
                                }
                            }
                            if (!StringUtils.isEmpty(typeid)) {
                                Intent intent = new Intent(context, CommodityDisplayNewActivity.class);
                                intent.putExtra("cat_id", typeid);
                                context.startActivity(intent);
                            } else {
                                ToastUtil.showToast(context, "获取数据失败,请稍后再试");
                            }
                        } else {
                            ToastUtil.showToast(context, "获取数据失败,请稍后再试");
                        }
                        break;

                }
            }
        });
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        ((ViewPager) view).removeView((View) object);
    }

    /**
     * No work is needed at the start of an update; finishUpdate is likewise empty.
     */
    @Override
    public void startUpdate(View container) {
    }
}
