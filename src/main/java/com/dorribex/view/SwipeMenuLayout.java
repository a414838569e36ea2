/*
 * Lays out the first child at the layout's full width and the visible menu children in a row to
 * its right. It opens the menu by scrolling the layout itself, so scrollX runs from 0 (closed) to
 * menuWidth (fully open). onMeasure sums the menu widths into menuWidth, which bounds the drag and
 * sets the half-way threshold, so a measure pass must come before touches move the menu.
 * startDragIfSideways decides when a gesture is a drag, onTouchEvent moves scrollX while dragging,
 * and the Scroller animates the final slide, whose steps computeScroll applies on each redraw.
 */
package com.dorribex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row with a menu hidden at its right: the first child is the row's content (full width),
 * the other children are the menu buttons laid out after it. Swiping left drags the menu in;
 * on release it opens fully if more than half is showing, otherwise it closes. While it is open a
 * tap on the content only closes it. closeMenu() slides it shut.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Duration in ms of every slide that smoothScrollTo starts.
     */
    private static final int ANIMATION_MS = 200;
    /**
     * Horizontal travel in pixels a move must exceed before it can count as a drag.
     */
    private final int touchSlop;
    private final Scroller scroller;
    /**
     * Sum of the measured widths of the visible menu children, which is also the largest scrollX a
     * drag may reach.
     */
    private int menuWidth;
    /**
     * downX and downY mark where the gesture began; lastX is the x of the last applied drag step,
     * so each move scrolls only by the change since then.
     */
    private float downX;
    private float downY;
    private float lastX;
    /**
     * Set once the gesture is judged a sideways drag; from then on the layout intercepts the
     * touches and scrolls.
     */
    private boolean dragging;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * Slides the menu shut.
     */
    public void closeMenu() {
        smoothScrollTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children there is nothing to lay out, so default measuring is used and menuWidth
        // keeps its previous value.
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            // A fixed layout width is measured exactly, while match_parent or wrap_content
            // (negative values) get an unspecified width so the button takes its natural size. The
            // height is forced to the content's height so every button matches the row.
            int width = menu.getLayoutParams().width;
            menu.measure(width >= 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        // The menu adds nothing to the width because it sits beyond the right edge and is only
        // reached by scrolling.
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content child gets the layout's own width and each menu child follows at x. For
            // example, with width 1080 and two 200px buttons the buttons span 1080–1280 and
            // 1280–1480, and menuWidth is 400.
            int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(x, 0, x + width, child.getMeasuredHeight());
            x += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                dragging = false;
                // A new touch stops any running slide, so a drag starts from where the menu really
                // is.
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfSideways(event);
                break;
            case MotionEvent.ACTION_UP:
                // A tap without a drag while the menu is open, landing left of the menu (x < width
                // − scrollX), closes it and is consumed so the content never sees the click. With
                // width 1080 and scrollX 400, taps at x < 680 close the menu and taps on the
                // buttons pass through.
                if (!dragging && getScrollX() > 0 && event.getX() < getWidth() - getScrollX()) {
                    closeMenu();
                    return true;
                }
                break;
            default:
                break;
        }
        // Returning true once dragging starts routes the rest of the gesture to onTouchEvent and
        // cancels it for the child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                // Claiming the down here (no child took it) makes the following moves arrive in
                // this method.
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfSideways(event);
                if (dragging) {
                    // Moving the finger left lowers x, which raises scrollX. The result is clamped
                    // to 0..menuWidth and lastX advances after each step.
                    int x = getScrollX() + (int) (lastX - event.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Settles on the nearer end. With menuWidth 400, a scrollX of 201 opens fully
                    // and 200 closes.
                    smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void computeScroll() {
        // Applies one frame of the slide; postInvalidate schedules another redraw, which calls
        // this again until the Scroller is finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    private void startDragIfSideways(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        // Horizontal travel must beat both the slop and the vertical travel, so vertical list
        // scrolling still works. Resetting lastX keeps the first drag step from jumping by the
        // slop distance.
        if (!dragging && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
            dragging = true;
            lastX = event.getX();
            if (getParent() != null) {
                // Stops the parent (such as the list) from taking over the rest of this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void smoothScrollTo(int x) {
        // Cancels any slide in progress, then animates from the current scrollX to x over
        // ANIMATION_MS.
        scroller.forceFinished(true);
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, ANIMATION_MS);
        postInvalidate();
    }
}
