/*
 * RecyclerView adapter over a list of Integer values that keeps a LayoutInflater built from the
 * given context. onCreateViewHolder and onBindViewHolder forward to the public
 * createItemViewHolder and bindItemViewHolder. getItemCount reports 0, so a RecyclerView using
 * this adapter requests no items.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class NoviceExclusiveAdapter extends RecyclerView.Adapter<NoviceExclusiveAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<Integer> data;


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Forwards to the public bindItemViewHolder with the same holder and position.
        bindItemViewHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public  NoviceExclusiveAdapter(Context context, List<Integer> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {

    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its enclosing adapter
     * instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {//此类为内部类


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
