/*
 * Connects InviteFriendsActivity to its layout. The constructor fills the title, poster, QR and
 * share-button fields from the source view and routes share-button clicks to onClick through a
 * debouncing listener. unbind clears those fields and the listener once. It throws if it is called
 * again.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    private InviteFriendsActivity target;

    private View shareView;

    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
        // Uses the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
        target.invitrImg = Utils.findRequiredViewAsType(source, R.id.invite_image, "field 'invitrImg'", ImageView.class);
        target.erweima_image = Utils.findRequiredViewAsType(source, R.id.erweima_image, "field 'erweima_image'", ImageView.class);
        // The share button is looked up and cast separately, because it is both a field and the
        // click source kept in shareView.
        view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onClick'");
        target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", Button.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTittle = null;
        target.invitrImg = null;
        target.erweima_image = null;
        target.btShare = null;

        // Detaching the listener releases the reference to the activity that the anonymous
        // listener captured.
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
