/*
 * Shows one recommended product per row: its image, loaded from the home URL plus the item's
 * thumbnail path, its name and price, a bonus amount shown only when it is positive, and a second
 * amount. Rows are recycled through a holder kept in each view's tag.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.MyFriendCircleHomeListBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.telrodex.util.StringUtils;

//用户的推荐产品即商品
public class MyMakerOrderListRecommendAdapter extends AdapterBase<MyFriendCircleHomeListBean.DataBean.ListBean> {

    public MyMakerOrderListRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflate only when no view is recycled, and keep the holder in the tag so a reused row
        // skips the lookups.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_my_maker_recommendlist, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MyFriendCircleHomeListBean.DataBean.ListBean _item = getItem(position);
        if (_item != null && !_item.equals("")) {
            // The thumbnail path is appended to the home URL, with the default drawable passed for
            // both image arguments.
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + _item.getImg_thumb(), viewHolder.ivProductImg, R.drawable.default_moren, R.drawable.default_moren);
            //商品名字
            viewHolder.tvProductName.setText(_item.getGoods_name());

            //商品的价格
            viewHolder.tvProductPrice.setText(_item.getShop_price());

            //返乐豆（有。没有）
            if (_item.getGive_integral() != null && !StringUtils.isEmpty(_item.getGive_integral()) && Double.valueOf(_item.getGive_integral()) > 0) {
                // Reached only when give_integral is non-null, non-empty and parses to more than
                // zero, so "5" or "0.5" show here and "0" falls to the else branch. Text that is
                // not a number makes Double.valueOf throw NumberFormatException.
                viewHolder.tvBackLedou.setText(_item.getGive_integral());
                viewHolder.tvBackLedou.setVisibility(View.VISIBLE);
                viewHolder.ledouText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the space of both views, so the row layout does
                // not shift between items with and without the bonus.
                viewHolder.tvBackLedou.setVisibility(View.INVISIBLE);
                viewHolder.ledouText.setVisibility(View.INVISIBLE);
            }
            //返乐币
            viewHolder.tvBackLebi.setText(_item.getLebi());
        }

        return convertView;
    }


    /**
     * ledouText is shown and hidden together with tvBackLedou.
     */
    static class ViewHolder {
        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.tv_back_ledou)
        TextView tvBackLedou;
        @BindView(R.id.tv_back_lebi)
        TextView tvBackLebi;
        @BindView(R.id.tv_ledou_text)
        TextView ledouText;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
