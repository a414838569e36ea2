/*
 * Fills SearchOrderListActivity's annotated view fields from its layout and sends clicks on the
 * search text button to the activity's onClick, as ButterKnife.bind(this) arranges. The
 * constructor looks up every field from the given root view. unbind later sets those fields to
 * null and removes the click listener.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.ClearEditText;

public class SearchOrderListActivity_ViewBinding implements Unbinder {
  private SearchOrderListActivity target;

  private View tvRightSearchView;

  @UiThread
  public SearchOrderListActivity_ViewBinding(SearchOrderListActivity target) {
    // The search root is the window's decor view, so the content view must already be set before
    // binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderListActivity_ViewBinding(final SearchOrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.img_btn_back, "field 'imgBtnBack'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_right_search, "field 'tvRightSearch' and method 'onClick'");
    target.tvRightSearch = Utils.castView(view, R.id.tv_right_search, "field 'tvRightSearch'", TextView.class);
    tvRightSearchView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.searchHistoryNodata = Utils.findRequiredViewAsType(source, R.id.search_history_nodata, "field 'searchHistoryNodata'", TextView.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBack = null;
    target.ivSearch = null;
    target.tvRightSearch = null;
    target.searchHistoryNodata = null;
    target.searchHistory = null;

    // The listener is removed through the kept reference because the activity's field has already
    // been set to null.
    tvRightSearchView.setOnClickListener(null);
    tvRightSearchView = null;
  }
}
