/*
 * Fills rows of a headline list from HeadLines entities: avatar, nickname, time, text with an
 * optional bracketed title, click and comment counts, an optional image grid and a like count
 * whose icon shows the liked state. getView reuses recycled rows through a ViewHolder kept in the
 * row's tag. A tap on the like text goes through TouTiaoListListener, which opens LoginActivity
 * for a logged-out user and otherwise calls likeItem or cancelLikeItem on the TouTiaoOperating set
 * by setOperating. setOperating therefore has to be called before a logged-in user can tap a like.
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

/**
 * 头条adapter
 * 
 */
public class MyCollerctTouTiaoAdapter extends AdapterBase<HeadLines> {

	/**
	 * Field initializers run after super(context) returns and before the constructor body, which
	 * then sets this drawable's bounds.
	 */
	Drawable zanNormalDrawable = getContext().getResources().getDrawable(R.drawable.image_zan_normal);
	Drawable zanDrawable,heartNormalDrawable,heartDrawable;
	public void setOperating(TouTiaoOperating operating) {
		this.operating = operating;
	}

	TouTiaoOperating operating;

	public MyCollerctTouTiaoAdapter(Context context) {
		super(context);
		// setCompoundDrawables draws a drawable only within its own bounds, so each icon is sized
		// once here to its minimum width and height.
		zanNormalDrawable.setBounds(0,0,zanNormalDrawable.getMinimumWidth(),zanNormalDrawable.getMinimumHeight());
		zanDrawable = getContext().getResources().getDrawable(R.drawable.find_zan);
		zanDrawable.setBounds(0,0,zanDrawable.getMinimumWidth(),zanDrawable.getMinimumHeight());
		heartNormalDrawable = getContext().getResources().getDrawable(R.drawable.find_xin_normal);
		heartNormalDrawable.setBounds(0,0,heartNormalDrawable.getMinimumWidth(),heartNormalDrawable.getMinimumHeight());
		heartDrawable = getContext().getResources().getDrawable(R.drawable.find_xin);
		heartDrawable.setBounds(0,0,heartDrawable.getMinimumWidth(),heartDrawable.getMinimumHeight());


	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when no recycled view is passed in; a recycled row already
		// carries its holder in the tag.
		if (convertView == null) {
			convertView = View.inflate(getContext(),
					R.layout.item_my_collerct_toutiao_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HeadLines entity = getItem(position);

		// The avatar URL is the home URL plus the entity's relative avatar path, and user_photo is
		// passed as both fallback images.
		ImageLodingUtil
				.fromContext(getContext())
				.loadImageWithThumbnail(
						URLs.getHomeUrl() + entity.getUser_avatar(),
						holder.userPhoto, R.drawable.user_photo,
						R.drawable.user_photo);
		holder.userPhone.setText(entity.getNick_name());
		holder.userTime.setText(entity.getAdd_time_str());
		String txt;
		// With a title the text becomes "【title】description", for example title "News" and
		// description "Text" give "【News】Text"; without a title only the description is shown.
		if (StringUtils.isEmpty(entity.getTitle())) {
			txt = entity.getDescription();
		} else {
			txt = "【" + entity.getTitle() + "】" + entity.getDescription();
		}

		holder.tvContent.setText(txt);
		holder.tvLiulan.setText(entity.getClicks());
		holder.tvPinglun.setText(entity.getComments());
		// The grid is shown only for a non-null, non-empty image list, and each bind gives it a
		// new photo adapter that is passed 3.
		if (entity.getRelate_img() != null && entity.getRelate_img().size() > 0) {
			holder.imageGridview.setVisibility(View.VISIBLE);
			FindHeadLinesListviewPhotoAdapter adapter = new FindHeadLinesListviewPhotoAdapter(getContext(), 3);
			holder.imageGridview.setAdapter(adapter);
			adapter.setData(entity.getRelate_img());
			// Turning off focus, enable and click on the grid keeps it from taking touches that
			// belong to the list row.
			holder.imageGridview.setFocusable(false);
			holder.imageGridview.setEnabled(false);
			holder.imageGridview.setClickable(false);
			holder.imageGridview.setPressed(false);
		} else {
			// Hiding the grid keeps a recycled row from showing the previous item's images.
			holder.imageGridview.setVisibility(View.GONE);
		}

		// An is_lauds of 0 selects the unliked icon; any other value selects the liked icon.
		if (entity.getIs_lauds() == 0) {
			holder.tvZan.setCompoundDrawables(zanNormalDrawable, null, null, null);
		} else {
			holder.tvZan.setCompoundDrawables(zanDrawable, null, null, null);
		}

		holder.tvZan.setText((String.valueOf(entity.getLauds_number())));
		// A new listener is set on each bind so that a recycled row reports the position it
		// currently shows.
		holder.tvZan.setOnClickListener(new TouTiaoListListener(position));
		return convertView;
	}

	/**
	 * Its fields are filled by ButterKnife.bind in the constructor.
	 */
	class ViewHolder{
		@BindView(R.id.user_photo)
		CircularImage userPhoto;
		@BindView(R.id.user_phone)
		TextView userPhone;
		@BindView(R.id.user_time)
		TextView userTime;
		@BindView(R.id.tv_content)
		TextView tvContent;
		@BindView(R.id.image_gridview)
		MyGridView imageGridview;
		@BindView(R.id.tv_liulan)
		TextView tvLiulan;
		@BindView(R.id.tv_pinglun)
		TextView tvPinglun;
		@BindView(R.id.tv_zan)
		TextView tvZan;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}


	/**
	 * Implemented by the screen that owns the list; it receives the row position of the tapped
	 * like.
	 */
	public interface TouTiaoOperating {
		void likeItem(int position);
		void cancelLikeItem(int position);
	}

	private class TouTiaoListListener implements View.OnClickListener {

		int position;

		public TouTiaoListListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// The check on the view id limits the action to the like text.
			if (v.getId() == R.id.tv_zan) {
				if (MyApplication.getInstance().isLoggedIn()) {
					// The liked state is read again at tap time from the current item, not from
					// the state shown at bind time.
					if (getItem(position).getIs_lauds() == 0) {
						operating.likeItem(position);
					} else {
						operating.cancelLikeItem(position);
					}
				} else {
					Intent intent = new Intent(getContext(), LoginActivity.class);
					getContext().startActivity(intent);
				}

			}
		}
	}
}
