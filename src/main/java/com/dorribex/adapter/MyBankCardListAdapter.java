/*
 * Draws each bank card row through a ViewHolder cached as the row's tag. Each row loads the bank's
 * logo by URL and fills the name, number and review note from one BankCard.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.BankCard;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

/**
 * The user's bank cards (MyBankCardListActivity): bank logo, bank and card type, the masked number,
 * and a note on cards still under review.
 */
public class MyBankCardListAdapter extends AdapterBase<BankCard> {

    public MyBankCardListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and tagged with its holder; a recycled row returns its holder, so
        // the views are looked up once per row.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_my_bankcard, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BankCard card = getItem(position);
        // The logo URL is the home URL with the card's icon path appended directly.
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + card.getIcon(), holder.logo, R.drawable.loading_img, R.drawable.loading_img);
        // Bank name and card type are joined without a space.
        holder.name.setText(card.getBank_name() + card.getType_name());
        holder.number.setText(card.getCard_sn_title());
        // An is_pass of 0 shows the review note and any other value hides it. It is set on every
        // call, so a recycled row does not keep another card's note.
        holder.state.setVisibility(card.getIs_pass() == 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        ImageView logo;
        TextView name;
        TextView number;
        TextView state;

        ViewHolder(View view) {
            logo = (ImageView) view.findViewById(R.id.iv_bank_logo);
            name = (TextView) view.findViewById(R.id.tv_bank_name);
            number = (TextView) view.findViewById(R.id.tv_bank_card_type);
            state = (TextView) view.findViewById(R.id.tv_bank_state);
        }
    }
}
