/*
 * Lets the user position a picture inside a square crop frame and cut that square out. setImageUrl
 * decodes the file down-sampled and clears fitted; onLayout then computes the frame and, after a
 * size change or a new picture, scales the picture to just cover the frame and centres it. This
 * layout takes every touch: a pinch zooms through the scale detector and a drag pans by the
 * centroid of the fingers, and each change passes through applyMatrix, which pushes the picture
 * back over the frame. dispatchDraw shades everything outside the frame after the children draw.
 */
package com.dorribex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorribex.util.Util;

/**
 * Crop screen view: the picture fills a square frame (the layout's width less 20dp each side,
 * centred) and can be dragged and pinched, always covering the frame; outside the frame is
 * shaded. clip() returns what is inside the frame.
 */
public class ClipImageLayout extends RelativeLayout {
    /**
     * The largest zoom is four times minScale, the scale at which the picture just covers the
     * frame.
     */
    private static final float MAX_ZOOM = 4f;
    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final int horizontalPadding;
    private final RectF frame = new RectF();
    private Bitmap bitmap;
    private boolean fitted;
    private float minScale;
    private float lastX;
    private float lastY;
    private int lastPointerCount;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalPadding = Util.dip2px(context, 20);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shadePaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(Util.dip2px(context, 1));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = currentScale();
                // Limits the new scale to between minScale and minScale * MAX_ZOOM. For example,
                // with minScale 0.5, a current scale of 1.8 and a factor of 1.2, the cap is 2.0 /
                // 1.8 ≈ 1.11, so the scale ends at 2.0 rather than 2.16.
                factor = Math.max(minScale / scale, Math.min(minScale * MAX_ZOOM / scale, factor));
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * Shows the picture at this file path, reduced on loading to about the screen's size.
     */
    public void setImageUrl(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int target = getResources().getDisplayMetrics().widthPixels;
        options.inSampleSize = 1;
        // Doubles the sample size while the picture's shorter side, after one more halving, would
        // still be at least the screen width. For a 4000x3000 file on a 1080-pixel screen: 3000 /
        // 2 = 1500 ≥ 1080 gives 2, then 3000 / 4 = 750 stops the loop, so the decoded picture is
        // 2000x1500.
        while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= target) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path, options);
        imageView.setImageBitmap(bitmap);
        // Clearing fitted makes the next onLayout fit the new picture even when the view size has
        // not changed.
        fitted = false;
        requestLayout();
    }

    /**
     * The part of the picture inside the frame, at the frame's size on screen.
     */
    public Bitmap clip() {
        Bitmap clipped = Bitmap.createBitmap((int) frame.width(), (int) frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clipped);
        // The ImageView fills this layout, so shifting the canvas by the frame's top-left corner
        // puts the frame's content at (0, 0) of the new bitmap.
        canvas.translate(-frame.left, -frame.top);
        imageView.draw(canvas);
        return clipped;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        float side = getWidth() - 2 * horizontalPadding;
        // For example, a width of 1080 with 55px padding gives a side of 970, and a height of 1600
        // puts the frame from 315 to 1285.
        frame.set(horizontalPadding, (getHeight() - side) / 2, horizontalPadding + side, (getHeight() + side) / 2);
        if ((changed || !fitted) && bitmap != null && side > 0) {
            // Taking the larger ratio makes both sides reach the frame. A 2000x1500 picture with
            // side 970 gets max(0.485, 0.647) = 0.647, giving about 1293x970.
            minScale = Math.max(side / bitmap.getWidth(), side / bitmap.getHeight());
            matrix.setScale(minScale, minScale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * minScale) / 2, (getHeight() - bitmap.getHeight() * minScale) / 2);
            applyMatrix();
            fitted = true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Always intercepting means child views never receive touches, and every gesture comes to
        // onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return true;
        }
        scaleDetector.onTouchEvent(event);
        float x = 0;
        float y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        // When the finger count changes, the centroid jumps, so that event only resets the
        // reference point instead of panning.
        if (count != lastPointerCount) {
            lastPointerCount = count;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(x - lastX, y - lastY);
            applyMatrix();
        }
        lastX = x;
        lastY = y;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Resetting to 0 makes the next ACTION_DOWN count as a change and never pan.
            lastPointerCount = 0;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Four rectangles shade the areas above, below, left and right of the frame without
        // overlapping, so the shade has the same darkness everywhere.
        canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
        canvas.drawRect(frame, borderPaint);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // The matrix only ever gets uniform scales and translations, so MSCALE_X alone is the
        // current zoom.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Moves the picture back so it covers the frame, then shows it.
     */
    private void applyMatrix() {
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        float dx = 0;
        float dy = 0;
        // Because the scale never drops below minScale, the picture is at least as large as the
        // frame, so at most one edge per axis can leave a gap. For example, an image left edge of
        // 20 against a frame left of 10 gives dx = -10.
        if (image.left > frame.left) {
            dx = frame.left - image.left;
        } else if (image.right < frame.right) {
            dx = frame.right - image.right;
        }
        if (image.top > frame.top) {
            dy = frame.top - image.top;
        } else if (image.bottom < frame.bottom) {
            dy = frame.bottom - image.bottom;
        }
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }
}
