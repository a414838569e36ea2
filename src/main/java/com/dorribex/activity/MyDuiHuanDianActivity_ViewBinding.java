/*
 * Wires the balance screen's views into MyDuiHuanDianActivity and later releases them. The
 * constructor looks up each view by id in the given root and stores it in the activity's field. It
 * attaches a debounced click listener to six radio buttons and two plain buttons, and every one of
 * them calls the activity's single onViewClicked. The views that get listeners are also kept in
 * this object's own fields so unbind can detach those listeners. unbind may run only once, and
 * afterwards the activity's view fields are null.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrodex.widget.MyListView;

public class MyDuiHuanDianActivity_ViewBinding implements Unbinder {
  private MyDuiHuanDianActivity target;

  /**
   * Kept only so unbind can remove the listener from this radio button; the other five
   * radio-button view fields below follow the same pattern.
   */
  private View myBalanceRb1View;

  private View myBalanceRb2View;

  private View myBalanceRb3View;

  private View myBalanceRb21View;

  private View myBalanceRb22View;

  private View myBalanceRb23View;

  /**
   * tixianButton and shuomingButton are bound for clicks only and have no matching activity field,
   * so these two fields are the only references this binding keeps to them.
   */
  private View tixianButton;

  private View shuomingButton;

  @UiThread
  public MyDuiHuanDianActivity_ViewBinding(MyDuiHuanDianActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be inflated,
    // which means this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDuiHuanDianActivity_ViewBinding(final MyDuiHuanDianActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.myBalanceNumber = Utils.findRequiredViewAsType(source, R.id.my_balance_number, "field 'myBalanceNumber'", TextView.class);
    target.myBalanceRg = Utils.findRequiredViewAsType(source, R.id.my_balance_rg, "field 'myBalanceRg'", RadioGroup.class);
    target.myBalanceRg2 = Utils.findRequiredViewAsType(source, R.id.my_balance_rg2, "field 'myBalanceRg2'", RadioGroup.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);
    target.tvErrorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'tvErrorImage'", ImageView.class);
    target.tvErrorNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'tvErrorNotice'", TextView.class);
    target.layoutGongneng = Utils.findRequiredViewAsType(source, R.id.layout_gongneng, "field 'layoutGongneng'", LinearLayout.class);
    target.layoutGuanggaokuai = Utils.findRequiredViewAsType(source, R.id.layout_guanggaokuai, "field 'layoutGuanggaokuai'", LinearLayout.class);
    // One local is reused for each view that also gets a click listener.
    View view;
    // The view is found untyped first because it serves both the field and the click binding;
    // castView then checks that it is a RadioButton.
    view = Utils.findRequiredView(source, R.id.my_balance_rb1, "field 'myBalanceRb1' and method 'onViewClicked'");
    target.myBalanceRb1 = Utils.castView(view, R.id.my_balance_rb1, "field 'myBalanceRb1'", RadioButton.class);
    myBalanceRb1View = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once; the activity tells the eight click sources apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb2, "field 'myBalanceRb2' and method 'onViewClicked'");
    target.myBalanceRb2 = Utils.castView(view, R.id.my_balance_rb2, "field 'myBalanceRb2'", RadioButton.class);
    myBalanceRb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb3, "field 'myBalanceRb3' and method 'onViewClicked'");
    target.myBalanceRb3 = Utils.castView(view, R.id.my_balance_rb3, "field 'myBalanceRb3'", RadioButton.class);
    myBalanceRb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb2_1, "field 'myBalanceRb21' and method 'onViewClicked'");
    target.myBalanceRb21 = Utils.castView(view, R.id.my_balance_rb2_1, "field 'myBalanceRb21'", RadioButton.class);
    myBalanceRb21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb2_2, "field 'myBalanceRb22' and method 'onViewClicked'");
    target.myBalanceRb22 = Utils.castView(view, R.id.my_balance_rb2_2, "field 'myBalanceRb22'", RadioButton.class);
    myBalanceRb22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb2_3, "field 'myBalanceRb23' and method 'onViewClicked'");
    target.myBalanceRb23 = Utils.castView(view, R.id.my_balance_rb2_3, "field 'myBalanceRb23'", RadioButton.class);
    myBalanceRb23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_hide is kept as a plain View, so no type check is made on it.
    target.view_hide = Utils.findRequiredView(source, R.id.view_hide, "field 'view_hide'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // No activity field is set here: the activity never holds this button and only receives its
    // clicks.
    view = Utils.findRequiredView(source, R.id.bt_tixian, "method 'onViewClicked'");
    tixianButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duihuandian_shuoming, "method 'onViewClicked'");
    shuomingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDuiHuanDianActivity target = this.target;
    // Because target is cleared first, a second unbind throws here instead of calling
    // setOnClickListener on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even while the activity object is
    // still reachable.
    target.tvTopTittle = null;
    target.myBalanceNumber = null;
    target.myBalanceRg = null;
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
    target.view_hide = null;
    target.scrollView = null;

    // Removing the listeners matters because each anonymous listener captures target, so leaving
    // them in place would keep the activity reachable through the view tree.
    myBalanceRb1View.setOnClickListener(null);
    myBalanceRb1View = null;
    myBalanceRb2View.setOnClickListener(null);
    myBalanceRb2View = null;
    myBalanceRb3View.setOnClickListener(null);
    myBalanceRb3View = null;
    myBalanceRb21View.setOnClickListener(null);
    myBalanceRb21View = null;
    myBalanceRb22View.setOnClickListener(null);
    myBalanceRb22View = null;
    myBalanceRb23View.setOnClickListener(null);
    myBalanceRb23View = null;
    tixianButton.setOnClickListener(null);
    tixianButton = null;
    shuomingButton.setOnClickListener(null);
    shuomingButton = null;
  }
}
