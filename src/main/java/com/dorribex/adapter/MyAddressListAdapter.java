/*
 * Draws each saved address and turns taps on its three action buttons into calls on the hosting
 * list activity: setDefaultAt, editAddress or deleteAt. Each call passes the row index.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.activity.MyAdressListActivity;
import com.dorribex.entity.MyAddressListModel;

/**
 * Saved addresses of 地址管理; each row's 设为默认 / 编辑 / 删除 call the list screen with the row's
 * position.
 */
public class MyAddressListAdapter extends AdapterBase<MyAddressListModel> {

    public MyAddressListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_my_address, null);
        }
        MyAddressListModel address = getItem(position);
        // The adapter's context must be a MyAdressListActivity; any other context makes this cast
        // throw ClassCastException when the first row is drawn.
        final MyAdressListActivity activity = (MyAdressListActivity) getContext();
        ((TextView) convertView.findViewById(R.id.item_address_name)).setText(address.getConsignee());
        ((TextView) convertView.findViewById(R.id.item_address_phone)).setText(address.getMobile());
        ((TextView) convertView.findViewById(R.id.item_address_detail)).setText(address.getCountry_name()
                + address.getProvince_name() + address.getCity_name() + address.getAddress());
        // One listener serves all three buttons and picks the action by the tapped view's id. It
        // captures this call's position.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.item_address_default:
                        activity.setDefaultAt(position);
                        break;
                    case R.id.item_address_edit:
                        activity.editAddress(position);
                        break;
                    case R.id.item_address_delete:
                        activity.deleteAt(position);
                        break;
                }
            }
        };
        // The listener is attached again on every call, so a recycled row's buttons act on the row
        // now shown, not the one the view was first built for.
        convertView.findViewById(R.id.item_address_default).setOnClickListener(clickListener);
        convertView.findViewById(R.id.item_address_edit).setOnClickListener(clickListener);
        convertView.findViewById(R.id.item_address_delete).setOnClickListener(clickListener);
        return convertView;
    }
}
