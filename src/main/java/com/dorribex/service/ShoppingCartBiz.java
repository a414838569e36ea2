/*
 * Keeps a two-level cart selection of shop groups and their goods consistent in place, and totals
 * what is selected. The type argument of selectAll and toggleGroup chooses between touching only
 * goods in stock (type 0) and touching all goods. toggleGoods derives the group flag from its
 * goods through isAllChildSelected, and both toggles return isAllGroupSelected so the caller can
 * refresh the master checkbox. sumSelected then yields the count and the price.
 */
package com.dorribex.service;

import android.widget.ImageView;

import com.dorribex.R;
import com.dorribex.entity.ShopCartListBean;
import com.dorribex.util.DecimalUtil;

import java.util.List;

/**
 * @类说明： 全选 与 反选
 */
public class ShoppingCartBiz {
    /**
     * With type 0, goods whose stock is not above zero keep their old flag, yet every group flag
     * still takes the new state.
     */
    public static boolean selectAll(List<ShopCartListBean> allGoods, boolean isSelected, ImageView ivCheckAll, int type) {
        //取反 由全选变全不选
        isSelected = !isSelected;
        updateCheckIcon(isSelected, ivCheckAll);
        for (int i = 0; i < allGoods.size(); i++) {
            allGoods.get(i).setGroupSelected(isSelected);
            for (int j = 0; j < allGoods.get(i).getGoods().size(); j++) {
                if (0 == type) {
                    //当为0时 只选中有货的商品
                    if (allGoods.get(i).getGoods().get(j).getStock() > 0) {
                        allGoods.get(i).getGoods().get(j).setChildSelected(isSelected);
                    }
                } else {
                    allGoods.get(i).getGoods().get(j).setChildSelected(isSelected);
                }
            }
        }
        return isSelected;
    }

    //判断是否所有组都已选中
    public static boolean isAllGroupSelected(List<ShopCartListBean> goods) {
        // An empty list gets true.
        for (int i = 0; i < goods.size(); i++) {
            if (!goods.get(i).isGroupSelected()) { // 只要组中一个没勾选，那么全选就没勾选
                return false;
            }
        }
        return true;
    }

    //判断组内子项是否全部选中（无货的未选中项视为选中）
    public static boolean isAllChildSelected(List<ShopCartListBean.GoodsBean> goods) {
        for (int i = 0; i < goods.size(); i++) {
            // E.g. [selected, unselected with stock 0] gives true while [selected, unselected with
            // stock 3] gives false; only a stock of exactly 0 is excused.
            if (!goods.get(i).isChildSelected()) {
                if (goods.get(i).getStock() == 0) {
                    continue;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 子列表选中 / 反选
     */
    public static boolean toggleGoods(List<ShopCartListBean> allGoods, int groupPosition, int childPosition) {
        boolean chidIsSelected = !allGoods.get(groupPosition).getGoods().get(childPosition).isChildSelected();
        //反选
        allGoods.get(groupPosition).getGoods().get(childPosition).setChildSelected(chidIsSelected);
        boolean groupIsAllSelected;
        // A group whose is_in_stock is the string "0" stays unselected whatever its goods hold.
        if (allGoods.get(groupPosition).getIs_in_stock().equals("0")) {
            groupIsAllSelected = false; //该组无货 则不能被选中
        } else {
            groupIsAllSelected = isAllChildSelected(allGoods.get(groupPosition).getGoods());
        }
        allGoods.get(groupPosition).setGroupSelected(groupIsAllSelected); // 子条目全中，组才能中
        return isAllGroupSelected(allGoods);
    }

    /**
     * 组列表选中 / 反选
     */
    public static boolean toggleGroup(List<ShopCartListBean> allGoods, int groupPosition, int type) {
        boolean groupIsSelected = !allGoods.get(groupPosition).isGroupSelected();
        allGoods.get(groupPosition).setGroupSelected(groupIsSelected);
        for (int j = 0; j < allGoods.get(groupPosition).getGoods().size(); j++) {
            if (0 == type) {
                if (allGoods.get(groupPosition).getGoods().get(j).getStock() > 0) {
                    allGoods.get(groupPosition).getGoods().get(j).setChildSelected(groupIsSelected);
                }
            } else {
                allGoods.get(groupPosition).getGoods().get(j).setChildSelected(groupIsSelected);
            }
            // Both branches set the same value, so the group ends as groupIsSelected whatever
            // is_in_stock holds, unlike in toggleGoods.
            if (allGoods.get(groupPosition).getIs_in_stock().equals("0")) {
                allGoods.get(groupPosition).setGroupSelected(groupIsSelected);
                continue;
            } else {
                allGoods.get(groupPosition).setGroupSelected(groupIsSelected);
            }
        }

        return isAllGroupSelected(allGoods);
    }

    /**
     * 当isSelected变化时 checkbox状态跟随变化
     */
    public static boolean updateCheckIcon(boolean isSelected, ImageView img) {
        if (isSelected) {
            img.setImageResource(R.drawable.shop_cart_cb_select);
        } else {
            img.setImageResource(R.drawable.shop_cart_cb_normal);
        }
        return isSelected;
    }

    /**
     * 计算总价 与 总件数
     */
    public static String[] sumSelected(List<ShopCartListBean> allGoods) {
        // Returns {count, price} as strings, where count is selected lines, not quantities; e.g. a
        // selected line at price 2.5 with goods_number 3 and one at 1 with goods_number 1 give
        // count 2 and price 8.5, combined through DecimalUtil.
        String[] sum = new String[2];
        String totalPrice = "0";
        String totalNum = "0";
        for (int i = 0; i < allGoods.size(); i++) {
            for (int j = 0; j < allGoods.get(i).getGoods().size(); j++) {
                if (allGoods.get(i).getGoods().get(j).isChildSelected()) {
                    totalPrice = DecimalUtil.add3(totalPrice, DecimalUtil.multiply3(allGoods.get(i).getGoods().get(j).getGoods_price(), allGoods.get(i).getGoods().get(j).getGoods_number() + ""));
                    totalNum = DecimalUtil.add3(totalNum, "1");
                }
            }
        }
        sum[0] = totalNum;
        sum[1] = totalPrice;

        return sum;
    }
}
