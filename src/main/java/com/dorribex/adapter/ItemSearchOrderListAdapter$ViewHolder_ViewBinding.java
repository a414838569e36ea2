/*
 * Wires one order-list row's views into an ItemSearchOrderListAdapter.ViewHolder and later
 * detaches them. The constructor looks up every view the holder needs by resource id inside the
 * inflated row and assigns it to the matching holder field. unbind() reverses that by nulling the
 * same fields. The binding keeps the holder in its own field between the two calls, so unbind()
 * works only once per construction.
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
 * Implements ButterKnife's Unbinder, so whoever keeps this object can release the row's view
 * references through the Unbinder interface without knowing the holder type.
 */
public class ItemSearchOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(). The null value is how unbind() tells that
   * the bindings were already cleared.
   */
  private ItemSearchOrderListAdapter.ViewHolder target;

  /**
   * Every lookup goes through a "required" ButterKnife helper, so the whole row is checked as the
   * holder is built. If an id is missing from the layout, or a view has an unexpected class,
   * binding fails with an exception that quotes the field description string. The failure happens
   * when the holder is built, not later as a null view while a row is being filled. The source
   * view must be the inflated row layout that holds all these ids.
   */
  @UiThread
  public ItemSearchOrderListAdapter$ViewHolder_ViewBinding(ItemSearchOrderListAdapter.ViewHolder target,
      View source) {
    // Kept so unbind() can reach the same holder later; the holder itself does not point back to
    // this binding.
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
    // Typed as MyGridView, which the adapter treats as a GridView (adapter, column width, stretch
    // mode). The layout element under this id must therefore be that class or a subclass.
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
    // Uses the untyped lookup because the field is declared as a plain View; the adapter only
    // toggles its visibility.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.orderItemState = Utils.findRequiredViewAsType(source, R.id.order_item_state, "field 'orderItemState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSearchOrderListAdapter.ViewHolder target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing, because the
    // first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so it no longer points at the
    // holder even though the fields are nulled through the local copy.
    this.target = null;

    // Every field set in the constructor is nulled here, one for one. After this the holder no
    // longer keeps the row's view tree reachable. Any later access to these fields on the holder
    // will see null.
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
  }
}
