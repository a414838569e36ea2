/*
 * Builds the per-goods rows of an evaluation form and writes what the user enters straight back
 * into each Evaluate item. The star rating goes in through the rating listener, the text through a
 * TextWatcher, and photos through a per-row ChaeckOnePhotoAdapter. Photo add and delete events
 * from those grid adapters reach this class as ChaeckOnePhotoAdapter.CheckPhoto and are forwarded
 * to the CheckPhotoNew given to setCheckPhoto. That setter must therefore run before any photo
 * cell is used. getEvaluateList returns the data list, whose items hold the collected answers.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.Evaluate;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.view.ImageRatingView;
import com.telrodex.widget.MyGridView;

import java.util.List;

/**
 * 提交评价里面的商品列表
 * 
 *
 */
public class EvaluateGoodsListAdapter extends AdapterBase<Evaluate> implements ChaeckOnePhotoAdapter.CheckPhoto {
	/**
	 * Receives the forwarded photo events; stays null unless setCheckPhoto runs.
	 */
	CheckPhotoNew checkPhoto;
	public EvaluateGoodsListAdapter(Context context) {
		super(context);
	}
	public void setCheckPhoto(CheckPhotoNew checkPhoto){
		this.checkPhoto = checkPhoto;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.item_evaluate_goods, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ViewHolder finalHolder = holder;
		// The final copies let the anonymous listeners below keep writing into this row's item
		// after getView returns.
		final Evaluate  evaluate = getDataList().get(position);
		ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl()+evaluate.getGoods_thumb(), holder.evaluateGoodsImage,R.drawable.loading_img,R.drawable.loading_img);
		holder.orderEvaluationRatingBar1.setOnRatingChangedListener(new ImageRatingView.OnRatingChangedListener() {//新增评论星星等级
			@Override
			public void onRatingChanged(float LevelScore) {
				evaluate.setStarLevel(LevelScore);
				// Example: dragging to 0 stores 0, then setRating(1) moves the bar back to one
				// star. Labels are set only for whole scores 1 to 5, so a score such as 2.5
				// matches no branch and leaves the label as it was.
				if(LevelScore==0){
					finalHolder.orderEvaluationRatingBar1.setRating(1);
				}else if(LevelScore==1){
					finalHolder.evaluateTv.setText("差评");
				}else if(LevelScore==2||LevelScore==3){
					finalHolder.evaluateTv.setText("中评");
				}else if(LevelScore==4||LevelScore==5){
					finalHolder.evaluateTv.setText("好评");
				}
			} 	
		});
		// The watcher of the item this row showed before is removed first, so neither this setText
		// nor later typing writes into that item.
		holder.evaluateContent.removeTextChangedListener(holder.contentWatcher);
		holder.evaluateContent.setText(evaluate.getEvaluateContent());//保存内容
		// The new watcher is kept in the holder so the next bind of this row can remove it.
		holder.evaluateContent.addTextChangedListener(holder.contentWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { //动态监听输入评价内容
				if (charSequence.length() > 0) {
					evaluate.setEvaluateContent(charSequence.toString());
				} else {
					evaluate.setEvaluateContent("");
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		// A fresh photo adapter on each bind gets the item's photo list, the value 3 and the row
		// position; that position is what comes back in onAddPhoto and onDeletePhoto.
		ChaeckOnePhotoAdapter photoAdapter = new ChaeckOnePhotoAdapter(getContext(),evaluate.getGoodsEvaluate(),3,position);
		holder.evaluateGridview.setAdapter(photoAdapter);
		// Registering this adapter as the listener is what routes photo events on to checkPhoto.
		photoAdapter.setPhotoListener(this);
		return convertView;
	}

	/**
	 * Implemented by the caller of setCheckPhoto; it receives the goods position of a photo click,
	 * and the position and photo count after a change.
	 */
	public interface CheckPhotoNew{
		void onPhotoClick(int position);
		//照片被改变
		void onPhotoChanged(int position,int photoSize);
	}
	@Override
	public void onAddPhoto(int goodsPosition) {
		checkPhoto.onPhotoClick(goodsPosition);
	}
	@Override
	public void onDeletePhoto(int goodsPosition,int photoSize) {
		checkPhoto.onPhotoChanged(goodsPosition,photoSize);
	}
	/**
	 * Returns whatever getDataList returns; the rows wrote their rating and text into those same
	 * Evaluate objects.
	 */
	public List<Evaluate> getEvaluateList(){
		return getDataList();
	}
	static class ViewHolder {
		@BindView(R.id.evaluate_goods_image)
		ImageView evaluateGoodsImage;
		@BindView(R.id.order_evaluation_ratingBar1)
		ImageRatingView orderEvaluationRatingBar1;
		@BindView(R.id.evaluate_tv)
		TextView evaluateTv;
		@BindView(R.id.evaluate_content)
		EditText evaluateContent;
		@BindView(R.id.evaluate_gridview)
		MyGridView evaluateGridview;
		/**
		 * Watcher now attached to evaluateContent; null until this holder's first bind.
		 */
		TextWatcher contentWatcher;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
