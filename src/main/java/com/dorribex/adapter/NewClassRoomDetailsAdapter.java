/*
 * Shows a list of NewRoomDetailsBean.ButtonBean entries. Each row holds a title text and a button
 * text whose background color can be set per entry. getView reuses or inflates
 * item_new_classroom_details, then fills both texts from the item at the position.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.NewRoomDetailsBean;

public class NewClassRoomDetailsAdapter extends AdapterBase<NewRoomDetailsBean.ButtonBean> {


    Context context;

    public NewClassRoomDetailsAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        if (null == view) {
            view = View.inflate(getContext(), R.layout.item_new_classroom_details, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        NewRoomDetailsBean.ButtonBean bean = (NewRoomDetailsBean.ButtonBean) getItem(i);
        holder.tvDescript.setText(bean.getBtn_title());
        holder.tvFunctionBtn.setText(bean.getBtn_name());
        // A color is applied only for a non-null, non-empty btn_color. Otherwise the background
        // keeps whatever color it already has, which on a reused row may be an earlier entry's
        // color. Color.parseColor throws IllegalArgumentException for a string it does not
        // recognize.
        if (bean.getBtn_color() != null && !bean.getBtn_color().equals("")) {

            String str = bean.getBtn_color();
            // mutate() gives this view its own drawable state, so the new color does not spread to
            // other views sharing the same background resource. The cast requires the layout's
            // background to be a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) holder.tvFunctionBtn.getBackground().mutate();
            drawable.setColor(Color.parseColor(str));
        }


        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_descript)
        TextView tvDescript;
        @BindView(R.id.tv_function_btn)
        TextView tvFunctionBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
