/*
 * Supplies ViewPager pages, one per Commodity in the list given to the constructor, each showing a
 * thumbnail, name, price and an optional integral badge. instantiateItem inflates and fills the
 * page, adds it to the container and returns the page view itself as the key object, which
 * isViewFromObject and destroyItem rely on. Tapping a page opens GoodsDetailsActivityNew with the
 * goods id. No page state is saved or restored.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.entity.Commodity;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.telrodex.util.StringUtils;

import java.util.List;

public class HeadlinesDetailGoodsPagerAdapter extends PagerAdapter {

    Context context;
    List<Commodity> commodities;

    /**
     * The context must be an Activity, because instantiateItem casts it to get the layout inflater
     * and also uses it to start the detail screen.
     */
    public HeadlinesDetailGoodsPagerAdapter(Context context, List<Commodity> commodities) {
        this.context = context;
        this.commodities = commodities;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return commodities.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View vv = ((Activity) context).getLayoutInflater()
                .inflate(R.layout.headlinesdetail_goods_horizontal_item, container, false);

        final ImageView banner_Img = (ImageView) vv.findViewById(R.id.goods_name_img);
        TextView goods_name = (TextView) vv.findViewById(R.id.goods_name);
        TextView goods_price = (TextView) vv.findViewById(R.id.goods_price);
        TextView gift_ledou = (TextView) vv.findViewById(R.id.gift_ledou);
        LinearLayout ledou_layout = (LinearLayout) vv.findViewById(R.id.ledou_layout);

        // commodity is final so the click listener below can read its goods id when the page is
        // tapped.
        final Commodity commodity = commodities.get(position);

        goods_name.setText(commodity.getGoods_name());
        goods_price.setText("￥" + commodity.getShop_price());
        // The badge shows only for a non-empty give_integral that parses above 0. For example, "5"
        // shows 5, while "0" or null makes the layout INVISIBLE, which keeps its space. A value
        // that is not a number throws NumberFormatException from Double.valueOf.
        if (commodity.getGive_integral() != null && !StringUtils.isEmpty(commodity.getGive_integral()) && Double.valueOf(commodity.getGive_integral()) > 0) {
            gift_ledou.setText(commodity.getGive_integral());
            ledou_layout.setVisibility(View.VISIBLE);
        } else {
            ledou_layout.setVisibility(View.INVISIBLE);
        }
        ImageLodingUtil.fromContext(context).loadImageWithThumbnail(URLs.getHomeUrl() + commodity.getGoods_thumb(), banner_Img, R.drawable.image_goods_loding, R.drawable.image_goods_loding);

        ((ViewPager) container).addView(vv, 0);

        ((LinearLayout) vv.findViewById(R.id.l_root)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailsActivityNew.class);
                intent.putExtra("goods_id", commodity.getGoods_id());
                context.startActivity(intent);
            }
        });

        return vv;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the inflated page, so a view belongs to its key only when both
        // are the same object.
        return arg0.equals(arg1);
    }

    @Override
    public void finishUpdate(View arg0) {

    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public Parcelable saveState() {

        return null;
    }

    @Override
    public void startUpdate(View arg0) {

    }

}
