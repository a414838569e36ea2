/*
 * Binds the views of DeleteBankCardActivity to its annotated fields and clears them again. The
 * constructor looks up each id in the source view and assigns the result to the matching field.
 * unbind sets those fields to null and may run only once per binding.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.ClearEditText;

public class DeleteBankCardActivity_ViewBinding implements Unbinder {
    private DeleteBankCardActivity target;

    @UiThread
    public DeleteBankCardActivity_ViewBinding(DeleteBankCardActivity target) {
        // Uses the window's decor view as the root, so every bound id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeleteBankCardActivity_ViewBinding(DeleteBankCardActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not of the given class; the quoted field name
        // is used in that error.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
        target.addBankUsername = Utils.findRequiredViewAsType(source, R.id.add_bank_username, "field 'addBankUsername'", TextView.class);
        target.addBankCardName = Utils.findRequiredViewAsType(source, R.id.add_bank_card_name, "field 'addBankCardName'", TextView.class);
        target.addBankCardNum = Utils.findRequiredViewAsType(source, R.id.add_bank_card_num, "field 'addBankCardNum'", ClearEditText.class);
        target.addBankCardAddress = Utils.findRequiredViewAsType(source, R.id.add_bank_card_address, "field 'addBankCardAddress'", TextView.class);
        target.addBankCardAddressName = Utils.findRequiredViewAsType(source, R.id.add_bank_card_address_name, "field 'addBankCardAddressName'", ClearEditText.class);
        target.deleteBankSure = Utils.findRequiredViewAsType(source, R.id.delete_bank_sure, "field 'deleteBankSure'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeleteBankCardActivity target = this.target;
        // A second unbind call fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing the fields releases the activity from this
        // binding.
        this.target = null;

        target.btnBack = null;
        target.tvTopTittle = null;
        target.addBankUsername = null;
        target.addBankCardName = null;
        target.addBankCardNum = null;
        target.addBankCardAddress = null;
        target.addBankCardAddressName = null;
        target.deleteBankSure = null;
    }
}
