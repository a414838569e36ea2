/*
 * Binds views from a source view into the fields of a MyLeDouActivity and wires click handling for
 * six radio buttons and the bt_tixian button. The constructor looks each view up by id and assigns
 * it to the target field, and every clickable view gets a debounced listener that forwards to
 * target.onViewClicked. The views carrying listeners are also kept here so that unbind can detach
 * those listeners and null every field it set. The binding is used once: construct it after the
 * layout exists, then unbind at most one time.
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

public class MyLeDouActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private MyLeDouActivity target;

  /**
   * Each view with a click listener is kept so unbind can remove that listener again.
   */
  private View rb1View;
  private View rb2View;
  private View rb3View;
  private View rb21View;
  private View rb22View;
  private View rb23View;
  private View tixianView;

  @UiThread
  public MyLeDouActivity_ViewBinding(MyLeDouActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLeDouActivity_ViewBinding(final MyLeDouActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text is only used in that error message.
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
    // The view is found once and then cast, because the same instance fills the field and receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.my_balance_rb1, "field 'myBalanceRb1' and method 'onViewClicked'");
    target.myBalanceRb1 = Utils.castView(view, R.id.my_balance_rb1, "field 'myBalanceRb1'", RadioButton.class);
    rb1View = view;
    // A debouncing listener drops rapid repeat clicks before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same method, so onViewClicked has to tell the buttons apart
        // by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb2, "field 'myBalanceRb2' and method 'onViewClicked'");
    target.myBalanceRb2 = Utils.castView(view, R.id.my_balance_rb2, "field 'myBalanceRb2'", RadioButton.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb3, "field 'myBalanceRb3' and method 'onViewClicked'");
    target.myBalanceRb3 = Utils.castView(view, R.id.my_balance_rb3, "field 'myBalanceRb3'", RadioButton.class);
    rb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb2_1, "field 'myBalanceRb21' and method 'onViewClicked'");
    target.myBalanceRb21 = Utils.castView(view, R.id.my_balance_rb2_1, "field 'myBalanceRb21'", RadioButton.class);
    rb21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb2_2, "field 'myBalanceRb22' and method 'onViewClicked'");
    target.myBalanceRb22 = Utils.castView(view, R.id.my_balance_rb2_2, "field 'myBalanceRb22'", RadioButton.class);
    rb22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance_rb2_3, "field 'myBalanceRb23' and method 'onViewClicked'");
    target.myBalanceRb23 = Utils.castView(view, R.id.my_balance_rb2_3, "field 'myBalanceRb23'", RadioButton.class);
    rb23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a plain View, with no cast and no listener.
    target.hide_view = Utils.findRequiredView(source, R.id.view_hide, "field 'hide_view'");
    // This button has no field in the activity; its only reference is tixianView, which unbind
    // needs in order to detach the listener.
    view = Utils.findRequiredView(source, R.id.bt_tixian, "method 'onViewClicked'");
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLeDouActivity target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later unbind call hits the check
    // above.
    this.target = null;

    // Nulling the fields drops the activity's references to views that the binding assigned.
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
    target.hide_view = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the target activity.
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
