/*
 * Fills a list row with one MyMoneyBalance entry: the amount from getAccount, the time from
 * getChange_time_str and the description from getChange_desc. Each row is inflated once and then
 * recycled, with its ViewHolder kept in the view's tag so later calls skip the view lookups.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.MyMoneyBalance;

public class MyMoneyBalanceAdapter extends AdapterBase<MyMoneyBalance> {

	public MyMoneyBalanceAdapter(Context c) {
		super(c);
	}

	@Override
	public View getView(int p, View v, ViewGroup parent) {

		ViewHolder holder;

		// A null v means no row is available for reuse, so a new one is inflated and its holder is
		// attached as the tag.
		if (v == null) {
			v = View.inflate(getContext(), R.layout.activity_mymoney_ledou_detail, null);
			holder = new ViewHolder(v);



			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();

		}

		MyMoneyBalance item = getList().get(p);



		holder.ledou_detail_ledou.setText(item.getAccount());
		holder.ledou_detail_time.setText(item.getChange_time_str());
		holder.ledou_detail_type.setText(item.getChange_desc());

		return v;
	}

	class ViewHolder {
         	@BindView(R.id.ledou_detail_type)
	TextView ledou_detail_type;

         	@BindView(R.id.ledou_detail_ledou)
	TextView ledou_detail_ledou;

         	@BindView(R.id.ledou_detail_time)
	TextView ledou_detail_time;

		ViewHolder(View view) {
			ButterKnife.bind(this,view);
		}

	}

}
