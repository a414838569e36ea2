/*
 * Shows logistics trace entries as rows of station text and time, and measures each row's rendered
 * height after layout. Heights are stored in a list that callers read through getHeights, which
 * returns the live list. For each position the list keeps the largest height seen. The list has
 * two more slots than there are traces.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.dorribex.R;
import com.dorribex.entity.LogisticsInfo;
import com.dorribex.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:物流信息adapter
 */
public class LogisticsAdapter extends BaseAdapter {
    private List<LogisticsInfo.TracesBean> traces;
    private Context context;
    private List<Float> heights;

    public LogisticsAdapter(Context context, List<LogisticsInfo.TracesBean> createList) {
        this.traces = createList;
        this.context = context;
        heights = new ArrayList<>();
        // Sized once from the trace count; with 3 traces this makes 5 slots, indexes 0 to 4, all
        // starting at 0.
        for (int i = 0; i < createList.size() + 2; i++) {
            heights.add(0f);
        }
    }

    @Override
    public int getCount() {
        return traces.size();
    }

    @Override
    public Object getItem(int position) {
        return traces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.person_logistics_info_item_line, null);
        final CustomTextView infoTxt = (CustomTextView) inflate.findViewById(R.id.info_txt);
        final CustomTextView timeTxt = (CustomTextView) inflate.findViewById(R.id.dateTime_txt);
        infoTxt.setText(traces.get(position).getAcceptStation());
        timeTxt.setText(traces.get(position).getAcceptTime());
        // The height is known only after layout, so a global-layout listener records it; one
        // listener is added for each row view created.
        infoTxt.getViewTreeObserver().addOnGlobalLayoutListener(new MyGlobalLayoutListener(infoTxt, timeTxt, position));
        return inflate;
    }

    //获取内容控件的高度
    private class MyGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private int position;
        private CustomTextView infoTxt, timeTxt;

        public MyGlobalLayoutListener(CustomTextView view1, CustomTextView view2, int position) {
            this.position = position;
            this.infoTxt = view1;
            this.timeTxt = view2;
            // heights.size() - 2 equals the trace count, so this writes the info view's top parent
            // padding to the slot just past the last trace, for example index 3 when there are 3
            // traces.
            heights.set(heights.size() - 2, (float) infoTxt.getParentPaddingTop());
        }

        @Override
        public void onGlobalLayout() {
            // Sums both text heights, the info view's parent top and bottom padding, and its
            // bottom margin; the margin cast needs LinearLayout params.
            float height =
                    infoTxt.getTxtHeight() + infoTxt.getParentPaddingTop() + infoTxt.getParentPaddingBotton() + timeTxt.getTxtHeight()
                            + ((LinearLayout.LayoutParams) infoTxt.getLayoutParams()).bottomMargin;
            // Keeps only the maximum, so repeated layouts can raise a stored height but never
            // lower it; for example, 120 followed by 110 leaves 120.
            if (height > heights.get(position))
                heights.set(position, height);

        }
    }

    class ViewHolder {
        CustomTextView timeText;
        CustomTextView infoText;
    }

    public List<Float> getHeights() {
        return heights;
    }
}
