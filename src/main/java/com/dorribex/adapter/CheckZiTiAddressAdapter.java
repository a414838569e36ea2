/*
 * Draws pickup points as a name and full address with a tick on one of them. The screen chooses
 * the point by id through setSelectedId, which redraws the list.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.ZiTiAddressModel;

/**
 * Radio list of pickup points; the point whose id equals the selected id shows the tick.
 */
public class CheckZiTiAddressAdapter extends AdapterBase<ZiTiAddressModel> {
    /**
     * Matched against each point's id, not its row, so the tick follows the point if the list
     * order changes. The initial -1 ticks nothing unless a point has id -1.
     */
    int selectedId = -1;

    public CheckZiTiAddressAdapter(Context context) {
        super(context);
    }

    public void setSelectedId(int id) {
        this.selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_check_address, null);
            // The phone field is hidden only once, at inflation. Recycled rows come from this same
            // list, so they keep it hidden.
            convertView.findViewById(R.id.item_address_phone).setVisibility(View.GONE);
        }
        // The address text joins country, province, city and street with no separator.
        ZiTiAddressModel point = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_address_name)).setText(point.getName());
        ((TextView) convertView.findViewById(R.id.item_address_detail)).setText(point.getCountry_name()
                + point.getProvince_name() + point.getCity_name() + point.getAddress());
        ((ImageView) convertView.findViewById(R.id.item_address_check)).setImageResource(
                point.getId() == selectedId ? R.drawable.shop_cart_cb_select : R.drawable.shop_cart_cb_normal);
        return convertView;
    }
}
