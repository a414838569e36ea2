/*
 * Looks up the two views of one company-name row and stores them in a ViewHolder's fields, then
 * clears them again on unbind. The constructor fills the fields, and unbind may run only once
 * after it.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;

public class InvoiceComapanyNamePopViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InvoiceComapanyNamePopViewAdapter.ViewHolder target;

    @UiThread
    public InvoiceComapanyNamePopViewAdapter$ViewHolder_ViewBinding(InvoiceComapanyNamePopViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the id is absent from the source view or the found view is not of the given
        // type; the quoted text names the field in that error.
        target.tvPopviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_popview_title, "field 'tvPopviewTitle'", TextView.class);
        target.imageDelete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'imageDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceComapanyNamePopViewAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPopviewTitle = null;
        target.imageDelete = null;
    }
}
