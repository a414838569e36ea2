/*
 * Shows pickup contacts and forwards each row's edit and delete taps, with the row index, to the
 * ZitiMessage set by setListener. The screen marks the chosen contact by id through setSelectedId,
 * which redraws the list.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.ZiTiMessageModel;

/**
 * Pickup contacts (name, phone) with a tick on the selected one and edit/delete buttons that call
 * back to the screen with the row's position.
 */
public class CheckZiTiMessageListAdapter extends AdapterBase<ZiTiMessageModel> {
    /**
     * Compared with each contact's id rather than its row index; it starts at -1.
     */
    int selectedId = -1;
    /**
     * Receives edit and delete taps; the click handlers call it directly, so it must be set before
     * a row can be tapped.
     */
    ZitiMessage listener;

    /**
     * Both callbacks take the row index, so the receiver looks up the contact in the adapter's
     * current list.
     */
    public interface ZitiMessage {
        void onEdit(int position);

        void delete(int position);
    }

    public CheckZiTiMessageListAdapter(Context context) {
        super(context);
    }

    public void setListener(ZitiMessage listener) {
        this.listener = listener;
    }

    public void setSelectedId(int id) {
        this.selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_check_ziti_message, null);
        }
        ZiTiMessageModel contact = getItem(position);
        ((TextView) convertView.findViewById(R.id.item_ziti_name)).setText(contact.getName());
        ((TextView) convertView.findViewById(R.id.item_ziti_phone)).setText(contact.getPhone());
        ((ImageView) convertView.findViewById(R.id.item_ziti_check)).setImageResource(
                contact.getId() == selectedId ? R.drawable.shop_cart_cb_select : R.drawable.shop_cart_cb_normal);
        // Both listeners are attached on every call, not only at inflation, so a recycled row
        // reports the position it now shows instead of the one it was built for.
        convertView.findViewById(R.id.item_ziti_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(position);
            }
        });
        convertView.findViewById(R.id.item_ziti_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delete(position);
            }
        });
        return convertView;
    }
}
