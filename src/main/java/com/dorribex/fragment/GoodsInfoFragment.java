/*
 * Builds and drives the first tab of the goods detail screen from one Commodity, which must arrive
 * through setCommodity or the saved state before initView runs. initView binds the views, then
 * bindViews fills the header (banner, prices, reward row, comments, service items, delivery and a
 * pager of linked goods in pages of three) and puts three detail fragments under a slide-up
 * section that switches them by hide and show. The delivery address is picked in a dialog that
 * drills through three region levels, fetching each level once and caching it by parent id. A
 * complete pick triggers a freight request. onResume asks the host activity to refresh the goods,
 * and the awaitingLogin flag tells it when a login was just started from this screen.
 */
package com.dorribex.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.CommodityDisplayTwoActivity;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.activity.LoginActivity;
import com.dorribex.activity.UrlActivity;
import com.dorribex.adapter.GoodsInfoCommentListAdapter;
import com.dorribex.adapter.NetworkImageHolderView;
import com.dorribex.dialog.CheckAddressTypesDialog;
import com.dorribex.dialog.GoodsChengNuoDialog;
import com.dorribex.dialog.GoodsYunFeiDialog;
import com.dorribex.dialog.ShareDailog;
import com.dorribex.entity.AddressIDModel;
import com.dorribex.entity.Commodity;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.LinkGoods;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.User;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.view.MyViewGroup;
import com.dorribex.view.SlideDetailsLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.AutoHeightViewPager;
import com.telrodex.widget.MyListView;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情tab1
 */
public class GoodsInfoFragment extends BaseFragment implements SlideDetailsLayout.OnSlideDetailsListener {

    /**
     * Found with findView in bindViews rather than by ButterKnife. The fab_up_slide click scrolls
     * it back to the top.
     */
    private ScrollView scrollView;
    /** 续看页面 */
    public LinearLayout pullUpLayout;
    /**
     * Its pages are the commodity gallery, set in initBanner. onResume starts auto-turning every
     * 4000 ms and onPause stops it.
     */
    @BindView(R.id.vp_item_goods_img)
    ConvenientBanner vp_item_goods_img;
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.return_ledou_layout)
    LinearLayout returnLedouLayout;
    /** 乐豆回馈 */
    @BindView(R.id.tv_return_ledou)
    TextView tv_return_ledou;

    /** 月销 */
    @BindView(R.id.tv_month_sales)
    TextView tv_month_sales;
    /**
     * Rewritten by updateGoodsType, so a setQuantity call from outside updates it at once.
     */
    @BindView(R.id.tv_goods_type)
    TextView tv_goods_type;
    /**
     * initView sets its height to the screen width, so the top image area is square.
     */
    public FrameLayout topFrameLayout;
    /** 新人 layout */
    @BindView(R.id.xinren_layout)
    RelativeLayout xinrenLayout;
    /** 新人价格 */
    @BindView(R.id.xinrenjia_tv)
    TextView xinrenjiaTv;
    // 当前价格
    @BindView(R.id.tv_new_price)
    TextView tv_new_price;

    /** 新人专享 */
    @BindView(R.id.more_xinren_product)
    TextView moreXinrenProduct;
    int isCollect = 0;
    /** 评论数 */
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;

    @BindView(R.id.tv_good_comment)
    TextView tv_good_comment;
    /** 暂无评论 */
    @BindView(R.id.tv_no_comment)
    TextView tv_no_comment;
    /**
     * Filled through commentAdapter, which bindViews attaches before showGoodsInfo passes the
     * comments to it.
     */
    @BindView(R.id.listview_comment)
    MyListView listview_comment;
    @BindView(R.id.view_xuxian)
    View view_xuxian;
    @BindView(R.id.tv_all_comment)
    TextView tv_all_comment;
    /**
     * showGoodsInfo adds one TextView for each service entry of type 1 or 2. A click on it opens
     * the service dialog.
     */
    @BindView(R.id.listview_chengnuo)
    MyViewGroup chengnuoListView;
    @BindView(R.id.tv_goods_address)
    TextView tvGoodsAddress;
    @BindView(R.id.tv_goods_no_yunfei)
    TextView tvGoodsNoYunfei;
    @BindView(R.id.tv_goods_zhongliang)
    TextView tvGoodsZhongliang;
    @BindView(R.id.tv_goods_zhongliang_danwei)
    TextView tvGoodsZhongliangDanwei;
    @BindView(R.id.tv_goods_yunfei)
    TextView tvGoodsYunfei;

    @BindView(R.id.goods_info_yiqigou_layout)
    LinearLayout goodsInfoYiqigouLayout;
    @BindView(R.id.goods_yunfei_layout)
    LinearLayout goodsYunfeiLayout;

    /**
     * Holds the dot indicators for the link-goods pager. createPageIndicators rebuilds them and
     * onPageSelected recolours them.
     */
    @BindView(R.id.tab_home_toolbars_layout)
    LinearLayout toolbarsLayout;
    /**
     * Each page is a LinkGoodsFragment holding at most three linked goods; setupLinkGoodsPager
     * builds the pages.
     */
    @BindView(R.id.home_toolbars)
    AutoHeightViewPager toolbarsViewPager;

    /**
     * Found in bindViews. Its open and close calls report back through onSlideStatusChanged.
     */
    private SlideDetailsLayout slideLayout;
    /**
     * Whichever of detailFragment, configFragment and afterSaleFragment is visible in fl_content.
     * switchFragment compares against it, so callers update it only after switching.
     */
    private Fragment currentFragment;
    /**
     * Reused by every switchFragment call; each call begins and commits a fresh transaction.
     */
    private FragmentTransaction transaction;
    /**
     * The child fragment manager, set in initDetailFragments. switchFragment needs it, so
     * initDetailFragments must have run first.
     */
    private FragmentManager fragmentManager;
    /**
     * The fl_content container that the three detail fragments are added to.
     */
    public FrameLayout contentFrameLayout;
    /** 当前商品 */
    public LinearLayout currentGoodsLayout;

    /**
     * Built in initView and handed to each loadAddresses request. On success it caches the list
     * and shows it in the address dialog.
     */
    private SubscriberOnNextListener addressListener;
    /**
     * Built in initView and used by loadFreight. It writes the returned shipping fee into
     * tvGoodsYunfei.
     */
    private SubscriberOnNextListener freightListener;
    /** 图文详情页 */
    public GoodsDetailWebFragment detailFragment;
    /**
     * Created in initDetailFragments but only added to fl_content the first time its tab is chosen
     * in switchFragment.
     */
    public GoodsConfigFragment configFragment;
    /** 包装售后 */
    GoodsBaoZhuangWebFragment afterSaleFragment;
    /** 运费 */
    GoodsYunFeiDialog yunFeiDialog;
    /** 承诺 */
    GoodsChengNuoDialog chengNuoDialog;

    /**
     * Read by almost every fill step, so it must be set before initView. onSaveInstanceState
     * writes it out so a re-created fragment can restore it.
     */
    Commodity commodity;
    /**
     * Set in onAttach by a cast, so this fragment can only live in a GoodsDetailsActivityNew; any
     * other host fails with a ClassCastException.
     */
    public GoodsDetailsActivityNew activity;
    /**
     * Created lazily in showAddressDialog. The address click only reuses it when the top-level
     * list is cached, and that cache is filled in the same callback that creates the dialog.
     */
    CheckAddressTypesDialog addressTypesDialog;
    /** 分享 */
    ShareDailog shareDialog;
    /**
     * Refreshed in every onResume. The share click reads the invite code from it, and that dialog
     * opens only for a logged-in user.
     */
    User user;
    GoodsInfoCommentListAdapter commentAdapter;

    /** 成诺列表条目点亮 */
    Drawable checkIcon;
    /**
     * Like checkIcon, its bounds are set in initView, because setCompoundDrawables draws a
     * drawable only with bounds already set.
     */
    Drawable cautionIcon;

    /**
     * Kept as text because updateGoodsType joins it straight into the label; it starts at one
     * item.
     */
    String quantity = "1";
    @BindView(R.id.goods_server_layout)
    LinearLayout goods_server_layout;

    @BindView(R.id.tv_goods_detail)
    TextView tv_goods_detail;
    @BindView(R.id.tv_goods_config)
    TextView tv_goods_config;
    @BindView(R.id.tv_goods_baozhuang)
    TextView tv_goods_baozhuang;
    @BindView(R.id.fab_up_slide)
    ImageView fab_up_slide;
    Unbinder unbinder;

    /**
     * These three ids and names hold the dialog's in-progress pick, level by level. They change on
     * every tap, even when the pick is never finished.
     */
    private String firstLevelId = "";//省id
    private String secondLevelId = "";//市id
    private String thirdLevelId = "";//区id
    private String firstLevelName = "";//省名称
    private String secondLevelName = "";//市名称
    private String thirdLevelName = "";//区名称
    /**
     * Copied from the in-progress fields only when a third-level region is tapped, so loadFreight
     * always sends a complete province, city and district.
     */
    private String provinceId = "";// 省id
    private String cityId = "";// 市id
    private String districtId = "";// 区/县id
    private String provinceName = "";// 省
    private String cityName = "";// 市
    private String districtName = "";// 区/县
    /**
     * The list position picked at each level. A tab click passes it back to showAddresses so the
     * earlier choice is highlighted again.
     */
    int firstLevelPosition;
    int secondLevelPosition;
    int thirdLevelPosition;
    /**
     * Region lists keyed by parent id: -1 holds the top level, any other key is the parent region
     * id parsed as an int. For example, the children of a province with id "11" are stored under
     * 11.
     */
    Map<Integer, List<AddressIDModel>> addressCache = new HashMap<>();

    // 拦截登录后事件
    boolean awaitingLogin = true;

    /**
     * Rebuilt by setupLinkGoodsPager and read by MyFrageStatePagerAdapter, so the adapter's count
     * always matches this list.
     */
    List<Fragment> linkGoodsFragments = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the lifetime of the attachment; dialogs, intents and the slide callback all go
        // through this reference.
        activity = (GoodsDetailsActivityNew) context;
    }

    @Override
    public void onResume() {
        // refreshGoods(true) is sent only on the first resume after a newcomer-price login tap
        // (awaitingLogin set false) that ended with the user logged in. The flag is reset so later
        // resumes send false again.
        super.onResume();
        vp_item_goods_img.startTurning(4000);

        if(!this.awaitingLogin && MyApplication.getInstance().isLoggedIn()){
            this.awaitingLogin = true;
            activity.refreshGoods(true);
        }else
            activity.refreshGoods(false);
        // Read after the refresh call so a login made elsewhere is picked up before the share
        // dialog builds its link.
        user = MyApplication.getInstance().getCurrentUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startTurning in onResume so the banner does not keep turning while the
        // fragment is paused.
        vp_item_goods_img.stopTurning();
    }

    @Override
    @Nullable
    public void initView(Bundle bundle) {
        // Restores from the bundle only when setCommodity has not already supplied one, so a
        // commodity set directly wins.
        if (commodity == null && bundle != null) {
            commodity = (Commodity) bundle.getSerializable("commodity");
        }
        bindLayout(this, R.layout.fragment_goods_info);
        // Must follow bindLayout, since ButterKnife needs the root view to find the @BindView
        // fields. onDestroyView releases the binding.
        unbinder = ButterKnife.bind(this, getRootView());

        addressListener = new SubscriberOnNextListener<List<AddressIDModel>>() {
            @Override
            public void onNext(List<AddressIDModel> list) {
                // The cache key comes from addressLevel when the response arrives. The item-click
                // handler raises the level before it calls loadAddresses, so a province's children
                // are stored under firstLevelId, a city's under secondLevelId, and the first list
                // under -1.
                switch (addressLevel){
                    case 0:
                        addressCache.put(-1,list);
                        break;
                    case 1:
                        addressCache.put(Integer.valueOf(firstLevelId),list);
                        break;
                    case 2:
                        addressCache.put(Integer.valueOf(secondLevelId),list);
                        break;
                    case 3:
                        addressCache.put(Integer.valueOf(thirdLevelId),list);
                        break;
                }
                // Shows each freshly fetched list; this is also the first call that creates the
                // dialog.
                showAddressDialog(list);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };

        // 加载图标
        checkIcon = getContext().getResources().getDrawable(R.drawable.image_duihao_small1);
        // setCompoundDrawables draws a drawable only with its bounds set, so both icons get their
        // natural size here once.
        checkIcon.setBounds(0, 0, checkIcon.getMinimumWidth(), checkIcon.getMinimumHeight());
        cautionIcon = getContext().getResources().getDrawable(R.drawable.image_tanhao_small);
        cautionIcon.setBounds(0, 0, cautionIcon.getMinimumWidth(), cautionIcon.getMinimumHeight());

        // The commodity must be set through setCommodity before initView runs (or come back from
        // the saved state). Almost every step from here on reads it without a null check.
        this.isCollect = commodity.getIs_collect();
        // Height equals the screen width while the width matches the parent, giving a square image
        // area.
        this.topFrameLayout = (FrameLayout) findView(R.id.top_framelayout);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                MyApplication.getInstance().getScreenWidth());
        topFrameLayout.setLayoutParams(layoutParams);

        freightListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData message) {
                // The fee arrives as a number and is shown as plain text, replacing the freightfee
                // that showGoodsInfo wrote.
                tvGoodsYunfei.setText(String.valueOf(message.getShippingfee()));
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };

        // Must run before setListeners, because it finds the slide layout, pullUpLayout and
        // currentGoodsLayout that setListeners uses.
        bindViews();

        // ll_current_goods and ll_pull_up are also in the @OnClick list, and both routes end in
        // the same onClick.
        setListeners();

        /** 自定义切换 viewpager 指示点 */

        toolbarsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // With a single page no dots are created, so the guard skips recolouring when
                // there is no dot for page i.
                if (toolbarsLayout.getChildCount() > i) {
                    for (int j = 0; j < toolbarsLayout.getChildCount(); j++) {
                        // The children are expected to be the ImageViews that createPageIndicators
                        // adds; exactly one, the selected page's, turns red.
                        ImageView iv = (ImageView) toolbarsLayout.getChildAt(j);
                        if (j == i)
                            iv.setImageResource(R.drawable.goods_detail_red_round_select);
                        else
                            iv.setImageResource(R.drawable.goods_detail_write_round_select);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void setListeners() {
        currentGoodsLayout.setOnClickListener(this);
        pullUpLayout.setOnClickListener(this);
        // Sends open and close events to onSlideStatusChanged, which locks the host pager while
        // the details are open.
        slideLayout.setOnSlideDetailsListener(this);
    }

    /** 服务承诺 */
    private void showChengNuoDialog() {
        // The dialog is built once and reused. The commodity is passed only on that first build,
        // so later showings keep the first commodity's services.
        if (null == this.chengNuoDialog) {
            this.chengNuoDialog = new GoodsChengNuoDialog(activity, R.style.popup_dialog_style);
            Window win = chengNuoDialog.getWindow();
            win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            win.setWindowManager((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE), null, null);
            this.chengNuoDialog.setCanceledOnTouchOutside(true);
            win.setWindowAnimations(R.style.ContactAnimationPreview);

            this.chengNuoDialog.show();
            this.chengNuoDialog.setCommodity(this.commodity);
        } else {
            this.chengNuoDialog.show();
        }
        // Set again on every showing. The close icon and the confirm button both just dismiss.
        this.chengNuoDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.image_close:
                        chengNuoDialog.dismiss();
                        break;
                    case R.id.goods_sure_bt:
                        chengNuoDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /** 运费 */
    private void showYunFeiDialog() {
        // Same lazy build as the service dialog. The freight notes are passed once, when the
        // dialog is first created.
        if (null == this.yunFeiDialog) {
            this.yunFeiDialog = new GoodsYunFeiDialog(activity, R.style.popup_dialog_style);
            Window win = yunFeiDialog.getWindow();
            win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            win.setWindowManager((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE), null, null);
            this.yunFeiDialog.setCanceledOnTouchOutside(true);
            win.setWindowAnimations(R.style.ContactAnimationPreview);

            this.yunFeiDialog.show();
            this.yunFeiDialog.setFreightList(this.commodity.getFreightnote());
        } else {
            this.yunFeiDialog.show();
        }
        this.yunFeiDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.image_close:
                        yunFeiDialog.dismiss();
                        break;
                    case R.id.goods_sure_bt:
                        yunFeiDialog.dismiss();
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private void bindViews() {
        slideLayout = (SlideDetailsLayout) findView(R.id.sv_switch);
        scrollView = (ScrollView) findView(R.id.sv_goods_info);
        contentFrameLayout = (FrameLayout) findView(R.id.fl_content);
        currentGoodsLayout = (LinearLayout) findView(R.id.ll_current_goods);
        pullUpLayout = (LinearLayout) findView(R.id.ll_pull_up);

        // Must precede showGoodsInfo, which passes the comments to this adapter.
        commentAdapter = new GoodsInfoCommentListAdapter(activity);
        listview_comment.setAdapter(commentAdapter);
        // Runs before initDetailFragments and initBanner; all three read the commodity, which
        // initView already requires to be set.
        showGoodsInfo();
        initDetailFragments();
        initBanner();

        // The same white and red dots as the link-goods indicators, with red marking the current
        // page.
        vp_item_goods_img.setPageIndicator(new int[]{R.drawable.goods_detail_write_round_select, R.drawable.goods_detail_red_round_select});
        vp_item_goods_img.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    void showGoodsInfo() {
        this.tv_goods_title.setText(this.commodity.getGoods_name());
        /** 新人价格 */
        if (!StringUtils.isEmpty(this.commodity.getIs_newcomers_status()) && !StringUtils.isEmpty(this.commodity.getIs_newcomers_goods())) {
            // The whole block runs only when both flags are present. Both "1" shows the newcomer
            // price and strikes through the shop price. A logged-out user on newcomer goods sees a
            // login prompt and the strike is cleared. Any other case hides the layout.
            if (this.commodity.getIs_newcomers_status().equals("1") && this.commodity.getIs_newcomers_goods().equals("1")) {
                xinrenLayout.setVisibility(View.VISIBLE);
                xinrenjiaTv.setText("￥" + this.commodity.getNewcomers_price());
                this.tv_new_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                xinrenjiaTv.setTextSize(18);
            }else if(!MyApplication.getInstance().isLoggedIn() && this.commodity.getIs_newcomers_goods().equals("1")){
                xinrenLayout.setVisibility(View.VISIBLE);
                tv_new_price.getPaint().setFlags(0);
                xinrenjiaTv.setText("请登录 确认是否享受优惠");
                xinrenjiaTv.setTextSize(14);
            }else{
                xinrenLayout.setVisibility(View.GONE);
                tv_new_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            }
        }
        /**
         * 价格
         */
        if (!StringUtils.isEmpty(this.commodity.getIs_on_sale()) && this.commodity.getIs_on_sale().equals("0")) {
            // is_on_sale "0" replaces the price with placeholder text and hides the reward row.
            this.tv_new_price.setText("暂无报价");
            returnLedouLayout.setVisibility(View.GONE);
        } else {
            this.tv_new_price.setText("￥" + this.commodity.getShop_price());
            returnLedouLayout.setVisibility(View.VISIBLE);
            // The reward row is hidden only when both values are present and parse to zero. For
            // example, "0" and "0.00" hide it, while "0" and "" leave it visible.
            if (!StringUtils.isEmpty(this.commodity.getGive_integral()) && Double.parseDouble(this.commodity.getGive_integral()) == 0 && !StringUtils.isEmpty(this.commodity.getLebi_value()) && Double.parseDouble(this.commodity.getLebi_value()) == 0) {
                returnLedouLayout.setVisibility(View.GONE);
            } else {
                returnLedouLayout.setVisibility(View.VISIBLE);
            }
        }
        /**
         * 乐豆奖励
         */
        if (!StringUtils.isEmpty(this.commodity.getGive_integral()) && Double.parseDouble(this.commodity.getGive_integral()) > 0 && !StringUtils.isEmpty(this.commodity.getLebi_value()) && Double.parseDouble(this.commodity.getLebi_value()) > 0) {
            // Both values above zero shows both, joined by a fixed label. For example,
            // give_integral "10" and lebi_value "2" give "10", the label, then "2".
            this.tv_return_ledou.setText(this.commodity.getGive_integral() + "+乐币" + this.commodity.getLebi_value());
        } else if (!StringUtils.isEmpty(this.commodity.getGive_integral()) && Double.parseDouble(this.commodity.getGive_integral()) > 0 && !StringUtils.isEmpty(this.commodity.getLebi_value()) && Double.parseDouble(this.commodity.getLebi_value()) == 0) {
            // Only the integral is above zero, so only it is shown. Only lebi_value above zero
            // shows the label and value after four spaces. Any other mix leaves the text as it
            // was.
            this.tv_return_ledou.setText(this.commodity.getGive_integral());
        } else if (!StringUtils.isEmpty(this.commodity.getGive_integral()) && Double.parseDouble(this.commodity.getGive_integral()) == 0 && !StringUtils.isEmpty(this.commodity.getLebi_value()) && Double.parseDouble(this.commodity.getLebi_value()) > 0) {
            this.tv_return_ledou.setText("    " + "乐币" + this.commodity.getLebi_value());
        }
         /*设置月销量*/

        tv_month_sales.setText(commodity.getSales_count());
        // The count is wrapped in parentheses, e.g. 12 becomes "(12)". The applause rate is shown
        // as it arrives.
        this.tv_comment_count.setText("(" + this.commodity.getComment_count().getCount() + ")");
        this.tv_good_comment.setText(this.commodity.getComment_count().getApplauseRate());
        /** 商品类型 */
        updateGoodsType();

        /** 评论 */
        if (commodity.getComment().size() > 0) {
            // A non-empty comment list shows the list, divider and "all comments" link. An empty
            // one shows only the no-comment text.
            commentAdapter.setData(commodity.getComment());
            tv_no_comment.setVisibility(View.GONE);
            listview_comment.setVisibility(View.VISIBLE);
            view_xuxian.setVisibility(View.VISIBLE);
            tv_all_comment.setVisibility(View.VISIBLE);
        } else {
            tv_no_comment.setVisibility(View.VISIBLE);
            tv_all_comment.setVisibility(View.GONE);
            listview_comment.setVisibility(View.GONE);
            view_xuxian.setVisibility(View.GONE);
        }

        /** 成诺 */
        if (this.commodity.getService() != null && this.commodity.getService().size() > 0) {
            // The array is sized to all services, but only types 1 and 2 get a view; other types
            // leave a null slot and add nothing.
            goods_server_layout.setVisibility(View.VISIBLE);
            TextView[] textViews = new TextView[this.commodity.getService().size()];
            for (int i = 0; i < this.commodity.getService().size(); i++) {
                if (this.commodity.getService().get(i).getType() == 1 || this.commodity.getService().get(i).getType() == 2) {
                    TextView textView = new TextView(getContext());
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(10, 10, 10, 10);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 10, 0);
                    textView.setLayoutParams(params);
                    textViews[i] = textView;
                    // Type 1 gets checkIcon and type 2 gets cautionIcon on the left; the bounds
                    // set in initView make them draw.
                    if (commodity.getService().get(i).getType() == 1)
                        textViews[i].setCompoundDrawables(this.checkIcon, null, null, null);
                    else if (commodity.getService().get(i).getType() == 2)
                        textViews[i].setCompoundDrawables(this.cautionIcon, null, null, null);
                    textViews[i].setTextColor(Color.parseColor("#666666"));
                    textViews[i].setCompoundDrawablePadding(14);
                    textViews[i].setText(this.commodity.getService().get(i).getTitle());
                    // The tag is the item's index in the full service list, not its position among
                    // the added views.
                    textViews[i].setTag(i);
                    chengnuoListView.addView(textViews[i]);
                }
            }
        } else {
            goods_server_layout.setVisibility(View.GONE);
        }

        /** 配送地址 */
        tvGoodsAddress.setText(commodity.getRegion());

        /** 配送 */
        if (!StringUtils.isEmpty(commodity.getIs_shipping()) && commodity.getIs_shipping().equals("0")) {
            // is_shipping "0" shows the freight fee with the weight and its unit. Any other value,
            // or an empty one, shows tvGoodsNoYunfei instead.
            tvGoodsYunfei.setText(commodity.getFreightfee());
            tvGoodsZhongliang.setText(this.commodity.getWeight_xyz());
            tvGoodsZhongliangDanwei.setText(this.commodity.getWeight_unit());
            goodsYunfeiLayout.setVisibility(View.VISIBLE);
            tvGoodsNoYunfei.setVisibility(View.GONE);
        } else {
            goodsYunfeiLayout.setVisibility(View.GONE);
            tvGoodsNoYunfei.setVisibility(View.VISIBLE);
        }

        // The linked-goods block appears only when the list is non-null and non-empty.
        if(commodity.getLink_goods() != null && commodity.getLink_goods().size() > 0){
            goodsInfoYiqigouLayout.setVisibility(View.VISIBLE);
            setupLinkGoodsPager(commodity.getLink_goods());
        }else{
            goodsInfoYiqigouLayout.setVisibility(View.GONE);
        }

        // Registered only for a logged-out user. A tap clears awaitingLogin before opening the
        // login screen, so the next onResume can tell whether that login succeeded.
        if(!MyApplication.getInstance().isLoggedIn())
        xinrenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                awaitingLogin = false;
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    void setupLinkGoodsPager(List<LinkGoods> linkGoods){
        // Ceiling of size / 3: 7 goods give 3 pages and 6 give 2.
        int size = linkGoods.size() % 3 == 0 ? (linkGoods.size() / 3) : (linkGoods.size() / 3 + 1);
        // No dots are built for a single page; onPageSelected's child-count guard relies on that.
        if(size > 1)
        createPageIndicators(size);
        // Cleared so a repeat call does not keep the pages from an earlier list.
        linkGoodsFragments.clear();

        for (int i = 0; i < size; i++) {
            List<LinkGoods> linkGoodses = new ArrayList<>();
            // The last page takes whatever is left. With 7 goods the pages cover [0,3), [3,6) and
            // [6,7); with 6 the last is [3,6).
            if(i == size - 1){// last page
                linkGoodses.addAll(linkGoods.subList(i * 3,linkGoods.size()));
            }else
                linkGoodses.addAll(linkGoods.subList(i * 3,(i + 1) * 3));
            linkGoodsFragments.add(LinkGoodsFragment.newInstance(linkGoodses));
        }

        // The link-goods pager uses this fragment's child fragment manager. A new adapter is set
        // each time the goods are laid out.
        toolbarsViewPager.setAdapter(new MyFrageStatePagerAdapter(getChildFragmentManager()));
    }

    private void createPageIndicators(int amount) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 0, 0);

        // 清除之前的视图
        for (int i = toolbarsLayout.getChildCount() - 1; i >= 0; i--) {
            // Removes from the last index down, so indices of views not yet removed stay valid.
            toolbarsLayout.removeViewAt(i);
        }

        for (int i = 0; i < amount; i++) {
            ImageView iv = new ImageView(activity);
            // Dot 0 starts red because the new adapter starts on page 0.
            if (i == 0)
                iv.setImageResource(R.drawable.goods_detail_red_round_select);
            else
                iv.setImageResource(R.drawable.goods_detail_write_round_select);

            // One LayoutParams object is shared by every dot, each with a 10 px left margin.
            iv.setLayoutParams(params);
            toolbarsLayout.addView(iv);
        }
    }
    /*更新商品类型*/
    void updateGoodsType(){

        // Without a spec only the quantity and a unit suffix are shown. With one, the spec, a
        // comma, the quantity and the suffix are shown, e.g. spec "Red" and quantity "2" give
        // "Red,2" plus the suffix.
        if(StringUtils.isEmpty(commodity.getGoods_spec()))
            this.tv_goods_type.setText(quantity + "个");
        else
            tv_goods_type.setText(commodity.getGoods_spec() + "," + quantity + "个");
    }

    public void initDetailFragments() {
        // Each fragment gets its own part of the commodity: description, properties or after-sale
        // text.
        detailFragment = GoodsDetailWebFragment.newInstance(commodity.getGoods_desc());
        configFragment = GoodsConfigFragment.newInstance(commodity.getPro());
        afterSaleFragment = GoodsBaoZhuangWebFragment.newInstance(commodity.getAfterservice());
        // Only the detail fragment is placed now. switchFragment adds the other two the first time
        // they are chosen.
        currentFragment = detailFragment;
        fragmentManager = getChildFragmentManager();
        // replace clears anything already in fl_content. commitAllowingStateLoss lets this commit
        // run even if state has already been saved.
        fragmentManager.beginTransaction()
                .replace(R.id.fl_content, currentFragment)
                .commitAllowingStateLoss();
    }

    @Override
    @OnClick(value = {R.id.listview_chengnuo, R.id.goods_info_chengnuo_info, R.id.ll_current_goods,
            R.id.ll_pull_up, R.id.tv_all_comment, R.id.ll_goods_detail,
            R.id.tv_goods_address, R.id.ll_goods_config, R.id.ll_goods_baozhuang,
            R.id.goods_info_pinglun, R.id.ll_share, R.id.fab_up_slide,
            R.id.goods_detail_yunfei_bangzhu,  R.id.more_xinren_product, R.id.goods_info_wenhao})
    public void onClick(View view) {
        // Every id in the @OnClick list is handled below except the default, which does nothing.
        int i = view.getId();
        switch (i) {
            case R.id.ll_current_goods:
                // The buy dialog belongs to the host activity; this fragment only asks for it.
                activity.openBuyDialog();
                break;
            case R.id.ll_pull_up:
                // Opens the lower details section; onSlideStatusChanged then updates the host's
                // title and tabs.
                slideLayout.open(true);
                break;
            case R.id.goods_info_chengnuo_info:
            case R.id.listview_chengnuo:
                this.showChengNuoDialog();
                break;
            case R.id.tv_all_comment:
            case R.id.goods_info_pinglun:
                // Tab index 2 of the host's pager; both comment entry points lead there.
                activity.selectTab(2);
                break;
            case R.id.goods_info_wenhao:
                // Shows the commodity's own description text in a one-button dialog whose handler
                // does nothing.
                new AlertDialog(activity).builder().setTitle("赠乐豆说明").setMsg(this.commodity.getGive_integral_desc()).setPositiveButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
                break;
            case R.id.ll_goods_detail:
                // switchFragment compares against currentFragment, so the field must be updated
                // after the call. Updated first, the switch would be skipped.
                switchFragment(currentFragment, detailFragment);
                currentFragment = detailFragment;
                tv_goods_detail.setTextColor(activity.getResources().getColor(R.color.title_color));
                tv_goods_config.setTextColor(activity.getResources().getColor(R.color.co_666666));
                tv_goods_baozhuang.setTextColor(activity.getResources().getColor(R.color.co_666666));
                break;
            case R.id.ll_goods_config:
                switchFragment(currentFragment, configFragment);
                currentFragment = configFragment;
                tv_goods_detail.setTextColor(activity.getResources().getColor(R.color.co_666666));
                tv_goods_config.setTextColor(activity.getResources().getColor(R.color.title_color));
                tv_goods_baozhuang.setTextColor(activity.getResources().getColor(R.color.co_666666));
                break;
            case R.id.ll_goods_baozhuang:
                switchFragment(currentFragment, afterSaleFragment);
                currentFragment = afterSaleFragment;
                tv_goods_config.setTextColor(activity.getResources().getColor(R.color.co_666666));
                tv_goods_detail.setTextColor(activity.getResources().getColor(R.color.co_666666));
                tv_goods_baozhuang.setTextColor(activity.getResources().getColor(R.color.title_color));
                break;
            case R.id.ll_share:
                // Sharing needs a logged-in user because the link carries the invite code.
                // Otherwise the login screen opens without changing awaitingLogin.
                if (MyApplication.getInstance().isLoggedIn()) {
                    showShareDialog();
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_goods_address:
                // When the top-level list is cached the dialog reopens as it was left, including
                // the tab and picks from earlier. Otherwise the top level is fetched, and
                // addressListener then builds and shows the dialog.
                if (null != addressCache.get(-1)) {
                    addressTypesDialog.show();
                    return;
                }
                loadAddresses(-1);
                break;
            case R.id.fab_up_slide:
                // Scrolls the upper section back to the top and closes the slide, which hides this
                // button again.
                scrollView.smoothScrollTo(0, 0);
                slideLayout.close(true);
                break;
            case R.id.goods_detail_yunfei_bangzhu:
                showYunFeiDialog();
                break;
            case R.id.more_xinren_product:
                // Opens the product list with fixed ac_id and title extras.
                Intent intent = new Intent(activity, CommodityDisplayTwoActivity.class);
                intent.putExtra("ac_id", "666");
                intent.putExtra("title", "新人专享");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The address dialog's current tab, from 0 to 2. addressListener reads it when a response
     * arrives to choose the cache key.
     */
    int addressLevel = 0;
    /**
     * A parentId of -1 sends an empty parent_id for the top level; any other value is sent as its
     * decimal string. The result goes to addressListener through a ProgressSubscriber typed as a
     * list of AddressIDModel.
     */
    void loadAddresses(int parentId) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        if (parentId == -1)
            builder.putObject("parent_id", "");
        else
            builder.putObject("parent_id", String.valueOf(parentId));

        HttpMethods.getInstance()
                .postJsonV2(new ProgressSubscriber(addressListener, activity, new TypeToken<HttpResult<List<AddressIDModel>>>() {
                        }.getType()),
                        URLs.getRegionListApi, builder);

    }

    private void showAddressDialog(List<AddressIDModel> addresses) {
        // Built on first use. The title is set right after the first show, and later calls only
        // show it again.
        if (null == this.addressTypesDialog) {
            this.addressTypesDialog = new CheckAddressTypesDialog(activity, R.style.popup_dialog_style);
            Window win = addressTypesDialog.getWindow();
            win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            win.setWindowManager((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE), null, null);
            this.addressTypesDialog.setCanceledOnTouchOutside(true);
            win.setWindowAnimations(R.style.ContactAnimationPreview);
            this.addressTypesDialog.show();
            addressTypesDialog.setTitle("配送地址");
        } else {
            this.addressTypesDialog.show();
        }
        // New data always starts with no row selected (-1) and scrolled to the top.
        this.addressTypesDialog.showAddresses(addresses, -1);
        this.addressTypesDialog.scrollToTop();
        this.addressTypesDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.image_close:
                        addressTypesDialog.dismiss();
                        break;
                    // Tab clicks jump back to a level already visited, re-showing its cached list
                    // with the earlier pick highlighted. They read the cache under the ids picked
                    // so far.
                    case R.id.tv1:
                        addressLevel = 0;
                        addressTypesDialog.selectTab(addressLevel);
                        addressTypesDialog.showAddresses(addressCache.get(-1), firstLevelPosition);
                        break;
                    case R.id.tv2:
                        addressLevel = 1;
                        addressTypesDialog.selectTab(addressLevel);
                        addressTypesDialog.showAddresses(addressCache.get(Integer.valueOf(firstLevelId)), secondLevelPosition);
                        break;
                    case R.id.tv3:
                        addressLevel = 2;
                        addressTypesDialog.selectTab(addressLevel);
                        addressTypesDialog.showAddresses(addressCache.get(Integer.valueOf(secondLevelId)), thirdLevelPosition);
                        break;
                    default:
                }
            }
        });
        this.addressTypesDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Levels 0 and 1 record the pick and go down one level. Level 2 finishes the pick
                // and returns before the level counter moves.
                addressTypesDialog.setSelectedPosition(position);
                if (addressLevel == 0) {
                    addressTypesDialog.setTabRegion(addressLevel, position);
                    firstLevelPosition = position;
                    firstLevelId = addressTypesDialog.getRegionId(position);
                    firstLevelName = addressTypesDialog.getRegionName(position);
                } else if (addressLevel == 1) {
                    addressTypesDialog.setTabRegion(addressLevel, position);
                    secondLevelPosition = position;
                    secondLevelId = addressTypesDialog.getRegionId(position);
                    secondLevelName = addressTypesDialog.getRegionName(position);
                } else if (addressLevel == 2) {

                    addressTypesDialog.setTabRegion(addressLevel, position);
                    thirdLevelPosition = position;
                    thirdLevelId = addressTypesDialog.getRegionId(position);
                    thirdLevelName = addressTypesDialog.getRegionName(position);
                    // Only here are the committed province, city and district values overwritten,
                    // so a pick abandoned halfway leaves the last complete address in place.
                    provinceId = firstLevelId;
                    cityId = secondLevelId;
                    districtId = thirdLevelId;
                    provinceName = firstLevelName;
                    cityName = secondLevelName;
                    districtName = thirdLevelName;

                    tvGoodsAddress.setText(provinceName + " > " + cityName + " > " + districtName);
                    /*重新计算运费*/
                    addressTypesDialog.dismiss();
                    loadFreight();
                    return;
                }
                // The level is raised before any fetch so addressListener stores the reply under
                // this pick's id. For example, a province with id "11" at level 0 gives level 1,
                // and on a cache miss loadAddresses(11) fills key 11.
                addressLevel++;
                addressTypesDialog.selectTab(addressLevel);
                // A cached child list is shown at once with nothing selected; otherwise it is
                // fetched and shown when addressListener runs.
                if (addressCache.get(Integer.valueOf(addressTypesDialog.getRegionId(position))) == null)
                    loadAddresses(Integer.valueOf(addressTypesDialog.getRegionId(position)));
                else
                    addressTypesDialog.showAddresses(addressCache.get(Integer.valueOf(addressTypesDialog.getRegionId(position))), -1);

            }
        });
    }

    /**
     * Sends the goods id with the committed province, city and district ids; freightListener shows
     * the returned fee.
     */
    void loadFreight() {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("goodsid", commodity.getGoods_id());
        builder.putObject("province", provinceId);
        builder.putObject("city", cityId);
        builder.putObject("district", districtId);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(freightListener, activity, new TypeToken<HttpResult<MessageData>>() {
                }.getType()),
                URLs.getGoodsFreightFeeApi, builder);

    }

    public void initBanner() {
        // Each gallery entry gets a NetworkImageHolderView page built by this creator.
        vp_item_goods_img.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new NetworkImageHolderView();
            }
        }, commodity.getGallery());
    }

    @Override
    public void onSlideStatusChanged(SlideDetailsLayout.Status status) {
        // Open locks swiping on the host pager, shows its title, hides its tab strip and shows the
        // scroll-up button. Closed reverses all four.
        if (status == SlideDetailsLayout.Status.OPEN) {
            activity.viewPager.setNoScroll(true);
            activity.titleView.setVisibility(View.VISIBLE);
            activity.tabStrip.setVisibility(View.GONE);
            fab_up_slide.setVisibility(View.VISIBLE);
        } else {
            activity.viewPager.setNoScroll(false);
            activity.titleView.setVisibility(View.GONE);
            activity.tabStrip.setVisibility(View.VISIBLE);
            fab_up_slide.setVisibility(View.GONE);
        }
    }

    private void switchFragment(Fragment from, Fragment to) {
        // Nothing happens when the target is already shown. Otherwise the current one is hidden,
        // and the target is added on its first use or shown if already added.
        if (currentFragment != to) {
            transaction = fragmentManager.beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from)
                        .add(R.id.fl_content, to)
                        .commitAllowingStateLoss();
            } else {
                transaction.hide(from)
                        .show(to)
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife views; bound fields must not be used after this until initView
        // binds them again.
        unbinder.unbind();
    }

    /**
     * 分享
     */
    private void showShareDialog() {
        // Built once and reused. Unlike the other dialogs, the commodity is passed again on every
        // showing.
        if (null == this.shareDialog) {
            this.shareDialog = new ShareDailog(activity, R.style.popup_dialog_style_share);
            Window win = shareDialog.getWindow();
            win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            win.setWindowManager((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE), null, null);
            this.shareDialog.setCanceledOnTouchOutside(true);
            win.setWindowAnimations(R.style.ContactAnimationPreview);

        }
        this.shareDialog.show();
        this.shareDialog.showCommodity(this.commodity);
        this.shareDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is built on each click: the share URL, then "&u=" and the current
                // user's invite code.
                UMWeb web = new UMWeb(commodity.getShare().getUrl() + "&u=" + user.getInvite_code());

                web.setTitle(commodity.getShare().getTitle());
                web.setThumb(new UMImage(activity, commodity.getShare().getThumb()));
                web.setDescription(commodity.getShare().getDesc());
                switch (view.getId()) {
                    case R.id.share_layout_wechat:
                        // Each platform button shares the same web link with the matching
                        // SHARE_MEDIA value. shareListener reports the result, and the dialog
                        // closes at once without waiting.
                        new ShareAction(activity).withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener).share();
                        shareDialog.dismiss();
                        break;
                    case R.id.share_layout_wxcircle:
                        new ShareAction(activity).withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener).share();
                        shareDialog.dismiss();
                        break;
                    case R.id.share_layout_qq:
                        new ShareAction(activity).withMedia(web)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener).share();
                        shareDialog.dismiss();
                        break;
                    case R.id.share_layout_qzone:
                        new ShareAction(activity).withMedia(web)
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .setCallback(shareListener).share();
                        shareDialog.dismiss();
                        break;
                    case R.id.share_bt_message:
                    case R.id.share_image:
                        // These two buttons close the dialog and open the shareinfo URL in
                        // UrlActivity instead of sharing.
                        if (null != shareDialog && shareDialog.isShowing()) {
                            shareDialog.dismiss();
                        }
                        Intent intent = new Intent(activity, UrlActivity.class);
                        intent.putExtra("url", commodity.getShareinfo().getUrl());
                        intent.putExtra("title", commodity.getShareinfo().getTitle());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Only reports the outcome of a share with a toast; the start event is ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToast("分享取消了");
        }

    };

    /**
     * This must be called before the fragment builds its view, because initView reads the
     * commodity; a fragment that the system re-creates gets it back from its saved state.
     */
    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same "commodity" key that initView reads, which lets a re-created
        // fragment rebuild without setCommodity.
        outState.putSerializable("commodity", commodity);
    }

    /**
     * updateGoodsType writes to a bound view, so this must be called only after initView has bound
     * the layout.
     */
    public void setQuantity(String quantity){
        this.quantity = quantity;
        this.updateGoodsType();
    }

    /**
     * Pages come straight from linkGoodsFragments, so the list must be complete before this
     * adapter is set.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return linkGoodsFragments.get(i);
        }

        @Override
        public int getCount() {
            return linkGoodsFragments.size();
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            toolbarsViewPager.getCurrentItem();
        }
    }
}
