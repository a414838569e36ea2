package com.dorribex.service;

/**
 * @类说明： 全选 change 表示
 */
public interface OnFootMarkChangeListener {
    /**
     * Receives true when every group is now selected.
     */
    void onSelectionChanged(boolean isSelectedAll);
}
