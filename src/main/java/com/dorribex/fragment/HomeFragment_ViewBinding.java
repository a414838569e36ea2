/*
 * Connects HomeFragment to its layout. The constructor assigns typed views to the fragment's
 * fields and attaches debouncing click listeners to six views, all of which forward to the
 * fragment's single onClick. Four of the clickable views are also fragment fields, while
 * img_btn_fenlei and news_layout are clickable only. All six are kept in this object so that
 * unbind, which may run once, can null the fragment's fields and then remove each listener.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.dorribex.util.NoticeView;
import com.dorribex.util.ToTopImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrodex.widget.AutoHeightViewPager;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value afterwards is treated as a repeated call.
   */
  private HomeFragment target;

  /**
   * Clickable views retained only so that unbind can detach their listeners.
   */
  private View viewSearch;

  private View viewErrorRefresh;

  private View viewNoviceExclusive;

  private View viewNotice;

  private View viewFenlei;

  private View viewNews;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    // castView checks the raw view against TextView and throws an IllegalStateException naming
    // this field if the layout holds another class.
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", TextView.class);
    viewSearch = view;
    // Every listener here forwards to target.onClick, so the fragment distinguishes clicks by v's
    // id. The debouncing base class drops further clicks until its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.img_btn_message, "field 'ivMessage'", ImageView.class);
    // A typed lookup: the view at home_refreshLayout must be a SmartRefreshLayout, or construction
    // throws.
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'mPullRefreshListView'", SmartRefreshLayout.class);
    target.toolbarsLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_toolbars_layout, "field 'toolbarsLayout'", LinearLayout.class);
    target.layoutData = Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'layoutData'", LinearLayout.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    // The error image, text and layout are only stored; of the error views, only the refresh
    // button below gets a click listener.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onClick'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    viewErrorRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_view, "field 'noticeView' and method 'onClick'");
    // The listener is set on the notice view itself, so onClick receives it as v with the
    // notice_view id.
    target.noticeView = Utils.castView(view, R.id.notice_view, "field 'noticeView'", NoticeView.class);
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imageTop = Utils.findRequiredViewAsType(source, R.id.return_top, "field 'imageTop'", ToTopImageView.class);
    target.homeScrollview = Utils.findRequiredViewAsType(source, R.id.home_scrollview, "field 'homeScrollview'", ScrollView.class);
    target.toolbarsViewPager = Utils.findRequiredViewAsType(source, R.id.home_toolbars, "field 'toolbarsViewPager'", AutoHeightViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_novice_exclusive, "field 'layoutNoviceExclusive' and method 'onClick'");
    target.layoutNoviceExclusive = Utils.castView(view, R.id.layout_novice_exclusive, "field 'layoutNoviceExclusive'", LinearLayout.class);
    viewNoviceExclusive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // A click-only view with no fragment field, so viewFenlei is the only reference that lets
    // unbind reach it.
    view = Utils.findRequiredView(source, R.id.img_btn_fenlei, "method 'onClick'");
    viewFenlei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_layout, "method 'onClick'");
    viewNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check instead of dereferencing
    // view references that are already null.
    this.target = null;

    target.iv_search = null;
    target.ivMessage = null;
    target.mPullRefreshListView = null;
    target.toolbarsLayout = null;
    target.layoutData = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorLayout = null;
    target.errorTvRefresh = null;
    target.noticeView = null;
    target.imageTop = null;
    target.homeScrollview = null;
    target.toolbarsViewPager = null;
    target.layoutNoviceExclusive = null;
    target.banner = null;

    // Removing each listener drops its captured reference to the fragment, which nulling the
    // fields above does not do.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewErrorRefresh.setOnClickListener(null);
    viewErrorRefresh = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewNoviceExclusive.setOnClickListener(null);
    viewNoviceExclusive = null;
    viewFenlei.setOnClickListener(null);
    viewFenlei = null;
    viewNews.setOnClickListener(null);
    viewNews = null;
  }
}
