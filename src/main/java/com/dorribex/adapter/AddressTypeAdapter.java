/*
 * Draws one region name per row and marks a single chosen row. The picker calls
 * setSelectedPosition, which stores the index and redraws every row.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.AddressIDModel;

/**
 * Regions of one level in the region picker (CheckAddressTypesDialog); the row at selectedPosition
 * shows the highlight colour and the tick, -1 highlights none.
 */
public class AddressTypeAdapter extends AdapterBase<AddressIDModel> {
    /**
     * An index into the current list, not a region id, so the mark goes to whatever item sits at
     * that index.
     */
    int selectedPosition = -1;

    public AddressTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list offers no recycled view to reuse.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_address_region, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_region_name);
        ImageView tick = (ImageView) convertView.findViewById(R.id.image_duihao);
        name.setText(getItem(position).getRegion_name());
        // Both branches set colour and tick because a recycled row may still show another row's
        // state; e.g. with 2 selected, row 2 gets title_color and a visible tick, and every other
        // row gets co_333333 with no tick.
        if (selectedPosition == position) {
            name.setTextColor(getContext().getResources().getColor(R.color.title_color));
            tick.setVisibility(View.VISIBLE);
        } else {
            name.setTextColor(getContext().getResources().getColor(R.color.co_333333));
            tick.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
