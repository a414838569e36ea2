/*
 * Serves one zoomable PhotoView page per string in imageUrls, for a ViewPager in a popup, and
 * takes thumbnails from a HorizontalListView. Each page picks a local or server source from its
 * path and is added to the container after its load is requested. It gets a tap listener chosen by
 * tapMode when the page is created. In the default mode a tap measures the tapped index's
 * thumbnail, then starts an AnimatorSet whose end or cancel listener clears the pager animation
 * and dismisses the popup; mode "1" only cancels a running animator. setContainerView must come
 * before a default-mode tap that finds a thumbnail.
 */
package com.dorribex.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dorribex.R;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.LoadLocalImageUtil;
import com.dorribex.util.URLs;
import com.telrodex.util.HackyViewPager;
import com.telrodex.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class SamplePagerListViewAdapter extends PagerAdapter {

    /**
     * Static and separate from SamplePagerGridViewAdapter.currentIndex; all instances of this
     * class share it.
     */
    public static int currentIndex;

    /**
     * Thumbnail bounds relative to the container, stretched to the container's aspect ratio;
     * computeThumbRect fills it.
     */
    Rect thumbRect;
    float scaleRatio, lastScale;
    private List<String> imageUrls = new ArrayList<String>();
    private int animationDuration = 300;
    private Context context = null;
    private String tapMode = null;
    private HorizontalListView listView = null;
    private View containerView = null;
    private PopupWindow popupWindow = null;
    /**
     * Holds the set from the latest default-mode tap until its listener nulls it. Any later tap
     * cancels it first.
     */
    private Animator runningAnimator;
    HackyViewPager viewPager;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = (PhotoView) createPageView(container, position);

        return photoView;
    }

    /**
     * The images list is kept as the same object, not copied, so its later contents are what
     * getCount and createPageView see.
     */
    public SamplePagerListViewAdapter(Context context, List<String> images, PopupWindow popupWindow, HackyViewPager viewPager, HorizontalListView listView) {
        this.context = context;
        this.popupWindow = popupWindow;
        this.viewPager = viewPager;
        this.imageUrls = images;
        this.listView = listView;
    }

    /**
     * Only "1" gives the cancel-only tap, and pages pick their listener when created, so set this
     * before they are instantiated.
     */
    public void setTapMode(String model) {
        this.tapMode = model;
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    public void setContainerView(View container) {
        this.containerView = container;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    public View createPageView(ViewGroup container, final int position) {
        final PhotoView photoView = new PhotoView(container.getContext());
        // A substring match anywhere in the path decides the source: "/sdcard/a.jpg" loads from
        // disk, while "img/a.jpg" is fetched as the home URL followed by that path.
        String image = imageUrls.get(position);
        // Paths on local storage are loaded from disk, everything else from the server
        if (image.contains("storage/") || image.contains("sdcard/") || image.contains("mnt/")) {
            LoadLocalImageUtil.getInstance().loadFile(context, image, photoView);
        } else {
            // Remote images use the thumbnail loader, with loading_img as both placeholders.
            ImageLodingUtil.fromContext(context).loadImageWithThumbnailSecond(URLs.getHomeUrl() + image, photoView, R.drawable.loading_img, R.drawable.loading_img);
        }

        container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (tapMode != null && tapMode.equals("1")) {
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @SuppressLint("NewApi")
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // Cancel any running animation
                    if (runningAnimator != null) {
                        runningAnimator.cancel();
                    }
                }
            });
        } else {
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @SuppressLint("NewApi")
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // Cancel any running animation
                    if (runningAnimator != null) {
                        runningAnimator.cancel();
                    }

                    // Updates thumbRect and scaleRatio for this page index. A false result, when
                    // no child exists there, does not stop the dismissal below.
                    computeThumbRect(position);
                    AnimatorSet set = new AnimatorSet();
                    ObjectAnimator.ofFloat(listView, "alpha", 0f, 1f);

                    // The popup is closed once the (empty) animation set ends or is cancelled
                    set.addListener(new AnimatorListenerAdapter() {
                        // End and cancel share the same cleanup, so the popup is dismissed on
                        // either path.
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            viewPager.clearAnimation();
                            runningAnimator = null;
                            popupWindow.setFocusable(false);
                            popupWindow.dismiss();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            viewPager.clearAnimation();
                            runningAnimator = null;
                            popupWindow.setFocusable(false);
                            popupWindow.dismiss();
                        }
                    });
                    set.start();
                    runningAnimator = set;
                }
            });
        }
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public boolean computeThumbRect(int pageIndex) {
        // Getting the UI information from the existing thumb view
        View thumbView = listView.getChildAt(pageIndex);
        thumbRect = new Rect();
        Rect thumbGlobalRect = new Rect();
        final Point globalOffset = new Point();

        // Gets the thumb view dimension on the screen
        try {
            // A null thumbView makes this call throw. The catch turns that into a false return and
            // leaves thumbRect empty.
            thumbView.getGlobalVisibleRect(thumbRect);
        } catch (Exception e) {
            return false;
        }

        // Gets the container view dimension on the screen
        final View container = containerView.findViewById(R.id.container);
        // globalOffset receives the screen position of the container's top-left corner, which both
        // rects are then shifted by.
        container.getGlobalVisibleRect(thumbGlobalRect, globalOffset);

        // Makes both rects relative to the container's upper-left corner
        thumbRect.offset(-globalOffset.x, -globalOffset.y);
        thumbGlobalRect.offset(-globalOffset.x, -globalOffset.y);

        // Scale factor between the thumb and the container

        if ((float) thumbGlobalRect.width() / thumbGlobalRect.height() > (float) thumbRect.width() / thumbRect.height()) {
            // Extend thumb horizontally
            scaleRatio = (float) thumbRect.height() / thumbGlobalRect.height();
            // Example: a 100 x 400 thumb at left 50 in a 1080 x 1920 container takes this branch.
            // scaleRatio = 400/1920 ≈ 0.208, filledWidth = 225 and outset = 62.5, so after int
            // truncation left becomes -12 and right 212.
            float filledWidth = thumbGlobalRect.width() * scaleRatio;
            float outset = (filledWidth - thumbRect.width()) / 2;
            thumbRect.left -= outset;
            thumbRect.right += outset;
        } else {
            // Extend thumb vertically
            scaleRatio = (float) thumbRect.width() / thumbGlobalRect.width();
            // The thumb is relatively wider than the container, so its width sets the scale and
            // its top and bottom move out equally.
            float filledHeight = thumbGlobalRect.height() * scaleRatio;
            float outset = (filledHeight - thumbRect.height()) / 2;
            thumbRect.top -= outset;
            thumbRect.bottom += outset;
        }
        // lastScale keeps the ratio from this latest successful computation.
        lastScale = scaleRatio;
        return true;
    }
}
