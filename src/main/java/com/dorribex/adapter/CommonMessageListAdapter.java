/*
 * Shows MessageListBean items from AdapterBase as rows with time, title, body text and optional
 * shipping info. getView reuses the recycled view's tag holder when one is offered, and otherwise
 * inflates a row and stores a new holder. viewLayout is shown only on the last position. The body
 * text falls back to getIntroduction when getDesc_str is null, and the shipping line appears only
 * for non-empty text.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.MessageListBean;

import java.util.ArrayList;

public class CommonMessageListAdapter extends AdapterBase<MessageListBean> {

	public CommonMessageListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ViewHolder holderview = null;
		if (arg1 == null) {
			arg1 = View.inflate(getContext(), R.layout.adapter_message_commonlist_item,
					null);
			holderview = new ViewHolder(arg1);

			// ButterKnife.bind has already filled these fields in the constructor. These lookups
			// assign the same views by ID a second time.
			holderview.tvMessageTime = (TextView) arg1.findViewById(R.id.tv_message_time);
			holderview.tvMessageTitle = (TextView) arg1.findViewById(R.id.tv_message_title);
			holderview.tvMessageContent = (TextView) arg1.findViewById(R.id.tv_message_content);
			holderview.tvMessageRead = (TextView) arg1.findViewById(R.id.tv_message_read);
			holderview.viewLayout = (RelativeLayout) arg1.findViewById(R.id.view_layout);
			holderview.tvExperssinfo = (TextView) arg1.findViewById(R.id.tv_experssinfo);
			arg1.setTag(holderview);
		} else {
			holderview = (ViewHolder) arg1.getTag();
		}

		MessageListBean messageListBean = getItem(arg0);
		new ArrayList<>();
		// Shows viewLayout only for the final item. With 4 items, position 3 shows it and
		// positions 0 to 2 set it to GONE, which also resets recycled rows.
		if (arg0==getList().size()-1){
			holderview.viewLayout.setVisibility(View.VISIBLE);
		}else{
			holderview.viewLayout.setVisibility(View.GONE);
		}
		holderview.tvMessageTime.setText(messageListBean.getTime_str());
		holderview.tvMessageTitle.setText(messageListBean.getTitle());
		// Only a null description triggers the fallback. An empty string is still shown as is,
		// leaving the body blank.
		if (null!=messageListBean.getDesc_str()){
			holderview.tvMessageContent.setText(messageListBean.getDesc_str());
		}else{
			holderview.tvMessageContent.setText(messageListBean.getIntroduction());
		}
		// Both null and "" hide the line with GONE, so it takes no space. Any other text is shown.
		if (null!=messageListBean.getShipping_info()&&!messageListBean.getShipping_info().equals("")){
			holderview.tvExperssinfo.setVisibility(View.VISIBLE);
			holderview.tvExperssinfo.setText(messageListBean.getShipping_info());
		}else{
			holderview.tvExperssinfo.setVisibility(View.GONE);
		}
		return arg1;
	}

	static class ViewHolder {

		@BindView(R.id.tv_message_time)
		TextView tvMessageTime;
		@BindView(R.id.tv_message_title)
		TextView tvMessageTitle;
		@BindView(R.id.tv_message_content)
		TextView tvMessageContent;
		@BindView(R.id.tv_message_read)
		TextView tvMessageRead;
		@BindView(R.id.tv_experssinfo)
		TextView tvExperssinfo;
		@BindView(R.id.view_layout)
		RelativeLayout viewLayout;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
