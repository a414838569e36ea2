/*
 * Renders MyMoneyBalance entries into rows inflated from activity_mymoney_ledou_detail, with the
 * amount, time and description in three TextViews. A row's ViewHolder is created when the row is
 * first inflated and stored in its tag. Recycled rows reuse that holder.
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

public class MyMoneyLeBiAdapter extends AdapterBase<MyMoneyBalance> {

	public MyMoneyLeBiAdapter(Context c) {
		super(c);
	}

	@Override
	public View getView(int p, View v, ViewGroup parent) {

		ViewHolder holder;

		// With no row to reuse, a fresh one is built and tagged with its holder, so the else
		// branch can cast the tag back.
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
