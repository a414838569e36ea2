/*
 * Clips the image to a rounded rectangle, then strokes a border on the same outline after restore
 * so the border is not clipped. The corner radius is 5 dp and the border is 1 dp wide. The border
 * starts transparent and stays invisible until setColour gives it a colour.
 */
package com.telrodex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView with rounded corners and a thin border; setColour changes the border colour.
 */
public class RoundImageView extends ImageView {
    private final Path roundRect = new Path();
    private final RectF bounds = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 5 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    /**
     * Sets the border colour.
     */
    public void setColour(int colour) {
        borderPaint.setColor(colour);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the outline, so insetting by half its width keeps it inside the
        // view. At density 2 the stroke is 2px, so a 100x100 view gets bounds 1–99 with a 10px
        // radius.
        float inset = borderPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        roundRect.reset();
        roundRect.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(roundRect);
        super.onDraw(canvas);
        canvas.restore();
        canvas.drawRoundRect(bounds, radius, radius, borderPaint);
    }
}
