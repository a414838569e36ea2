/*
 * Renders HeadLines posts with avatar, author, time, content, counters, an optional image grid and
 * a zan toggle. getView picks one of two preloaded drawables from the item's is_lauds flag. A tap
 * on tvZan goes to a TouTiaoListListener holding the row position. For a logged-in user it calls
 * onLike or onCancelLike on the TouTiaoOperating from setOperating; anyone else is sent to
 * LoginActivity. The adapter itself changes neither the flag nor the count.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.LoginActivity;
import com.dorribex.entity.HeadLines;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.CircularImage;
import com.telrodex.widget.MyGridView;

/**头条列表适配器
 */
public class FindHeadLinesAdapter extends AdapterBase<HeadLines> {
	/**
	 * Field initialisers run after super(context), so getContext() is already usable here.
	 */
	Drawable zanNormalDrawable = getContext().getResources().getDrawable(R.drawable.image_zan_normal);
	Drawable zanSelectedDrawable;
	TouTiaoOperating operating;
	public FindHeadLinesAdapter(Context context) {
		super(context);
		// setCompoundDrawables draws nothing without bounds, so both icons get their minimum size
		// once here rather than on every bind.
		zanNormalDrawable.setBounds(0, 0, zanNormalDrawable.getMinimumWidth(), zanNormalDrawable.getMinimumHeight());
		zanSelectedDrawable = getContext().getResources().getDrawable(R.drawable.find_zan);
		zanSelectedDrawable.setBounds(0, 0, zanSelectedDrawable.getMinimumWidth(), zanSelectedDrawable.getMinimumHeight());
	}
	public void setOperating(TouTiaoOperating operating){
		this.operating = operating;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.item_headlines_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		HeadLines item = getItem(position);
		ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl()+item.getUser_avatar(), holder.userPhoto,R.drawable.user_photo,R.drawable.user_photo);
		holder.userPhone.setText(item.getNick_name());
		holder.userTime.setText(item.getAdd_time_str());
		// Example: title "A" and description "B" give "【A】B"; an empty title shows only the
		// description.
		String content =  StringUtils.isEmpty(item.getTitle())? item.getDescription():"【"+item.getTitle()+"】"+item.getDescription();
		holder.tvContent.setText(content);
		holder.tvLiulan.setText(item.getClicks());
		holder.tvPinglun.setText(item.getComments());
		//图片列表适配器
		if(item.getRelate_img()!=null&&item.getRelate_img().size()>0){
			holder.imageGridview.setVisibility(View.VISIBLE);
			// A new grid adapter on each bind replaces whatever the recycled row showed before.
			FindHeadLinesListviewPhotoAdapter photoAdapter = new FindHeadLinesListviewPhotoAdapter(getContext(), 3);
			holder.imageGridview.setAdapter(photoAdapter);
			photoAdapter.setDataList(item.getRelate_img());
			holder.imageGridview.setFocusable(false);
			holder.imageGridview.setEnabled(false);
			holder.imageGridview.setClickable(false);
			holder.imageGridview.setPressed(false);
		}else{
			holder.imageGridview.setVisibility(View.GONE);
		}
		// Any nonzero is_lauds shows the selected icon.
		if(item.getIs_lauds()==0){
			holder.tvZan.setCompoundDrawables(zanNormalDrawable,null,null,null);
		}else{
			holder.tvZan.setCompoundDrawables(zanSelectedDrawable,null,null,null);
		}
		holder.tvZan.setText(String.valueOf(item.getLauds_number()));
		// A new listener on each bind carries the current position, so a recycled row never
		// reports its old index.
		holder.tvZan.setOnClickListener(new TouTiaoListListener(position));
		return convertView;
	}
	class ViewHolder {
		@BindView(R.id.user_photo) CircularImage userPhoto;//用户头像
		@BindView(R.id.user_phone)  TextView userPhone;//用户昵称
		@BindView(R.id.user_time) TextView userTime;//发布时间
		@BindView(R.id.tv_content) TextView tvContent;//内容
		@BindView(R.id.image_gridview)  MyGridView imageGridview;//图片列表
		@BindView(R.id.tv_liulan) TextView tvLiulan;//浏览量
		@BindView(R.id.tv_pinglun) TextView tvPinglun;//评论
		@BindView(R.id.tv_zan) TextView tvZan;//点赞
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	private class TouTiaoListListener implements View.OnClickListener{
		int position;
		public TouTiaoListListener(int position){
			this.position = position;
		}
		@Override
		public void onClick(View view) {
			switch (view.getId()){
				case R.id.tv_zan://点赞
					if (MyApplication.getInstance().isLoggedIn()) {
						// The flag is read at tap time, so the call matches the data as it is now,
						// not as it was when the row was drawn.
						if(getItem(position).getIs_lauds()==0){
							// operating is used without a null check, so setOperating must run
							// before a logged-in user taps.
							operating.onLike(position);
						}else{
							operating.onCancelLike(position);
						}
					} else {
						Intent intent = new Intent(getContext(), LoginActivity.class);
						getContext().startActivity(intent);
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Both methods receive the adapter position of the tapped row.
	 */
	public interface TouTiaoOperating{
		//点赞
		public void onLike(int position);
		//取消点赞
		public void onCancelLike(int position);
	}
}
