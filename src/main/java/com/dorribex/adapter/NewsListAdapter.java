/*
 * Lists News items by title, one TextView per row. getView inflates news_list_item for a new row
 * and caches its title view in a MeViewHolder stored as the view tag. On reuse it reads that
 * holder back, so findViewById runs once per row view.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.News;

public class NewsListAdapter extends AdapterBase<News> {

	public NewsListAdapter(Context context) {
		super(context);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MeViewHolder holder = null;
		if (null == convertView) {

			convertView = View.inflate(getContext(), R.layout.news_list_item, null);
			holder = new MeViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_news_titile);
			convertView.setTag(holder);
		} else {
			holder = (MeViewHolder) convertView.getTag();
		}
		

			News news = (News) getItem(position);
			holder.titleView.setText(news.getTitle());



		return convertView;
	}

	static class MeViewHolder {
		public TextView titleView;
	}

}
