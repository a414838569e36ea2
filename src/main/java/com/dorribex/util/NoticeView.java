/*
 * Extends ViewFlipper with one single-line TextView child per news item, so the flipper's own
 * timing and animations drive the ticker. setNoticeList rebuilds the children and the stored list
 * together. Each child's click reports its index in that list to whatever listener is set at the
 * moment of the click.
 */
package com.dorribex.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dorribex.entity.News;

import java.util.List;

/**
 * News ticker: one title line at a time, the next sliding up from below every three seconds while
 * flipping. A tap on a title is passed to the OnItemClickListener with the title's position.
 */
public class NoticeView extends ViewFlipper {
    private static final int FLIP_INTERVAL_MS = 3000;
    private static final int SLIDE_MS = 500;

    public interface OnItemClickListener {
        void onItemClick(TextView textView, int position);
    }

    private List<News> noticeList;
    private OnItemClickListener onItemClickListener;

    /**
     * The only constructor takes an AttributeSet, the form used when inflating the view from XML.
     */
    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL_MS);
        // Slide distances are measured in the view's own height. The new title moves from one
        // height below into place, and the old one from its place to one height above, each over
        // 500 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Shows these news titles in place of the old ones.
     */
    public void setNoticeList(List<News> noticeList) {
        this.noticeList = noticeList;
        // Old titles are dropped first, so repeated calls do not pile up children. An empty list
        // leaves the flipper empty; a null one throws.
        removeAllViews();
        for (int i = 0; i < noticeList.size(); i++) {
            final TextView textView = new TextView(getContext());
            textView.setText(noticeList.get(i).getTitle());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.parseColor("#333333"));
            // A final copy of the index is captured, because the changing loop variable cannot be
            // used inside the inner class.
            final int position = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked on each click, so the listener can be set before or after the list.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(textView, position);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public List<News> getNoticeList() {
        // Returns the list last passed in, or null before the first call.
        return noticeList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(SLIDE_MS);
        return animation;
    }
}
