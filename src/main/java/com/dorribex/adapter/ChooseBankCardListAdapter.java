/*
 * Fills a list of bank cards, one row each, and marks the card whose id equals selectedId. getView
 * reuses a row's ViewHolder through the view tag, picks the logo by the card's is_pass value, and
 * shows or hides the mark. setSelectedId changes the shared selection and makes every visible row
 * redraw so the mark moves.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.BankCard;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;

public class ChooseBankCardListAdapter extends AdapterBase<BankCard> {
    /**
     * Starts empty, so no card is marked until setSelectedId is called; null marks no card.
     */
    String selectedId = "";
    private Context mContext;

    public ChooseBankCardListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    /**
     * ButterKnife.bind fills these fields from the inflated item_choose_bankcard row, so each id
     * here must exist in that layout or binding fails.
     */
    static class ViewHolder {
        @BindView(R.id.iv_bank_logo)
        ImageView ivBankLogo;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_bank_card_type)
        TextView tvBankCardType;
        @BindView(R.id.layout_bank_item)
        LinearLayout layoutBankItem;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when there is nothing to recycle, and its holder is stored
        // as the tag so later calls skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_choose_bankcard, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BankCard bankCard = (BankCard) getItems().get(position);
        // The logo is forced to 60 by 60 pixels with centre crop on every bind, whatever the
        // layout declares.
        ViewGroup.LayoutParams params = holder.ivBankLogo.getLayoutParams();
        params.height = 60;
        params.width = 60;
        holder.ivBankLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.ivBankLogo.setLayoutParams(params);
        holder.tvBankCardType.setText(bankCard.getCard_sn_title());
        // A value of 0 shows the bg_icon image and a grey name, and a selected card gets
        // no_pass_icon as its mark; a value of 1 shows icon and, when selected, image_duihao.
        if (bankCard.getIs_pass() == 0) {
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + bankCard.getBg_icon(), holder.ivBankLogo, R.drawable.loading_img, R.drawable.loading_img);
            holder.tvBankName.setTextColor(this.mContext.getResources().getColor(R.color.co_999999));
            holder.tvBankName.setText(bankCard.getBank_name() + bankCard.getType_name());
            if (bankCard.getId().equals(this.selectedId)) {
                holder.ivSelect.setImageResource(R.drawable.no_pass_icon);
                // 0 is View.VISIBLE and 8 is View.GONE, so an unselected row keeps no space for
                // the mark.
                holder.ivSelect.setVisibility(0);
            } else {
                holder.ivSelect.setVisibility(8);
            }
        } else if (bankCard.getIs_pass() == 1) {
            holder.tvBankName.setText(bankCard.getBank_name() + bankCard.getType_name());
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + bankCard.getIcon(), holder.ivBankLogo, R.drawable.loading_img, R.drawable.loading_img);
            if (bankCard.getId().equals(this.selectedId)) {
                holder.ivSelect.setImageResource(R.drawable.image_duihao);
                holder.ivSelect.setVisibility(0);
            } else {
                holder.ivSelect.setVisibility(8);
            }
        }
        return convertView;
    }

    /**
     * Redraws all rows, because both the row losing the mark and the row gaining it must rebind.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }
}
