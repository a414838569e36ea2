/*
 * Binds the five views of a bank card row into a ChooseBankCardListAdapter.ViewHolder and later
 * releases them. The constructor looks up each id in source and casts it to the field's type, and
 * unbind clears the references and may run only once per binding.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class ChooseBankCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind knows which holder to clear; it is null once unbind has run.
     */
    private ChooseBankCardListAdapter.ViewHolder target;

    @UiThread
    public ChooseBankCardListAdapter$ViewHolder_ViewBinding(ChooseBankCardListAdapter.ViewHolder target, View source) {
        this.target = target;
        // The quoted field name goes into the error raised when the id is missing from source or
        // is not an ImageView.
        target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankCardType = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_type, "field 'tvBankCardType'", TextView.class);
        target.layoutBankItem = Utils.findRequiredViewAsType(source, R.id.layout_bank_item, "field 'layoutBankItem'", LinearLayout.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseBankCardListAdapter.ViewHolder target = this.target;
        // A second unbind finds target null and throws instead of silently clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBankLogo = null;
        target.tvBankName = null;
        target.tvBankCardType = null;
        target.layoutBankItem = null;
        target.ivSelect = null;
    }
}
