/*
 * Connects a MyLeBiActivity to its layout. The constructor looks up each required view by resource
 * id, stores it in the activity's fields and attaches click listeners, and unbind reverses this. A
 * lookup throws an exception naming the field or method when an id is missing or the view has the
 * wrong type. Every listener forwards to the single target.onViewClicked, so the activity can tell
 * which view was clicked only from the view passed in. Binding needs the activity's content
 * already inflated, and unbind may run only once.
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

public class MyLeBiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how it detects a second call.
   */
  private MyLeBiActivity target;

  /**
   * These eight references exist only so unbind can remove the click listeners; the listeners
   * capture the activity, so leaving them attached would keep it reachable from the views.
   */
  private View myBalanceRb1View;
  private View myBalanceRb2View;
  private View myBalanceRb3View;
  private View myBalanceRb21View;
  private View myBalanceRb22View;
  private View myBalanceRb23View;
  private View layoutDuihuandianView;
  private View tixianButtonView;

  @UiThread
  public MyLeBiActivity_ViewBinding(MyLeBiActivity target) {
    // Searches the whole window hierarchy through the decor view, so the activity must have set
    // its content view before this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLeBiActivity_ViewBinding(final MyLeBiActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, avoiding a second lookup of the
    // same id.
    View view;
    // Each findRequiredViewAsType throws on a missing id or a view of the wrong class; the quoted
    // text only names the field in that error message.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.myBalanceNumber = Utils.findRequiredViewAsType(source, R.id.my_balance_number, "field 'myBalanceNumber'", TextView.class);
    target.myBalanceNumberUse = Utils.findRequiredViewAsType(source, R.id.my_balance_number_use, "field 'myBalanceNumberUse'", TextView.class);
    target.myBalanceNumberDongjie = Utils.findRequiredViewAsType(source, R.id.my_balance_number_dongjie, "field 'myBalanceNumberDongjie'", TextView.class);
    target.myBalanceRg = Utils.findRequiredViewAsType(source, R.id.my_balance_rg, "field 'myBalanceRg'", RadioGroup.class);
    target.myBalanceRg2 = Utils.findRequiredViewAsType(source, R.id.my_balance_rg2, "field 'myBalanceRg2'", RadioGroup.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvErrorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'tvErrorImage'", ImageView.class);
    target.tvErrorNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'tvErrorNotice'", TextView.class);
    target.layoutGongneng = Utils.findRequiredViewAsType(source, R.id.layout_gongneng, "field 'layoutGongneng'", RelativeLayout.class);
    target.layoutGuanggaokuai = Utils.findRequiredViewAsType(source, R.id.layout_guanggaokuai, "field 'layoutGuanggaokuai'", LinearLayout.class);
    // Lookup and cast are split here because the same view also needs a listener; the message
    // names both the field and the method so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.my_balance_rb1, "field 'myBalanceRb1' and method 'onViewClicked'");
    target.myBalanceRb1 = Utils.castView(view, R.id.my_balance_rb1, "field 'myBalanceRb1'", RadioButton.class);
    myBalanceRb1View = view;
    // The debouncing listener suppresses a click that arrives before the previous one has been
    // released, so a fast double tap does not reach onViewClicked twice; this holds across all
    // eight listeners, not per button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb2, "field 'myBalanceRb2' and method 'onViewClicked'");
    target.myBalanceRb2 = Utils.castView(view, R.id.my_balance_rb2, "field 'myBalanceRb2'", RadioButton.class);
    myBalanceRb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb3, "field 'myBalanceRb3' and method 'onViewClicked'");
    target.myBalanceRb3 = Utils.castView(view, R.id.my_balance_rb3, "field 'myBalanceRb3'", RadioButton.class);
    myBalanceRb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The second radio group's buttons use ids with an underscore, such as my_balance_rb2_1, while
    // the fields drop it, such as myBalanceRb21.
    view = Utils.findRequiredView(source, R.id.my_balance_rb2_1, "field 'myBalanceRb21' and method 'onViewClicked'");
    target.myBalanceRb21 = Utils.castView(view, R.id.my_balance_rb2_1, "field 'myBalanceRb21'", RadioButton.class);
    myBalanceRb21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb2_2, "field 'myBalanceRb22' and method 'onViewClicked'");
    target.myBalanceRb22 = Utils.castView(view, R.id.my_balance_rb2_2, "field 'myBalanceRb22'", RadioButton.class);
    myBalanceRb22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb2_3, "field 'myBalanceRb23' and method 'onViewClicked'");
    target.myBalanceRb23 = Utils.castView(view, R.id.my_balance_rb2_3, "field 'myBalanceRb23'", RadioButton.class);
    myBalanceRb23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.duihuandian = Utils.findRequiredViewAsType(source, R.id.duihuandian, "field 'duihuandian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_duihuandian, "field 'layoutDuihuandian' and method 'onViewClicked'");
    target.layoutDuihuandian = Utils.castView(view, R.id.layout_duihuandian, "field 'layoutDuihuandian'", LinearLayout.class);
    layoutDuihuandianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View with no cast, so any view type under view_hide is accepted.
    target.hide_view = Utils.findRequiredView(source, R.id.view_hide, "field 'hide_view'");
    // This button gets a listener but no field, so tixianButtonView is the only reference to it
    // and the activity cannot reach it except through onViewClicked's argument.
    view = Utils.findRequiredView(source, R.id.bt_tixian, "method 'onViewClicked'");
    tixianButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLeBiActivity target = this.target;
    // A second unbind throws instead of silently passing, since the view references below are
    // already null and calling setOnClickListener on them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the check above even if a later step
    // throws.
    this.target = null;

    // Nulls all 22 view fields the constructor assigned, letting the views be collected while the
    // activity object may outlive them.
    target.tvTopTittle = null;
    target.myBalanceNumber = null;
    target.myBalanceNumberUse = null;
    target.myBalanceNumberDongjie = null;
    target.myBalanceRg = null;
    target.myBalanceRg2 = null;
    target.listview = null;
    target.smartRefreshlayout = null;
    target.scrollView = null;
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
    target.duihuandian = null;
    target.layoutDuihuandian = null;
    target.hide_view = null;

    // Each listener is removed before its reference is dropped; nulling the reference alone would
    // leave the listener, and with it the activity, attached to the view.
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
    layoutDuihuandianView.setOnClickListener(null);
    layoutDuihuandianView = null;
    // The button without a field is handled the same way, as the last of the eight listeners.
    tixianButtonView.setOnClickListener(null);
    tixianButtonView = null;
  }
}
