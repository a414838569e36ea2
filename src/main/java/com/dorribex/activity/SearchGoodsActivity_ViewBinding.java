/*
 * Wires SearchGoodsActivity's fields to views in its layout, and routes taps on the right-hand
 * search text to the activity's onClick. unbind undoes both. The constructor must run on the UI
 * thread after the layout is set, and unbind may run only once.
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

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, then set to null; that null is how a second unbind is detected.
   */
  private SearchGoodsActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131296999;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.img_btn_back, "field 'imgBtnBack'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ClearEditText.class);
    // Looked up once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_right_search, "field 'tvRightSearch' and method 'onClick'");
    target.tvRightSearch = Utils.castView(view, R.id.tv_right_search, "field 'tvRightSearch'", TextView.class);
    view2131296999 = view;
    // Butter Knife's debouncing listener filters repeated taps that arrive before an earlier one
    // is handled, so one quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchHistoryNodata = Utils.findRequiredViewAsType(source, R.id.search_history_nodata, "field 'searchHistoryNodata'", TextView.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // A second unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBack = null;
    target.ivSearch = null;
    target.tvRightSearch = null;
    target.searchHistoryNodata = null;
    target.searchHistory = null;

    // Removing the listener drops the anonymous listener's hold on the activity once the bindings
    // are cleared.
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
  }
}
