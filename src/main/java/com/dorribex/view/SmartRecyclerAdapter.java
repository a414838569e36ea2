/*
 * Wraps another RecyclerView.Adapter and appends at most one footer. Positions below the inner
 * count belong to the inner adapter unchanged, and the next position is the footer. Because the
 * footer is always last, the observer can re-announce the inner adapter's notifications under the
 * same positions. In a grid, onAttachedToRecyclerView makes the footer span the full row.
 */
package com.dorribex.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a list's adapter and adds one footer row after its items (the "no more goods" note). The
 * footer spans every column of a grid. Changes to the wrapped adapter are passed on.
 */
public class SmartRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must not equal any view type the inner adapter returns, or its rows would be built as the
     * footer.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter innerAdapter;
    private View footerView;

    public SmartRecyclerAdapter(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the footer after the items, replacing any other footer; showing the same one again
     * changes nothing.
     */
    public void setFooterView(View view) {
        if (view == footerView) {
            return;
        }
        // The old footer is removed and notified first. With 10 inner items, a replacement
        // therefore shows as a removal at 10 followed by an insertion at 10.
        removeFooterView();
        if (view != null) {
            footerView = view;
            notifyItemInserted(innerAdapter.getItemCount());
        }
    }

    public void addFooterView(View view) {
        setFooterView(view);
    }

    public void removeFooterView() {
        if (footerView != null) {
            footerView = null;
            notifyItemRemoved(innerAdapter.getItemCount());
        }
    }

    public void removeFooterViews() {
        removeFooterView();
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + (footerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, so this branch is reached only
        // while a footer is set.
        if (position >= innerAdapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Every footer holder wraps the same view object, and a View may have only one parent,
            // so it is first detached from any parent it still has.
            if (footerView.getParent() != null) {
                ((ViewGroup) footerView.getParent()).removeView(footerView);
            }
            // New params make the footer fill the list's width, whatever params it came with.
            footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders bind nothing; the footer shows whatever content its view already has.
        if (getItemViewType(position) != TYPE_FOOTER) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Forwarded so the inner adapter still gets its own attach callback.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // The grid's existing lookup is kept and used for item rows, so their spans stay as
            // they were set before attaching.
            final GridLayoutManager.SpanSizeLookup itemSpans = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: on a 3-column grid the footer takes 3 spans and fills its own row.
                    return getItemViewType(position) == TYPE_FOOTER ? grid.getSpanCount() : itemSpans.getSpanSize(position);
                }
            });
        }
    }
}
