/*
 * Connects LeXueTangActivity's annotated fields and click handler to its layout's views using
 * ButterKnife helper types. The constructor looks up every view by id and stores each in the
 * matching activity field. For the six clickable ids, it attaches a DebouncingOnClickListener that
 * forwards to onViewClicked and keeps the view in a private field. unbind reverses this by nulling
 * the activity fields, detaching each kept listener and dropping the references; it may run only
 * once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class LeXueTangActivity_ViewBinding implements Unbinder {
    private LeXueTangActivity target;

    /**
     * Searches from the window's decor view, so setContentView must already have run; onCreate
     * calls it before ButterKnife.bind.
     */
    @UiThread
    public LeXueTangActivity_ViewBinding(LeXueTangActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeXueTangActivity_ViewBinding(LeXueTangActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent from
        // the layout or the view has another type. A renamed layout id therefore fails at bind
        // time instead of leaving a null field.
        target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
        target.imgLe = Utils.findRequiredViewAsType(source, R.id.img_le, "field 'imgLe'", ImageView.class);
        // The view is looked up once and used both for the field cast and for the listener. The
        // description names both uses, so a missing view reports each.
        View view = Utils.findRequiredView(source, R.id.tv_Rookiemustsee, "field 'tvRookiemustsee' and method 'onViewClicked'");
        target.tvRookiemustsee = Utils.castView(view, R.id.tv_Rookiemustsee, "field 'tvRookiemustsee'", TextView.class);
        rookieMustSeeClickView = view;
        // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked,
        // which then switches on v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_Video, "field 'tvVideo' and method 'onViewClicked'");
        target.tvVideo = Utils.castView(view2, R.id.tv_Video, "field 'tvVideo'", TextView.class);
        videoClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_Notice, "field 'tvNotice' and method 'onViewClicked'");
        target.tvNotice = Utils.castView(view3, R.id.tv_Notice, "field 'tvNotice'", TextView.class);
        noticeClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_Shareposter, "field 'tvShareposter' and method 'onViewClicked'");
        target.tvShareposter = Utils.castView(view4, R.id.tv_Shareposter, "field 'tvShareposter'", TextView.class);
        shareposterClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_Help, "field 'tvHelp' and method 'onViewClicked'");
        target.tvHelp = Utils.castView(view5, R.id.tv_Help, "field 'tvHelp'", TextView.class);
        helpClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvShare and lImage are bound as fields only; no click is forwarded for them.
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        View view6 = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout' and method 'onViewClicked'");
        target.bottomLayout = Utils.castView(view6, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        bottomLayoutClickView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lImage = Utils.findRequiredViewAsType(source, R.id.l_image, "field 'lImage'", LinearLayout.class);
    }

    /**
     * Clearing target first makes a second call throw IllegalStateException instead of touching
     * fields already nulled.
     */
    @Override
    @CallSuper
    public void unbind() {
        LeXueTangActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTopTittle = null;
        target.imgLe = null;
        target.tvRookiemustsee = null;
        target.tvVideo = null;
        target.tvNotice = null;
        target.tvShareposter = null;
        target.tvHelp = null;
        target.tvShare = null;
        target.bottomLayout = null;
        target.lImage = null;
        // Each anonymous listener captures target, so the activity stays reachable from any view
        // that keeps one; removing them breaks that link.
        rookieMustSeeClickView.setOnClickListener(null);
        rookieMustSeeClickView = null;
        videoClickView.setOnClickListener(null);
        videoClickView = null;
        noticeClickView.setOnClickListener(null);
        noticeClickView = null;
        shareposterClickView.setOnClickListener(null);
        shareposterClickView = null;
        helpClickView.setOnClickListener(null);
        helpClickView = null;
        bottomLayoutClickView.setOnClickListener(null);
        bottomLayoutClickView = null;
    }

    /**
     * Kept so unbind can reach the clickable views after the activity's fields have already been
     * nulled.
     */
    private View rookieMustSeeClickView;
    private View videoClickView;
    private View noticeClickView;
    private View shareposterClickView;
    private View helpClickView;
    private View bottomLayoutClickView;
}
