package com.dorribex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two full-size panels stacked vertically: the first child (the goods summary) and below it the
 * second (the details). Pulling up at the bottom of the first panel slides the details in (OPEN);
 * pulling down at the top of the details slides them out again (CLOSE). A pull of more than a
 * fifth of the height switches, a shorter one springs back. open()/close() do the same in code.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        OPEN, CLOSE
    }

    public interface OnSlideDetailsListener {
        void onSlideStatusChanged(Status status);
    }

    private static final int ANIMATION_MS = 300;
    private final int touchSlop;
    private final Scroller scroller;
    private Status status = Status.CLOSE;
    private OnSlideDetailsListener listener;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the details panel, sliding when smooth is true.
     */
    public void open(boolean smooth) {
        moveTo(Status.OPEN, smooth);
    }

    /**
     * Shows the summary panel again, sliding when smooth is true.
     */
    public void close(boolean smooth) {
        moveTo(Status.CLOSE, smooth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Every child gets the layout's full size, so each panel fills the screen on its own.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // Only the first two children are placed, the second one a full height below the first.
        // Any further child is measured but never laid out.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // After a size change, snaps to the panel of the current status. A running slide is left
        // to finish instead.
        if (changed && scroller.isFinished()) {
            scrollTo(0, status == Status.OPEN ? height : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event);
                break;
            default:
                break;
        }
        // Once a drag starts, the moves are taken from the child, which then gets ACTION_CANCEL.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = lastY = event.getY();
                // Returning true on down keeps the following moves coming here when no child took
                // the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event);
                if (dragging) {
                    // A finger moving up raises scrollY. It is clamped to 0..height, so neither
                    // panel can be passed.
                    int y = getScrollY() + (int) (lastY - event.getY());
                    scrollTo(0, Math.max(0, Math.min(getHeight(), y)));
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Distance pulled away from the resting panel. With a height of 1000, more
                    // than 200 px switches, and anything less springs back.
                    int pulled = status == Status.CLOSE ? getScrollY() : getHeight() - getScrollY();
                    Status other = status == Status.CLOSE ? Status.OPEN : Status.CLOSE;
                    moveTo(pulled > getHeight() / 5 ? other : status, true);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    private void startDragIfPulled(MotionEvent event) {
        float dy = event.getY() - downY;
        // Needs a second child and a pull past touch slop that is more vertical than horizontal.
        if (!dragging && getChildCount() > 1 && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(event.getX() - downX)) {
            // Up at the end of the summary, or down at the top of the details.
            if (status == Status.CLOSE && dy < 0 && !canScroll(getChildAt(0), 1)
                    || status == Status.OPEN && dy > 0 && !canScroll(getChildAt(1), -1)) {
                dragging = true;
                lastY = event.getY();
            }
        }
    }

    private void moveTo(Status target, boolean smooth) {
        int y = target == Status.OPEN ? getHeight() : 0;
        // Stops any running slide so the new one starts from where the content is now.
        scroller.forceFinished(true);
        if (smooth) {
            scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), ANIMATION_MS);
            postInvalidate();
        } else {
            scrollTo(0, y);
        }
        // The listener only hears real changes, not a spring back to the same panel.
        if (target != status) {
            status = target;
            if (listener != null) {
                listener.onSlideStatusChanged(status);
            }
        }
    }

    /**
     * Whether the view, or a shown view inside it, can still scroll that way (1 down, -1 up).
     */
    private static boolean canScroll(View view, int direction) {
        // A positive direction checks whether the view can scroll further down, a negative one up.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
