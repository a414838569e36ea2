/*
 * Connects the fragment's seven view fields to views in a layout and releases them again. The
 * constructor looks up each id in the given root view and casts it, and unbind sets every field to
 * null. A second unbind throws IllegalStateException.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TouTiaoCollectFrament_ViewBinding implements Unbinder {
  private TouTiaoCollectFrament target;

  @UiThread
  public TouTiaoCollectFrament_ViewBinding(TouTiaoCollectFrament target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, naming the field in the message, so a layout mismatch fails at bind time.
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.lexuetangRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lexuetang_refreshLayout, "field 'lexuetangRefreshLayout'", SmartRefreshLayout.class);
    target.btGuangguang = Utils.findRequiredViewAsType(source, R.id.bt_guangguang, "field 'btGuangguang'", Button.class);
    target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    target.airLayout = Utils.findRequiredViewAsType(source, R.id.air_layout, "field 'airLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouTiaoCollectFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeated unbind hit the check above.
    this.target = null;

    target.errorImage = null;
    target.errorTvNotice = null;
    target.listview = null;
    target.lexuetangRefreshLayout = null;
    target.btGuangguang = null;
    target.errorTvRefresh = null;
    target.airLayout = null;
  }
}
