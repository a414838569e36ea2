/*
 * Behaves as ViewPager when intercepting touches, except that an IllegalArgumentException from it
 * is caught and answered with false, so the pager does not take the gesture and the child keeps
 * getting it.
 */
package com.telrodex.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放大图片浏览用的ViewPager: PhotoView双指缩放时ViewPager会抛IllegalArgumentException,这里吞掉
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
