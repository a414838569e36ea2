/*
 * Binds the views of a fragment's layout to that fragment's fields and routes clicks on seven of
 * them to its onViewClicked method. The constructor looks up every view in the given root and
 * assigns it. For the clickable views, it also keeps its own reference to each one. unbind
 * reverses all of this: it nulls the fragment's view fields and detaches the seven click listeners
 * through those kept references. It can run only once per binding.
 */
package com.dorribex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ChannelGeneralFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays set from construction until unbind, and null here is how
   * unbind detects that the bindings were already cleared.
   */
  private ChannelGeneralFragment target;

  /**
   * Views that got click listeners are kept here as well as in the fragment's fields, so unbind
   * can still remove their listeners after the fragment's fields have been nulled.
   */
  private View viewLayoutShaixuan;

  private View viewIvPaihang6;

  private View viewIvPaihang1;

  private View viewIvPaihang2;

  private View viewIvPaihang3;

  private View viewIvPaihang4;

  private View viewIvPaihang5;

  /**
   * Every lookup uses findRequired*, so a layout missing any of these ids, or holding a view of
   * another type, stops binding with an exception whose message includes the quoted field
   * description.
   */
  @UiThread
  public ChannelGeneralFragment_ViewBinding(final ChannelGeneralFragment target, View source) {
    this.target = target;

    View view;
    // Views that need no listener are found and type-checked in one call and stored straight into
    // the fragment.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.layoutIndicator = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'layoutIndicator'", LinearLayout.class);
    target.tvShaixuanTitle = Utils.findRequiredViewAsType(source, R.id.tv_shaixuan_title, "field 'tvShaixuanTitle'", TextView.class);
    target.ivDownUp = Utils.findRequiredViewAsType(source, R.id.iv_down_up, "field 'ivDownUp'", ImageView.class);
    // A clickable view is fetched untyped first because the same reference is used three times:
    // cast for the fragment field, stored locally for unbind, and given a listener. Its
    // description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.layout_shaixuan, "field 'layoutShaixuan' and method 'onViewClicked'");
    target.layoutShaixuan = Utils.castView(view, R.id.layout_shaixuan, "field 'layoutShaixuan'", LinearLayout.class);
    viewLayoutShaixuan = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once. The fragment tells the views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five ranking icons repeat the same find, cast, keep and listen sequence, each sharing
    // the single onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.iv_paihang1, "field 'ivPaihang1' and method 'onViewClicked'");
    target.ivPaihang1 = Utils.castView(view, R.id.iv_paihang1, "field 'ivPaihang1'", ImageView.class);
    viewIvPaihang1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paihang2, "field 'ivPaihang2' and method 'onViewClicked'");
    target.ivPaihang2 = Utils.castView(view, R.id.iv_paihang2, "field 'ivPaihang2'", ImageView.class);
    viewIvPaihang2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paihang3, "field 'ivPaihang3' and method 'onViewClicked'");
    target.ivPaihang3 = Utils.castView(view, R.id.iv_paihang3, "field 'ivPaihang3'", ImageView.class);
    viewIvPaihang3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paihang4, "field 'ivPaihang4' and method 'onViewClicked'");
    target.ivPaihang4 = Utils.castView(view, R.id.iv_paihang4, "field 'ivPaihang4'", ImageView.class);
    viewIvPaihang4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paihang5, "field 'ivPaihang5' and method 'onViewClicked'");
    target.ivPaihang5 = Utils.castView(view, R.id.iv_paihang5, "field 'ivPaihang5'", ImageView.class);
    viewIvPaihang5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the five before it, this ranking view is cast to LinearLayout, so the fragment field
    // must have that type or the cast fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_paihang6, "field 'ivPaihang6' and method 'onViewClicked'");
    target.ivPaihang6 = Utils.castView(view, R.id.iv_paihang6, "field 'ivPaihang6'", LinearLayout.class);
    viewIvPaihang6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views carry no click handling here and are only assigned to the fragment.
    target.layoutPaihang = Utils.findRequiredViewAsType(source, R.id.layout_paihang, "field 'layoutPaihang'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.layoutMyData = Utils.findRequiredViewAsType(source, R.id.layout_my_data, "field 'layoutMyData'", LinearLayout.class);
    target.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smart_refreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);
    target.ivCardBg = Utils.findRequiredViewAsType(source, R.id.iv_card_bg, "field 'ivCardBg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutPaihangTitle = Utils.findRequiredViewAsType(source, R.id.layout_paihang_title, "field 'layoutPaihangTitle'", LinearLayout.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    target.errorTvRefresh = Utils.findRequiredViewAsType(source, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.flLayoutTop = Utils.findRequiredViewAsType(source, R.id.fl_layout_top, "field 'flLayoutTop'", FrameLayout.class);
    target.layoutYoulike = Utils.findRequiredViewAsType(source, R.id.layout_youlike, "field 'layoutYoulike'", LinearLayout.class);
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", LinearLayout.class);
  }

  /**
   * Reading target into a local and clearing the field before anything else makes a second call
   * fail at the null check instead of touching views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChannelGeneralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree.
    target.mViewPager = null;
    target.layoutIndicator = null;
    target.tvShaixuanTitle = null;
    target.ivDownUp = null;
    target.layoutShaixuan = null;
    target.ivPaihang1 = null;
    target.ivPaihang2 = null;
    target.ivPaihang3 = null;
    target.ivPaihang4 = null;
    target.ivPaihang5 = null;
    target.ivPaihang6 = null;
    target.layoutPaihang = null;
    target.banner = null;
    target.layoutMyData = null;
    target.smartRefreshlayout = null;
    target.ivCardBg = null;
    target.recyclerView = null;
    target.layoutPaihangTitle = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
    target.flLayoutTop = null;
    target.layoutYoulike = null;
    target.layoutHome = null;

    // Listeners are removed through the kept references because the fragment fields above are
    // already null. Each reference is then cleared as well.
    viewLayoutShaixuan.setOnClickListener(null);
    viewLayoutShaixuan = null;
    viewIvPaihang1.setOnClickListener(null);
    viewIvPaihang1 = null;
    viewIvPaihang2.setOnClickListener(null);
    viewIvPaihang2 = null;
    viewIvPaihang3.setOnClickListener(null);
    viewIvPaihang3 = null;
    viewIvPaihang4.setOnClickListener(null);
    viewIvPaihang4 = null;
    viewIvPaihang5.setOnClickListener(null);
    viewIvPaihang5 = null;
    viewIvPaihang6.setOnClickListener(null);
    viewIvPaihang6 = null;
  }
}
