/*
 * Binds MyFragment's layout to its fields and click handling, and later releases both. The
 * constructor looks up each required view under the given root by resource id, stores typed
 * references into the fragment's fields, and attaches a debouncing click listener to twenty-four
 * of them, each forwarding to the fragment's single onClick. The clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners. Create it once on the UI
 * thread after the layout exists, then call unbind exactly once.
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
import com.dorribex.util.ToTopImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrodex.widget.CircularImage;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; each view* field pairs with one
   * listener set in the constructor.
   */
  private View viewMeHeadPortrait;

  private View viewTvLogin;

  private View viewTvRegedit;

  private View viewTvLevel;

  private View viewFeedbackLayout;

  /**
   * This and the views after it up to viewBusinessSettledLayout are stored nowhere else, since the
   * fragment gets no field for them, only their clicks.
   */
  private View viewMybalanceLayout;

  private View viewMyErweima;

  private View viewMylebiLayout;

  private View viewMyledouLayout;

  private View viewIvSetting;

  private View viewMyOrders;

  private View viewDaifukuanLayout;

  private View viewFahuoLayout;

  private View viewShouhuoLayout;

  private View viewEvaluateLayout;

  private View viewTuiLayout;

  private View viewMyMoney;

  private View viewCollectionLayout;

  private View viewMyEvalusteLayout;

  private View viewErweimaLayout;

  private View viewPengyouLayout;

  private View viewCustomerTelLayout;

  private View viewBusinessSettledLayout;

  /**
   * Declared last but filled right after viewFeedbackLayout in the constructor, and cleared last
   * in unbind.
   */
  private View viewReturnTop;

  /**
   * source is the root view searched for every id. Each lookup throws if the id is absent or the
   * view has the wrong type, so a failure partway leaves earlier fields and listeners set and
   * later ones untouched.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One local is reused for every click-bound view: found, optionally cast into a fragment
    // field, then remembered in the matching view* field.
    View view;
    // The description string is used only in the error message when the id is missing, naming both
    // the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.me_head_portrait, "field 'meHeadPortrait' and method 'onClick'");
    // castView checks the found view against CircularImage and throws with the field name if it is
    // some other class.
    target.meHeadPortrait = Utils.castView(view, R.id.me_head_portrait, "field 'meHeadPortrait'", CircularImage.class);
    viewMeHeadPortrait = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable step has run, so a
    // fast double tap reaches onClick once; doClick is the hook it calls for accepted clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view itself, so the fragment's onClick has to tell
        // all twenty-four sources apart from that argument.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regedit, "field 'tvRegedit' and method 'onClick'");
    target.tvRegedit = Utils.castView(view, R.id.tv_regedit, "field 'tvRegedit'", TextView.class);
    viewTvRegedit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'onClick'");
    target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
    viewTvLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with a field but no click handler use findRequiredViewAsType, which does the lookup
    // and type check in one call; no view* field is kept because there is no listener to remove.
    target.daifukuanNum = Utils.findRequiredViewAsType(source, R.id.daifukuan_num, "field 'daifukuanNum'", TextView.class);
    target.fahuoNum = Utils.findRequiredViewAsType(source, R.id.fahuo_num, "field 'fahuoNum'", TextView.class);
    target.shouhuoNum = Utils.findRequiredViewAsType(source, R.id.shouhuo_num, "field 'shouhuoNum'", TextView.class);
    target.evaluateNum = Utils.findRequiredViewAsType(source, R.id.evaluate_num, "field 'evaluateNum'", TextView.class);
    target.tuiNum = Utils.findRequiredViewAsType(source, R.id.tui_num, "field 'tuiNum'", TextView.class);
    target.tvLeDou = Utils.findRequiredViewAsType(source, R.id.tv_LeDou, "field 'tvLeDou'", TextView.class);
    target.tvLeBi = Utils.findRequiredViewAsType(source, R.id.tv_LeBi, "field 'tvLeBi'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_Balance, "field 'tvBalance'", TextView.class);
    // Despite its name, the field is typed and checked as a SmartRefreshLayout, not a list.
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'mPullRefreshListView'", SmartRefreshLayout.class);
    target.meSexBg = Utils.findRequiredViewAsType(source, R.id.me_sex_bg, "field 'meSexBg'", ImageView.class);
    target.meSexBgLayout = Utils.findRequiredViewAsType(source, R.id.me_sex_bg_layout, "field 'meSexBgLayout'", LinearLayout.class);
    target.layoutMyData = Utils.findRequiredViewAsType(source, R.id.layout_my_data, "field 'layoutMyData'", LinearLayout.class);
    target.title2Layout = Utils.findRequiredViewAsType(source, R.id.title2_layout, "field 'title2Layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout' and method 'onClick'");
    target.feedbackLayout = Utils.castView(view, R.id.feedback_layout, "field 'feedbackLayout'", LinearLayout.class);
    viewFeedbackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lGetHeight = Utils.findRequiredViewAsType(source, R.id.l_getHeight, "field 'lGetHeight'", LinearLayout.class);
    target.myFramentScrollview = Utils.findRequiredViewAsType(source, R.id.my_frament_scrollview, "field 'myFramentScrollview'", ScrollView.class);
    // The id is return_top while the fragment field is imageTop; the cast requires the project's
    // ToTopImageView class.
    view = Utils.findRequiredView(source, R.id.return_top, "field 'imageTop' and method 'onClick'");
    target.imageTop = Utils.castView(view, R.id.return_top, "field 'imageTop'", ToTopImageView.class);
    viewReturnTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are only click targets: the message names just the method, and the
    // fragment receives no reference to them.
    view = Utils.findRequiredView(source, R.id.mybalance_layout, "method 'onClick'");
    viewMybalanceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_erweima, "method 'onClick'");
    viewMyErweima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mylebi_layout, "method 'onClick'");
    viewMylebiLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myledou_layout, "method 'onClick'");
    viewMyledouLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_orders, "method 'onClick'");
    viewMyOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifukuan_layout, "method 'onClick'");
    viewDaifukuanLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fahuo_layout, "method 'onClick'");
    viewFahuoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouhuo_layout, "method 'onClick'");
    viewShouhuoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_layout, "method 'onClick'");
    viewEvaluateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tui_layout, "method 'onClick'");
    viewTuiLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_money, "method 'onClick'");
    viewMyMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_layout, "method 'onClick'");
    viewCollectionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_evaluste_layout, "method 'onClick'");
    viewMyEvalusteLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.erweima_layout, "method 'onClick'");
    viewErweimaLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pengyou_layout, "method 'onClick'");
    viewPengyouLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_tel_layout, "method 'onClick'");
    viewCustomerTelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_settled_layout, "method 'onClick'");
    viewBusinessSettledLayout = view;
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
    // Read into a local before the field is cleared, so the rest of the method still reaches the
    // fragment.
    MyFragment target = this.target;
    // A second call finds target already null and fails fast here instead of touching the released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a repeated call is rejected even if a later step
    // throws.
    this.target = null;

    // Nulls the twenty-one fragment fields set in the constructor, letting the fragment drop its
    // view references while it outlives its layout.
    target.meHeadPortrait = null;
    target.tvLogin = null;
    target.tvRegedit = null;
    target.tvLevel = null;
    target.daifukuanNum = null;
    target.fahuoNum = null;
    target.shouhuoNum = null;
    target.evaluateNum = null;
    target.tuiNum = null;
    target.tvLeDou = null;
    target.tvLeBi = null;
    target.tvBalance = null;
    target.mPullRefreshListView = null;
    target.meSexBg = null;
    target.meSexBgLayout = null;
    target.layoutMyData = null;
    target.title2Layout = null;
    target.feedbackLayout = null;
    target.lGetHeight = null;
    target.myFramentScrollview = null;
    target.imageTop = null;

    // Each listener is removed before the reference is dropped; otherwise the view would keep its
    // anonymous listener, which holds the fragment, and a late click could call onClick after
    // unbind.
    viewMeHeadPortrait.setOnClickListener(null);
    viewMeHeadPortrait = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRegedit.setOnClickListener(null);
    viewTvRegedit = null;
    viewTvLevel.setOnClickListener(null);
    viewTvLevel = null;
    viewFeedbackLayout.setOnClickListener(null);
    viewFeedbackLayout = null;
    viewMybalanceLayout.setOnClickListener(null);
    viewMybalanceLayout = null;
    viewMyErweima.setOnClickListener(null);
    viewMyErweima = null;
    viewMylebiLayout.setOnClickListener(null);
    viewMylebiLayout = null;
    viewMyledouLayout.setOnClickListener(null);
    viewMyledouLayout = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewMyOrders.setOnClickListener(null);
    viewMyOrders = null;
    viewDaifukuanLayout.setOnClickListener(null);
    viewDaifukuanLayout = null;
    viewFahuoLayout.setOnClickListener(null);
    viewFahuoLayout = null;
    viewShouhuoLayout.setOnClickListener(null);
    viewShouhuoLayout = null;
    viewEvaluateLayout.setOnClickListener(null);
    viewEvaluateLayout = null;
    viewTuiLayout.setOnClickListener(null);
    viewTuiLayout = null;
    viewMyMoney.setOnClickListener(null);
    viewMyMoney = null;
    viewCollectionLayout.setOnClickListener(null);
    viewCollectionLayout = null;
    viewMyEvalusteLayout.setOnClickListener(null);
    viewMyEvalusteLayout = null;
    viewErweimaLayout.setOnClickListener(null);
    viewErweimaLayout = null;
    viewPengyouLayout.setOnClickListener(null);
    viewPengyouLayout = null;
    viewCustomerTelLayout.setOnClickListener(null);
    viewCustomerTelLayout = null;
    viewBusinessSettledLayout.setOnClickListener(null);
    viewBusinessSettledLayout = null;
    // The return-to-top view is released last even though it was bound in the middle; order here
    // has no effect because each pair only touches its own view.
    viewReturnTop.setOnClickListener(null);
    viewReturnTop = null;
  }
}
