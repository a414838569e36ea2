package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.BankName;

/**
 * The banks a card may belong to (BankNameListDialog); the row with id -1 is the closing hint and
 * is drawn as a note.
 */
public class BankListAdapter extends AdapterBase<BankName> {

    public BankListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_bank_name, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_bank_name);
        // Rows are recycled, so the colour is set on every bind.
        BankName bank = getItem(position);
        name.setText(bank.getBankname());
        // Id -1 marks the note row, drawn in grey; every other bank is drawn in the normal text
        // colour.
        name.setTextColor(getContext().getResources().getColor(bank.getId() == -1 ? R.color.co_999999 : R.color.co_333333));
        return convertView;
    }
}
