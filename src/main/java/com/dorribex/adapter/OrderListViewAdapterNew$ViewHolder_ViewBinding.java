/*
 * Fills the view fields of an OrderListViewAdapterNew.ViewHolder from an inflated order row and
 * can later clear them again. ButterKnife.bind, called from the ViewHolder constructor, finds this
 * class by name and runs its constructor with the holder and the row's root view. Each field is
 * then looked up by its resource id inside that root. The only state is the held target: unbind
 * reads it once, drops it and nulls every field the constructor set, so the constructor must come
 * first and unbind may run at most once.
 */
package com.dorribex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.MyGridView;

/**
 * Implements Unbinder, so whoever holds the result of ButterKnife.bind can release the row's view
 * references through unbind.
 */
public class OrderListViewAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is non-null from construction until unbind and null afterwards, which
   * is how a second unbind is detected.
   */
  private OrderListViewAdapterNew.ViewHolder target;

  /**
   * Must run on the UI thread, as marked, because it reads the view hierarchy. Each typed lookup
   * searches the subtree of source for the id and casts the view to the field's declared type. The
   * quoted field name is used in the exception message when the id is absent or the view has
   * another type. A layout change that drops or retypes one of these ids therefore fails here,
   * when the row is inflated, rather than later when the field is used.
   */
  @UiThread
  public OrderListViewAdapterNew$ViewHolder_ViewBinding(OrderListViewAdapterNew.ViewHolder target,
      View source) {
    this.target = target;

    target.orderItemTvOrderCode = Utils.findRequiredViewAsType(source, R.id.order_item_tv_order_code, "field 'orderItemTvOrderCode'", TextView.class);
    target.orderItemTvOrderState = Utils.findRequiredViewAsType(source, R.id.order_item_tv_order_state, "field 'orderItemTvOrderState'", TextView.class);
    target.orderItemImagePic = Utils.findRequiredViewAsType(source, R.id.order_item_image_pic, "field 'orderItemImagePic'", ImageView.class);
    target.orderItemTvGoodsName = Utils.findRequiredViewAsType(source, R.id.order_item_tv_goods_name, "field 'orderItemTvGoodsName'", TextView.class);
    target.orderItemTvGoodsAttr = Utils.findRequiredViewAsType(source, R.id.order_item_tv_goods_attr, "field 'orderItemTvGoodsAttr'", TextView.class);
    target.orderItemTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_item_tv_goods_num, "field 'orderItemTvGoodsNum'", TextView.class);
    target.orderItemTvPrice = Utils.findRequiredViewAsType(source, R.id.order_item_tv_price, "field 'orderItemTvPrice'", TextView.class);
    target.orderItemTvLedou = Utils.findRequiredViewAsType(source, R.id.order_item_tv_ledou, "field 'orderItemTvLedou'", TextView.class);
    target.orderItemGoodsDetail = Utils.findRequiredViewAsType(source, R.id.order_item_goods_detail, "field 'orderItemGoodsDetail'", LinearLayout.class);
    // The layout's view under this id must be the project's MyGridView class and not a plain
    // GridView, or the typed lookup fails.
    target.orderItemViewgroup = Utils.findRequiredViewAsType(source, R.id.order_item_viewgroup, "field 'orderItemViewgroup'", MyGridView.class);
    target.orderItemViewgroupLayout = Utils.findRequiredViewAsType(source, R.id.order_item_viewgroup_layout, "field 'orderItemViewgroupLayout'", HorizontalScrollView.class);
    target.orderItemGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_item_goods_num, "field 'orderItemGoodsNum'", TextView.class);
    target.orderItemOrderPrice = Utils.findRequiredViewAsType(source, R.id.order_item_order_price, "field 'orderItemOrderPrice'", TextView.class);
    target.orderItemGai = Utils.findRequiredViewAsType(source, R.id.order_item_gai, "field 'orderItemGai'", TextView.class);
    target.orderItemYunfei = Utils.findRequiredViewAsType(source, R.id.order_item_yunfei, "field 'orderItemYunfei'", TextView.class);
    target.orderItemYunfeiLayout = Utils.findRequiredViewAsType(source, R.id.order_item_yunfei_layout, "field 'orderItemYunfeiLayout'", LinearLayout.class);
    target.orderItemBtEvaluate = Utils.findRequiredViewAsType(source, R.id.order_item_bt_evaluate, "field 'orderItemBtEvaluate'", Button.class);
    target.orderItemBtTui = Utils.findRequiredViewAsType(source, R.id.order_item_bt_tui, "field 'orderItemBtTui'", Button.class);
    target.orderItemBtCancle = Utils.findRequiredViewAsType(source, R.id.order_item_bt_cancle, "field 'orderItemBtCancle'", Button.class);
    target.orderItemBtGetledou = Utils.findRequiredViewAsType(source, R.id.order_item_bt_getledou, "field 'orderItemBtGetledou'", Button.class);
    target.orderItemBtPay = Utils.findRequiredViewAsType(source, R.id.order_item_bt_pay, "field 'orderItemBtPay'", Button.class);
    target.orderItemReceipt = Utils.findRequiredViewAsType(source, R.id.order_item_receipt, "field 'orderItemReceipt'", Button.class);
    target.orderItemBtLogisticsdetail = Utils.findRequiredViewAsType(source, R.id.order_item_bt_logisticsdetail, "field 'orderItemBtLogisticsdetail'", Button.class);
    target.orderItemBtDelete = Utils.findRequiredViewAsType(source, R.id.order_item_bt_delete, "field 'orderItemBtDelete'", Button.class);
    target.orderItemBtBayAgain = Utils.findRequiredViewAsType(source, R.id.order_item_bt_bay_again, "field 'orderItemBtBayAgain'", Button.class);
    target.orderItemBottomLayout = Utils.findRequiredViewAsType(source, R.id.order_item_bottom_layout, "field 'orderItemBottomLayout'", LinearLayout.class);
    target.ledouLayout = Utils.findRequiredViewAsType(source, R.id.ledou_layout, "field 'ledouLayout'", LinearLayout.class);
    target.orderIdLayout = Utils.findRequiredViewAsType(source, R.id.orderidLayout, "field 'orderIdLayout'", LinearLayout.class);
    target.supplierLayout = Utils.findRequiredViewAsType(source, R.id.supplierLayout, "field 'supplierLayout'", LinearLayout.class);
    target.supplierLogo = Utils.findRequiredViewAsType(source, R.id.supplier_logo, "field 'supplierLogo'", ImageView.class);
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplier_name, "field 'supplierName'", TextView.class);
    // topView is declared as a plain View, so it uses the untyped lookup with no cast; any view
    // type under top_view is accepted.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.orderItemState = Utils.findRequiredViewAsType(source, R.id.order_item_state, "field 'orderItemState'", TextView.class);
    target.iv_TiaoZhuan = Utils.findRequiredViewAsType(source, R.id.iv_tiaozhuan, "field 'iv_TiaoZhuan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListViewAdapterNew.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, in the same order, so the holder keeps no
    // reference to the row's views. After this, any holder code that touches them gets a
    // NullPointerException.
    target.orderItemTvOrderCode = null;
    target.orderItemTvOrderState = null;
    target.orderItemImagePic = null;
    target.orderItemTvGoodsName = null;
    target.orderItemTvGoodsAttr = null;
    target.orderItemTvGoodsNum = null;
    target.orderItemTvPrice = null;
    target.orderItemTvLedou = null;
    target.orderItemGoodsDetail = null;
    target.orderItemViewgroup = null;
    target.orderItemViewgroupLayout = null;
    target.orderItemGoodsNum = null;
    target.orderItemOrderPrice = null;
    target.orderItemGai = null;
    target.orderItemYunfei = null;
    target.orderItemYunfeiLayout = null;
    target.orderItemBtEvaluate = null;
    target.orderItemBtTui = null;
    target.orderItemBtCancle = null;
    target.orderItemBtGetledou = null;
    target.orderItemBtPay = null;
    target.orderItemReceipt = null;
    target.orderItemBtLogisticsdetail = null;
    target.orderItemBtDelete = null;
    target.orderItemBtBayAgain = null;
    target.orderItemBottomLayout = null;
    target.ledouLayout = null;
    target.orderIdLayout = null;
    target.supplierLayout = null;
    target.supplierLogo = null;
    target.supplierName = null;
    target.topView = null;
    target.orderItemState = null;
    target.iv_TiaoZhuan = null;
  }
}
