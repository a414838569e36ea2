/*
 * Shows a list of Cat names as a single-choice category list. The row at selectedPosition gets the
 * highlight colours and an indicator, and its divider is hidden; every other row is greyed out.
 * setSelectedPosition stores a new index and asks the list to rebind, so the old and new
 * selections both restyle. Rows are reused through a holder kept in each view's tag.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.Cat;

public class ClassifyLeftAdapter extends AdapterBase<Cat> {

    /**
     * Defaults to 0, so the first row is highlighted before setSelectedPosition is ever called.
     */
    private int selectedPosition;
    private int itemHeight;

    public ClassifyLeftAdapter(Context context) {
        super(context);
    }

    public int getItemHeight() {
        return itemHeight;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassificationHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.list_classify_left_item, null);
            holder = new ClassificationHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_list);
            holder.indicatorView = convertView.findViewById(R.id.tv_view);
            holder.dividerView = convertView.findViewById(R.id.view1);
            holder.backgroundLayout = (RelativeLayout) convertView.findViewById(R.id.ll_list_background);

            convertView.setTag(holder);
        }else{
            holder = (ClassificationHolder) convertView.getTag();
        }

        // This is overwritten on every bind, so getItemHeight returns the height of the most
        // recently bound row. A freshly inflated view that has not been laid out yet reports 0.
        itemHeight = convertView.getHeight();

        holder.titleText.setText(getItem(position).getName());

        if ( this.selectedPosition == position ) {
            holder.titleText.setEnabled(true);
            holder.titleText.setTextColor(getContext().getResources().getColor(R.color.title_color));
            holder.backgroundLayout.setBackgroundColor(getContext().getResources().getColor(R.color.co_ebebeb));
            holder.indicatorView.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.GONE);
        }else {
            holder.titleText.setEnabled(false);
            holder.titleText.setTextColor(getContext().getResources().getColor(R.color.co_666666));
            holder.backgroundLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            holder.indicatorView.setVisibility(View.INVISIBLE);

            // The row just above the selected one hides its divider so it does not touch the
            // highlight. For example, with selectedPosition 3, row 2 hides it and rows 1 and 4
            // show it. Row 0's divider is not changed in this branch.
            if (position != 0) {
                if (position == this.selectedPosition - 1 ) {
                    holder.dividerView.setVisibility(View.GONE);
                }else{
                    holder.dividerView.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }

    /**
     * notifyDataSetChanged rebinds the visible rows, which moves the highlight.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


    class ClassificationHolder {
        public TextView titleText;
        View indicatorView;
        View dividerView;
        public RelativeLayout backgroundLayout;

    }
}
