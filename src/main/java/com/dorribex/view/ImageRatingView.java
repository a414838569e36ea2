package com.dorribex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.dorribex.R;

/**
 * Whole-star rating picker (0 to 5) drawn with the star-row images image_stare_0..5. Touching or
 * dragging along it sets the rating from the finger's position (each fifth of the width is one
 * star); every change is reported to the listener. It starts at 5 stars.
 */
public class ImageRatingView extends ImageView {
    private static final int MAX_RATING = 5;
    private static final int[] STAR_IMAGES = {R.drawable.image_stare_0, R.drawable.image_stare_1,
            R.drawable.image_stare_2, R.drawable.image_stare_3, R.drawable.image_stare_4, R.drawable.image_stare_5};

    public interface OnRatingChangedListener {
        /**
         * The rating is always a whole number of stars, passed as float.
         */
        void onRatingChanged(float rating);
    }

    private int rating = MAX_RATING;
    private OnRatingChangedListener onRatingChangedListener;

    public ImageRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The rating indexes STAR_IMAGES directly; the listener is not called for this initial 5.
        setImageResource(STAR_IMAGES[rating]);
    }

    public void setOnRatingChangedListener(OnRatingChangedListener listener) {
        onRatingChangedListener = listener;
    }

    public void setRating(int rating) {
        // Clamped to 0..5, which keeps the array index valid.
        this.rating = Math.max(0, Math.min(MAX_RATING, rating));
        setImageResource(STAR_IMAGES[this.rating]);
        if (onRatingChangedListener != null) {
            onRatingChangedListener.onRatingChanged(this.rating);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && getWidth() > 0) {
            if (getParent() != null) {
                // Stops a scrolling parent from taking over a sideways drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Rounds up to the star under the finger, e.g. width 500, x 120 gives ceil(1.2) = 2; x
            // 0 gives 0.
            int touched = (int) Math.ceil(event.getX() * MAX_RATING / getWidth());
            // Only a real change is set, so dragging within one star reports nothing.
            if (Math.max(0, Math.min(MAX_RATING, touched)) != rating) {
                setRating(touched);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
