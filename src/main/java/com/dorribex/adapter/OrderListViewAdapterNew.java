/*
 * Renders a list of Order entries as order rows and passes taps on each row's buttons to a
 * caller-supplied OrderOperating. getView reuses a recycled row through the ViewHolder kept in its
 * tag. It then sets every part of the row from one Order: the order-number or supplier header, the
 * action buttons driven by ButtonsBean flags, a single-goods block or a horizontal picture grid,
 * the fee text and the totals. OrderListListener, which dispatches by view id, and
 * OrderGridViewItemOnListener both report only the row position, so setOperating must be called
 * before the first tap.
 */
package com.dorribex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.activity.SupplierGoodsListActivity;
import com.dorribex.entity.Order;
import com.dorribex.entity.ShopCartListBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.MyGridView;
import com.zf.iosdialog.widget.AlertDialog;

public class OrderListViewAdapterNew extends AdapterBase<Order> {
    /**
     * Kept alongside AdapterBase's context because the supplier click handler starts an activity
     * from it. The grid sizing code also casts getContext() to Activity, so the adapter has to be
     * built with an Activity.
     */
    Context context;


    public OrderListViewAdapterNew(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Receives every row action. It stays null until setOperating is called, and each click
     * handler below calls it without a null check, so a tap before then throws a
     * NullPointerException.
     */
    OrderOperating operating;


    /**
     * Holds one row's views so that a recycled row skips the id lookups.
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
        /**
         * getView hides this view for position 0 and shows it for every other position.
         */
        @BindView(R.id.top_view)
        View topView;
        @BindView(R.id.order_item_state)
        TextView orderItemState;
        @BindView(R.id.iv_tiaozhuan)
        ImageView iv_TiaoZhuan;

        /**
         * Runs once per inflated row; recycled rows get their holder back from the view tag
         * instead.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 点击事件接口
     */

    public interface OrderOperating {

        //查看订单详情
        public void openOrderDetail(int position);

        //取消订单
        public void cancelOrder(int position);

        //支付
        public void pay(int position);

        //退款、退货
        public void refund(int position);

        //领取乐豆
        public void getLedou(int position);

        //查看物流
        public void viewLogistics(int position);

        //确认收货
        public void confirmReceipt(int position);

        //删除订单
        public void deleteOrder(int position);

        //再次购买商品
        public void buyAgain(int position);

        //评价
        public void evaluate(int position);
    }

    /**
     * Replaces any earlier receiver. The listeners read this field when they are clicked, not when
     * they are created, so listeners already bound also use the latest receiver.
     */
    public void setOperating(OrderOperating operating) {
        this.operating = operating;
    }


    /**
     * The row may be a recycled one that still shows another order's state. That is why each
     * condition below sets visibility or text in both of its branches.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse: a new row is inflated and its holder
        // is stored as the tag, which the else branch reads back.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_order_list_new, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (position == 0) {
            viewHolder.topView.setVisibility(View.GONE);
        } else {
            viewHolder.topView.setVisibility(View.VISIBLE);
        }
        Order order = getItem(position);
        // is_show_suppliers "0" shows the order-number header and hides the supplier header; "1"
        // does the reverse and puts the status text in the supplier header.
        if (order.getIs_show_suppliers().equals("0")) {
            viewHolder.supplierLayout.setVisibility(View.GONE);
            viewHolder.orderIdLayout.setVisibility(View.VISIBLE);
            viewHolder.orderItemTvOrderCode.setText("订单号:" + order.getOrder_sn());
            viewHolder.orderItemTvOrderState.setText(order.getStatus_name());
        } else if (order.getIs_show_suppliers().equals("1")) {//商户名称
            viewHolder.supplierLayout.setVisibility(View.VISIBLE);
            viewHolder.orderIdLayout.setVisibility(View.GONE);
            viewHolder.orderItemState.setText(order.getStatus_name());
            // Supplier id "0" passes dorribex_product_logo for both drawable arguments of the load
            // call, and any other id passes supplier_logo. In both cases the URL is
            // URLs.getHomeUrl() followed by the order's logo path.
            if (order.getSuppliers_id().equals("0")) {
                ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + order.getSuppliers_logo(), viewHolder.supplierLogo, R.drawable.dorribex_product_logo, R.drawable.dorribex_product_logo);
            } else {
                ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + order.getSuppliers_logo(), viewHolder.supplierLogo, R.drawable.supplier_logo, R.drawable.supplier_logo);
            }
            viewHolder.supplierName.setText(order.getSuppliers_name());
            // When is_clickable is "0", the layout is also disabled, so a click listener left on a
            // recycled row by an earlier order cannot fire. Otherwise a new listener captures this
            // row's order and opens SupplierGoodsListActivity with the supplier name as "title"
            // and its id as "supplier_id".
            if (order.getIs_clickable().equals("0")) {
                viewHolder.iv_TiaoZhuan.setVisibility(View.GONE);
                viewHolder.supplierLayout.setClickable(false);
                viewHolder.supplierLayout.setEnabled(false);
            } else {
                viewHolder.iv_TiaoZhuan.setVisibility(View.VISIBLE);
                viewHolder.supplierLayout.setClickable(true);
                viewHolder.supplierLayout.setEnabled(true);
                viewHolder.supplierLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SupplierGoodsListActivity.class);
                        intent.putExtra("title", order.getSuppliers_name());
                        intent.putExtra("supplier_id", order.getSuppliers_id());
                        context.startActivity(intent);
                    }
                });
            }
        }
        // For each flag below, 1 shows its button and any other value hides it. The cancel and
        // refund buttons are set GONE regardless of the flags.
        Order.ButtonsBean buttons = order.getButtons();
        viewHolder.orderItemBtCancle.setVisibility(View.GONE);
        if (buttons.getPay() == 1) {
            viewHolder.orderItemBtPay.setVisibility(View.VISIBLE);
        } else {
            viewHolder.orderItemBtPay.setVisibility(View.GONE);
        }
        if (buttons.getShipping() == 1) {
            viewHolder.orderItemBtLogisticsdetail.setVisibility(View.VISIBLE);
        } else {
            viewHolder.orderItemBtLogisticsdetail.setVisibility(View.GONE);
        }
        if (buttons.getReceipt() == 1) {
            viewHolder.orderItemReceipt.setVisibility(View.VISIBLE);
        } else {
            viewHolder.orderItemReceipt.setVisibility(View.GONE);
        }
        viewHolder.orderItemBtTui.setVisibility(View.GONE);
        if (buttons.getLedou() == 1) {
            viewHolder.orderItemBtGetledou.setVisibility(View.VISIBLE);
        } else {
            viewHolder.orderItemBtGetledou.setVisibility(View.GONE);
        }
        if (buttons.getDelete() == 1) {
            viewHolder.orderItemBtDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.orderItemBtDelete.setVisibility(View.GONE);
        }
        if (buttons.getBuyagain() == 1) {
            viewHolder.orderItemBtBayAgain.setVisibility(View.VISIBLE);
        } else {
            viewHolder.orderItemBtBayAgain.setVisibility(View.GONE);
        }
        if (buttons.getComment() == 1) {
            viewHolder.orderItemBtEvaluate.setVisibility(View.VISIBLE);
        } else {
            viewHolder.orderItemBtEvaluate.setVisibility(View.GONE);
        }


        // The adapter is created on every call but is attached to the grid only in the multi-goods
        // branch.
        OrderGoodsPhontAdapter adapter = new OrderGoodsPhontAdapter(getContext());
        // Exactly one goods entry shows the detail block with picture, name, attributes, count and
        // price. Zero or several entries use the picture grid instead, so an empty list gives a
        // grid with no columns.
        if (order.getGoods_list().size() == 1) {
            viewHolder.orderItemGoodsDetail.setVisibility(View.VISIBLE);
            viewHolder.orderItemViewgroup.setVisibility(View.GONE);
            ShopCartListBean.GoodsBean goodsBean = order.getGoods_list().get(0);
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + goodsBean.getGoods_thumb(), viewHolder.orderItemImagePic, R.drawable.loading_img, R.drawable.loading_img);
            viewHolder.orderItemTvGoodsName.setText(goodsBean.getGoods_name());
            viewHolder.orderItemTvGoodsAttr.setText(goodsBean.getGoods_attr());
            viewHolder.orderItemTvGoodsNum.setText("数量:x" + goodsBean.getGoods_number());
            viewHolder.orderItemTvPrice.setText("￥" + goodsBean.getGoods_price());
            // A ledou count above 0 shows its layout. Otherwise the layout is made INVISIBLE
            // rather than GONE, so it still takes up its space in the row.
            if (goodsBean.getGoods_ledou() > 0) {
                viewHolder.orderItemTvLedou.setText(String.valueOf(goodsBean.getGoods_ledou()));
                viewHolder.ledouLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ledouLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.orderItemGoodsDetail.setVisibility(View.GONE);
            viewHolder.orderItemViewgroup.setVisibility(View.VISIBLE);
            adapter.clear();
            adapter.setData(order.getGoods_list());
            viewHolder.orderItemViewgroup.setAdapter(adapter);

            // The grid is sized to fit every entry in one row inside the horizontal scroll view:
            // 110 dp of width per entry, 100 dp columns, 6 px spacing and no stretching. With 3
            // entries at density 2.0, the grid is 660 px wide, and three 200 px columns plus two 6
            // px gaps take 612 px, so all of them fit.
            int size = order.getGoods_list().size();
            DisplayMetrics outMetrics = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            float density = outMetrics.density;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (110 * size * density), LinearLayout.LayoutParams.MATCH_PARENT);
            viewHolder.orderItemViewgroup.setLayoutParams(params);
            viewHolder.orderItemViewgroup.setColumnWidth((int) (100 * density));
            viewHolder.orderItemViewgroup.setHorizontalSpacing(6);
            viewHolder.orderItemViewgroup.setStretchMode(GridView.NO_STRETCH);
            viewHolder.orderItemViewgroup.setNumColumns(size);
        }
        // The fee row shows only for a non-empty fee string that parses to zero or more. A
        // negative value, or "NaN", which fails every comparison, hides it. A string that is not a
        // number makes parseDouble throw NumberFormatException.
        if (StringUtils.isEmpty(order.getShipping_fee()) || !(Double.parseDouble(order.getShipping_fee()) >= 0)) {
            viewHolder.orderItemYunfeiLayout.setVisibility(View.GONE);
        } else {
            viewHolder.orderItemYunfeiLayout.setVisibility(View.VISIBLE);
            viewHolder.orderItemYunfei.setText(order.getShipping_fee() + "元)");
            // orderItemGai is shown only inside a visible fee row, and only when is_change is
            // non-zero.
            if (order.getIs_change() != 0) {
                viewHolder.orderItemGai.setVisibility(View.VISIBLE);
            } else {
                viewHolder.orderItemGai.setVisibility(View.GONE);
            }
        }

        // Counts goods-list entries, not the sum of their quantities: a single entry with quantity
        // 3 still reads 共1件商品.
        viewHolder.orderItemGoodsNum.setText("共" + order.getGoods_list().size() + "件商品");
        viewHolder.orderItemOrderPrice.setText("合计:￥" + order.getTotal_fee());
        // New listeners are attached on every bind, so each one carries this row's current
        // position rather than the position the recycled row was first built for. Hidden buttons
        // get listeners too.
        viewHolder.orderItemBtEvaluate.setOnClickListener(new OrderListListener(position));
        viewHolder.orderItemBtTui.setOnClickListener(new OrderListListener(position));
        viewHolder.orderItemBtCancle.setOnClickListener(new OrderListListener(position));
        viewHolder.orderItemBtPay.setOnClickListener(new OrderListListener(position));
        viewHolder.orderItemBtGetledou.setOnClickListener(new OrderListListener(position));
        viewHolder.orderItemBtLogisticsdetail.setOnClickListener(new OrderListListener(position));
        viewHolder.orderItemReceipt.setOnClickListener(new OrderListListener(position));
        viewHolder.orderItemBtDelete.setOnClickListener(new OrderListListener(position));
        viewHolder.orderItemViewgroup.setOnItemClickListener(new OrderGridViewItemOnListener(position));
        viewHolder.orderItemBtBayAgain.setOnClickListener(new OrderListListener(position));
        // Tapping the grid's scroll container opens the order detail, as does tapping any grid
        // item through the listener above.
        viewHolder.orderItemViewgroupLayout.setOnClickListener(new OrderListListener(position));


        return convertView;
    }


    /**
     * One instance is made per button of a row, and all of them hold the same row position.
     * onClick chooses the action from the clicked view's id; ids not listed in the switch do
     * nothing.
     */
    private class OrderListListener implements OnClickListener {
        int position;

        public OrderListListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                //确认收货
                case R.id.order_item_receipt:
                    // Confirming receipt, cancelling, taking ledou and deleting each show a
                    // confirmation dialog first. They call the receiver only from the positive
                    // button, and the negative button's listener is empty.
                    new AlertDialog(getContext()).builder().setTitle("温馨提示")
                            .setMsg("您确定已经收到货了吗?")
                            .setPositiveButton("确定", new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    operating.confirmReceipt(position);
                                }
                            }).setNegativeButton("取消", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                    break;
                //评价
                case R.id.order_item_bt_evaluate:
                    // Evaluate, refund, pay, logistics and buy-again call the receiver directly,
                    // with no dialog.
                    operating.evaluate(position);
                    break;
                //退货
                case R.id.order_item_bt_tui:
                    operating.refund(position);
                    break;
                //取消订单
                case R.id.order_item_bt_cancle:
                    new AlertDialog(getContext()).builder().setTitle("温馨提示")
                            .setMsg("你确定要取消订单?")
                            .setPositiveButton("确定", new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    operating.cancelOrder(position);
                                }
                            }).setNegativeButton("取消", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                    break;
                //支付
                case R.id.order_item_bt_pay:
                    operating.pay(position);
                    break;
                //领取乐豆
                case R.id.order_item_bt_getledou:
                    new AlertDialog(getContext()).builder().setTitle("温馨提示")
                            .setMsg("退换货期效内，点击领取，您将不能享受退换货服务，确认领取？")
                            .setPositiveButton("确定", new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    operating.getLedou(position);
                                }
                            }).setNegativeButton("取消", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                    break;
                //查看物流
                case R.id.order_item_bt_logisticsdetail:
                    operating.viewLogistics(position);
                    break;
                //删除订单
                case R.id.order_item_bt_delete:
                    new AlertDialog(getContext()).builder().setTitle("温馨提示")
                            .setMsg("你确定要删除订单?")
                            .setPositiveButton("确定", new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    operating.deleteOrder(position);
                                }
                            }).setNegativeButton("取消", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                    break;
                //再次购买
                case R.id.order_item_bt_bay_again:
                    operating.buyAgain(position);
                    break;
                //跳转订单详情
                case R.id.order_item_viewgroup_layout:
                    // Reached from the grid's scroll container, which is the only non-button view
                    // given this listener.
                    operating.openOrderDetail(position);
                    break;
            }
        }
    }


    /**
     * Grid item taps ignore which picture was tapped (the positions argument) and always open the
     * detail of the row's order.
     */
    private class OrderGridViewItemOnListener implements OnItemClickListener {
        int position;

        public OrderGridViewItemOnListener(int position) {
            this.position = position;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int positions, long id) {
            operating.openOrderDetail(position);

        }

    }
}
