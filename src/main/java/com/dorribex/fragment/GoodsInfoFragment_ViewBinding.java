/*
 * Connects GoodsInfoFragment to its inflated layout. The constructor walks the layout in a fixed
 * order, assigning typed views to the fragment's fields and attaching debouncing click listeners.
 * Some views are both stored and clickable, others are only clickable, and every listener forwards
 * to the same onClick, which must tell them apart by the clicked view's id. Each clickable view is
 * also kept in a private field of this object so that unbind can remove its listener. unbind may
 * run once: it clears this.target, nulls the fragment fields, then detaches and drops each
 * listener.
 */
package com.dorribex.fragment;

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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dorribex.R;
import com.dorribex.view.MyViewGroup;
import com.telrodex.widget.AutoHeightViewPager;
import com.telrodex.widget.MyListView;

public class GoodsInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private GoodsInfoFragment target;

  /**
   * These view references exist only for unbind. They let it reach the clickable views after the
   * fragment's own fields have been nulled, and they include views such as ll_share that the
   * fragment never holds as fields.
   */
  private View viewMoreXinrenProduct;

  private View viewFabUpSlide;

  private View viewChengnuoList;

  private View viewAllComment;

  private View viewGoodsAddress;

  private View viewShare;

  private View viewCurrentGoods;

  private View viewPullUp;

  private View viewWenhao;

  private View viewGoodsDetail;

  private View viewGoodsConfig;

  private View viewGoodsBaozhuang;

  private View viewPinglun;

  private View viewChengnuoInfo;

  private View viewYunfeiBangzhu;

  @UiThread
  public GoodsInfoFragment_ViewBinding(final GoodsInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type. Because
    // lookups run in order, a failure leaves the fields assigned before it already set on the
    // fragment, and no binding object is returned to unbind them.
    target.tvGoodsYunfei = Utils.findRequiredViewAsType(source, R.id.tv_goods_yunfei, "field 'tvGoodsYunfei'", TextView.class);
    target.tvGoodsZhongliang = Utils.findRequiredViewAsType(source, R.id.tv_goods_zhongliang, "field 'tvGoodsZhongliang'", TextView.class);
    target.tvGoodsZhongliangDanwei = Utils.findRequiredViewAsType(source, R.id.tv_goods_zhongliang_danwei, "field 'tvGoodsZhongliangDanwei'", TextView.class);
    target.goodsYunfeiLayout = Utils.findRequiredViewAsType(source, R.id.goods_yunfei_layout, "field 'goodsYunfeiLayout'", LinearLayout.class);
    target.tvGoodsNoYunfei = Utils.findRequiredViewAsType(source, R.id.tv_goods_no_yunfei, "field 'tvGoodsNoYunfei'", TextView.class);
    target.xinrenjiaTv = Utils.findRequiredViewAsType(source, R.id.xinrenjia_tv, "field 'xinrenjiaTv'", TextView.class);
    // For a view that is both a field and a click target, the view is fetched once without a type.
    // castView then checks its type for the field, while the raw view receives the listener; the
    // description string names both uses in any error message.
    view = Utils.findRequiredView(source, R.id.more_xinren_product, "field 'moreXinrenProduct' and method 'onClick'");
    target.moreXinrenProduct = Utils.castView(view, R.id.more_xinren_product, "field 'moreXinrenProduct'", TextView.class);
    viewMoreXinrenProduct = view;
    // Every listener in this constructor forwards to the same target.onClick, so the fragment
    // decides what a click does from v's id. The debouncing base class ignores a further click
    // from any such listener until its posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.xinrenLayout = Utils.findRequiredViewAsType(source, R.id.xinren_layout, "field 'xinrenLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fab_up_slide' and method 'onClick'");
    target.fab_up_slide = Utils.castView(view, R.id.fab_up_slide, "field 'fab_up_slide'", ImageView.class);
    viewFabUpSlide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored as a ConvenientBanner with only a type check; any setup of the banner is left to the
    // fragment.
    target.vp_item_goods_img = Utils.findRequiredViewAsType(source, R.id.vp_item_goods_img, "field 'vp_item_goods_img'", ConvenientBanner.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_new_price = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tv_new_price'", TextView.class);
    target.tv_return_ledou = Utils.findRequiredViewAsType(source, R.id.tv_return_ledou, "field 'tv_return_ledou'", TextView.class);
    target.returnLedouLayout = Utils.findRequiredViewAsType(source, R.id.return_ledou_layout, "field 'returnLedouLayout'", LinearLayout.class);
    target.tv_month_sales = Utils.findRequiredViewAsType(source, R.id.tv_month_sales, "field 'tv_month_sales'", TextView.class);
    target.tv_goods_type = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tv_goods_type'", TextView.class);
    // The whole MyViewGroup container receives the listener, so onClick sees the listview_chengnuo
    // id when the container itself handles the click.
    view = Utils.findRequiredView(source, R.id.listview_chengnuo, "field 'chengnuoListView' and method 'onClick'");
    target.chengnuoListView = Utils.castView(view, R.id.listview_chengnuo, "field 'chengnuoListView'", MyViewGroup.class);
    viewChengnuoList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goods_server_layout = Utils.findRequiredViewAsType(source, R.id.goods_server_layout, "field 'goods_server_layout'", LinearLayout.class);
    target.listview_comment = Utils.findRequiredViewAsType(source, R.id.listview_comment, "field 'listview_comment'", MyListView.class);
    target.tv_no_comment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tv_no_comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tv_all_comment' and method 'onClick'");
    target.tv_all_comment = Utils.castView(view, R.id.tv_all_comment, "field 'tv_all_comment'", TextView.class);
    viewAllComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three text views use the same ids as in GoodsDetailFragment's binding, and their ll_
    // containers are bound further down as click targets, as in that binding.
    target.tv_goods_detail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tv_goods_detail'", TextView.class);
    target.tv_goods_config = Utils.findRequiredViewAsType(source, R.id.tv_goods_config, "field 'tv_goods_config'", TextView.class);
    target.tv_goods_baozhuang = Utils.findRequiredViewAsType(source, R.id.tv_goods_baozhuang, "field 'tv_goods_baozhuang'", TextView.class);
    // Bound with findRequiredView rather than the typed variant, so the field is a plain View and
    // no type check happens.
    target.view_xuxian = Utils.findRequiredView(source, R.id.view_xuxian, "field 'view_xuxian'");
    view = Utils.findRequiredView(source, R.id.tv_goods_address, "field 'tvGoodsAddress' and method 'onClick'");
    target.tvGoodsAddress = Utils.castView(view, R.id.tv_goods_address, "field 'tvGoodsAddress'", TextView.class);
    viewGoodsAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goodsInfoYiqigouLayout = Utils.findRequiredViewAsType(source, R.id.goods_info_yiqigou_layout, "field 'goodsInfoYiqigouLayout'", LinearLayout.class);
    // The ids tab_home_toolbars_layout and home_toolbars are also bound by HomeFragment's binding,
    // to fields with the same names and types.
    target.toolbarsLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_toolbars_layout, "field 'toolbarsLayout'", LinearLayout.class);
    target.toolbarsViewPager = Utils.findRequiredViewAsType(source, R.id.home_toolbars, "field 'toolbarsViewPager'", AutoHeightViewPager.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_good_comment = Utils.findRequiredViewAsType(source, R.id.tv_good_comment, "field 'tv_good_comment'", TextView.class);
    // From here on the views are click targets only. The fragment holds no field for them, so the
    // private references kept here are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_current_goods, "method 'onClick'");
    viewCurrentGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pull_up, "method 'onClick'");
    viewPullUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_info_wenhao, "method 'onClick'");
    viewWenhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_detail, "method 'onClick'");
    viewGoodsDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_config, "method 'onClick'");
    viewGoodsConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_baozhuang, "method 'onClick'");
    viewGoodsBaozhuang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The click-only lookups still go through findRequiredView, so a layout missing any of these
    // ids fails construction even though no field depends on it.
    view = Utils.findRequiredView(source, R.id.goods_info_pinglun, "method 'onClick'");
    viewPinglun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_info_chengnuo_info, "method 'onClick'");
    viewChengnuoInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_yunfei_bangzhu, "method 'onClick'");
    viewYunfeiBangzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version; otherwise the fields and listeners set
   * up here stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's fields can still be reached
    // after this.target becomes null.
    GoodsInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before anything else makes a second unbind throw above, instead of calling
    // setOnClickListener on references that are already null.
    this.target = null;

    // Dropping the fragment's view references lets the layout's views be released while the
    // fragment object itself may still be alive.
    target.tvGoodsYunfei = null;
    target.tvGoodsZhongliang = null;
    target.tvGoodsZhongliangDanwei = null;
    target.goodsYunfeiLayout = null;
    target.tvGoodsNoYunfei = null;
    target.xinrenjiaTv = null;
    target.moreXinrenProduct = null;
    target.xinrenLayout = null;
    target.fab_up_slide = null;
    target.vp_item_goods_img = null;
    target.tv_goods_title = null;
    target.tv_new_price = null;
    target.tv_return_ledou = null;
    target.returnLedouLayout = null;
    target.tv_month_sales = null;
    target.tv_goods_type = null;
    target.chengnuoListView = null;
    target.goods_server_layout = null;
    target.listview_comment = null;
    target.tv_no_comment = null;
    target.tv_all_comment = null;
    target.tv_goods_detail = null;
    target.tv_goods_config = null;
    target.tv_goods_baozhuang = null;
    target.view_xuxian = null;
    target.tvGoodsAddress = null;
    target.goodsInfoYiqigouLayout = null;
    target.toolbarsLayout = null;
    target.toolbarsViewPager = null;
    target.tv_comment_count = null;
    target.tv_good_comment = null;

    // The listeners hold the constructor's final target parameter, not this.target, so clearing
    // the field alone would not stop them. Removing each listener cuts that link and ends the
    // click forwarding.
    viewMoreXinrenProduct.setOnClickListener(null);
    viewMoreXinrenProduct = null;
    viewFabUpSlide.setOnClickListener(null);
    viewFabUpSlide = null;
    viewChengnuoList.setOnClickListener(null);
    viewChengnuoList = null;
    viewAllComment.setOnClickListener(null);
    viewAllComment = null;
    viewGoodsAddress.setOnClickListener(null);
    viewGoodsAddress = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewCurrentGoods.setOnClickListener(null);
    viewCurrentGoods = null;
    viewPullUp.setOnClickListener(null);
    viewPullUp = null;
    viewWenhao.setOnClickListener(null);
    viewWenhao = null;
    viewGoodsDetail.setOnClickListener(null);
    viewGoodsDetail = null;
    viewGoodsConfig.setOnClickListener(null);
    viewGoodsConfig = null;
    viewGoodsBaozhuang.setOnClickListener(null);
    viewGoodsBaozhuang = null;
    viewPinglun.setOnClickListener(null);
    viewPinglun = null;
    viewChengnuoInfo.setOnClickListener(null);
    viewChengnuoInfo = null;
    viewYunfeiBangzhu.setOnClickListener(null);
    viewYunfeiBangzhu = null;
  }
}
