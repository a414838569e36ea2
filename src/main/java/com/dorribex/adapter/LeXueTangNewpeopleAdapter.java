/*
 * Shows a list of entries as rows that carry only a title, with the row layout chosen by the
 * layout type given at construction. Rows are reused through a ViewHolder kept in each view's tag,
 * so inflation and view lookup happen only for rows not yet created, and reused rows just get
 * their title set again.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.LeXueTangNewPeople;

public class LeXueTangNewpeopleAdapter extends AdapterBase<LeXueTangNewPeople> {

    /**
     * 1：新用户
     * 2：公告
     * 3：问题
     */
    int layoutType;

    public LeXueTangNewpeopleAdapter(Context c, int layoutType) {
        super(c);
        this.layoutType = layoutType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // layoutType is read only when a row is first inflated, so every row of one adapter
            // uses the same layout.
            switch (layoutType) {
                case 1:
                    convertView = View.inflate(getContext(), R.layout.activity_lexuetang_new_item, null);
                    break;
                case 2:
                    convertView = View.inflate(getContext(), R.layout.activity_lexuetang_notice_item, null);
                    break;
                case 3:
                    convertView = View.inflate(getContext(), R.layout.activity_lexuetang_problem_item, null);
                    break;
            }
            // All three layouts must contain tv_title, because the same holder binds any of them.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LeXueTangNewPeople bean = getItem(position);
        viewHolder.tvTitle.setText(bean.getTitle());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
