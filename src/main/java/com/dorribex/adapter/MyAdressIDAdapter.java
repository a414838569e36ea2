/*
 * Shows region names for the address picker, reusing the region row layout with its tick always
 * hidden.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.AddressIDModel;

/**
 * Regions of one level in MyAddressIdDialog (地址选择), one name per row.
 */
public class MyAdressIDAdapter extends AdapterBase<AddressIDModel> {

    public MyAdressIDAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_address_region, null);
            // Hidden once at inflation; nothing here shows it again, so recycled rows stay without
            // a tick.
            convertView.findViewById(R.id.image_duihao).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_region_name)).setText(getItem(position).getRegion_name());
        return convertView;
    }
}
