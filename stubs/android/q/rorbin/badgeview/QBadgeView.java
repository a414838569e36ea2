// A small replacement of rorbin QBadgeView 1.1 for this app: draws a number badge over the view it is bound to.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class QBadgeView extends View implements Badge {
    private View targetView;
    private int badgeNumber;
    private int backgroundColor = 0xFFE84E40;
    private int gravity = Gravity.END | Gravity.TOP;
    private float textSize;
    private int strokeColor;
    private float strokeWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public QBadgeView(Context context) {
        super(context);
        textSize = px(11, TypedValue.COMPLEX_UNIT_SP);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Puts the target and this badge into one container that takes the target's place (and layout
     * parameters) in its parent, so the badge is drawn on top of the target.
     */
    @Override
    public Badge bindTarget(View targetView) {
        // Unlike the library, this stub neither removes the badge from an earlier parent nor
        // reuses a badge container the target already sits in, so it always wraps again, and
        // binding an already bound badge throws when it is added; a null target gives a
        // NullPointerException here rather than the library's IllegalStateException.
        if (!(targetView.getParent() instanceof ViewGroup)) {
            throw new IllegalStateException("targetView must have a parent");
        }
        this.targetView = targetView;
        ViewGroup parent = (ViewGroup) targetView.getParent();
        int index = parent.indexOfChild(targetView);
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        parent.removeView(targetView);
        BadgeContainer container = new BadgeContainer(getContext());
        if (parent instanceof RelativeLayout) {
            // sibling rules name the target's id
            container.setId(targetView.getId());
        }
        parent.addView(container, index, params);
        container.addView(targetView);
        container.addView(this);
        return this;
    }

    /** As big as its first child (the target); the badge view on top covers it exactly. */
    private static class BadgeContainer extends ViewGroup {
        BadgeContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View target = getChildAt(0);
            target.measure(widthMeasureSpec, heightMeasureSpec);
            getChildAt(1).measure(MeasureSpec.makeMeasureSpec(target.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(target.getMeasuredHeight(), MeasureSpec.EXACTLY));
            setMeasuredDimension(target.getMeasuredWidth(), target.getMeasuredHeight());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    @Override
    public View getTargetView() {
        return targetView;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textSize = isSpValue ? px(size, TypedValue.COMPLEX_UNIT_SP) : size;
        invalidate();
        return this;
    }

    @Override
    public Badge stroke(int color, float width, boolean isDpValue) {
        strokeColor = color;
        strokeWidth = isDpValue ? px(width, TypedValue.COMPLEX_UNIT_DIP) : width;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the fill, an optional stroke and white text are drawn; the library also draws a
        // shadow under the badge by default.
        if (badgeNumber == 0) {
            return;
        }
        String text = badgeNumber < 0 ? "" : badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        paint.setTextSize(textSize);
        float padding = px(4, TypedValue.COMPLEX_UNIT_DIP);
        float height = badgeNumber < 0 ? padding * 2 : textSize + padding;
        float width = Math.max(height, paint.measureText(text) + padding * 2);
        float offset = px(1, TypedValue.COMPLEX_UNIT_DIP);
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float left = horizontal == Gravity.LEFT ? offset
                : horizontal == Gravity.RIGHT ? getWidth() - width - offset : (getWidth() - width) / 2;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float top = vertical == Gravity.TOP ? offset
                : vertical == Gravity.BOTTOM ? getHeight() - height - offset : (getHeight() - height) / 2;
        rect.set(left, top, left + width, top + height);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, height / 2, height / 2, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, height / 2, height / 2, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
    }

    private float px(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }
}
