/*
 * Connects MyFriendCircleHomeActivity's annotated fields to views found by id in a view tree, and
 * routes clicks on eight views to the activity's single onClick method; unbind reverses both. Each
 * of the three tab groups is bound twice, once under the "_hide" ids and once under the plain ids,
 * and both copies forward to the same onClick. The activity therefore tells them apart only by
 * view id. The file also binds the header and user info area, the order list containers and list,
 * the empty-data text, the scroll view, the error panel with its refresh button, and a
 * SmartRefreshLayout.
 */
package com.dorribex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorribex.R;
import com.telrodex.widget.CircularImage;
import com.dorribex.view.NotifyingScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrodex.widget.MyListView;

public class MyFriendCircleHomeActivity_ViewBinding implements Unbinder {
  private MyFriendCircleHomeActivity target;

  /**
   * Every clickable view is also kept in a field of the binding, so that unbind can still remove
   * its listener after the activity's own fields have been nulled.
   */
  private View viewTopRight;

  private View viewLinearTab1Hide;

  private View viewLinearTab2Hide;

  private View viewLinearTab3Hide;

  private View viewLinearTab1;

  private View viewLinearTab2;

  private View viewLinearTab3;

  /**
   * Refresh button of the error panel; like the tab views, its clicks go to onClick.
   */
  private View viewErrorRefresh;

  @UiThread
  public MyFriendCircleHomeActivity_ViewBinding(MyFriendCircleHomeActivity target) {
    // With no view given, the lookups search the activity window's decor view, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendCircleHomeActivity_ViewBinding(final MyFriendCircleHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup uses a "Required" helper, so a missing id makes the binding fail, and the
    // quoted text names the field or method in that failure message.
    target.tvTopTittle = Utils.findRequiredViewAsType(source, R.id.tv_top_tittle, "field 'tvTopTittle'", TextView.class);
    // Clickable views are fetched untyped first and cast afterwards, so the same object fills the
    // activity field and carries the listener.
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onClick'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTopRight = view;
    // A debounced listener forwards the tap to onClick, so a burst of repeated taps does not run
    // the handler many times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabShareShouyiHide = Utils.findRequiredViewAsType(source, R.id.tab_share_shouyi_hide, "field 'tabShareShouyiHide'", TextView.class);
    target.tabShareIncomeHide = Utils.findRequiredViewAsType(source, R.id.tab_share_income_hide, "field 'tabShareIncomeHide'", TextView.class);
    // The tab indicator views are bound as plain View, so no type check is made for them.
    target.tabView1Hide = Utils.findRequiredView(source, R.id.tab_view1_hide, "field 'tabView1Hide'");
    // The first tab's "_hide" copy; its clicks reach onClick with the linear_tab1_hide id, which
    // is distinct from linear_tab1, so the activity has to handle each id it wants to react to.
    view = Utils.findRequiredView(source, R.id.linear_tab1_hide, "field 'linearTab1Hide' and method 'onClick'");
    target.linearTab1Hide = Utils.castView(view, R.id.linear_tab1_hide, "field 'linearTab1Hide'", LinearLayout.class);
    viewLinearTab1Hide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The second tab group under the "_hide" ids, bound the same way as the first: two texts, an
    // indicator and a clickable container.
    target.tabRecommendShouyiHide = Utils.findRequiredViewAsType(source, R.id.tab_recommend_shouyi_hide, "field 'tabRecommendShouyiHide'", TextView.class);
    target.tabRecommendIncomeHide = Utils.findRequiredViewAsType(source, R.id.tab_recommend_income_hide, "field 'tabRecommendIncomeHide'", TextView.class);
    target.tabView2Hide = Utils.findRequiredView(source, R.id.tab_view2_hide, "field 'tabView2Hide'");
    view = Utils.findRequiredView(source, R.id.linear_tab2_hide, "field 'linearTab2Hide' and method 'onClick'");
    target.linearTab2Hide = Utils.castView(view, R.id.linear_tab2_hide, "field 'linearTab2Hide'", LinearLayout.class);
    viewLinearTab2Hide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The third "_hide" tab group, again two texts, an indicator and a clickable container.
    target.tabMySellerHide = Utils.findRequiredViewAsType(source, R.id.tab_my_seller_hide, "field 'tabMySellerHide'", TextView.class);
    target.tabMySellerNumHide = Utils.findRequiredViewAsType(source, R.id.tab_my_seller_num_hide, "field 'tabMySellerNumHide'", TextView.class);
    target.tabView3Hide = Utils.findRequiredView(source, R.id.tab_view3_hide, "field 'tabView3Hide'");
    view = Utils.findRequiredView(source, R.id.linear_tab3_hide, "field 'linearTab3Hide' and method 'onClick'");
    target.linearTab3Hide = Utils.castView(view, R.id.linear_tab3_hide, "field 'linearTab3Hide'", LinearLayout.class);
    viewLinearTab3Hide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llTabHide is bound without a listener; only the three containers inside the groups react to
    // taps.
    target.llTabHide = Utils.findRequiredViewAsType(source, R.id.ll_tab_hide, "field 'llTabHide'", LinearLayout.class);
    // The avatar is bound as CircularImage, so the view at this id must be of that type or the
    // cast makes the binding fail.
    target.ivmyMakerCircle = Utils.findRequiredViewAsType(source, R.id.ivmyMaker_circle, "field 'ivmyMakerCircle'", CircularImage.class);
    target.tvMakerName = Utils.findRequiredViewAsType(source, R.id.tv_maker_name, "field 'tvMakerName'", TextView.class);
    target.tvLeshang = Utils.findRequiredViewAsType(source, R.id.tv_leshang, "field 'tvLeshang'", TextView.class);
    target.tvLeShang2 = Utils.findRequiredViewAsType(source, R.id.tv_leshang2, "field 'tvLeShang2'", TextView.class);
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    // The plain-id tab groups start here and follow the same layout as the "_hide" groups above,
    // each with its own listener.
    target.tabShareShouyi = Utils.findRequiredViewAsType(source, R.id.tab_share_shouyi, "field 'tabShareShouyi'", TextView.class);
    target.tabShareIncome = Utils.findRequiredViewAsType(source, R.id.tab_share_income, "field 'tabShareIncome'", TextView.class);
    target.tabView1 = Utils.findRequiredView(source, R.id.tab_view1, "field 'tabView1'");
    view = Utils.findRequiredView(source, R.id.linear_tab1, "field 'linearTab1' and method 'onClick'");
    target.linearTab1 = Utils.castView(view, R.id.linear_tab1, "field 'linearTab1'", LinearLayout.class);
    viewLinearTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabRecommendShouyi = Utils.findRequiredViewAsType(source, R.id.tab_recommend_shouyi, "field 'tabRecommendShouyi'", TextView.class);
    target.tabRecommendIncome = Utils.findRequiredViewAsType(source, R.id.tab_recommend_income, "field 'tabRecommendIncome'", TextView.class);
    target.tabView2 = Utils.findRequiredView(source, R.id.tab_view2, "field 'tabView2'");
    view = Utils.findRequiredView(source, R.id.linear_tab2, "field 'linearTab2' and method 'onClick'");
    target.linearTab2 = Utils.castView(view, R.id.linear_tab2, "field 'linearTab2'", LinearLayout.class);
    viewLinearTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabMySeller = Utils.findRequiredViewAsType(source, R.id.tab_my_seller, "field 'tabMySeller'", TextView.class);
    target.tabMySellerNum = Utils.findRequiredViewAsType(source, R.id.tab_my_seller_num, "field 'tabMySellerNum'", TextView.class);
    target.tabView3 = Utils.findRequiredView(source, R.id.tab_view3, "field 'tabView3'");
    view = Utils.findRequiredView(source, R.id.linear_tab3, "field 'linearTab3' and method 'onClick'");
    target.linearTab3 = Utils.castView(view, R.id.linear_tab3, "field 'linearTab3'", LinearLayout.class);
    viewLinearTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are only bound as fields, except for the error refresh button further
    // down.
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.layoutOrderList = Utils.findRequiredViewAsType(source, R.id.layout_order_list, "field 'layoutOrderList'", LinearLayout.class);
    target.layoutOrderRecommendList = Utils.findRequiredViewAsType(source, R.id.layout_order_recommend_list, "field 'layoutOrderRecommendList'", LinearLayout.class);
    target.layoutOrderSellerList = Utils.findRequiredViewAsType(source, R.id.layout_order_seller_list, "field 'layoutOrderSellerList'", LinearLayout.class);
    target.layoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'layoutUserInfo'", RelativeLayout.class);
    target.layoutAllIncome = Utils.findRequiredViewAsType(source, R.id.layout_all_income, "field 'layoutAllIncome'", LinearLayout.class);
    // orderListview must be a MyListView in the layout, or the typed lookup fails.
    target.orderListview = Utils.findRequiredViewAsType(source, R.id.order_listview, "field 'orderListview'", MyListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.layout_user_header, "field 'headerLayout'", LinearLayout.class);
    // scrollLayout must be a NotifyingScrollView in the layout for the same reason.
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", NotifyingScrollView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.errorTvNotice = Utils.findRequiredViewAsType(source, R.id.error_tv_notice, "field 'errorTvNotice'", TextView.class);
    // The refresh button gets both a field and a listener, just like the tab containers.
    view = Utils.findRequiredView(source, R.id.error_tv_refresh, "field 'errorTvRefresh' and method 'onClick'");
    target.errorTvRefresh = Utils.castView(view, R.id.error_tv_refresh, "field 'errorTvRefresh'", TextView.class);
    viewErrorRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    // mRefreshLayout takes its view from the lexuetang_refreshLayout id; the field name and the id
    // differ, so a search by the field name will not find it in the layout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lexuetang_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared at once, so a second unbind sees
    // null and throws.
    MyFriendCircleHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views from the activity; any later use of these fields
    // throws a NullPointerException.
    target.tvTopTittle = null;
    target.tvTopRight = null;
    target.tabShareShouyiHide = null;
    target.tabShareIncomeHide = null;
    target.tabView1Hide = null;
    target.linearTab1Hide = null;
    target.tabRecommendShouyiHide = null;
    target.tabRecommendIncomeHide = null;
    target.tabView2Hide = null;
    target.linearTab2Hide = null;
    target.tabMySellerHide = null;
    target.tabMySellerNumHide = null;
    target.tabView3Hide = null;
    target.linearTab3Hide = null;
    target.llTabHide = null;
    target.ivmyMakerCircle = null;
    target.tvMakerName = null;
    target.tvLeshang = null;
    target.tvLeShang2 = null;
    target.tvRegisterTime = null;
    target.tvIncome = null;
    target.tabShareShouyi = null;
    target.tabShareIncome = null;
    target.tabView1 = null;
    target.linearTab1 = null;
    target.tabRecommendShouyi = null;
    target.tabRecommendIncome = null;
    target.tabView2 = null;
    target.linearTab2 = null;
    target.tabMySeller = null;
    target.tabMySellerNum = null;
    target.tabView3 = null;
    target.linearTab3 = null;
    target.llTab = null;
    target.layoutOrderList = null;
    target.layoutOrderRecommendList = null;
    target.layoutOrderSellerList = null;
    target.layoutUserInfo = null;
    target.layoutAllIncome = null;
    target.orderListview = null;
    target.tvNoData = null;
    target.headerLayout = null;
    target.scrollLayout = null;
    target.errorImage = null;
    target.errorTvNotice = null;
    target.errorTvRefresh = null;
    target.errorLayout = null;
    target.mRefreshLayout = null;

    // Listeners are removed through the binding's own references because the activity fields were
    // nulled just above; this also drops the debounced listeners, each of which captures the
    // activity.
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewLinearTab1Hide.setOnClickListener(null);
    viewLinearTab1Hide = null;
    viewLinearTab2Hide.setOnClickListener(null);
    viewLinearTab2Hide = null;
    viewLinearTab3Hide.setOnClickListener(null);
    viewLinearTab3Hide = null;
    viewLinearTab1.setOnClickListener(null);
    viewLinearTab1 = null;
    viewLinearTab2.setOnClickListener(null);
    viewLinearTab2 = null;
    viewLinearTab3.setOnClickListener(null);
    viewLinearTab3 = null;
    // The error refresh listener is detached last, which completes the eight listeners set in the
    // constructor.
    viewErrorRefresh.setOnClickListener(null);
    viewErrorRefresh = null;
  }
}
