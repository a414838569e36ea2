/*
 * Connects CheckPeiSongTypeNewActivity to its layout. The constructor looks up each required view
 * in the source hierarchy, casts it into the activity's field, and gives each of the eight
 * clickable ids a debouncing listener that forwards to target.onClick. unbind reverses this: it
 * drops the target, nulls the activity's fields and detaches every listener. The constructor runs
 * once; unbind may run at most once after it.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class CheckPeiSongTypeNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to detect a second call.
   */
  private CheckPeiSongTypeNewActivity target;

  /**
   * Every view that got a listener is kept here so unbind can detach it. That includes three that
   * have no field in the activity: type_layout1, bt_save and ziqu_address_layout.
   */
  private View typeCb1View;
  private View wuliuLayoutView;
  private View typeCb2View;
  private View pickupMessageView;
  private View zitiLayoutView;
  private View typeLayout1View;
  private View saveView;
  private View pickupAddressLayoutView;

  @UiThread
  public CheckPeiSongTypeNewActivity_ViewBinding(CheckPeiSongTypeNewActivity target) {
    // The one-argument form uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPeiSongTypeNewActivity_ViewBinding(final CheckPeiSongTypeNewActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup fail, with the quoted description
    // in the error.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    // The description names both the field and onClick, because this view serves both of them.
    view = Utils.findRequiredView(source, R.id.check_peisong_type_cb1, "field 'checkPeisongTypeCb1' and method 'onClick'");
    target.checkPeisongTypeCb1 = Utils.castView(view, R.id.check_peisong_type_cb1, "field 'checkPeisongTypeCb1'", ImageView.class);
    typeCb1View = view;
    // The debouncing listener ignores clicks that arrive before the previous click's re-enable
    // runs on the main thread, so a double tap does not open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkPeisongUserName = Utils.findRequiredViewAsType(source, R.id.check_peisong_user_name, "field 'checkPeisongUserName'", TextView.class);
    target.checkPeisongUserPhone = Utils.findRequiredViewAsType(source, R.id.check_peisong_user_phone, "field 'checkPeisongUserPhone'", TextView.class);
    target.checkPeisongUserAddress = Utils.findRequiredViewAsType(source, R.id.check_peisong_user_address, "field 'checkPeisongUserAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_peisong_wuliu_layout, "field 'checkPeisongWuliuLayout' and method 'onClick'");
    target.checkPeisongWuliuLayout = Utils.castView(view, R.id.check_peisong_wuliu_layout, "field 'checkPeisongWuliuLayout'", RelativeLayout.class);
    wuliuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkPeisongZiquLayout = Utils.findRequiredViewAsType(source, R.id.check_peisong_ziqu_layout, "field 'checkPeisongZiquLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.check_peisong_type_cb2, "field 'checkPeisongTypeCb2' and method 'onClick'");
    target.checkPeisongTypeCb2 = Utils.castView(view, R.id.check_peisong_type_cb2, "field 'checkPeisongTypeCb2'", ImageView.class);
    typeCb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkPeisongZiquName = Utils.findRequiredViewAsType(source, R.id.check_peisong_ziqu_name, "field 'checkPeisongZiquName'", TextView.class);
    target.checkPeisongZiquPhone = Utils.findRequiredViewAsType(source, R.id.check_peisong_ziqu_phone, "field 'checkPeisongZiquPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_peisong_ziqu_message, "field 'checkPeisongZiquMessage' and method 'onClick'");
    target.checkPeisongZiquMessage = Utils.castView(view, R.id.check_peisong_ziqu_message, "field 'checkPeisongZiquMessage'", LinearLayout.class);
    pickupMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_peisong_type_layout2, "field 'zitiLayout' and method 'onClick'");
    target.zitiLayout = Utils.castView(view, R.id.check_peisong_type_layout2, "field 'zitiLayout'", RelativeLayout.class);
    zitiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkPeisongZiquAddress = Utils.findRequiredViewAsType(source, R.id.check_peisong_ziqu_address, "field 'checkPeisongZiquAddress'", TextView.class);
    // This id has a listener but no field, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.check_peisong_type_layout1, "method 'onClick'");
    typeLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_peisong_ziqu_address_layout, "method 'onClick'");
    pickupAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPeiSongTypeNewActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.checkPeisongTypeCb1 = null;
    target.checkPeisongUserName = null;
    target.checkPeisongUserPhone = null;
    target.checkPeisongUserAddress = null;
    target.checkPeisongWuliuLayout = null;
    target.checkPeisongZiquLayout = null;
    target.checkPeisongTypeCb2 = null;
    target.checkPeisongZiquName = null;
    target.checkPeisongZiquPhone = null;
    target.checkPeisongZiquMessage = null;
    target.zitiLayout = null;
    target.checkPeisongZiquAddress = null;

    // Detaching the listeners stops the views from holding references that call back into the
    // activity after unbinding.
    typeCb1View.setOnClickListener(null);
    typeCb1View = null;
    wuliuLayoutView.setOnClickListener(null);
    wuliuLayoutView = null;
    typeCb2View.setOnClickListener(null);
    typeCb2View = null;
    pickupMessageView.setOnClickListener(null);
    pickupMessageView = null;
    zitiLayoutView.setOnClickListener(null);
    zitiLayoutView = null;
    typeLayout1View.setOnClickListener(null);
    typeLayout1View = null;
    saveView.setOnClickListener(null);
    saveView = null;
    pickupAddressLayoutView.setOnClickListener(null);
    pickupAddressLayoutView = null;
  }
}
