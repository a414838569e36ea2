/*
 * Wires HelpCenterActivity to its layout. The full constructor looks up each bound view inside a
 * source view and stores it in the activity's fields. It routes clicks on the four text tiles to
 * onViewClicked. unbind undoes all of this exactly once. The one-argument constructor uses the
 * window's decor view as the source, so it only works after setContentView has run.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value here marks the binding as already
     * released.
     */
    private HelpCenterActivity target;

    /**
     * The four view fields keep the clickable tiles so that unbind can detach their listeners
     * later, after the activity's own fields have been nulled.
     */
    private View aboutView;

    private View questionView;

    private View kefuView;

    private View peopleView;

    @UiThread
    public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has a different
        // type. The description string names the field in that error.
        target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
        // Found once and then cast separately, because the same view serves both as a field and as
        // a click source.
        view = Utils.findRequiredView(source, R.id.tv_About, "field 'tvAbout' and method 'onViewClicked'");
        target.tvAbout = Utils.castView(view, R.id.tv_About, "field 'tvAbout'", TextView.class);
        aboutView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click is
        // still being handled. This keeps a double tap from, for example, starting the about
        // request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Question, "field 'tvQuestion' and method 'onViewClicked'");
        target.tvQuestion = Utils.castView(view, R.id.tv_Question, "field 'tvQuestion'", TextView.class);
        questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Kefu, "field 'tvKefu' and method 'onViewClicked'");
        target.tvKefu = Utils.castView(view, R.id.tv_Kefu, "field 'tvKefu'", TextView.class);
        kefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_People, "field 'tvPeople' and method 'onViewClicked'");
        target.tvPeople = Utils.castView(view, R.id.tv_People, "field 'tvPeople'", TextView.class);
        peopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", RelativeLayout.class);
        target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", RelativeLayout.class);
        target.l3 = Utils.findRequiredViewAsType(source, R.id.l3, "field 'l3'", RelativeLayout.class);
        target.l4 = Utils.findRequiredViewAsType(source, R.id.l4, "field 'l4'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpCenterActivity target = this.target;
        // A second unbind call fails loudly rather than acting on an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTittle = null;
        target.tvAbout = null;
        target.tvQuestion = null;
        target.tvKefu = null;
        target.tvPeople = null;
        target.l1 = null;
        target.l2 = null;
        target.l3 = null;
        target.l4 = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        aboutView.setOnClickListener(null);
        aboutView = null;
        questionView.setOnClickListener(null);
        questionView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
        peopleView.setOnClickListener(null);
        peopleView = null;
    }
}
