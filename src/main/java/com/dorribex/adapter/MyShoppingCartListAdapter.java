/*
 * Shows a shopping cart as an expandable list, with one header row per supplier group and one row
 * per goods item under it. A single shared click handler serves every check icon. It finds the
 * affected item from the tag that each bind wrote on the icon, lets ShoppingCartBiz change the
 * selection flags inside cartList itself, then recomputes totals for the
 * OnShoppingCartChangeListener and redraws. Quantity, edit, delete, collect, goods and group-title
 * taps are not handled here. They are forwarded with their positions, and often the list itself,
 * to the ModifyCountInterface, which has to be set before any such tap. editMode decides whether
 * out-of-stock goods can be checked.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.ShopCartListBean;
import com.dorribex.service.OnShoppingCartChangeListener;
import com.dorribex.service.ShoppingCartBiz;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.view.SwipeMenuLayout;
import com.telrodex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyShoppingCartListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * The list the caller passes to setCartList is kept as is, not copied. getCartList and every
     * callback hand out that same list, so any edit made through them shows up on the next redraw.
     */
    private List<ShopCartListBean> cartList = new ArrayList<>();
    /**
     * Result of the last toggle or select-all. It is fed back into selectAll and reported through
     * notifySelectionChanged.
     */
    private boolean allChecked = false;
    private ModifyCountInterface modifyCountListener;
    private OnShoppingCartChangeListener cartChangeListener;
    /**
     * 0 is the normal mode, in which out-of-stock goods cannot be checked. Any other value enables
     * every item check icon, and the value is also passed to the group-toggle and select-all
     * helpers.
     */
    private int editMode = 0;
    /**
     * Overwritten by every getChildView call, so after binding it refers to the last row bound,
     * not to any particular row.
     */
    ChildViewHolder childHolder = null;

    public MyShoppingCartListAdapter(Context context) {
        this.context = context;
    }

    public void setModifyCountListener(ModifyCountInterface modifyCountListener) {
        this.modifyCountListener = modifyCountListener;
    }

    /**
     * A null list keeps the current data but still redraws. A non-null list replaces the data, and
     * totals are recomputed before the redraw.
     */
    public void setCartList(List<ShopCartListBean> list) {

        if (list != null) {
            cartList = list;
            notifyCartChanged();
        }
        notifyDataSetChanged();
    }

    /**
     * Adds to the current list in place, which may be the caller's own list, and does not
     * recompute totals.
     */
    public void appendCartList(List<ShopCartListBean> list) {

        if (list != null) {
            cartList.addAll(list);
        }
        notifyDataSetChanged();
    }


    public List<ShopCartListBean> getCartList() {
        return cartList;
    }

    public void setCartChangeListener(OnShoppingCartChangeListener cartChangeListener) {
        this.cartChangeListener = cartChangeListener;
    }

    /**
     * Gives views outside this list, such as one with id ivSelectAll, the same selection logic and
     * state.
     */
    public View.OnClickListener getCheckClickListener() {
        return checkClickListener;
    }

    /**
     * Positions come from the tapped view's tag rather than from captured variables. This works
     * because every bind rewrites the tag on the recycled icon.
     */
    View.OnClickListener checkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ivCheckGroup:
                    // Group icons carry their position as an Integer tag. For example, 2 becomes
                    // "2" and parses back to 2.
                    int groupPosition = Integer.parseInt(String.valueOf(view.getTag()));
                    allChecked = ShoppingCartBiz.toggleGroup(cartList, groupPosition, editMode);
                    notifySelectionChanged();
                    notifyCartChanged();
                    notifyDataSetChanged();
                    break;

                case R.id.ivCheckGood:
                    String tag = String.valueOf(view.getTag());
                    // Item icons carry "group,child". For example, "1,3" selects child 3 of group
                    // 1. A tag without a comma is ignored.
                    if (tag.contains(",")) {
                        String[] group_child = tag.split(",");
                        int groupPos = Integer.parseInt(group_child[0]);
                        int childPos = Integer.parseInt(group_child[1]);
                        allChecked = ShoppingCartBiz.toggleGoods(cartList, groupPos, childPos);
                        notifySelectionChanged();
                        notifyCartChanged();
                        notifyDataSetChanged();
                    }
                    break;

                // No row in this adapter carries this id, so this case runs only through
                // getCheckClickListener. Unlike the two toggles, it does not call
                // notifySelectionChanged.
                case R.id.ivSelectAll:
                    allChecked = ShoppingCartBiz.selectAll(cartList, allChecked, (ImageView) view, editMode);
                    notifyCartChanged();
                    notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public int getGroupCount() {
        // Group positions are indexes into cartList, so a group count of 0 means an empty cart and
        // no headers.
        return cartList.size();// 购物车表头数
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group needs a non-null goods list, which may be empty.
        return cartList.get(groupPosition).getGoods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return cartList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return cartList.get(groupPosition).getGoods().get(childPosition);
    }

    /**
     * Positions double as ids. hasStableIds returns false, so the list view does not rely on ids
     * surviving data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder groupHolder;
        // Rows are recycled. The holder is built once, stored as the view's tag and reused on
        // later binds.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shop_cart_group, viewGroup, false);
            groupHolder = new GroupViewHolder(view);
            view.setTag(groupHolder);

        } else {
            groupHolder = (GroupViewHolder) view.getTag();
        }
        groupHolder.tvNameGroup.setText(cartList.get(groupPosition).getSuppliers_name());

        // The divider view is hidden only on the first header.
        if (groupPosition == 0) {
            groupHolder.viewLine.setVisibility(View.GONE);
        } else {
            groupHolder.viewLine.setVisibility(View.VISIBLE);
        }

        // A group whose is_in_stock is the string "0" gets a disabled check icon. Any other value,
        // including null, leaves it enabled.
        if ("0".equals(cartList.get(groupPosition).getIs_in_stock())) {
            groupHolder.ivCheckGroup.setEnabled(false);
        } else {
            groupHolder.ivCheckGroup.setEnabled(true);
        }
        ShoppingCartBiz.updateCheckIcon(cartList.get(groupPosition).isGroupSelected(), groupHolder.ivCheckGroup);
        // Reset on every bind, because a recycled icon may still carry another group's position.
        groupHolder.ivCheckGroup.setTag(groupPosition);
        groupHolder.ivCheckGroup.setOnClickListener(checkClickListener);

        // A new listener per bind captures this header's groupPosition. modifyCountListener is not
        // null-checked, so it must be set before the tap.
        groupHolder.layoutTitleClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountListener.onGroupCheckChanged(groupPosition);
            }
        });


        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, final ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shopcart_product, viewGroup, false);
            childHolder = new ChildViewHolder(view);
            view.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) view.getTag();
        }
        // The null check below only skips filling the fields. Selection state and listeners are
        // applied regardless.
        final ShopCartListBean.GoodsBean goods = (ShopCartListBean.GoodsBean) cartList.get(groupPosition).getGoods().get(childPosition);
        if (goods != null) {
            ImageLodingUtil.fromContext(context)
                    .loadImageWithThumbnail(URLs.getHomeUrl() + goods.getGoods_thumb(),
                            childHolder.ivGoodsPic,
                            R.drawable.loading_img,
                            R.drawable.loading_img);
            childHolder.tvGoodsName.setText(goods.getGoods_name());
            childHolder.tvPrice.setText("￥" + goods.getGoods_price());
            childHolder.tvNum.setText("" + goods.getGoods_number());
            // Only a negative price_diff shows the price-change row, using its absolute value; for
            // example, -5 shows ￥5. Zero and positive values hide the row.
            if (goods.getPrice_diff() > 0) {
                childHolder.priceBiandongLayout.setVisibility(View.GONE);
            } else if (goods.getPrice_diff() == 0) {
                childHolder.priceBiandongLayout.setVisibility(View.GONE);
            } else if (goods.getPrice_diff() < 0) {
                childHolder
                        .priceBiandongLayout
                        .setVisibility(View.VISIBLE);
                childHolder.priceBiandongType.setText("已降");
                childHolder
                        .priceBiandongJiage
                        .setText("￥"
                                + Math.abs(goods.getPrice_diff()));
            }
            // The visibility depends on whether the attribute text is empty. The text is set in
            // both cases, so a recycled row never keeps another item's attributes.
            if (StringUtils.isEmpty(goods.getGoods_attr())){
                childHolder.tvColorSize.setVisibility(View.GONE);
            }else {
                childHolder.tvColorSize.setVisibility(View.VISIBLE);
            }
            childHolder.tvColorSize.setText(goods.getGoods_attr());

            // Stock 0 greys out and disables minus, plus and the count. Otherwise plus and the
            // count are enabled, and minus is disabled exactly when the quantity is 1.
            if (goods.getStock() == 0) {
                childHolder.tvReduce.setTextColor(context.getResources().getColor(R.color.co_cccccc));
                childHolder.tvReduce.setEnabled(false);

                childHolder.tvAdd.setTextColor(context.getResources().getColor(R.color.co_cccccc));
                childHolder.tvAdd.setEnabled(false);

                childHolder.tvNum.setTextColor(context.getResources().getColor(R.color.co_cccccc));
                childHolder.tvNum.setEnabled(false);

            } else {
                childHolder.tvAdd.setTextColor(context.getResources().getColor(R.color.co_333333));
                childHolder.tvAdd.setEnabled(true);

                childHolder.tvNum.setTextColor(context.getResources().getColor(R.color.co_333333));
                childHolder.tvNum.setEnabled(true);

                if (goods.getGoods_number() == 1) {
                    childHolder.tvReduce.setTextColor(context.getResources().getColor(R.color.co_cccccc));
                    childHolder.tvReduce.setEnabled(false);
                } else {
                    childHolder.tvReduce.setTextColor(context.getResources().getColor(R.color.co_333333));
                    childHolder.tvReduce.setEnabled(true);
                }
            }


            // In normal mode, out-of-stock goods show the stock notice and their check icon is
            // disabled. In any other mode every item check icon is enabled.
            if (editMode == 0) {
                if (goods.getStock() == 0) {
                    childHolder.tvGoodsStock.setVisibility(View.VISIBLE);
                    childHolder.ivCheckGood.setEnabled(false);
                } else {
                    childHolder.tvGoodsStock.setVisibility(View.GONE);
                    childHolder.ivCheckGood.setEnabled(true);
                }
            } else {
                childHolder.ivCheckGood.setEnabled(true);
            }

            // The remaining-stock hint appears when stock does not exceed the quantity. For
            // example, stock 3 with quantity 3 shows 3, while stock 4 with quantity 3 hides the
            // hint.
            if (goods.getStock() <= goods.getGoods_number()) {
                childHolder.kucunNumber.setVisibility(View.VISIBLE);
                childHolder.kucunNumber.setText("还剩" + goods.getStock() + "件");
            } else {
                childHolder.kucunNumber.setVisibility(View.GONE);
            }
        }

        // Selection is reapplied on every bind, because the icon may come from another row.
        final boolean isChecked = cartList.get(groupPosition).getGoods().get(childPosition).isChildSelected();
        // checkClickListener splits this "group,child" tag back into the two positions.
        childHolder.ivCheckGood.setTag(groupPosition + "," + childPosition);
        ShoppingCartBiz.updateCheckIcon(isChecked, childHolder.ivCheckGood);
        childHolder.ivCheckGood.setOnClickListener(checkClickListener);


        //内部的点击事件
        // 本行的数量控件，避免点击时取到最后绑定的行
        final TextView countView = childHolder.tvNum;
        //增加数量
        childHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountListener.onIncrease(groupPosition, childPosition, countView, cartList);//暴露增加接口
            }
        });

        childHolder.tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is read from the bean when the tap happens, so it reflects any
                // change made to the bean after the row was bound.
                modifyCountListener.onCountEdit(groupPosition, childPosition, countView,
                        goods.getGoods_number(), cartList);
            }
        });
        //减少数量
        childHolder.tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountListener.onDecrease(groupPosition, childPosition, countView, cartList);//暴露减少接口
            }
        });
        // The delete and collect handlers cast this row root to SwipeMenuLayout, so the item
        // layout's root has to be one.
        final View itemView = view;
        childHolder.btDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountListener.onDelete(groupPosition, childPosition, (SwipeMenuLayout) itemView, cartList);//暴露删除接口
            }
        });
        childHolder.btCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountListener.onCollect(groupPosition, childPosition, (SwipeMenuLayout) itemView, cartList);//暴露收藏接口
            }
        });
        // Taps on the goods area report only the positions; the listener looks the item up in the
        // list itself.
        childHolder.shopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyCountListener.onGoodsClick(groupPosition, childPosition);
            }
        });
        return view;
    }

    /**
     * Children are not selectable list items. All interaction goes through the click listeners set
     * in getChildView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Row actions are passed out here. Implementers get the positions, the row view to update and
     * the shared cart list to change.
     */
    public interface ModifyCountInterface {

        void onCountEdit(int groupPosition, int childPosition, View showCountView, int editCount
                , List<ShopCartListBean> editList);

        void onGroupCheckChanged(int groupPosition);

        public void onIncrease(int groupPosition, int childPosition, View showCountView
                , List<ShopCartListBean> editList);// 增加商品数量的接口，商品的position，加完成的结果回调

        public void onDecrease(int groupPosition, int childPosition, View showCountView, List<ShopCartListBean> editList);// 减少的接口

        public void onDelete(int groupPosition, int childPosition, SwipeMenuLayout lin, List<ShopCartListBean> editList);//删除商品的接口

        void onCollect(int groupPosition, int childPosition, SwipeMenuLayout itemView, List<ShopCartListBean> editList);

        void onGoodsClick(int groupPosition, int childPosition);

    }


    static class GroupViewHolder {
        @BindView(R.id.ivCheckGroup)
        ImageView ivCheckGroup;
        @BindView(R.id.tvNameGroup)
        TextView tvNameGroup;
        @BindView(R.id.nextBtn)
        ImageView nextBtn;
        @BindView(R.id.layout_title_click)
        LinearLayout layoutTitleClick;
        @BindView(R.id.layout_view)
        View viewLine;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Built once per inflated item row and reused through the view tag, so every field must be
     * rewritten on each bind.
     */
    static class ChildViewHolder {

        @BindView(R.id.ivCheckGood)
        ImageView ivCheckGood;
        @BindView(R.id.iv_goods_pic)
        ImageView ivGoodsPic;
        @BindView(R.id.tv_goods_stock)
        TextView tvGoodsStock;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_color_size)
        TextView tvColorSize;
        @BindView(R.id.price_biandong_type)
        TextView priceBiandongType;
        @BindView(R.id.price_biandong_jiage)
        TextView priceBiandongJiage;
        @BindView(R.id.price_biandong_layout)
        LinearLayout priceBiandongLayout;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_reduce)
        TextView tvReduce;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.kucun_number)
        TextView kucunNumber;
        @BindView(R.id.shop_layout)
        LinearLayout shopLayout;
        @BindView(R.id.bt_collect)
        Button btCollect;
        @BindView(R.id.bt_del)
        Button btDel;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The redraw makes the check-icon enabling and the stock notices follow the new mode.
     */
    public void setEditMode(int editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }


    /**
     * Empties the shared list in place, so a list passed to setCartList is emptied too. Totals are
     * not recomputed.
     */
    public void clearCartList() {
        cartList.clear();
        notifyDataSetChanged();
    }


    /**
     * Reports the flag set by the last toggle. Nothing happens when no listener is set.
     */
    private void notifySelectionChanged() {
        if (cartChangeListener != null) {
            cartChangeListener.onAllSelectionChanged(allChecked);
        }
    }

    /**
     * Totals are recomputed from the whole list every time. Entries 0 and 1 of the result are
     * forwarded. A null result or a missing listener skips the callback.
     */
    private void notifyCartChanged() {
        String[] result = ShoppingCartBiz.sumSelected(cartList);
        if (cartChangeListener != null && result != null) {
            cartChangeListener.onCartTotalChanged(result[0], result[1], cartList);
        }
    }
}
