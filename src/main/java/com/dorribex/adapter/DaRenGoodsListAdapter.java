/*
 * Renders DaRenGoods rows as square image cards with title, description, price and an optional
 * give_integral amount. getView recycles row views via the holder in the tag, and loads the
 * thumbnail from the home URL plus the item's path. It hides the amount block when no positive
 * value is present. The image is resized from the screen width on every call, so each card's side
 * is half of the width left after the dp margin.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.DaRenGoods;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.util.StringUtils;

/**商品列表适配器
 * 
 */
public class DaRenGoodsListAdapter extends AdapterBase<DaRenGoods>{
	public DaRenGoodsListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.item_daren_goods_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DaRenGoods item = getItem(position);
		ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl()+item.getGoods_thumb(), holder.imgShow,R.drawable.image_daren_loding,R.drawable.image_daren_loding);
		holder.tvName.setText(item.getTitle());
		holder.tvGoodsContent.setText(item.getDescription());
		holder.tvPrice.setText("￥"+item.getShop_price());
		// Null and empty values stop the check before Double.valueOf is reached; a value of 0 or
		// below also goes to the else branch.
		if(item.getGive_integral()!=null&&!StringUtils.isEmpty(item.getGive_integral())&&Double.valueOf(item.getGive_integral())>0){
			holder.giftLedou.setText(item.getGive_integral());
			holder.ledouLayout.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE, unlike GONE, keeps the block's space in the layout.
			holder.ledouLayout.setVisibility(View.INVISIBLE);
		}
		//特辑图片大小
		int imageWidth = (MyApplication.getInstance().getScreenWidth() - Util.dpToPx(getContext(), 40f)) / 2;
		ViewGroup.LayoutParams lp = holder.imgShow.getLayoutParams();
		lp.width = imageWidth;
		lp.height = imageWidth;
		holder.imgShow.setLayoutParams(lp);
		return convertView;
	}
	static class ViewHolder {
		@BindView(R.id.goods_name_img)
		ImageView imgShow;
		@BindView(R.id.goods_name) TextView tvName;
		@BindView(R.id.goods_content)  TextView tvGoodsContent;
		@BindView(R.id.goods_price)  TextView tvPrice;
		@BindView(R.id.gift_ledou) TextView giftLedou;//赠送乐豆数量
		@BindView(R.id.ledou_layout) LinearLayout ledouLayout;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
