/*
 * Shows one product's details in a three-tab pager and lets the user add the item to the cart, buy
 * it at once, ask for a restock notice, or toggle it in a favourites list. onCreate builds one
 * response listener per server call and then starts the detail request, plus the favourite-status
 * request when logged in. The detail response fills the shared commodity field, refills the
 * fragment list, and rebinds the attribute dialog if it is open. That dialog is created lazily and
 * reused; buyType records which button opened it and decides what its confirm button does.
 * Choosing a spec in the dialog replaces goodsId and reloads both the details and the favourite
 * status.
 */
package com.dorribex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.gxz.PagerSlidingTabStrip;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.ItemTitlePagerAdapter;
import com.dorribex.dialog.CheckGoodsAttributeDialogNew;
import com.dorribex.entity.Commodity;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.ShopCartListBean;
import com.dorribex.fragment.GoodsCommentFragment;
import com.dorribex.fragment.GoodsDetailFragment;
import com.dorribex.fragment.GoodsInfoFragment;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.dorribex.view.NoScrollViewPager;
import com.umeng.socialize.UMShareAPI;
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the dialog's GetGoodsDetail callback so the dialog can report a spec change through
 * onSpecSelected.
 */
public class GoodsDetailsActivityNew extends BaseActivity implements  CheckGoodsAttributeDialogNew.GetGoodsDetail {

    @BindView(R.id.btn_kefu)
    ImageButton btnKefu;
    @BindView(R.id.cb_collection)
    TextView cbCollection;
    @BindView(R.id.gouwuhe_num)
    TextView gouwuheNum;
    @BindView(R.id.goods_details_join_shop)
    Button goodsDetailsJoinShop;
    @BindView(R.id.goods_details_bay)
    Button goodsDetailsBay;
    @BindView(R.id.goods_details_no_goods)
    Button goodsDetailsNoGoods;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.yindao_layout)
    RelativeLayout yindaoLayout;
    @BindView(R.id.goods_detail_top_layout)
    RelativeLayout goodsDetailTopLayout;
    @BindView(R.id.iv_maskinglayer)
    ImageView ivMaskinglayer;
    @BindView(R.id.goods_detail_xiajia)
    TextView goodsDetailXiajia;
    /**
     * Reused across loads; each successful detail response clears it before adding the three
     * fragments, so it always holds exactly those three.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public PagerSlidingTabStrip tabStrip;
    public NoScrollViewPager viewPager;
    public TextView titleView;

    /**
     * 0 when the dialog is opened through openBuyDialog, 1 from the add-to-cart button, 2 from the
     * buy-now button; the dialog's confirm button acts only on 1 or 2.
     */
    int buyType = 0;
    /**
     * Both drawables get explicit bounds in onCreate because setCompoundDrawables draws a drawable
     * at its current bounds and, unlike setCompoundDrawablesWithIntrinsicBounds, sets none itself.
     */
    Drawable normalDrawable = null;
    Drawable collectedDrawable;

    GoodsInfoFragment infoFragment = new GoodsInfoFragment();
    GoodsDetailFragment detailFragment = new GoodsDetailFragment();
    GoodsCommentFragment commentFragment = new GoodsCommentFragment();

    /**
     * goodsId starts as the intent extra and is replaced by the chosen spec id in onSpecSelected;
     * recIds holds the comma-joined list last written to the "rec_ids" preference.
     */
    String goodsId, recIds = "";
    /**
     * 0 means not in favourites; any other status from the server is shown as favourited, and the
     * collection click uses this value to choose add or remove.
     */
    int collectStatus = 0;

    SubscriberOnNextListener<Commodity> goodsDetailListener;
    SubscriberOnNextListener<MessageData> cartSubmitListener;
    SubscriberOnNextListener<MessageData> noGoodsListener;
    SubscriberOnNextListener<MessageData> collectionStatusListener;
    SubscriberOnNextListener<MessageData> addCollectionListener;
    SubscriberOnNextListener<MessageData> removeCollectionListener;

    /**
     * Set to false only when buy-now is tapped while logged out; onResume then reloads the details
     * once after login and sets it back to true.
     */
    boolean pendingReload = true;
    Commodity commodity;
    /**
     * Built on the first showAttributeDialog call and kept for the activity's lifetime; the
     * listeners check it for null because it may never have been shown.
     */
    private CheckGoodsAttributeDialogNew attributeDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details_new);
        // Must run after setContentView so the @BindView fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        goodsId = getIntent().getStringExtra("goods_id");

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.psts_tabs);
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_content);
        titleView = (TextView) findViewById(R.id.tv_title);

        normalDrawable = getResources().getDrawable(R.drawable.image_collection_normal1);
        normalDrawable.setBounds(0, 0, normalDrawable.getMinimumWidth(), normalDrawable.getMinimumHeight());
        collectedDrawable = getResources().getDrawable(R.drawable.image_collection_press1);
        collectedDrawable.setBounds(0, 0, collectedDrawable.getMinimumWidth(), collectedDrawable.getMinimumHeight());

        goodsDetailListener = new SubscriberOnNextListener<Commodity>() {
            @Override
            public void onNext(Commodity goods) {
                goodsDetailTopLayout.setVisibility(View.VISIBLE);
                btnKefu.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                // The "goodsDetail" preference turns true only when the guide layout is tapped; in
                // both branches the guide stays hidden, and the else branch also sizes and places
                // the mask image.
                if ((boolean) SharedPreferencesUtils.getParam(GoodsDetailsActivityNew.this, "goodsDetail", false)) {
                    yindaoLayout.setVisibility(View.GONE);
                } else {
                    yindaoLayout.setVisibility(View.GONE);
                    ViewGroup.LayoutParams para;
                    para = ivMaskinglayer.getLayoutParams();
                    // Height keeps a 308:720 ratio to the screen width, multiplying before
                    // dividing to limit integer truncation; a 1080 px wide screen gives 308 * 1080
                    // / 720 = 462 px.
                    para.height = 308 * MyApplication.getInstance().getScreenWidth() / 720;
                    para.width = MyApplication.getInstance().getScreenWidth();
                    ivMaskinglayer.setLayoutParams(para);
                    ivMaskinglayer.setBackgroundResource(R.drawable.image_jiantou);
                    // Places the mask's top at 48 dp plus one screen width plus 15 dp, measured in
                    // pixels through dip2px.
                    ivMaskinglayer.setY(Util.dip2px(
                            GoodsDetailsActivityNew.this, 48)
                            + MyApplication.getInstance().getScreenWidth()
                            + Util.dip2px(GoodsDetailsActivityNew.this
                            , 15));
                }
                commodity = goods;
                // Only an is_on_sale value of exactly "0" counts as off sale; null or empty is
                // treated as on sale, and the banner text comes from the server's message.
                if (StringUtils.isEmpty(commodity.getIs_on_sale()) ? false :
                        commodity.getIs_on_sale().equals("0")) {
                    goodsDetailXiajia.setText(commodity.getIs_on_sale_message());
                    goodsDetailXiajia.setVisibility(View.VISIBLE);
                }else{
                    goodsDetailXiajia.setVisibility(View.GONE);
                }
                // A stock of zero or less swaps the cart and buy buttons for the restock-notice
                // button.
                if (commodity.getGoods_number() > 0) {
                    goodsDetailsJoinShop.setVisibility(View.VISIBLE);
                    goodsDetailsBay.setVisibility(View.VISIBLE);
                    goodsDetailsNoGoods.setVisibility(View.GONE);
                } else {
                    goodsDetailsJoinShop.setVisibility(View.GONE);
                    goodsDetailsBay.setVisibility(View.GONE);
                    goodsDetailsNoGoods.setVisibility(View.VISIBLE);
                }
                infoFragment.setCommodity(goods);
                detailFragment.setCommodity(goods);
                commentFragment.setGoodsId(goods.getGoods_id());
                // Clearing first keeps a reload from growing the list to six fragments.
                fragments.clear();
                fragments.add(infoFragment);
                fragments.add(detailFragment);
                fragments.add(commentFragment);

                viewPager.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(),
                        fragments, new String[]{"商品", "详情", "评价"}));
                // With three pages, a limit of 2 keeps every page alive from any position, so
                // switching tabs never recreates a fragment.
                viewPager.setOffscreenPageLimit(2);
                tabStrip.setViewPager(viewPager);

                // When the detail reload was triggered by a spec change, the open dialog is
                // refreshed with the new commodity and its buttons reset for the current buyType.
                if (attributeDialog != null && attributeDialog.isShowing()) {
                    attributeDialog.bindCommodity(commodity);
                    attributeDialog.updateButtons(buyType);
                }
            }

            @Override
            public void onFailure(String message) {
                // The dialog is rebound to the last commodity that loaded, which may be null if no
                // load has yet succeeded.
                if (attributeDialog != null && attributeDialog.isShowing()) {
                    attributeDialog.bindCommodity(commodity);
                }
                goodsDetailTopLayout.setVisibility(View.GONE);
                btnKefu.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                errorTvNotice.setText(message);
                errorImage.setImageResource(R.drawable.no_data_product);
            }
        };
        cartSubmitListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData submitCartResult) {
                // Only status 1 counts as success and updates the stored cart record ids; the
                // dialog is closed in both cases.
                if (submitCartResult.getStatus() == 1) {
                    showToast(submitCartResult.getMessage());
                    recIds = SharedPreferencesUtils.getParam(GoodsDetailsActivityNew.this,"rec_ids", "").toString();
                    // Appends the new rec_id unless the stored list is empty or equals it; stored
                    // "12,15" plus new "17" gives "12,15,17", while stored "" or "17" with new
                    // "17" gives "17".
                    if (!recIds.equals("") && !recIds.equals(submitCartResult.getRec_id())) {
                        recIds = recIds + "," + submitCartResult.getRec_id();

                    } else {
                        recIds = submitCartResult.getRec_id();
                    }
                    SharedPreferencesUtils.setParam(GoodsDetailsActivityNew.this,"rec_ids", recIds);
                }
                attributeDialog.dismiss();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        noGoodsListener = new SubscriberOnNextListener<MessageData>() {

            @Override
            public void onNext(MessageData result) {
                showToast(result.getMessage());
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        collectionStatusListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData result) {
                goodsDetailTopLayout.setVisibility(View.VISIBLE);
                btnKefu.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                // Stores the raw status so the collection click can toggle; the label and icon
                // follow the same 0 versus non-zero split.
                collectStatus = result.getStatus();
                if (collectStatus == 0) {
                    cbCollection.setCompoundDrawables(null, normalDrawable, null, null);
                    cbCollection.setText("收藏");
                } else {
                    cbCollection.setCompoundDrawables(null, collectedDrawable, null, null);
                    cbCollection.setText("已收藏");
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };

        addCollectionListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData result) {
                // After a successful add the state is forced to 1 instead of being read from the
                // response.
                collectStatus = 1;
                showToast(result.getMessage());
                cbCollection.setCompoundDrawables(null, collectedDrawable, null, null);
                cbCollection.setText("已收藏");
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };

        removeCollectionListener = new SubscriberOnNextListener<MessageData>() {

            @Override
            public void onNext(MessageData result) {
                // After a successful remove the state is forced back to 0, matching the value
                // collectionStatusListener uses for not favourited.
                collectStatus = 0;
                showToast(result.getMessage());
                cbCollection.setText("收藏");
                cbCollection.setCompoundDrawables(null, normalDrawable, null, null);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        // Sizes and places the mask image once before the first load, using the same formula as
        // the detail listener, and additionally pins it to x = 0.
        ViewGroup.LayoutParams para;
        para = ivMaskinglayer.getLayoutParams();
        para.height = 308 * MyApplication.getInstance().getScreenWidth() / 720;
        para.width = MyApplication.getInstance().getScreenWidth();
        ivMaskinglayer.setLayoutParams(para);
        ivMaskinglayer.setX(0);
        ivMaskinglayer.setBackgroundResource(R.drawable.image_jiantou);
        ivMaskinglayer.setY(Util.dip2px(
                GoodsDetailsActivityNew.this, 48)
                + MyApplication.getInstance().getScreenWidth()
                + Util.dip2px(GoodsDetailsActivityNew.this
                , 15));
        // Details load for every visitor; without a login the favourite status is never requested,
        // so collectStatus stays 0 until the user logs in.
        loadGoodsDetail();
        if (MyApplication.getInstance().isLoggedIn())
            loadCollectionStatus();
    }

    /**
     * Posts goodsId as "goodsid" and parses the reply as HttpResult<Commodity> into
     * goodsDetailListener; offline it shows the no-network error view instead of sending anything.
     */
    void loadGoodsDetail() {
        if (Util.isNetworkAvailable(this)) {
            JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
            builder.putObject("goodsid", goodsId);
            HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(goodsDetailListener, this,
                    new TypeToken<HttpResult<Commodity>>() {
                    }.getType()), URLs.getGoodsDetailApi, builder);
        } else {
            // Offline, the open dialog is rebound to the existing commodity only when one has
            // already loaded.
            if (attributeDialog != null && attributeDialog.isShowing() && commodity != null) {
                attributeDialog.bindCommodity(commodity);
            }
            goodsDetailTopLayout.setVisibility(View.GONE);
            btnKefu.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorTvNotice.setText(R.string.no_intent);
            errorImage.setImageResource(R.drawable.no_data_intent);
        }
    }

    /**
     * ButterKnife routes clicks from these views to this method; any view id not matched below is
     * ignored.
     */
    @OnClick({R.id.ll_collection, R.id.ll_gouwuche, R.id.goods_details_join_shop, R.id.goods_details_bay, R
            .id.goods_details_no_goods, R.id.error_tv_refresh, R.id.btn_kefu,R.id.yindao_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_kefu:
                Util.openCustomerService(this);
                break;
            case R.id.error_tv_refresh:
                // The error view is hidden first and shown again only if the network check fails,
                // so a retry that is sent leaves the error view hidden.
                errorLayout.setVisibility(View.GONE);
                if (Util.isNetworkAvailable(this)) {
                    loadGoodsDetail();
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    showToastResource(R.string.no_intent_message);
                }
                break;
            case R.id.ll_collection:
                // Logged-out users are sent to login rather than toggling; logged-in users add
                // when collectStatus is 0 and remove otherwise.
                if (MyApplication.getInstance().isLoggedIn()) {
                    if (collectStatus == 0) {
                        addToCollection();
                    } else {
                        removeFromCollection();
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_gouwuche:
                Intent mIntent = new Intent();
                mIntent.setAction("main_seletype");
                mIntent.putExtra("type", "forth");
                // Sends a broadcast with action "main_seletype" and type "forth", then returns to
                // MainActivity through AppManager.
                sendBroadcast(mIntent);
                AppManager.getAppManager().returnToActivity(MainActivity.class);
                break;
            case R.id.goods_details_join_shop://加入购物车
                buyType = 1;
                // An off-sale product only shows the server message; the dialog opens only when a
                // commodity has loaded.
                if (commodity != null && (StringUtils.isEmpty(commodity.getIs_on_sale()) ? false :
                        commodity.getIs_on_sale().equals("0"))) {
                    showToast(commodity.getIs_on_sale_message());
                    return;
                }
                if (commodity != null) {
                    showAttributeDialog();
                } else {
                    showToast("获取商品详情失败");
                }
                break;
            case R.id.goods_details_bay://直接购买
                // Unlike add-to-cart, buy-now requires a login first; when it is missing,
                // pendingReload is cleared so onResume reloads the details after the user comes
                // back.
                if (MyApplication.getInstance().isLoggedIn()) {
                    buyType = 2;
                        if (commodity != null && (StringUtils.isEmpty(commodity.getIs_on_sale()) ? false :
                                commodity.getIs_on_sale().equals("0"))) {
                            showToast(commodity.getIs_on_sale_message());
                            return;
                        }
                    if (commodity != null) {
                        showAttributeDialog();
                    } else {
                        showToast("获取商品详情失败");
                    }
                } else {
                    pendingReload = false;
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.goods_details_no_goods: //到货通知
                if (MyApplication.getInstance().isLoggedIn()) {
                    // The restock-notice request reuses noGoodsListener, which just shows the
                    // server's message.
                    JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
                    builder.putObject("goodsid", goodsId);
                    HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(noGoodsListener, this, new
                            TypeToken<HttpResult<MessageData>>() {
                            }.getType()), URLs.doNoticesApi, builder);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.yindao_layout:
                    // Saving true here keeps the guide hidden on every later detail load.
                    SharedPreferencesUtils.setParam(GoodsDetailsActivityNew.this, "goodsDetail", true);
                    yindaoLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after the logged-out buy-now path cleared the flag and the user is now
        // logged in; resetting the flag first limits this to one reload.
        if (!pendingReload && MyApplication.getInstance().isLoggedIn()) {
            pendingReload = true;
            loadGoodsDetail();
        }
    }

    /**
     * Passes false to ProgressSubscriber, unlike the detail request; offline, only a toast is
     * shown and the favourite label is left as is.
     */
    void loadCollectionStatus() {
        if (Util.isNetworkAvailable(this)) {
            JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
            builder.putObject("goodsid", goodsId);
            HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(collectionStatusListener, this, false, new
                    TypeToken<HttpResult<MessageData>>() {
                    }.getType()), URLs.isCollectApi, builder);
        } else {
            showToastResource(R.string.no_intent_message);
        }
    }



    /**
     * Sent without a network check; success sets collectStatus to 1 in addCollectionListener.
     */
    void addToCollection() {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("goodsid", goodsId);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(addCollectionListener, this, false, new
                TypeToken<HttpResult<MessageData>>() {
                }.getType()), URLs.doCollectApi, builder);
    }

    /**
     * Sent without a network check; success sets collectStatus to 0 in removeCollectionListener.
     */
    void removeFromCollection() {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("goodsid", goodsId);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(removeCollectionListener, this, false, new
                TypeToken<HttpResult<MessageData>>() {
                }.getType()), URLs.delCollectApi, builder);
    }

    /**
     * On the first call the dialog is created, anchored to the bottom centre, closed by an outside
     * touch, shown, and bound to the commodity and the current goodsId as its selected spec; later
     * calls only show it again.
     */
    private void showAttributeDialog() {
        if (attributeDialog == null) {
            attributeDialog = new CheckGoodsAttributeDialogNew(this,
                    R.style.popup_dialog_style);
            attributeDialog.setCallback(this);
            Window window = attributeDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowManager(
                    (WindowManager) this.getSystemService(Context.WINDOW_SERVICE),
                    null, null);
            attributeDialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
            attributeDialog.show();
            attributeDialog.bindCommodity(commodity);
            attributeDialog.setSelectedSpec(goodsId);
        } else {
            attributeDialog.show();
        }
        // Runs on every open so the dialog's buttons match the buyType set by whichever button
        // opened it.
        attributeDialog.updateButtons(buyType);

        // A new listener is installed on each open; it reads buyType and commodity when clicked,
        // so it uses their current values.
        attributeDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.image_close:
                        attributeDialog.dismiss();
                        break;
                    case R.id.check_goods_attribute_sure:
                        // With buyType 0 from openBuyDialog, confirm does nothing; the dialog's
                        // own cart and buy buttons then decide.
                        if (buyType == 1) {
                            submitCart();
                        } else if (buyType == 2) {
                            buyNow();
                        }
                        break;
                    case R.id.check_goods_attribute_join_shop:
                        submitCart();
                        break;
                    case R.id.check_goods_attribute_bay:
                        if (MyApplication.getInstance().isLoggedIn()) {
                            buyNow();
                        } else {
                            startActivity(new Intent(GoodsDetailsActivityNew.this, LoginActivity.class));
                        }
                        break;
                    case R.id.check_goods_attribute_add:
                        // Blocks increasing the quantity once it reaches stock; with stock 5 and
                        // quantity 5 the limit toast shows, with quantity 4 changeQuantity(0) is
                        // called.
                        if (commodity.getGoods_number() <=
                                attributeDialog.getQuantity()) {
                            showToast("您已达到最大购买量");
                        } else {
                            attributeDialog.changeQuantity(0);
                        }
                        break;
                    case R.id.check_goods_attribute_minus:
                        // The minus button passes 1 to changeQuantity; no lower bound is checked
                        // here.
                        attributeDialog.changeQuantity(1);
                        break;
                    case R.id.check_goods_attribute_no:
                        if (MyApplication.getInstance().isLoggedIn()) {
                            JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
                            builder.putObject("goodsid", goodsId);
                            HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(noGoodsListener, GoodsDetailsActivityNew.this,
                                    new TypeToken<HttpResult<MessageData>>() {
                                    }.getType()), URLs.doNoticesApi, builder);
                        } else {
                            Intent loginIntent = new Intent(GoodsDetailsActivityNew.this, LoginActivity.class);
                            startActivity(loginIntent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Expects commodity to have loaded, since it is dereferenced without a null check; buyType 0
     * leaves the choice between cart and buy to the dialog's own buttons.
     */
    public void openBuyDialog() {
        buyType = 0;
        if(!StringUtils.isEmpty(commodity.getIs_on_sale()) && commodity.getIs_on_sale().equals("0")){
            showToast(commodity.getIs_on_sale_message());
            return;
        }
        showAttributeDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from staying attached after the activity is
        // gone.
        if (attributeDialog != null && attributeDialog.isShowing()) {
            attributeDialog.dismiss();
        }
    }

    /**
     * Installs a fresh adapter over the same fragment list and then scrolls with animation to page
     * i (0 to 2 for the three tabs).
     */
    public void selectTab(int i) {
        viewPager.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(),
                fragments, new String[]{"商品", "详情", "评价"}));
        viewPager.setCurrentItem(i, true);
    }


    /**
     * Reloads the details only when true is passed; false does nothing.
     */
    public void refreshGoods(boolean newLogin) {
        if (newLogin) {
            loadGoodsDetail();
        }
    }

    /**
     * Sends the spec id chosen in the dialog, not necessarily goodsId, together with the dialog's
     * quantity and the device IMEI from Util; the reply goes to cartSubmitListener.
     */
    void submitCart() {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("goodsid", attributeDialog.getSelectedSpec());
        builder.putInt("goods_number", attributeDialog.getQuantity());
        builder.putObject("appimei", Util.getImei(this));
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(cartSubmitListener, this, true, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.addCartApi, builder);
    }

    /**
     * Builds a one-item list from the commodity plus the dialog's quantity and price, and opens
     * OrderSureActivity with is_nowbuy set to 1 so that screen orders this item directly.
     */
    void buyNow() {
        List<ShopCartListBean.GoodsBean> buyShopCartList =
                new ArrayList<ShopCartListBean.GoodsBean>();
        ShopCartListBean.GoodsBean bean = new ShopCartListBean.GoodsBean();
        bean.setGoods_number(attributeDialog.getQuantity());
        bean.setGoods_id(commodity.getGoods_id());
        bean.setGoods_name(commodity.getGoods_name());
        bean.setGoods_price(String.valueOf(attributeDialog.getPrice()));
        bean.setGoods_sn(commodity.getGoods_sn());
        bean.setGoods_thumb(commodity.getGoods_thumb());
        bean.setIs_on_sale(commodity.getIs_on_sale());
        bean.setIs_real(commodity.getIs_real());
        // Double.parseDouble needs give_integral to be a numeric string; null throws
        // NullPointerException and other text throws NumberFormatException.
        bean.setGoods_ledou(Double.parseDouble(commodity.getGive_integral()));
        bean.setIs_newcomers_status(commodity.getIs_newcomers_status());
        bean.setIs_newcomers_goods(commodity.getIs_newcomers_goods());
        bean.setPromote_price(commodity.getPromote_price());
        bean.setNewcomers_price(commodity.getNewcomers_price());
        buyShopCartList.add(bean);
        Intent intent = new Intent(GoodsDetailsActivityNew.this, OrderSureActivity.class);
        intent.putExtra("buyShopCartList", (Serializable) buyShopCartList);
        intent.putExtra("is_nowbuy", 1);
        startActivity(intent);
        if (attributeDialog != null && attributeDialog.isShowing())
            attributeDialog.dismiss();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so the share library receives the results of the
        // screens it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSpecSelected() {
        // The selected spec replaces goodsId, so the detail reload, the favourite check and later
        // restock requests all use the new id; the detail listener then rebinds the open dialog.
        goodsId =  attributeDialog.getSelectedSpec();
        loadGoodsDetail();
        // Requested even when logged out, unlike the start-up path in onCreate.
        loadCollectionStatus();
    }
}
