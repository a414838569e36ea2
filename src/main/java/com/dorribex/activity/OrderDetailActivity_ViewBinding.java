/*
 * Looks up OrderDetailActivity's views in a root view and stores them in its fields. Plain views
 * go through findRequiredViewAsType. Clickable ones go through findRequiredView plus castView, are
 * also kept here, and each gets a listener that forwards to target.onClick. unbind() nulls all 34
 * activity fields, detaches the 11 listeners and drops its own references. Every lookup must
 * succeed, or construction stops with an exception naming the field.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.MyListView;

/**
 * Binds OrderDetailActivity's views and sends the taps on its supplier row, delivery row, LeDou row and buttons to onClick; unbind() releases them.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind(); a null here is how a second
   * unbind() is detected.
   */
  private OrderDetailActivity target;

  /**
   * One private reference per clickable view, 11 in all. unbind() needs them because it nulls the
   * activity's copies before removing the listeners.
   */
  private View viewOrderDetailSupplierLayout;

  private View viewOrderDetailLedouNum;

  private View viewOrderDetailWuliuLayout;

  private View viewOrderDetailBtEvaluate;

  private View viewOrderDetailBtCancle;

  private View viewOrderDetailBtPay;

  private View viewOrderDetailReceipt;

  private View viewOrderDetailBtTui;

  private View viewOrderDetailBtDelete;

  private View viewOrderDetailBtGetledou;

  private View viewOrderDetailBtBayAgain;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the window's decor view, so the activity must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // Stored so that unbind() can later find the activity whose fields it clears.
    this.target = target;

    View view;
    // None of these lookups depends on another, so their order changes nothing; each id must exist
    // in the layout.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.iv_Product_TiaoZhuan = Utils.findRequiredViewAsType(source, R.id.iv_product_tiaozhuan, "field 'iv_Product_TiaoZhuan'", ImageView.class);
    target.orderDetailSupplierName = Utils.findRequiredViewAsType(source, R.id.order_detail_supplier_name, "field 'orderDetailSupplierName'", TextView.class);
    // Clickable views are first found untyped, so the same View can both receive the listener and
    // be stored.
    view = Utils.findRequiredView(source, R.id.order_detail_supplier_layout, "field 'orderDetailSupplierLayout' and method 'onClick'");
    // castView fails if the supplier row is not a LinearLayout, and the activity's field keeps
    // that type.
    target.orderDetailSupplierLayout = Utils.castView(view, R.id.order_detail_supplier_layout, "field 'orderDetailSupplierLayout'", LinearLayout.class);
    viewOrderDetailSupplierLayout = view;
    // Each listener captures the final target parameter and calls the activity's single onClick,
    // which must tell the 11 views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here up to the LeDou number get no listener.
    target.orderDetailOrderState = Utils.findRequiredViewAsType(source, R.id.order_detail_order_state, "field 'orderDetailOrderState'", TextView.class);
    target.orderDetailReceiptName = Utils.findRequiredViewAsType(source, R.id.order_detail_receipt_name, "field 'orderDetailReceiptName'", TextView.class);
    target.orderDetailReceiptPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_receipt_phone, "field 'orderDetailReceiptPhone'", TextView.class);
    target.orderDetailReceiptAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_receipt_address, "field 'orderDetailReceiptAddress'", TextView.class);
    target.orderDetailAddressLayoutAll = Utils.findRequiredViewAsType(source, R.id.order_detail_address_layout_all, "field 'orderDetailAddressLayoutAll'", RelativeLayout.class);
    // MyListView comes from com.telrodex.widget, so the layout must declare that class or a
    // subclass for the type check to pass.
    target.orderDetailGoodsListview = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_listview, "field 'orderDetailGoodsListview'", MyListView.class);
    target.orderDetailWuliu = Utils.findRequiredViewAsType(source, R.id.order_detail_wuliu, "field 'orderDetailWuliu'", TextView.class);
    target.orderDetailZiqu = Utils.findRequiredViewAsType(source, R.id.order_detail_ziqu, "field 'orderDetailZiqu'", TextView.class);
    // The LeDou number text itself is clickable. Its enclosing row, bound further down as
    // orderDetailLedouNumLayout, gets no listener.
    view = Utils.findRequiredView(source, R.id.order_detail_ledou_num, "field 'orderDetailLedouNum' and method 'onClick'");
    target.orderDetailLedouNum = Utils.castView(view, R.id.order_detail_ledou_num, "field 'orderDetailLedouNum'", TextView.class);
    viewOrderDetailLedouNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderDetailLeaveMessage = Utils.findRequiredViewAsType(source, R.id.order_detail_leave_message, "field 'orderDetailLeaveMessage'", TextView.class);
    // The delivery row is typed RelativeLayout here, unlike the LinearLayout supplier row, and the
    // layout must match each.
    view = Utils.findRequiredView(source, R.id.order_detail_wuliu_layout, "field 'orderDetailWuliuLayout' and method 'onClick'");
    target.orderDetailWuliuLayout = Utils.castView(view, R.id.order_detail_wuliu_layout, "field 'orderDetailWuliuLayout'", RelativeLayout.class);
    viewOrderDetailWuliuLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The LeDou row container only gets a field, so taps reach onClick only when they land on the
    // number text inside it.
    target.orderDetailLedouNumLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_ledou_num_layout, "field 'orderDetailLedouNumLayout'", RelativeLayout.class);
    // Pay-info rows are also a MyListView, as are the goods, invoice and info lists.
    target.orderDetailPayInfoListview = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_info_listview, "field 'orderDetailPayInfoListview'", MyListView.class);
    // The next eight controls are all Buttons, and each is bound with both a field and the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.order_detail_bt_evaluate, "field 'orderDetailBtEvaluate' and method 'onClick'");
    target.orderDetailBtEvaluate = Utils.castView(view, R.id.order_detail_bt_evaluate, "field 'orderDetailBtEvaluate'", Button.class);
    viewOrderDetailBtEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel, pay, receipt and the rest repeat the same four steps: find, cast, remember, attach.
    view = Utils.findRequiredView(source, R.id.order_detail_bt_cancle, "field 'orderDetailBtCancle' and method 'onClick'");
    target.orderDetailBtCancle = Utils.castView(view, R.id.order_detail_bt_cancle, "field 'orderDetailBtCancle'", Button.class);
    viewOrderDetailBtCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_bt_pay, "field 'orderDetailBtPay' and method 'onClick'");
    target.orderDetailBtPay = Utils.castView(view, R.id.order_detail_bt_pay, "field 'orderDetailBtPay'", Button.class);
    viewOrderDetailBtPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each listener is a separate instance, but they share one debounce state, so a quick second
    // tap on a different button is dropped too.
    view = Utils.findRequiredView(source, R.id.order_detail_receipt, "field 'orderDetailReceipt' and method 'onClick'");
    target.orderDetailReceipt = Utils.castView(view, R.id.order_detail_receipt, "field 'orderDetailReceipt'", Button.class);
    viewOrderDetailReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_bt_tui, "field 'orderDetailBtTui' and method 'onClick'");
    target.orderDetailBtTui = Utils.castView(view, R.id.order_detail_bt_tui, "field 'orderDetailBtTui'", Button.class);
    viewOrderDetailBtTui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_bt_delete, "field 'orderDetailBtDelete' and method 'onClick'");
    target.orderDetailBtDelete = Utils.castView(view, R.id.order_detail_bt_delete, "field 'orderDetailBtDelete'", Button.class);
    viewOrderDetailBtDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the others, this listener ignores which button was pressed; the id check happens in
    // onClick.
    view = Utils.findRequiredView(source, R.id.order_detail_bt_getledou, "field 'orderDetailBtGetledou' and method 'onClick'");
    target.orderDetailBtGetledou = Utils.castView(view, R.id.order_detail_bt_getledou, "field 'orderDetailBtGetledou'", Button.class);
    viewOrderDetailBtGetledou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_bt_bay_again, "field 'orderDetailBtBayAgain' and method 'onClick'");
    target.orderDetailBtBayAgain = Utils.castView(view, R.id.order_detail_bt_bay_again, "field 'orderDetailBtBayAgain'", Button.class);
    viewOrderDetailBtBayAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get no listener but are still required. A missing id here fails the
    // constructor after the listeners above are already attached.
    target.orderDetailsSupplierLogo = Utils.findRequiredViewAsType(source, R.id.order_details_supplier_logo, "field 'orderDetailsSupplierLogo'", ImageView.class);
    target.orderDetailTimeLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_time_layout, "field 'orderDetailTimeLayout'", LinearLayout.class);
    target.orderDetailHour = Utils.findRequiredViewAsType(source, R.id.order_detail_hour, "field 'orderDetailHour'", TextView.class);
    target.orderDetailMinute = Utils.findRequiredViewAsType(source, R.id.order_detail_minute, "field 'orderDetailMinute'", TextView.class);
    // The seconds field is a Chronometer while hour and minute are plain TextViews, so the layout
    // must use a Chronometer for this id.
    target.orderDetailSecond = Utils.findRequiredViewAsType(source, R.id.order_detail_second, "field 'orderDetailSecond'", Chronometer.class);
    target.orderDetailInvoiceListview = Utils.findRequiredViewAsType(source, R.id.order_detail_invoice_listview, "field 'orderDetailInvoiceListview'", MyListView.class);
    target.orderDetailInfo = Utils.findRequiredViewAsType(source, R.id.order_detail_info, "field 'orderDetailInfo'", MyListView.class);
    target.topScrollview = Utils.findRequiredViewAsType(source, R.id.top_Scrollview, "field 'topScrollview'", ScrollView.class);
    // The last lookup; after it, target holds every bound view.
    target.lLiuyan = Utils.findRequiredViewAsType(source, R.id.l_liuyan, "field 'lLiuyan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is nulled.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call throws at the check above.
    this.target = null;

    // All 34 activity fields are nulled here, so activity code that touches them after unbind()
    // gets null.
    target.tvTopTittle = null;
    target.iv_Product_TiaoZhuan = null;
    target.orderDetailSupplierName = null;
    target.orderDetailSupplierLayout = null;
    target.orderDetailOrderState = null;
    target.orderDetailReceiptName = null;
    target.orderDetailReceiptPhone = null;
    target.orderDetailReceiptAddress = null;
    target.orderDetailAddressLayoutAll = null;
    target.orderDetailGoodsListview = null;
    target.orderDetailWuliu = null;
    target.orderDetailZiqu = null;
    target.orderDetailLedouNum = null;
    target.orderDetailLeaveMessage = null;
    target.orderDetailWuliuLayout = null;
    target.orderDetailLedouNumLayout = null;
    target.orderDetailPayInfoListview = null;
    target.orderDetailBtEvaluate = null;
    target.orderDetailBtCancle = null;
    target.orderDetailBtPay = null;
    target.orderDetailReceipt = null;
    target.orderDetailBtTui = null;
    target.orderDetailBtDelete = null;
    target.orderDetailBtGetledou = null;
    target.orderDetailBtBayAgain = null;
    target.orderDetailsSupplierLogo = null;
    target.orderDetailTimeLayout = null;
    target.orderDetailHour = null;
    target.orderDetailMinute = null;
    target.orderDetailSecond = null;
    target.orderDetailInvoiceListview = null;
    target.orderDetailInfo = null;
    target.topScrollview = null;
    target.lLiuyan = null;

    // Listeners are removed through the private copies because the activity's fields were nulled
    // above, and each copy is then dropped as well.
    viewOrderDetailSupplierLayout.setOnClickListener(null);
    viewOrderDetailSupplierLayout = null;
    viewOrderDetailLedouNum.setOnClickListener(null);
    viewOrderDetailLedouNum = null;
    viewOrderDetailWuliuLayout.setOnClickListener(null);
    viewOrderDetailWuliuLayout = null;
    viewOrderDetailBtEvaluate.setOnClickListener(null);
    viewOrderDetailBtEvaluate = null;
    viewOrderDetailBtCancle.setOnClickListener(null);
    viewOrderDetailBtCancle = null;
    viewOrderDetailBtPay.setOnClickListener(null);
    viewOrderDetailBtPay = null;
    viewOrderDetailReceipt.setOnClickListener(null);
    viewOrderDetailReceipt = null;
    viewOrderDetailBtTui.setOnClickListener(null);
    viewOrderDetailBtTui = null;
    viewOrderDetailBtDelete.setOnClickListener(null);
    viewOrderDetailBtDelete = null;
    viewOrderDetailBtGetledou.setOnClickListener(null);
    viewOrderDetailBtGetledou = null;
    viewOrderDetailBtBayAgain.setOnClickListener(null);
    // After this the binding holds neither views nor the target.
    viewOrderDetailBtBayAgain = null;
  }
}
