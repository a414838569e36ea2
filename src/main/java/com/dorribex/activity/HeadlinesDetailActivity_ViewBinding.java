/*
 * Butter Knife binding for HeadlinesDetailActivity. The constructor assigns fourteen views to the
 * activity's fields by id and type. It then finds five clickable views, the delete, zan and
 * shoucang views (also stored in fields) plus the pinglun and share views, and routes every click
 * to the activity's single onClick through debouncing listeners. unbind nulls the seventeen
 * fields, removes the five listeners and can succeed only once.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.dorribex.R;
import com.telrodex.widget.CircularImage;
import com.telrodex.widget.MyGridView;
import com.telrodex.widget.MyListView;

public class HeadlinesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private HeadlinesDetailActivity target;

  /**
   * These five View fields keep each click-bound view so unbind can detach its listener. pinglun
   * and share have no activity field, so these are the only references to them.
   */
  private View deleteView;

  private View zanView;

  private View shoucangView;

  private View pinglunView;

  private View shareView;

  @UiThread
  public HeadlinesDetailActivity_ViewBinding(HeadlinesDetailActivity target) {
    // When only the activity is given, its window's decor view is the root the lookups search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadlinesDetailActivity_ViewBinding(final HeadlinesDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not the given class; the
    // quoted text names the field in that error.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    target.headlinesDetailScrollView = Utils.findRequiredViewAsType(source, R.id.headlines_detail_scrollView, "field 'headlinesDetailScrollView'", ScrollView.class);
    target.headlinesDetailUserPhoto = Utils.findRequiredViewAsType(source, R.id.headlines_detail_user_photo, "field 'headlinesDetailUserPhoto'", CircularImage.class);
    target.headlinesDetailUserPhone = Utils.findRequiredViewAsType(source, R.id.headlines_detail_user_phone, "field 'headlinesDetailUserPhone'", TextView.class);
    target.headlinesDetailUserTime = Utils.findRequiredViewAsType(source, R.id.headlines_detail_user_time, "field 'headlinesDetailUserTime'", TextView.class);
    target.headlinesDetailWebview = Utils.findRequiredViewAsType(source, R.id.headlines_detail_webview, "field 'headlinesDetailWebview'", WebView.class);
    target.headlinesDetailPhoto = Utils.findRequiredViewAsType(source, R.id.headlines_detail_photo, "field 'headlinesDetailPhoto'", MyGridView.class);
    target.headlinesDetailGoodsLayout = Utils.findRequiredViewAsType(source, R.id.headlines_detail_goods_layout, "field 'headlinesDetailGoodsLayout'", LinearLayout.class);
    target.headlinesDetailPinglunListview = Utils.findRequiredViewAsType(source, R.id.headlines_detail_pinglun_listview, "field 'headlinesDetailPinglunListview'", MyListView.class);
    target.headlinesDetailPinglunNum = Utils.findRequiredViewAsType(source, R.id.headlines_detail_pinglun_num, "field 'headlinesDetailPinglunNum'", TextView.class);
    target.lHaveComment = Utils.findRequiredViewAsType(source, R.id.l_have_comment, "field 'lHaveComment'", LinearLayout.class);
    target.lNoComment = Utils.findRequiredViewAsType(source, R.id.l_no_comment, "field 'lNoComment'", LinearLayout.class);
    // The banner pager and its layout are found by tab_home ids, so the detail layout must contain
    // views with those ids.
    target.mBannerPager = Utils.findRequiredViewAsType(source, R.id.tab_home_viewpager, "field 'mBannerPager'", AutoScrollViewPager.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_banner_layout, "field 'bannerLayout'", LinearLayout.class);
    // One local is reused for all five clickable views. Each is copied into its own field before
    // the next lookup overwrites it.
    View view;
      view = Utils.findRequiredView(source, R.id.headlines_detail_delete, "field 'headlinesDetailDelete' and method 'onClick'");
    // castView type-checks the view already found instead of searching again.
    target.headlinesDetailDelete = Utils.castView(view, R.id.headlines_detail_delete, "field 'headlinesDetailDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, which has to tell them apart by the
        // clicked view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headlines_detail_zan, "field 'headlinesDetailZan' and method 'onClick'");
    target.headlinesDetailZan = Utils.castView(view, R.id.headlines_detail_zan, "field 'headlinesDetailZan'", TextView.class);
    zanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headlines_detail_shoucang, "field 'headlinesDetailShoucang' and method 'onClick'");
    target.headlinesDetailShoucang = Utils.castView(view, R.id.headlines_detail_shoucang, "field 'headlinesDetailShoucang'", TextView.class);
    shoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No activity field is bound here; the view is kept only for its click.
    view = Utils.findRequiredView(source, R.id.headlines_detail_pinglun, "method 'onClick'");
    pinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like pinglun, share is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.headlines_detail_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlinesDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seventeen activity fields are nulled here; the five retained views are handled
    // below.
    target.tvTopTittle = null;
    target.headlinesDetailScrollView = null;
    target.headlinesDetailUserPhoto = null;
    target.headlinesDetailUserPhone = null;
    target.headlinesDetailUserTime = null;
    target.headlinesDetailWebview = null;
    target.headlinesDetailPhoto = null;
    target.headlinesDetailGoodsLayout = null;
    target.headlinesDetailPinglunListview = null;
    target.headlinesDetailPinglunNum = null;
    target.lHaveComment = null;
    target.lNoComment = null;
    target.mBannerPager = null;
    target.bannerLayout = null;
    target.headlinesDetailDelete = null;
    target.headlinesDetailZan = null;
    target.headlinesDetailShoucang = null;

    // Listeners are removed through the retained fields, since pinglun and share cannot be reached
    // through the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
    zanView.setOnClickListener(null);
    zanView = null;
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    pinglunView.setOnClickListener(null);
    pinglunView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
