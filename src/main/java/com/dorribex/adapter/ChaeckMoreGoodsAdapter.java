/*
 * Drives a grid of commodity thumbnails that ends in an add button, holding at most six items.
 * getCount reports one cell more than the list has until the list reaches maxCount. getView draws
 * the cell at index goods.size() as the add button and every lower index as a thumbnail with a
 * delete badge. Taps on either go to the CheckGoods listener, which the caller must supply through
 * setGoodsListener before the grid is tapped. Each cell is a square whose width comes from the
 * screen width and the column count.
 */
package com.dorribex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.Commodity;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.widget.RoundImageView;

import java.util.List;

public class ChaeckMoreGoodsAdapter extends BaseAdapter {
    /**
     * Cast to Activity when the add cell is inflated, so an Activity context is required.
     */
    Context context;
    CheckGoods goodsListener;

    private List<Commodity> goods;

    /**
     * Cap on commodities; once the list holds this many, the add cell is no longer counted.
     */
    int maxCount = 6;
    /**
     * Divisor for the cell width, so it must be non-zero.
     */
    int columns;


    public ChaeckMoreGoodsAdapter(Context context, List<Commodity> goods, int columns) {
        this.context = context;
        this.goods = goods;
        this.columns = columns;
    }

    @Override
    public int getCount() {
        // With maxCount 6, three goods give a count of 4, where index 3 is the add cell; six goods
        // give 6 and no add cell.
        if (goods.size() == maxCount) {
            return goods.size();
        }
        return goods.size() + 1;
    }

    public void setGoodsListener(CheckGoods goodsListener) {
        this.goodsListener = goodsListener;
    }

    @Override
    public Object getItem(int position) {
        return getCommodity(position);
    }

    /**
     * The add-cell index equals goods.size(), so it must not be passed here.
     */
    public Commodity getCommodity(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A fresh view is inflated on every call and the incoming convertView is discarded, so the
        // holder only groups the two inner views and is never read back.
        if (goods.size() == position) {
            convertView = ((Activity) context).getLayoutInflater()
                    .inflate(R.layout.item_photo_add_layout, null);
            ImageView addImage = (ImageView) convertView.findViewById(R.id.grid_add_image);
            addImage.setImageResource(R.drawable.icon_check_goods);

            addImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodsListener.onAddClick();
                }
            });

            // A full list hides both the cell and its image, so no add button shows.
            if (goods.size() == maxCount) {
                convertView.setVisibility(View.GONE);
                addImage.setVisibility(View.GONE);
            } else {
                convertView.setVisibility(View.VISIBLE);
            }

            int screenWidth = MyApplication.getInstance().getScreenWidth();
            ViewGroup.LayoutParams lp = addImage.getLayoutParams();
            // The screen width less 80 dp of spacing is split across the columns. If dip2px
            // returns 240 on a 1080-pixel screen with 4 columns, each cell is 210 pixels square.
            lp.width = (screenWidth - Util.dip2px(context, 80)) / columns;
            lp.height = lp.width;
            addImage.setLayoutParams(lp);
        } else {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_photo_list_view, null);
            holder.image = (RoundImageView) convertView
                    .findViewById(R.id.grid_item_iv);
            holder.deleteImage = (ImageView) convertView.findViewById(R.id.delete_image);
            convertView.setTag(holder);

            int screenWidth = MyApplication.getInstance().getScreenWidth();
            ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
            lp.width = (screenWidth - Util.dip2px(context, 80)) / columns;
            lp.height = lp.width;
            holder.image.setLayoutParams(lp);

            ImageLodingUtil.fromContext(context).loadImageWithThumbnail(URLs.getHomeUrl() + getCommodity(position).getGoods_thumb(), holder.image, R.drawable.loading_img, R.drawable.loading_img);

            holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is final and captured, so the delete callback gets the index this
                    // view was built for.
                    goodsListener.onDeleteClick(position);
                }
            });
        }
        return convertView;
    }

    private class Holder {
        private RoundImageView image;
        private ImageView deleteImage;
    }

    /**
     * The adapter never edits the list itself; it keeps the caller's list reference and reads it
     * on every call, so changes made by the implementer show on the next redraw.
     */
    public interface CheckGoods {
        public void onAddClick();

        public void onDeleteClick(int position);
    }
}
