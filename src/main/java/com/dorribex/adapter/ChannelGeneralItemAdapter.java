/*
 * Pages a list of goods through a ViewPager, one card per item, each showing an image, name,
 * price, a bean-bonus line and a collect icon. instantiateItem inflates and fills a card, adds it
 * to the container and returns the view itself as the page key. isViewFromObject and destroyItem
 * rely on that key. getItemPosition returning POSITION_NONE makes every page rebuild on
 * notifyDataSetChanged, so refreshed collect states are redrawn. Tapping the card opens the goods
 * detail screen, while the cart and collect taps go to listeners the caller must set. setItemSize
 * must be called before pages are built, because the image size derives from it.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.entity.ChannelGeneralBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;

import java.util.List;

public class ChannelGeneralItemAdapter extends PagerAdapter {

    /**
     * Called without a null check on collect taps, so it must be set through setCollectListener
     * first.
     */
    BtIsCollect collectListener;
    /**
     * Must be set through setAddCartListener before any add-to-cart tap.
     */
    BtAddShoppingCart addCartListener;

    private List<ChannelGeneralBean.GoodsLunboBean> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Square page size in pixels; the -1 default would produce a negative image size, so
     * setItemSize has to run first.
     */
    private int itemSize = -1;
    private String defaultCollectState = "";
    /**
     * When true, defaultCollectState picks the icon for every page instead of each item's own
     * is_collect. No shown method sets it to true.
     */
    private boolean useDefaultCollect = false;

    public ChannelGeneralItemAdapter(Context context, List<ChannelGeneralBean.GoodsLunboBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setAddCartListener(BtAddShoppingCart addCartListener) {
        this.addCartListener = addCartListener;
    }

    public void setCollectListener(ChannelGeneralItemAdapter.BtIsCollect collectListener) {
        this.collectListener = collectListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);


    }


    /**
     * POSITION_NONE tells ViewPager to destroy and recreate each page on notifyDataSetChanged,
     * instead of keeping stale cards.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the inflated view, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The layout is inflated against the container for its layout params but is not attached,
        // because addView below attaches it once.
        View view = inflater.inflate(R.layout.general_item, container, false);
        FrameLayout layoutBanner = (FrameLayout) view.findViewById(R.id.layout_banner_item);
        TextView tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
        TextView tvProductPrice = (TextView) view.findViewById(R.id.tv_product_price);
        TextView tvZengLedou = (TextView) view.findViewById(R.id.tv_zeng_ledou);
        Button btnAddCart = (Button) view.findViewById(R.id.btn_add_cart);
        ImageView ivCollect = (ImageView) view.findViewById(R.id.iv_collect);
        ImageView ivHot = (ImageView) view.findViewById(R.id.iv_hot);
        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_product_img);

        ivHot.setImageResource(R.drawable.product_hot_icon);

        // Measuring with UNSPECIFIED specs gives the hot icon's natural height before any layout
        // pass has run.
        ivHot.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));

        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // The image is square: itemSize minus 10 dp minus the hot icon's height. For example, an
        // itemSize of 400 with dip2px giving 30 and a 40-pixel icon yields 330 pixels.
        layoutParams.height=itemSize- Util.dip2px(context,10) -ivHot.getMeasuredHeight();
        layoutParams.width=itemSize- Util.dip2px(context,10) -ivHot.getMeasuredHeight();
        ivImage.setLayoutParams(layoutParams);

        ImageLodingUtil.fromContext(context).loadImageWithThumbnail(URLs.getHomeUrl() + items.get(position).getGoods_img(), ivImage, R.drawable.image_home_loding2, R.drawable.image_home_loding2);
        tvProductName.setText(items.get(position).getGoods_name());
        tvProductPrice.setText(items.get(position).getShop_price());
        // The bonus count is appended straight after a fixed label prefix.
        tvZengLedou.setText("赠乐豆" + items.get(position).getGive_integral());

        if (useDefaultCollect) {
            if (defaultCollectState.equals("1"))
                ivCollect.setImageResource(R.drawable.top_selling_collected_icon);
            else
                ivCollect.setImageResource(R.drawable.top_selling_cellect_icon);
        } else {
            // Only the string "1" counts as collected, and any other value shows the uncollected
            // icon. A null is_collect would throw here.
            if (items.get(position).getIs_collect().equals("1"))
                ivCollect.setImageResource(R.drawable.top_selling_collected_icon);
            else
                ivCollect.setImageResource(R.drawable.top_selling_cellect_icon);
        }


        layoutBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, GoodsDetailsActivityNew.class);
                // The detail screen receives the item's goods_id under the extra key "goods_id".
                intent.putExtra("goods_id", items.get(position).getGoods_id());
                context.startActivity(intent);
            }
        });

        btnAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCartListener.onAddCartClick(position,items.get(position).getGoods_id());
            }
        });

        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the item's own is_collect even when the icon was drawn from the default
                // state.
                collectListener.onCollectClick(position,items.get(position).getGoods_id(), items.get(position).getIs_collect());
            }
        });

        // The page must be added to the container here, because ViewPager expects instantiateItem
        // to attach its own view.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    /**
     * Used only while useDefaultCollect is true; "1" shows the collected icon.
     */
    public void setDefaultCollectState(String defaultCollectState) {
        this.defaultCollectState = defaultCollectState;
    }

    public interface BtAddShoppingCart {
        void onAddCartClick(int position,String goods_id);
    }

    public interface BtIsCollect {
        void onCollectClick(int position,String goods_id, String is_collect);
    }
}
