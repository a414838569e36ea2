package com.dorribex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

/**
 * Flow layout for tags: children are placed left to right with their margins, wrapping onto a new
 * line when the row is full. A child is as wide as its content unless it asks for a fixed size
 * (MATCH_PARENT is taken as content size).
 */
public class MyViewGroup extends FlowLayout {

    public MyViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void measureChildWithMargins(View child, int widthMeasureSpec, int widthUsed, int heightMeasureSpec, int heightUsed) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        // Room for the child is the width less this view's padding and the child's margins, never
        // negative, e.g. 1080 - 60 - 20 = 1000.
        int room = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin);
        // A fixed size is exact; WRAP_CONTENT and MATCH_PARENT are capped at room, so a long tag
        // fits one row. Height is left unbounded to the content.
        child.measure(lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(room, widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }
}
