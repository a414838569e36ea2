/*
 * Bridge object whose @JavascriptInterface methods a WebView can make callable from page scripts.
 * Each call turns into an app action: opening a screen with extras, sending the "main_seletype"
 * broadcast and returning to MainActivity, dialing, downloading images, or posting collect and
 * cart requests. Several actions check MyApplication's login state first and open LoginActivity
 * when the user is not logged in. All navigation goes through the context passed to the
 * constructor.
 */
package com.dorribex.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;
import com.telrodex.util.ToastUtil;

/**
 * js调用
 */

public class JsOperator {

    /**
     * Used to start every activity, send broadcasts and show toasts, so it must be able to start
     * activities.
     */
    private Context context;

    public JsOperator(Context context) {
        this.context = context;
    }

    /**
     * 跳转到商品详情，参数：goods_id
     */
    @JavascriptInterface
    public void goods_detail(String goods_id) {
        // Empty or null ids are ignored and nothing opens. The category and search methods below
        // pass their argument through unchecked.
        if (!StringUtils.isEmpty(goods_id)) {
            Intent intent = new Intent(context, GoodsDetailsActivityNew.class);
            intent.putExtra("goods_id", goods_id);
            context.startActivity(intent);
        }

    }

    /**
     * 跳转到分类，参数：cat_id
     */
    @JavascriptInterface
    public void goods_category(String cat_id) {
        Intent intent = new Intent(context, CommodityDisplayActivity.class);
        intent.putExtra("cat_id", cat_id);
        context.startActivity(intent);
    }

    /**
     * 三级分类
     */
    @JavascriptInterface
    public void goods_threecategory(String cat_id) {
        Intent intent = new Intent(context, CommodityDisplayNewActivity.class);
        intent.putExtra("cat_id", cat_id);
        context.startActivity(intent);
    }

    /**
     * 登录
     */
    @JavascriptInterface
    public void user_login() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 注册
     */
    @JavascriptInterface
    public void user_register() {
        Intent intent = new Intent(context, RegisterByPhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * 商品搜索
     */
    @JavascriptInterface
    public void goods_search(String name) {
        Intent intent = new Intent(context, SearchGoodsResultActivity.class);
        intent.putExtra("searchtr", name);
        context.startActivity(intent);
    }

    /**
     * 判断是否登录
     */
    @JavascriptInterface
    public String is_login() {
        // Scripts get the current user id as a string, or "0" when nobody is logged in. A page can
        // therefore treat "0" as logged out.
        if (MyApplication.getInstance().isLogin())
            return MyApplication.getInstance().getCurrentUserId();
        else
            return "0";
    }

    /**
     * 我的二维码
     */
    @JavascriptInterface
    public void qrcode() {
        if (MyApplication.getInstance().isLogin()) {
            Intent intent = new Intent(context, NewInviteFriendsActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            // The boolean "type" extra is set only on this path to the login screen, and not on
            // the other login redirects in this class.
            intent.putExtra("type", true);
            context.startActivity(intent);
        }
    }

    /**
     * 拨打电话
     */
    @JavascriptInterface
    public void do_call(String str) {
        if (!StringUtils.isEmpty(str)) {
            // ACTION_DIAL only fills in the dialer with the number; the user still has to place
            // the call, so no call permission is involved.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + str));
            context.startActivity(intent);
        }

    }

    /**
     * 收藏
     */
    @JavascriptInterface
    public void do_collect(String str) {
        if (MyApplication.getInstance().isLogin()) {
            JsonBuilder builder = MyApplication.getInstance().createJsonBuilder();
            // Logged-in users post the goods id to the collect endpoint, and the server's message
            // is shown as a toast. Users who are not logged in are sent to login instead, and
            // nothing is posted.
            builder.putObject("goodsid", str);
            //收藏请求
            HttpMethods.getInstance().postJson(new ProgressSubscriber(new SubscriberOnNextListener<MessageData>() {
                @Override
                public void onNext(MessageData goodsDetail) {
                    ToastUtil.show(context, goodsDetail.getMessage());
                }

                @Override
                public void onFailure(String s) {
                    ToastUtil.show(context, s);
                }
            }, context, false, new TypeToken<HttpResult<MessageData>>() {
            }.getType()), URLs.doCollectApi, builder);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * H5加入购物车的
     */
    @JavascriptInterface
    public void do_cart(String str) {
        if (MyApplication.getInstance().isLogin()) {
            JsonBuilder builder = MyApplication.getInstance().createJsonBuilder();
            builder.putObject("goodsid", str);
            // Quantity is sent as an empty string, and the device IMEI from Util is included with
            // the goods id.
            builder.putObject("goods_number", "");
            builder.putObject("appimei", Util.getImei(context));

            HttpMethods.getInstance().postJson(new ProgressSubscriber(new SubscriberOnNextListener<MessageData>() {

                @Override
                public void onNext(MessageData messages) {
                    ToastUtil.show(context, messages.getMessage());
                    // Stores the cart record id from the reply under "rec_ids", overwriting any
                    // earlier value.
                    SharedPreferencesUtils.setParam(context, "rec_ids", messages.getRec_id());
                }

                @Override
                public void onFailure(String s) {
                    ToastUtil.show(context, s);
                }
            }, context, false, new TypeToken<HttpResult<MessageData>>() {
            }.getType()), URLs.addCartApi, builder);


        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }


    /**
     * 下载海报
     */
    @JavascriptInterface
    public void get_poster(String str) {
        ToastUtil.show(context, "正在下载...");
        // Expects a comma-separated list of paths relative to the home URL. Example: "a.jpg,b.jpg"
        // starts two downloads, home URL + "a.jpg" and home URL + "b.jpg". The toast is shown
        // before any download starts.
        String[] image = str.split(",");
        for (int i = 0; i < image.length; i++) {
            ImageLodingUtil.downloadImage(URLs.getHomeUrl() + image[i], context);
        }

    }

    /**
     * 去底部分类页
     */
    @JavascriptInterface
    public void go_classify_page() {
        Intent intent = new Intent();
        // MainActivity's tab selection travels as a broadcast with a "type" of "first", "second"
        // or "forth". After sending it, the activity stack is unwound to MainActivity, so the tab
        // switch and the return happen together.
        intent.setAction("main_seletype");
        intent.putExtra("type", "second");
        context.sendBroadcast(intent);
        AppManager.getAppManager().returnToActivity(MainActivity.class);
    }

    /**
     * 跳转到达人详情，参数：id
     */
    @JavascriptInterface
    public void go_goodgoods_details(String id) {
        Intent intent = new Intent(context, DaRenGoodsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 跳转到头条详情，参数：id
     */
    @JavascriptInterface
    public void go_toutiao_details(String id) {
        Intent intent = new Intent(context, HeadlinesDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 返回首页
     */
    @JavascriptInterface
    public void go_home() {
        Intent intent = new Intent();
        intent.setAction("main_seletype");
        intent.putExtra("type", "first");
        context.sendBroadcast(intent);
        AppManager.getAppManager().returnToActivity(MainActivity.class);
    }


    /**
     * 去快捷登录
     */
    @JavascriptInterface
    public void go_quick_login() {
        Intent intent = new Intent(context, FastLoginActivity.class);
        context.startActivity(intent);
    }


    /**
     * 去朋友圈的邀请页
     */
    @JavascriptInterface
    public void go_friendcircle_invitepage() {
        Intent intent;
        if (MyApplication.getInstance().isLogin()) {
            // Pages that need an account choose their target before starting it. Logged-out users
            // land on LoginActivity, and the requested screen does not open afterwards by itself.
            intent = new Intent(context, AddHappyFansActivity.class);
        } else {
            intent = new Intent(context, LoginActivity.class);
        }
        context.startActivity(intent);
    }

    /**
     * 去底部导航购物车
     */
    @JavascriptInterface
    public void go_shopping() {
        Intent intent = new Intent();
        intent.setAction("main_seletype");
        intent.putExtra("type", "forth");
        context.sendBroadcast(intent);
        AppManager.getAppManager().returnToActivity(MainActivity.class);
    }


    /**
     * 去我的订单页面
     */
    @JavascriptInterface
    public void go_order_list() {
        Intent intent;
        if (MyApplication.getInstance().isLogin()) {
            intent = new Intent(context, MyOrderListActivity.class);
        } else {
            intent = new Intent(context, LoginActivity.class);
        }
        context.startActivity(intent);
    }


    /**
     * 去我的资产列表
     */
    @JavascriptInterface
    public void go_my_assets() {
        Intent intent;
        if (MyApplication.getInstance().isLogin()) {
            intent = new Intent(context, MyMoneyNewActivity.class);
        } else {
            intent = new Intent(context, LoginActivity.class);
        }
        context.startActivity(intent);
    }

    /**
     * 去我的收藏列表
     */
    @JavascriptInterface
    public void go_my_collection() {
        Intent intent;
        if (MyApplication.getInstance().isLogin()) {
            intent = new Intent(context, MyCollectionActivity.class);
        } else {
            intent = new Intent(context, LoginActivity.class);
        }
        context.startActivity(intent);
    }
    /**
     * 去帮助页面
     */
    @JavascriptInterface
    public void go_help_page() {
            Intent intent  = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);
    }


}
