/*
 * Lets the user pick one delivery address. The screen fills the list with setAddressList, marks a
 * row with setCheckedPosition, and reads it back with getSelectedPosition. Each call to
 * setCheckedPosition redraws all rows.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.MyAddressListModel;

import java.util.List;

/**
 * Radio list of delivery addresses: the row at the checked position shows the selected tick; -1
 * (none chosen) and -2 (pickup chosen instead) tick no row.
 */
public class CheckPeiSongAddressListAdapter extends AdapterBase<MyAddressListModel> {
    /**
     * The row index of the ticked address. Any value outside 0 to getCount()-1 ticks nothing,
     * because no row has that position.
     */
    int checkedPosition = -1;

    public CheckPeiSongAddressListAdapter(Context context) {
        super(context);
    }

    /**
     * Copies the given addresses into the adapter's own list and redraws; null leaves it empty.
     */
    public void setAddressList(List<MyAddressListModel> addresses) {
        setList(addresses);
    }

    /**
     * Returns the adapter's live list, so changes made to it show only after notifyDataSetChanged.
     */
    public List<MyAddressListModel> getAddressList() {
        return getList();
    }

    public void setCheckedPosition(int position) {
        this.checkedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Returns exactly what setCheckedPosition stored, negative markers included.
     */
    public int getSelectedPosition() {
        return checkedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_check_address, null);
        }
        // The detail line joins country, province, city and street with no separator; e.g. A, B, C
        // and D read ABCD. The tick image is set on every call, so a recycled row drops an old
        // tick.
        MyAddressListModel address = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_address_name)).setText(address.getConsignee());
        ((TextView) convertView.findViewById(R.id.item_address_phone)).setText(address.getMobile());
        ((TextView) convertView.findViewById(R.id.item_address_detail)).setText(address.getCountry_name()
                + address.getProvince_name() + address.getCity_name() + address.getAddress());
        ((ImageView) convertView.findViewById(R.id.item_address_check)).setImageResource(
                position == checkedPosition ? R.drawable.shop_cart_cb_select : R.drawable.shop_cart_cb_normal);
        return convertView;
    }
}
