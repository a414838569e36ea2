/*
 * Cart callbacks: count, total price and selected goods when totals change, and the select-all
 * state.
 */
package com.dorribex.service;

import com.dorribex.entity.ShopCartListBean;

import java.util.List;

/**
 * @类说明： 监听商品数量的switch 事件
 */
public interface OnShoppingCartChangeListener {
    void onCartTotalChanged(String goodsCount, String isSelectedAllGoodsTotalPrice, List<ShopCartListBean> isSelectedAllGoodsList);
    void onAllSelectionChanged(boolean isSelectedAll);
}
