/*
 * Relays a ScrollView's motion to one listener. onScrollChanged forwards every offset change, and
 * onTouchEvent maps the start and end of a touch to AbsListView scroll-state constants before the
 * normal handling runs. Without a listener, both hooks behave as a plain ScrollView.
 */
package com.dorribex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * ScrollView that tells a listener its scroll position on every change, and when the user starts
 * (SCROLL_STATE_TOUCH_SCROLL) and stops (SCROLL_STATE_IDLE) dragging it.
 */
public class NotifyingScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);

        void onScrollStateChanged(int type);
    }

    private OnScrollChangedListener onScrollChangedListener;

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onScrollChangedListener != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // IDLE is sent when the finger lifts, even if a fling keeps the content moving.
                // The offsets from that fling still arrive through onScrollChanged.
                onScrollChangedListener.onScrollStateChanged(AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                onScrollChangedListener.onScrollStateChanged(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }
        }
        // The event is always passed on, so scrolling itself does not depend on the listener.
        return super.onTouchEvent(event);
    }
}
