/*
 * ButterKnife binding for the help-centre activity. The constructor finds the root layout and
 * three text options in the given view and stores the layout into the activity's field. It routes
 * clicks from all four views to onViewClicked through debouncing listeners. unbind reverses this
 * once, clearing the field and every listener, and throws if it is called a second time.
 */
package com.dorribex.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class LeXueTangHelpCenterActicityDialog_ViewBinding implements Unbinder {
    private LeXueTangHelpCenterActicityDialog target;

    private View layoutView;
    private View aboutView;
    private View questionView;
    private View kefuView;

    @UiThread
    public LeXueTangHelpCenterActicityDialog_ViewBinding(LeXueTangHelpCenterActicityDialog target) {
        // With no source view given, the window's decor view is searched, which holds the content
        // set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeXueTangHelpCenterActicityDialog_ViewBinding(final LeXueTangHelpCenterActicityDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and this description names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.lexuetang_layout, "field 'lexuetangLayout' and method 'onViewClicked'");
        target.lexuetangLayout = Utils.castView(view, R.id.lexuetang_layout, "field 'lexuetangLayout'", LinearLayout.class);
        // Each view is kept so unbind can remove its listener.
        layoutView = view;
        // The debouncing listener ignores further clicks until the main thread has moved on, so a
        // quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_About, "method 'onViewClicked'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Question, "method 'onViewClicked'");
        questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Kefu, "method 'onViewClicked'");
        kefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LeXueTangHelpCenterActicityDialog target = this.target;
        // target is cleared first, so a second call fails here with this exception instead of
        // touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lexuetangLayout = null;

        // Removing the listeners drops the references they hold back to the activity.
        layoutView.setOnClickListener(null);
        layoutView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        questionView.setOnClickListener(null);
        questionView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
    }
}
