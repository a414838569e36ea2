// A small replacement of SmartRefreshLayout 1.0.x for this app: pull down to refresh, pull up to load more, around one content child.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view (a list, grid or scroll view). Dragging it down while it is at its top, or
 * up while it is at its end, moves it by half the finger's travel; letting go past the trigger
 * distance starts a refresh or a load-more and calls the listener. The state stays until
 * finishRefresh/finishLoadmore, and no new pull starts meanwhile.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;

    private int state = NONE;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = false;
    private boolean manualLoadmore;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private final int touchSlop;
    private final int triggerDistance;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY, lastY;
    private boolean dragging, pullingDown;
    private float offset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        triggerDistance = (int) (60 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public RefreshLayout setEnableLoadmore(boolean enable) {
        manualLoadmore = true;
        enableLoadmore = enable;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** As in the library, giving a load-more listener turns load-more on unless the app set it itself. */
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        enableLoadmore = enableLoadmore || (!manualLoadmore && listener != null);
        return this;
    }

    /**
     * The content snaps back at once; the library animates its header back instead.
     */
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = NONE;
            moveContent(0);
        }
        return this;
    }

    public RefreshLayout finishLoadmore() {
        if (state == LOADING) {
            state = NONE;
            moveContent(0);
        }
        return this;
    }

    /** Starts a refresh as if the user had pulled: returns false when one is already running or refresh is off. */
    public boolean autoRefresh() {
        if (state != NONE || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        state = REFRESHING;
        moveContent(triggerDistance);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        state = LOADING;
        moveContent(-triggerDistance);
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveContent(float y) {
        offset = y;
        View content = content();
        if (content != null) {
            content.setTranslationY(y);
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return state == NONE && trackDrag(ev);
    }

    /** Starts a drag once the finger has moved past the slop in a direction the content cannot scroll. */
    private boolean trackDrag(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) > touchSlop) {
                if (dy > 0 && enableRefresh && !content.canScrollVertically(-1)) {
                    dragging = pullingDown = true;
                } else if (dy < 0 && enableLoadmore && !content.canScrollVertically(1)) {
                    dragging = true;
                    pullingDown = false;
                }
                lastY = ev.getY();
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != NONE) {
            return super.onTouchEvent(ev);
        }
        if (!dragging) {
            // Also reached when no child took the touch: keep receiving it so a drag can start.
            trackDrag(ev);
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float y = offset + (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                moveContent(pullingDown ? Math.max(0, y) : Math.min(0, y));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (pullingDown && offset >= triggerDistance) {
                    startRefresh();
                } else if (!pullingDown && -offset >= triggerDistance) {
                    startLoadmore();
                } else {
                    moveContent(0);
                }
                break;
        }
        return true;
    }

    /** Writes the classic header/footer text into the gap the moved content leaves. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset > 0) {
            String text = state == REFRESHING ? "正在刷新..." : offset >= triggerDistance ? "释放立即刷新" : "下拉可以刷新";
            canvas.drawText(text, getWidth() / 2f, offset / 2 + textPaint.getTextSize() / 2, textPaint);
        } else if (offset < 0) {
            String text = state == LOADING ? "正在加载..." : -offset >= triggerDistance ? "释放立即加载" : "上拉加载更多";
            canvas.drawText(text, getWidth() / 2f, getHeight() + offset / 2 + textPaint.getTextSize() / 2, textPaint);
        }
    }
}
