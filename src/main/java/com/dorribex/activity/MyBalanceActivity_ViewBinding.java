/*
 * Binds the views of MyBalanceActivity's layout to its fields and attaches its click handlers,
 * then undoes both on unbind. The constructor looks up each view under a source view tree, assigns
 * the activity's fields and keeps private references to the seven clickable views. unbind later
 * clears those fields, detaches the seven listeners and drops the references. The binding must be
 * created after the activity's layout is inflated, and unbind may run only once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrodex.widget.MyListView;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private MyBalanceActivity target;

  /**
   * These references exist only so unbind can remove the click listeners, because the activity
   * fields are cleared before the listeners are removed.
   */
  private View rb1View;
  private View rb2View;
  private View rb3View;
  private View rb21View;
  private View rb22View;
  private View rb23View;
  /**
   * tixianView holds a view that gets a listener but has no matching field in the activity.
   */
  private View tixianView;

  @UiThread
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must already
    // exist in the activity's inflated content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error message.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.myBalanceNumber = Utils.findRequiredViewAsType(source, R.id.my_balance_number, "field 'myBalanceNumber'", TextView.class);
    target.myBalanceNumberUse = Utils.findRequiredViewAsType(source, R.id.my_balance_number_use, "field 'myBalanceNumberUse'", TextView.class);
    target.myBalanceNumberDongjie = Utils.findRequiredViewAsType(source, R.id.my_balance_number_dongjie, "field 'myBalanceNumberDongjie'", TextView.class);
    target.myBalanceRg2 = Utils.findRequiredViewAsType(source, R.id.my_balance_rg2, "field 'myBalanceRg2'", RadioGroup.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);
    target.tvErrorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'tvErrorImage'", ImageView.class);
    target.tvErrorNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'tvErrorNotice'", TextView.class);
    target.layoutGongneng = Utils.findRequiredViewAsType(source, R.id.layout_gongneng, "field 'layoutGongneng'", RelativeLayout.class);
    target.layoutGuanggaokuai = Utils.findRequiredViewAsType(source, R.id.layout_guanggaokuai, "field 'layoutGuanggaokuai'", LinearLayout.class);
    View view;
    // Clickable radio buttons are found untyped first, so the same view can be cast into its field
    // and also given a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.my_balance_rb1, "field 'myBalanceRb1' and method 'onViewClicked'");
    target.myBalanceRb1 = Utils.castView(view, R.id.my_balance_rb1, "field 'myBalanceRb1'", RadioButton.class);
    rb1View = view;
    // A DebouncingOnClickListener ignores further clicks on any debounced view until the main
    // thread runs a posted reset, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onViewClicked and pass in the clicked view, so the
        // activity has to tell the buttons apart by that view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb2, "field 'myBalanceRb2' and method 'onViewClicked'");
    target.myBalanceRb2 = Utils.castView(view, R.id.my_balance_rb2, "field 'myBalanceRb2'", RadioButton.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb3, "field 'myBalanceRb3' and method 'onViewClicked'");
    target.myBalanceRb3 = Utils.castView(view, R.id.my_balance_rb3, "field 'myBalanceRb3'", RadioButton.class);
    rb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb2_1, "field 'myBalanceRb21' and method 'onViewClicked'");
    target.myBalanceRb21 = Utils.castView(view, R.id.my_balance_rb2_1, "field 'myBalanceRb21'", RadioButton.class);
    rb21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb2_2, "field 'myBalanceRb22' and method 'onViewClicked'");
    target.myBalanceRb22 = Utils.castView(view, R.id.my_balance_rb2_2, "field 'myBalanceRb22'", RadioButton.class);
    rb22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb2_3, "field 'myBalanceRb23' and method 'onViewClicked'");
    target.myBalanceRb23 = Utils.castView(view, R.id.my_balance_rb2_3, "field 'myBalanceRb23'", RadioButton.class);
    rb23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // hide_view is bound as a plain View, so no class check is applied to it.
    target.hide_view = Utils.findRequiredView(source, R.id.view_hide, "field 'hide_view'");
    // bt_tixian is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.bt_tixian, "method 'onViewClicked'");
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceActivity target = this.target;
    // target is cleared before anything else, so a second call fails here instead of touching
    // bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTittle = null;
    target.myBalanceNumber = null;
    target.myBalanceNumberUse = null;
    target.myBalanceNumberDongjie = null;
    target.myBalanceRg2 = null;
    target.listview = null;
    target.smartRefreshlayout = null;
    target.tvErrorImage = null;
    target.tvErrorNotice = null;
    target.layoutGongneng = null;
    target.layoutGuanggaokuai = null;
    target.myBalanceRb1 = null;
    target.myBalanceRb2 = null;
    target.myBalanceRb3 = null;
    target.myBalanceRb21 = null;
    target.myBalanceRb22 = null;
    target.myBalanceRb23 = null;
    target.scrollView = null;
    target.hide_view = null;

    // Removing the listeners also drops the anonymous listeners' references to the activity, which
    // they captured as target.
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
    rb21View.setOnClickListener(null);
    rb21View = null;
    rb22View.setOnClickListener(null);
    rb22View = null;
    rb23View.setOnClickListener(null);
    rb23View = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
  }
}
