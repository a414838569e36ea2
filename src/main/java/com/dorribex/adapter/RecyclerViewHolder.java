/*
 * Gives RecyclerView bind code typed, cached access to the children of one item view. Each id is
 * looked up with findViewById the first time it is used and then kept in a per-holder SparseArray.
 * The typed getters and the chaining setters all go through that cache.
 */
package com.dorribex.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id. An id with no matching child is stored as null, so it is searched again on
     * every call.
     */
    private SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View view) {
        super(view);
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * The cast is unchecked, so a mismatched type shows up as a ClassCastException where the
     * caller assigns the result.
     */
    private <T extends View> T findCachedView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View findView(int viewId) {
        return findCachedView(viewId);
    }

    /**
     * Each typed getter throws ClassCastException if the view at that id is of another class, and
     * returns null if no child has the id.
     */
    public TextView getTextView(int viewId) {
        return (TextView) findView(viewId);
    }

    public Button getButton(int viewId) {
        return (Button) findView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) findView(viewId);
    }

    public ImageButton getImageButton(int viewId) {
        return (ImageButton) findView(viewId);
    }

    public EditText getEditText(int viewId) {
        return (EditText) findView(viewId);
    }

    /**
     * The setters return this so calls can be chained; each throws NullPointerException if no
     * child has the id.
     */
    public RecyclerViewHolder setText2(int viewId, String text) {
        TextView textView = findCachedView(viewId);
        textView.setText(text);
        return this;
    }

    public RecyclerViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        findCachedView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public RecyclerViewHolder setOnClickListener2(int viewId, View.OnClickListener onClickListener) {
        View view = findCachedView(viewId);
        view.setOnClickListener(onClickListener);
        return this;
    }

}
