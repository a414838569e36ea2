package com.dorribex.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: one list of items behind a ListView/GridView. Subclasses only
 * draw rows (getView). Every change redraws the list, so callers never notify themselves.
 * Callers use three name sets for the same list (setList/addList/getList, setData/addData/getData,
 * setDataList/addDataList/getDataList); the setters and adders copy the items into the adapter's
 * own list, so a caller that later clears its list does not empty the adapter.
 */
public abstract class AdapterBase<T> extends BaseAdapter {

    private final Context context;
    /**
     * Owned by the adapter. getList returns this same instance, so edits made through it change
     * what the list shows.
     */
    private final List<T> list = new ArrayList<>();

    public AdapterBase(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        // Throws for a position outside 0 to getCount() minus one.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when rows are removed.
        return position;
    }

    /**
     * Replaces all items; null leaves the list empty.
     */
    public void setList(List<T> items) {
        list.clear();
        // Clearing and then adding leaves a single notify to cover both steps.
        addList(items);
    }

    /**
     * Appends the items (the next page); null adds nothing.
     */
    public void addList(List<T> items) {
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * The adapter's own list; callers that change it call notifyDataSetChanged themselves.
     */
    public List<T> getList() {
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Throws for an out-of-range position. Later rows move up by one.
        list.remove(position);
        notifyDataSetChanged();
    }

    public void setData(List<T> items) {
        setList(items);
    }

    public void addData(List<T> items) {
        addList(items);
    }

    public List<T> getData() {
        return getList();
    }

    public void clearData() {
        clear();
    }

    public void setDataList(List<T> items) {
        setList(items);
    }

    public void addDataList(List<T> items) {
        addList(items);
    }

    public List<T> getDataList() {
        return getList();
    }

    /**
     * Another alias of addList, so null adds nothing.
     */
    public void addAll(List<T> items) {
        addList(items);
    }

    public List<T> getItems() {
        return getList();
    }
}
