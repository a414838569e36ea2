/*
 * Adapter for a list of cart goods that shows one thumbnail per row. getView inflates a row only
 * when no recycled view is passed in and keeps its ViewHolder in the view's tag. On every call it
 * loads the current item's thumbnail from the home URL followed by the item's thumbnail path.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.ShopCartListBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

public class OrderGoodsPhontAdapter extends AdapterBase<ShopCartListBean.GoodsBean> {
    public OrderGoodsPhontAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(getContext(), R.layout.order_goods_phont_adapter, null);
            // ButterKnife.bind fills img_makeup through the binding class whose name is this
            // holder's class name plus "_ViewBinding".
            viewHolder = new ViewHolder(view);
            viewHolder.img_makeup = view.findViewById(R.id.img_hotstyle);
            // The tag lets recycled rows skip the lookups and take the else branch.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ShopCartListBean.GoodsBean item = getItem(position);
        // Loading on every call, not only on inflate, keeps a recycled row from showing the
        // previous item's image; loading_img is both the placeholder and the error image.
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + item.getGoods_thumb(),
                viewHolder.img_makeup, R.drawable.loading_img,R.drawable.loading_img);

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.img_hotstyle)
        ImageView img_makeup;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
