// A small replacement of zhy FlowLayout for this app: gives a TagFlowLayout its tags, one view per item.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * This stub has no notifyDataChanged, unlike zhy TagAdapter; changed data shows only after
 * setAdapter is called again.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Whether the tag starts out selected. */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
