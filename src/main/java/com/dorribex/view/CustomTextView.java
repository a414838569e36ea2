package com.dorribex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * TextView that reports its laid-out height and its parent's vertical padding, from which a
 * logistics row works out its full height.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Height of this text view as laid out (0 before layout).
     */
    public float getTxtHeight() {
        // getHeight() is an int widened to float.
        return getHeight();
    }

    public int getParentPaddingTop() {
        // Gives 0 when the view is detached or its parent is not a View, as at the window root.
        return getParent() instanceof View ? ((View) getParent()).getPaddingTop() : 0;
    }

    public int getParentPaddingBotton() {
        return getParent() instanceof View ? ((View) getParent()).getPaddingBottom() : 0;
    }
}
