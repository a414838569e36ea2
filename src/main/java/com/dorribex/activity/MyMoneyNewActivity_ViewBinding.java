/*
 * Connects MyMoneyNewActivity's view fields to its layout and forwards taps on eight views to the
 * activity's single onClick. The two-argument constructor looks up each view under source, assigns
 * the fields and installs a debouncing listener that forwards the tapped view. The one-argument
 * form uses the window decor view as source, so it finds the views only after the activity's
 * content view is set. unbind undoes everything exactly once: it drops the target, nulls the
 * fifteen fields and detaches all eight listeners.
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

public class MyMoneyNewActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private MyMoneyNewActivity target;

  /**
   * Each clickable view is also held here, apart from the target's fields, so its listener can be
   * removed after those fields are nulled.
   */
  private View viewImageRight;

  private View viewBalanceLayout;

  private View viewLedouLayout;

  private View viewLebiLayout;

  private View viewYindaoLayout;

  private View viewDuihuandianLayout;

  /**
   * my_money_zhangdan and my_money_bank have no fields in the activity. These two references are
   * the only way unbind can reach them.
   */
  private View viewMyMoneyZhangdan;

  private View viewMyMoneyBank;

  @UiThread
  public MyMoneyNewActivity_ViewBinding(MyMoneyNewActivity target) {
    // The lookup covers the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyNewActivity_ViewBinding(final MyMoneyNewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws here with the field named in the message,
    // so the layout and the fields must change together.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onClick'");
    target.imageRight = Utils.castView(view, R.id.image_right, "field 'imageRight'", ImageView.class);
    viewImageRight = view;
    // The listener captures the final target and passes the view itself, so onClick tells the
    // sources apart by v.getId(). Debouncing drops a quick repeat tap; for example, a double tap
    // on balance_layout starts MyBalanceActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAllmoneyBalance = Utils.findRequiredViewAsType(source, R.id.tv_allmoney_balance, "field 'tvAllmoneyBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balance_layout, "field 'balanceLayout' and method 'onClick'");
    target.balanceLayout = Utils.castView(view, R.id.balance_layout, "field 'balanceLayout'", LinearLayout.class);
    viewBalanceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAllmoneyLedou = Utils.findRequiredViewAsType(source, R.id.tv_allmoney_ledou, "field 'tvAllmoneyLedou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ledou_layout, "field 'ledouLayout' and method 'onClick'");
    target.ledouLayout = Utils.castView(view, R.id.ledou_layout, "field 'ledouLayout'", LinearLayout.class);
    viewLedouLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAllmoneyLebi = Utils.findRequiredViewAsType(source, R.id.tv_allmoney_lebi, "field 'tvAllmoneyLebi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lebi_layout, "field 'lebiLayout' and method 'onClick'");
    target.lebiLayout = Utils.castView(view, R.id.lebi_layout, "field 'lebiLayout'", LinearLayout.class);
    viewLebiLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'textBalance'", TextView.class);
    target.textLedou = Utils.findRequiredViewAsType(source, R.id.text_ledou, "field 'textLedou'", TextView.class);
    target.textLebi = Utils.findRequiredViewAsType(source, R.id.text_lebi, "field 'textLebi'", TextView.class);
    target.tvAllmoneyDuihuandian = Utils.findRequiredViewAsType(source, R.id.tv_allmoney_duihuandian, "field 'tvAllmoneyDuihuandian'", TextView.class);
    // ivMaskinglayer is bound only as a field; this class attaches no listener to it.
    target.ivMaskinglayer = Utils.findRequiredViewAsType(source, R.id.iv_maskinglayer, "field 'ivMaskinglayer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yindao_layout, "field 'yindaoLayout' and method 'onClick'");
    target.yindaoLayout = Utils.castView(view, R.id.yindao_layout, "field 'yindaoLayout'", RelativeLayout.class);
    viewYindaoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.duihuandian_layout, "field 'duihuandianLayout' and method 'onClick'");
    target.duihuandianLayout = Utils.castView(view, R.id.duihuandian_layout, "field 'duihuandianLayout'", LinearLayout.class);
    viewDuihuandianLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This binding has a listener only: the activity has no field for this view, just a case in
    // onClick.
    view = Utils.findRequiredView(source, R.id.my_money_zhangdan, "method 'onClick'");
    viewMyMoneyZhangdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_money_bank, "method 'onClick'");
    viewMyMoneyBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyNewActivity target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity object no longer references the views of its layout.
    target.tvTopTittle = null;
    target.imageRight = null;
    target.tvAllmoneyBalance = null;
    target.balanceLayout = null;
    target.tvAllmoneyLedou = null;
    target.ledouLayout = null;
    target.tvAllmoneyLebi = null;
    target.lebiLayout = null;
    target.textBalance = null;
    target.textLedou = null;
    target.textLebi = null;
    target.tvAllmoneyDuihuandian = null;
    target.ivMaskinglayer = null;
    target.yindaoLayout = null;
    target.duihuandianLayout = null;

    // Each anonymous listener holds the activity. Detaching them removes that reference from every
    // one of the eight views.
    viewImageRight.setOnClickListener(null);
    viewImageRight = null;
    viewBalanceLayout.setOnClickListener(null);
    viewBalanceLayout = null;
    viewLedouLayout.setOnClickListener(null);
    viewLedouLayout = null;
    viewLebiLayout.setOnClickListener(null);
    viewLebiLayout = null;
    viewYindaoLayout.setOnClickListener(null);
    viewYindaoLayout = null;
    viewDuihuandianLayout.setOnClickListener(null);
    viewDuihuandianLayout = null;
    viewMyMoneyZhangdan.setOnClickListener(null);
    viewMyMoneyZhangdan = null;
    viewMyMoneyBank.setOnClickListener(null);
    viewMyMoneyBank = null;
  }
}
