/*
 * Displays each reason string as given, in one text view per row, reusing recycled rows.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorribex.R;

/**
 * The after-sales reasons to choose from (RefundReasonListDialog), one text per row.
 */
public class RefundReasonDetailListAdapter extends AdapterBase<String> {

    public RefundReasonDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the list offers none to reuse.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_refund_reason, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_reason)).setText(getItem(position));
        return convertView;
    }
}
