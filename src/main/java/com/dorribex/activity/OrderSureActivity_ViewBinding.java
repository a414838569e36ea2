/*
 * Binds the order-confirmation screen's views into OrderSureActivity's fields and wires six views'
 * clicks to the activity's single onClick(View), then undoes both in unbind. The constructor looks
 * up each id under one root view, by default the window's decor view, and throws on the first id
 * that is missing or of the wrong type. Views that take a click are also kept in this object's own
 * fields, because unbind needs them to detach the listeners even where the activity has no field
 * for them. It must be built after the layout is set, and unbind may run only once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.MyListView;

public class OrderSureActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null once unbind has run, which is how a second unbind is detected.
   */
  private OrderSureActivity target;

  /**
   * Click-wired views kept for unbind; the save view, the delivery-type layout, the address
   * layout, the invoice layout and the refresh text have no field on the activity, so these fields
   * are their only references in this object.
   */
  private View viewOrderSureSave;

  private View viewOrderSurePaisongTypeLayout;

  private View viewOrderSureAddressLayout;

  private View viewOrderSureYunfeiBangzhu;

  private View viewOrderSureInvoiceLayout;

  private View viewErrorTvRefresh;

  /**
   * Uses the window's decor view as the root, so the activity must have called setContentView
   * before this, or the first lookup throws.
   */
  @UiThread
  public OrderSureActivity_ViewBinding(OrderSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target is final because the click listeners below
   * capture it.
   */
  @UiThread
  public OrderSureActivity_ViewBinding(final OrderSureActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException, quoting the field description,
    // when the id is absent under source or the view is not of the given class; fields are
    // assigned in this order, so a failure leaves the earlier ones set and the later ones unset.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.isXinRenImg = Utils.findRequiredViewAsType(source, R.id.is_xinren_img, "field 'isXinRenImg'", ImageView.class);
    target.orderSureListview = Utils.findRequiredViewAsType(source, R.id.order_sure_listview, "field 'orderSureListview'", MyListView.class);
    target.orderSureDes = Utils.findRequiredViewAsType(source, R.id.order_sure_des, "field 'orderSureDes'", EditText.class);
    target.orderSureAddress = Utils.findRequiredViewAsType(source, R.id.order_sure_address, "field 'orderSureAddress'", TextView.class);
    target.orderSureLebiLayout = Utils.findRequiredViewAsType(source, R.id.order_sure_lebi_layout, "field 'orderSureLebiLayout'", LinearLayout.class);
    target.orderSureLebiCb = Utils.findRequiredViewAsType(source, R.id.order_sure_lebi_cb, "field 'orderSureLebiCb'", CheckBox.class);
    target.orderSureLebiNum = Utils.findRequiredViewAsType(source, R.id.order_sure_lebi_num, "field 'orderSureLebiNum'", TextView.class);
    target.orderSureInputLebiLayout = Utils.findRequiredViewAsType(source, R.id.order_sure_input_lebi_layout, "field 'orderSureInputLebiLayout'", LinearLayout.class);
    target.orderSureLedouLayout = Utils.findRequiredViewAsType(source, R.id.order_sure_ledou_layout, "field 'orderSureLedouLayout'", LinearLayout.class);
    target.orderSureLedouCb = Utils.findRequiredViewAsType(source, R.id.order_sure_ledou_cb, "field 'orderSureLedouCb'", CheckBox.class);
    target.orderSureLedouNum = Utils.findRequiredViewAsType(source, R.id.order_sure_ledou_num, "field 'orderSureLedouNum'", TextView.class);
    target.orderSureInputLedouLayout = Utils.findRequiredViewAsType(source, R.id.order_sure_input_ledou_layout, "field 'orderSureInputLedouLayout'", LinearLayout.class);
    target.order_sure_pay_balance = Utils.findRequiredViewAsType(source, R.id.order_sure_pay_balance, "field 'order_sure_pay_balance'", TextView.class);
    target.orderSureBalanceLayout = Utils.findRequiredViewAsType(source, R.id.order_sure_balance_layout, "field 'orderSureBalanceLayout'", LinearLayout.class);
    target.orderSureBalanceCb = Utils.findRequiredViewAsType(source, R.id.order_sure_balance_cb, "field 'orderSureBalanceCb'", CheckBox.class);
    target.orderSureBalanceNum = Utils.findRequiredViewAsType(source, R.id.order_sure_balance_num, "field 'orderSureBalanceNum'", TextView.class);
    target.orderSureInputBalanceLayout = Utils.findRequiredViewAsType(source, R.id.order_sure_input_balance_layout, "field 'orderSureInputBalanceLayout'", LinearLayout.class);
    target.orderSureTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_sure_tv_total_price, "field 'orderSureTvTotalPrice'", TextView.class);
    target.orderSurePaisongType = Utils.findRequiredViewAsType(source, R.id.order_sure_paisong_type, "field 'orderSurePaisongType'", TextView.class);
    target.orderSureGoodsWeight = Utils.findRequiredViewAsType(source, R.id.order_sure_goods_weight, "field 'orderSureGoodsWeight'", TextView.class);
    target.orderSureScrollView = Utils.findRequiredViewAsType(source, R.id.order_sure_scrollView, "field 'orderSureScrollView'", ScrollView.class);
    target.orderSurePayAllMoney = Utils.findRequiredViewAsType(source, R.id.order_sure_pay_all_money, "field 'orderSurePayAllMoney'", TextView.class);
    target.orderSurePayDaofu = Utils.findRequiredViewAsType(source, R.id.order_sure_pay_daofu, "field 'orderSurePayDaofu'", TextView.class);
    target.orderSurePayLebi = Utils.findRequiredViewAsType(source, R.id.order_sure_pay_lebi, "field 'orderSurePayLebi'", TextView.class);
    target.orderSurePayLedou = Utils.findRequiredViewAsType(source, R.id.order_sure_pay_ledou, "field 'orderSurePayLedou'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.orderSureName = Utils.findRequiredViewAsType(source, R.id.order_sure_name, "field 'orderSureName'", TextView.class);
    target.orderSurePhone = Utils.findRequiredViewAsType(source, R.id.order_sure_phone, "field 'orderSurePhone'", TextView.class);
    // This view is both a field and a click target, so it is looked up untyped once, cast for the
    // field, and the same instance takes the listener.
    view = Utils.findRequiredView(source, R.id.order_sure_yunfei_bangzhu, "field 'orderSureYunfeiBangzhu' and method 'onClick'");
    target.orderSureYunfeiBangzhu = Utils.castView(view, R.id.order_sure_yunfei_bangzhu, "field 'orderSureYunfeiBangzhu'", ImageView.class);
    viewOrderSureYunfeiBangzhu = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread after the previous one; every handler forwards to the activity's onClick, which
    // has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.tvOrderSureInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_inv_content, "field 'tvOrderSureInvoiceContent'", TextView.class);
    target.tvOrderSureInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_inv_type, "field 'tvOrderSureInvoiceType'", TextView.class);
    // Only a click target with no field on the activity; the binding's own field is what lets
    // unbind reach it.
    view = Utils.findRequiredView(source, R.id.order_sure_save, "method 'onClick'");
    viewOrderSureSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_sure_paisong_type_layout, "method 'onClick'");
    viewOrderSurePaisongTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_sure_address_layout, "method 'onClick'");
    viewOrderSureAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_sure_invoice_layout, "method 'onClick'");
    viewOrderSureInvoiceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the click targets; once this is set, all six views that unbind detaches are
    // non-null, which unbind relies on since it calls them without checks.
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "method 'onClick'");
    viewErrorTvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May run only once: the target is taken and cleared first, so a second call throws instead of
   * touching views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderSureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field on the activity; after this, activity code that reads them gets
    // null.
    target.tvTopTittle = null;
    target.isXinRenImg = null;
    target.orderSureListview = null;
    target.orderSureDes = null;
    target.orderSureAddress = null;
    target.orderSureLebiLayout = null;
    target.orderSureLebiCb = null;
    target.orderSureLebiNum = null;
    target.orderSureInputLebiLayout = null;
    target.orderSureLedouLayout = null;
    target.orderSureLedouCb = null;
    target.orderSureLedouNum = null;
    target.orderSureInputLedouLayout = null;
    target.order_sure_pay_balance = null;
    target.orderSureBalanceLayout = null;
    target.orderSureBalanceCb = null;
    target.orderSureBalanceNum = null;
    target.orderSureInputBalanceLayout = null;
    target.orderSureTvTotalPrice = null;
    target.orderSurePaisongType = null;
    target.orderSureGoodsWeight = null;
    target.orderSureScrollView = null;
    target.orderSurePayAllMoney = null;
    target.orderSurePayDaofu = null;
    target.orderSurePayLebi = null;
    target.orderSurePayLedou = null;
    target.errorLayout = null;
    target.errorTvNotice = null;
    target.orderSureName = null;
    target.orderSurePhone = null;
    target.orderSureYunfeiBangzhu = null;
    target.errorImage = null;
    target.tvOrderSureInvoiceContent = null;
    target.tvOrderSureInvoiceType = null;

    // Detaching the listeners drops the anonymous handlers, each of which holds the activity, from
    // views that may outlive it; the view fields are then cleared as well.
    viewOrderSureSave.setOnClickListener(null);
    viewOrderSureSave = null;
    viewOrderSurePaisongTypeLayout.setOnClickListener(null);
    viewOrderSurePaisongTypeLayout = null;
    viewOrderSureAddressLayout.setOnClickListener(null);
    viewOrderSureAddressLayout = null;
    viewOrderSureYunfeiBangzhu.setOnClickListener(null);
    viewOrderSureYunfeiBangzhu = null;
    viewOrderSureInvoiceLayout.setOnClickListener(null);
    viewOrderSureInvoiceLayout = null;
    viewErrorTvRefresh.setOnClickListener(null);
    viewErrorTvRefresh = null;
  }
}
