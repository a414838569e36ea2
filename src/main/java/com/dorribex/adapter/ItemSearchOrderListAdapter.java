/*
 * Builds one list row per Order. For each row it shows either an order-number header or a supplier
 * header, shows or hides each action button from the order's button flags, and shows either a
 * single-goods detail block or a horizontal grid of goods thumbnails, followed by shipping and
 * totals. Rows are recycled through a ViewHolder stored in the row's tag, so getView sets each
 * recycled view's visibility again on every bind. Taps go to OrderListListener and
 * OrderGridViewItemOnListener. These map the tapped view to a method of the OrderOperating
 * callback, passing the row position. Receipt, cancel, ledou and delete ask for confirmation in a
 * dialog first. The host must call setOrderOperating before any tap reaches these listeners.
 */
package com.dorribex.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.Order;
import com.dorribex.entity.ShopCartListBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.MyGridView;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.List;

/**
 * 订单列表
 */
public class ItemSearchOrderListAdapter extends AdapterBase<Order> {

    /**
     * Host-supplied handler for every row action. It is null until setOrderOperating is called,
     * and every click path calls it directly.
     */
    OrderOperating orderOperating;

    public void setOrderOperating(OrderOperating orderOperating) {
        this.orderOperating = orderOperating;
    }

    /**
     * Each method receives the row index that getView was called with, so getItem(position) on
     * this adapter returns the order it concerns.
     */
    public interface OrderOperating{

        void pay(int position);                 //支付操作

        void confirmReceipt(int position);      //确认收货

        void getLedou(int position);            //领取乐豆

        void viewLogistics(int position);       //查看物流

        void deleteOrder(int position);         //删除订单

        void evaluate(int position);            //评论

        void buyAgain(int position);            //再次购买

        void refund(int position);              //退款退货

        void cancelOrder(int position);         //取消订单

        void openSupplier(int position);        //打开供应商

        /**
         * Receives the order's row position, not the index of the goods cell that was tapped.
         */
        void onGoodsClick(int position);
    }

    public ItemSearchOrderListAdapter(Context c) {
        super(c);
    }

    /**
     * Each bind sets every visibility that can vary in both its branches (except the header
     * layouts for unexpected flag values), because a recycled convertView still carries the
     * previous order's state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder = null;

        if(convertView == null){
            // Inflated without a parent, so the root layout params come from the list when it
            // attaches the row.
            convertView = View.inflate(getContext(), R.layout.item_search_order_list, null);
            mViewHolder = new ViewHolder(convertView);
            // The holder is stored in the tag so that later reuse of this view skips the view
            // lookups.
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the first row hides the top spacer view, so spacing appears between rows but not
        // above the first one.
        if(position == 0){
            mViewHolder.topView.setVisibility(View.GONE);
        } else {
            mViewHolder.topView.setVisibility(View.VISIBLE);
        }
        final Order mOrder = getItem(position);
        // Each button flag is an int, and only the value 1 makes its button visible.
        final Order.ButtonsBean buttons = mOrder.getButtons();

        //显示供应商
        if(mOrder.getIs_show_suppliers().equals("0")){
            // Flag "0" shows the order-number header. Flag "1" shows the supplier header. Any
            // other value changes neither layout, so a recycled row keeps whichever header the
            // previous order had.
            mViewHolder.supplierLayout.setVisibility(View.GONE);
            mViewHolder.orderIdLayout.setVisibility(View.VISIBLE);
            mViewHolder.orderItemTvOrderCode.setText("订单号:"+mOrder.getOrder_sn());
            mViewHolder.orderItemTvOrderState.setText(mOrder.getStatus_name());
        }else if(mOrder.getIs_show_suppliers().equals("1")){
            mViewHolder.supplierLayout.setVisibility(View.VISIBLE);
            mViewHolder.orderIdLayout.setVisibility(View.GONE);
            mViewHolder.orderItemState.setText(mOrder.getStatus_name());
            // Both branches load the same URL (home URL plus the logo path). Supplier id "0" uses
            // the product logo drawable as placeholder and error image, and any other id uses the
            // supplier logo drawable.
            if(mOrder.getSuppliers_id().equals("0")){
                ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(
                        URLs.getHomeUrl() + mOrder.getSuppliers_logo(),
                        mViewHolder.supplierLogo,
                        R.drawable.dorribex_product_logo,
                        R.drawable.dorribex_product_logo
                );
            }else{
                ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(
                        URLs.getHomeUrl() + mOrder.getSuppliers_logo(),
                        mViewHolder.supplierLogo,
                        R.drawable.supplier_logo,
                        R.drawable.supplier_logo
                );
            }
            mViewHolder.supplierName.setText(mOrder.getSuppliers_name());

        }

        //取消订单按钮始终隐藏
        mViewHolder.orderItemBtCancle.setVisibility(View.GONE);
        //支付按钮
        if(buttons.getPay()==1){
            // Example: pay flag 1 shows the pay button; 0 or any other value hides it. The
            // logistics, receipt, ledou, delete, buy-again and comment flags below follow the same
            // rule. Refund and cancel are hidden on every bind whatever the flags say.
            mViewHolder.orderItemBtPay.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.orderItemBtPay.setVisibility(View.GONE);
        }
        //查看物流
        if(buttons.getShipping()==1){
            mViewHolder.orderItemBtLogisticsdetail.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.orderItemBtLogisticsdetail.setVisibility(View.GONE);
        }
        //确认收货
        if(buttons.getReceipt()==1){
            mViewHolder.orderItemReceipt.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.orderItemReceipt.setVisibility(View.GONE);
        }
        //退货
        mViewHolder.orderItemBtTui.setVisibility(View.GONE);
        //领取乐豆
        if(buttons.getLedou()==1){
            mViewHolder.orderItemBtGetledou.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.orderItemBtGetledou.setVisibility(View.GONE);
        }
        //删除订单按钮
        if(buttons.getDelete()==1){
            mViewHolder.orderItemBtDelete.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.orderItemBtDelete.setVisibility(View.GONE);
        }
        //再次购买按钮
        if(buttons.getBuyagain()==1){
            mViewHolder.orderItemBtBayAgain.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.orderItemBtBayAgain.setVisibility(View.GONE);
        }
        //评价按钮显示
        if(buttons.getComment()==1){
            mViewHolder.orderItemBtEvaluate.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.orderItemBtEvaluate.setVisibility(View.GONE);
        }


        // A fresh child adapter is created on every bind, so the grid never shows goods left over
        // from a recycled row.
        OrderGoodsPhontAdapter adapter = new OrderGoodsPhontAdapter(getContext());
        List<ShopCartListBean.GoodsBean> goodsBeanList = mOrder.getGoods_list();
        //判断订单中商品的个数，如果只有一样商品默认显示
        if(mOrder.getGoods_list().size() == 1){
            // Exactly one goods entry uses the detail block. Zero entries or two or more go to the
            // thumbnail grid.
            mViewHolder.orderItemGoodsDetail.setVisibility(View.VISIBLE);
            mViewHolder.orderItemViewgroup.setVisibility(View.GONE);
            ShopCartListBean.GoodsBean good = goodsBeanList.get(0);

            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(
                    URLs.getHomeUrl()+good.getGoods_thumb(),
                    mViewHolder.orderItemImagePic,
                    R.drawable.loading_img,
                    R.drawable.loading_img);
            mViewHolder.orderItemTvGoodsName.setText(good.getGoods_name());
            mViewHolder.orderItemTvGoodsAttr.setText(good.getGoods_attr());
            // Example: goods_number 2 gives "数量:x2", and a price of 59.9 gives "￥59.9".
            mViewHolder.orderItemTvGoodsNum.setText("数量:x"+good.getGoods_number());
            mViewHolder.orderItemTvPrice.setText("￥"+good.getGoods_price());
            // A ledou value of 0 or below makes the block INVISIBLE rather than GONE, so the row
            // keeps its height and alignment either way.
            if(good.getGoods_ledou()>0){
                mViewHolder.orderItemTvLedou.setText(String.valueOf(good.getGoods_ledou()));
                mViewHolder.ledouLayout.setVisibility(View.VISIBLE);
            }else{
                mViewHolder.ledouLayout.setVisibility(View.INVISIBLE);
            }
        }else{
            mViewHolder.orderItemGoodsDetail.setVisibility(View.GONE);
            mViewHolder.orderItemViewgroup.setVisibility(View.VISIBLE);
            adapter.clear();
            adapter.addAll(goodsBeanList);
            // The adapter is attached after its list is filled, so the grid measures the full item
            // set.
            mViewHolder.orderItemViewgroup.setAdapter(adapter);
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Converts dp to pixels for the grid width and column width below.
            float density = metrics.density;
            // The grid is sized to fit every item in one row inside the horizontal scroll view.
            // Example: 3 goods at density 2.0 gives 110 × 3 × 2 = 660 px wide, with 200 px columns
            // and 6 px spacing.
            int allWidth = (int)(110 * goodsBeanList.size() * density);
            LinearLayout.LayoutParams    params = new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.FILL_PARENT);
            mViewHolder.orderItemViewgroup.setLayoutParams(params);
            // The column width (100 dp) is narrower than the 110 dp allowed per item, which leaves
            // room for the 6 px horizontal spacing.
            mViewHolder.orderItemViewgroup.setColumnWidth((int) (100 * density));
            mViewHolder.orderItemViewgroup.setHorizontalSpacing(6);
            mViewHolder.orderItemViewgroup.setStretchMode(GridView.NO_STRETCH);
            // One column per goods entry puts all thumbnails in a single line.
            mViewHolder.orderItemViewgroup.setNumColumns(goodsBeanList.size());
        }

        // The block is hidden when the fee is empty or does not parse to a value of at least zero,
        // which covers negatives and NaN. A non-numeric string makes parseDouble throw
        // NumberFormatException while the row is being bound.
        if(StringUtils.isEmpty(mOrder.getShipping_fee()) || !(Double.parseDouble(mOrder.getShipping_fee())>=0)){
            mViewHolder.orderItemYunfeiLayout.setVisibility(View.GONE);
        } else {
            mViewHolder.orderItemYunfeiLayout.setVisibility(View.VISIBLE);
            // Example: shipping fee "12.5" becomes "12.5元)". A fee of "0" still shows the block.
            mViewHolder.orderItemYunfei.setText( mOrder.getShipping_fee() + "元)");
            // The Gai label is checked only when the shipping block is visible. When the block is
            // hidden, the label keeps whatever visibility it had before.
            if (mOrder.getIs_change() != 0) {
                mViewHolder.orderItemGai.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.orderItemGai.setVisibility(View.GONE);
            }
        }
        // Counts list entries, not summed quantities. Two entries of quantity 3 each give "共2件商品".
        mViewHolder.orderItemGoodsNum.setText("共"+mOrder.getGoods_list().size()+"件商品");
        mViewHolder.orderItemOrderPrice.setText("合计:￥"+mOrder.getTotal_fee());

        // New listeners are created on every bind because each captures the position. A recycled
        // row must report its current position, not the one it was first built for.
        mViewHolder.orderItemBtEvaluate.setOnClickListener(new OrderListListener(position));
        mViewHolder.orderItemBtTui.setOnClickListener(new OrderListListener(position));
        mViewHolder.orderItemBtCancle.setOnClickListener(new OrderListListener(position));
        mViewHolder.orderItemBtPay.setOnClickListener(new OrderListListener(position));
        mViewHolder.orderItemBtGetledou.setOnClickListener(new OrderListListener(position));
        mViewHolder.orderItemBtLogisticsdetail.setOnClickListener(new OrderListListener(position));
        mViewHolder.orderItemReceipt.setOnClickListener(new OrderListListener(position));
        mViewHolder.orderItemBtDelete.setOnClickListener(new OrderListListener(position));
        // Taps on grid cells report the order's row position through onGoodsClick, the same as a
        // tap on the scroll container.
        mViewHolder.orderItemViewgroup.setOnItemClickListener(new OrderGridViewItemOnListener(position));
        mViewHolder.orderItemBtBayAgain.setOnClickListener(new OrderListListener(position));
        mViewHolder.orderItemViewgroupLayout.setOnClickListener(new OrderListListener(position));
        mViewHolder.supplierLayout.setOnClickListener(new OrderListListener(position));
        return convertView;
    }
    /**
     * Holds the row's views, which ButterKnife binds once per inflated row. Fields are
     * package-visible so that the binding can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.order_item_tv_order_code)
        TextView orderItemTvOrderCode;
        @BindView(R.id.order_item_tv_order_state)
        TextView orderItemTvOrderState;
        @BindView(R.id.order_item_image_pic)
        ImageView orderItemImagePic;
        @BindView(R.id.order_item_tv_goods_name)
        TextView orderItemTvGoodsName;
        @BindView(R.id.order_item_tv_goods_attr)
        TextView orderItemTvGoodsAttr;
        @BindView(R.id.order_item_tv_goods_num)
        TextView orderItemTvGoodsNum;
        @BindView(R.id.order_item_tv_price)
        TextView orderItemTvPrice;
        @BindView(R.id.order_item_tv_ledou)
        TextView orderItemTvLedou;
        @BindView(R.id.order_item_goods_detail)
        LinearLayout orderItemGoodsDetail;
        @BindView(R.id.order_item_viewgroup)
        MyGridView orderItemViewgroup;
        @BindView(R.id.order_item_viewgroup_layout)
        HorizontalScrollView orderItemViewgroupLayout;
        @BindView(R.id.order_item_goods_num)
        TextView orderItemGoodsNum;
        @BindView(R.id.order_item_order_price)
        TextView orderItemOrderPrice;
        @BindView(R.id.order_item_gai)
        TextView orderItemGai;
        @BindView(R.id.order_item_yunfei)
        TextView orderItemYunfei;
        @BindView(R.id.order_item_yunfei_layout)
        LinearLayout orderItemYunfeiLayout;
        @BindView(R.id.order_item_bt_evaluate)
        Button orderItemBtEvaluate;
        @BindView(R.id.order_item_bt_tui)
        Button orderItemBtTui;
        @BindView(R.id.order_item_bt_cancle)
        Button orderItemBtCancle;
        @BindView(R.id.order_item_bt_getledou)
        Button orderItemBtGetledou;
        @BindView(R.id.order_item_bt_pay)
        Button orderItemBtPay;
        @BindView(R.id.order_item_receipt)
        Button orderItemReceipt;
        @BindView(R.id.order_item_bt_logisticsdetail)
        Button orderItemBtLogisticsdetail;
        @BindView(R.id.order_item_bt_delete)
        Button orderItemBtDelete;
        @BindView(R.id.order_item_bt_bay_again)
        Button orderItemBtBayAgain;
        @BindView(R.id.order_item_bottom_layout)
        LinearLayout orderItemBottomLayout;
        @BindView(R.id.ledou_layout)
        LinearLayout ledouLayout;
        @BindView(R.id.orderidLayout)
        LinearLayout orderIdLayout;
        @BindView(R.id.supplierLayout)
        LinearLayout supplierLayout;
        @BindView(R.id.supplier_logo)
        ImageView supplierLogo;
        @BindView(R.id.supplier_name)
        TextView supplierName;
        @BindView(R.id.top_view)
        View topView;
        @BindView(R.id.order_item_state)
        TextView orderItemState;
        /**
         * Binds all annotated fields from the row view. A layout missing any id fails here.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //订单列表的事件监听器
    private class OrderListListener implements View.OnClickListener{

        /**
         * The row position captured at bind time. It is final in use, so the dialog callbacks
         * below reuse it after the click.
         */
        int position;

        public OrderListListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the id of the clicked view. Ids not listed are ignored. The same
            // listener class serves buttons, the scroll container and the supplier header.
            switch (v.getId()){
                case R.id.order_item_receipt:
                    // Receipt confirmation is needed before confirmReceipt is called. The callback
                    // runs only from the positive button.
                    final AlertDialog alertDialog_receipt = new AlertDialog(getContext()).builder().setTitle("温馨提示")
                            .setMsg("您确定已经收到货了吗?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderOperating.confirmReceipt(position);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                // The negative handler does nothing itself, so choosing it never
                                // reaches the callback.
                                @Override
                                public void onClick(View v) {
                                }
                            });
                    alertDialog_receipt.show();
                    break;//确认收货
                case R.id.order_item_bt_evaluate:
                    orderOperating.evaluate(position);
                    break;//评价
                case R.id.order_item_bt_tui:
                    orderOperating.refund(position);
                    break;//退货
                case R.id.order_item_bt_cancle:
                    //取消订单
                    final AlertDialog alertDialog_cancel = new AlertDialog(getContext()).builder().setTitle("温馨提示")
                            .setMsg("你确定要取消订单?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderOperating.cancelOrder(position);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                    alertDialog_cancel.show();
                    break;
                case R.id.order_item_bt_pay:
                    //支付按钮
                    orderOperating.pay(position);
                    break;
                case R.id.order_item_bt_getledou:
                    //领取乐豆
                    final AlertDialog alertDialog_ledou = new AlertDialog(getContext()).builder().setTitle("温馨提示")
                            .setMsg("退换货期效内，点击领取，您将不能享受退换货服务，确认领取？")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderOperating.getLedou(position);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                    alertDialog_ledou.show();
                    break;
                case R.id.order_item_bt_logisticsdetail:
                    orderOperating.viewLogistics(position);
                    break;//查看物流
                case R.id.order_item_bt_delete:
                    // Delete is confirmed first, and deleteOrder gets the captured row position.
                    final AlertDialog alertDialog_delete = new AlertDialog(getContext()).builder().setTitle("温馨提示")
                            .setMsg("你确定要删除订单?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderOperating.deleteOrder(position);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                    alertDialog_delete.show();
                    break;
                case R.id.order_item_bt_bay_again:
                    //再次购买
                    orderOperating.buyAgain(position);
                    break;
                // A tap on the scroll container holding the goods grid is treated the same as a
                // tap on a goods cell.
                case R.id.order_item_viewgroup_layout:
                    orderOperating.onGoodsClick(position);
                    break;
                // The supplier header opens the supplier for this row's order. It can only be
                // tapped when the header is visible, that is, when the supplier flag is "1".
                case R.id.supplierLayout:
                    orderOperating.openSupplier(position);
                    break;
            }
        }
    }

    //商品列表点击事件
    private class OrderGridViewItemOnListener implements AdapterView.OnItemClickListener{

        /**
         * The order row position, kept separately from the grid cell index that onItemClick
         * receives.
         */
        int position;

        public OrderGridViewItemOnListener(int position) {
            this.position = position;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position1,  long id) {
            // Passes the captured order position, not position1, so all cells in one row give the
            // same result.
            orderOperating.onGoodsClick(position);  //position is order position
        }
    }
}
