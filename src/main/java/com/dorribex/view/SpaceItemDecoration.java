package com.dorribex.view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space (px) under every item and between the columns of a grid; the outer edges of the grid get
 * none, and an item that spans the whole row (a footer) gets only the space below.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, space);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager
                && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // A full-row item, such as the footer, keeps only the space below it.
            if (params.getSpanSize() < spanCount) {
                int column = params.getSpanIndex();
                // Each item gives up the same width in total. With 3 columns and space 30, left is
                // 0/10/20 and right is 20/10/0, so each gap between neighbours is 30.
                outRect.left = column * space / spanCount;
                outRect.right = space - (column + 1) * space / spanCount;
            }
        }
    }
}
