/*
 * Connects a ChooseBankCardListActivity to its views. The constructor looks up six views by id and
 * stores each one in the matching activity field, and it sends taps on the refresh text view to
 * the activity's onClick. unbind clears those fields and the listener. Construction needs the
 * activity's layout already set, and unbind may be called only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;

public class ChooseBankCardListActivity_ViewBinding implements Unbinder {
  private ChooseBankCardListActivity target;

  /**
   * Keeps the refresh view so that unbind can remove its listener after the activity's field has
   * been nulled.
   */
  private View view;

  @UiThread
  public ChooseBankCardListActivity_ViewBinding(ChooseBankCardListActivity target) {
    // The decor view is the search root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBankCardListActivity_ViewBinding(final ChooseBankCardListActivity target, View source) {
    this.target = target;

    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.bankList = Utils.findRequiredViewAsType(source, R.id.bank_list, "field 'bankList'", ListView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    // Fetched as a plain View because it is both cast into the errorTvRefresh field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onClick'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBankCardListActivity target = this.target;
    // Because target is cleared right after, a repeated unbind fails here instead of running the
    // clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.bankList = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;

    view.setOnClickListener(null);
    view = null;
  }
}
