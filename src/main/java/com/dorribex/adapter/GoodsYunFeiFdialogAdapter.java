/*
 * Fills each freight rule row with its title and text, reusing recycled rows.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.FreightnoteBean;

/**
 * 运费说明适配: one freight rule per row (title, then its text), in the promise dialog's row layout.
 */
public class GoodsYunFeiFdialogAdapter extends AdapterBase<FreightnoteBean> {

    public GoodsYunFeiFdialogAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the goods promise row layout; only its title and content views are set here.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_goods_chengnuo, null);
        }
        FreightnoteBean note = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_goods_server_title)).setText(note.getTitle());
        ((TextView) convertView.findViewById(R.id.item_goods_server_content)).setText(note.getContent());
        return convertView;
    }
}
