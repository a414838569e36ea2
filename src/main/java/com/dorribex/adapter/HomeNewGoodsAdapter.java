/*
 * Fills list rows that each show one Goods item: an image loaded from the home URL, the name and
 * the shop price. A recycled row is reused when one is passed in, and its ViewHolder is kept in
 * the row tag, so views are looked up once per inflated row.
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
import com.dorribex.entity.Goods;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

public class HomeNewGoodsAdapter extends AdapterBase<Goods> {

    public HomeNewGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            convertView=View.inflate(getContext(),R.layout.home_new_goods_horizontal_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        Goods goods=getItem(position);
        // The image path comes from goods_img appended to the home URL, with the same placeholder
        // for loading and failure.
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl()+goods.getGoods_img(),holder.imgShow,R.drawable.loading_img,R.drawable.loading_img);
        holder.tvName.setText(goods.getGoods_name());
        // The price string is shown as stored, with no currency sign added.
        holder.tvPrice.setText(goods.getShop_price());
        return convertView;
    }
    static class ViewHolder{
        @BindView(R.id.img_item)
        ImageView imgShow;
        @BindView(R.id.tv_me_name)
        TextView tvName;
        @BindView(R.id.tv_me_price)
        TextView tvPrice;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
