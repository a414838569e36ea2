/*
 * Connects the seven view fields of LeXueTangSharePosterActivity to views in its layout, and
 * clears them again on unbind. ButterKnife.bind(activity) reaches the one-argument constructor,
 * which searches from the window's decor view. The two-argument constructor does the lookups, and
 * unbind undoes them.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeXueTangSharePosterActivity_ViewBinding implements Unbinder {
  private LeXueTangSharePosterActivity target;

  @UiThread
  public LeXueTangSharePosterActivity_ViewBinding(LeXueTangSharePosterActivity target) {
    // The decor view is the root of the whole window, so any id set by setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeXueTangSharePosterActivity_ViewBinding(LeXueTangSharePosterActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type. The quoted field name
    // only labels that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTitle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.lexuetangRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lexuetang_refreshLayout, "field 'lexuetangRefreshLayout'", SmartRefreshLayout.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeXueTangSharePosterActivity target = this.target;
    // A second unbind is refused, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvTitle = null;
    target.listview = null;
    target.lexuetangRefreshLayout = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
  }
}
