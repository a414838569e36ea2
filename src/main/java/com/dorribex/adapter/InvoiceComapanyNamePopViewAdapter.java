/*
 * Fills a list of invoice company names, one row per entry, each showing the entry's name and a
 * delete icon. getView reuses recycled row views through a ViewHolder kept in the view's tag;
 * ButterKnife fills the holder's fields. A tap on a row's delete icon passes that row's position
 * and the entry's getInv_id value to the listener given to setDeleteListener.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.InvoiceBaseInfoBean;

import java.util.List;

public class InvoiceComapanyNamePopViewAdapter extends AdapterBase<InvoiceBaseInfoBean.DataBean.InvoiceContentBean> {
    /**
     * Starts at the first row; setSelectedPosition replaces it and redraws the list.
     */
    int selectedPosition = 0;
    CompanyNameDel deleteListener;


    public InvoiceComapanyNamePopViewAdapter(Context context) {
        super(context);
    }

    public void setDeleteListener(CompanyNameDel deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Captured for the click listener, so a click reads the list object that was current when
        // the row was drawn.
        final List<InvoiceBaseInfoBean.DataBean.InvoiceContentBean> companyList = getList();
        // Inflates and tags a new row only when no recycled view is offered; otherwise the holder
        // comes back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.invoicecompanynamepopview_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        holder.tvPopviewTitle.setText(companyList.get(position).getName());
        // Each bind replaces the listener, so a recycled view first drawn at position 0 and reused
        // at position 5 reports 5.
        holder.imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setDeleteListener must have been called before any delete icon is tapped.
                deleteListener.onItemDelete(position, companyList.get(position).getInv_id());
            }
        });
        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Makes the list call getView again for its visible rows.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tv_popview_title)
        TextView tvPopviewTitle;
        @BindView(R.id.image_delete)
        ImageView imageDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the owner of the list to receive each delete click.
     */
    public interface CompanyNameDel {
        void onItemDelete(int position, String id);
    }

}
