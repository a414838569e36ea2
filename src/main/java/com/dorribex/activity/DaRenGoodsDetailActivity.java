/*
 * Shows one goods item fetched by the id passed in the intent, and lets a logged-in user like or
 * unlike it and share it. onCreate sets up the WebView, the icons and two response listeners, then
 * calls loadDetail; its response fills goods and showGoods renders title, price, image, HTML
 * content, the ledou amount and the zan count. toggleZan and its listener keep zanCount and liked
 * in step with the server, flipping them only after a successful reply. The share dialog builds a
 * web link from goods and user, so it needs the detail loaded and the user read in onResume; a
 * WebViewClient intercepts links inside the content.
 */
package com.dorribex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.dialog.ShareGlobalDailog;
import com.dorribex.entity.DaRenGoods;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.User;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.telrodex.util.StringUtils;
import com.telrodex.util.ToastUtil;
import com.zf.iosdialog.widget.AlertDialog;

import java.lang.reflect.Type;

/**
 * 达人产品详情页面
 */
public class DaRenGoodsDetailActivity extends BaseActivity {
  @BindView(R.id.tv_top_tittle) TextView tvTopTittle;
  @BindView(R.id.gooda_image) ImageView goodaImage;
  @BindView(R.id.goods_title) TextView goodsTitle;
  @BindView(R.id.goods_price) TextView goodsPrice;
  @BindView(R.id.gift_ledou) TextView giftLedou;
  @BindView(R.id.gooda_content) WebView goodaContent;
  @BindView(R.id.tv_goods_zan) TextView tvGoodsZan;
  @BindView(R.id.layout_ledou) LinearLayout ledouLayout;
  private SubscriberOnNextListener detailListener;
  private SubscriberOnNextListener zanListener;
  String goodsId;
  DaRenGoods goods;
  ShareGlobalDailog shareDialog;
  Drawable zanNormalIcon;
  Drawable zanActiveIcon;
  /**
   * Local copy of the zan count; seeded from the loaded goods and then adjusted by one per
   * successful toggle, without refetching.
   */
  int zanCount;
  /**
   * Whether the current user has zanned this item; decides which request toggleZan sends and which
   * icon is drawn.
   */
  boolean liked = false;
  User user;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_da_ren_goods_detail);
    ButterKnife.bind(this);
    tvTopTittle.setText("详情");
    // If the extra is missing, goodsId is null and is sent as such in both requests.
    goodsId = getIntent().getStringExtra("id");
    goodaContent.addJavascriptInterface(new JsOperator(this), "JsInteraction");
    WebSettings settings = goodaContent.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setBuiltInZoomControls(false);
    goodaContent.setWebViewClient(new MyWebViewClient());
    // Returning true consumes the long press, so the WebView's own long-press handling never runs
    // on the content.
    goodaContent.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        return true;
      }
    });
    Util.initWebView(goodaContent);
    zanNormalIcon = getResources().getDrawable(R.drawable.image_zan_normal);
    // Bounds must be set by hand because setCompoundDrawables, used later, draws a drawable at its
    // current bounds.
    zanNormalIcon.setBounds(0, 0, zanNormalIcon.getMinimumWidth(), zanNormalIcon.getMinimumHeight());
    zanActiveIcon = getResources().getDrawable(R.drawable.find_zan);
    zanActiveIcon.setBounds(0, 0, zanActiveIcon.getMinimumWidth(), zanActiveIcon.getMinimumHeight());

    // Integer division runs first: a 1080-pixel screen gives 1080 / 3 * 2 = 720, and 1081 also
    // gives 720 because the remainder is dropped.
    int imageSize = MyApplication.getInstance().getScreenWidth() / 3 * 2;
    ViewGroup.LayoutParams layoutParams = goodaImage.getLayoutParams();
    layoutParams.width = imageSize;
    layoutParams.height = imageSize;
    goodaImage.setLayoutParams(layoutParams);
    detailListener = new SubscriberOnNextListener<DaRenGoods>() {
      @Override public void onNext(DaRenGoods daRenGoods) {
        goods = daRenGoods;
        showGoods();
      }

      @Override public void onFailure(String message) {
        showToast(message);
      }
    };
    zanListener = new SubscriberOnNextListener<MessageData>() {
      @Override public void onNext(MessageData message) {
        showToast(message.getMessage());
        // liked still holds the state the request was sent for, so it is read before being
        // flipped: with liked false and 12 zans, the count becomes 13, the active icon shows and
        // liked turns true.
        if (liked) {
          zanCount--;
          tvGoodsZan.setCompoundDrawables(null, zanNormalIcon, null, null);
        } else {
          zanCount++;
          tvGoodsZan.setCompoundDrawables(null, zanActiveIcon, null, null);
        }
        tvGoodsZan.setText(zanCount + "人说好");
        liked = !liked;
      }

      @Override public void onFailure(String message) {
        showToast(message);
      }
    };
    loadDetail();
  }

  @Override protected void onResume() {
    super.onResume();
    // Read on each return to the foreground, so a login done in LoginActivity started from onClick
    // is seen by the share link.
    user = MyApplication.getInstance().getCurrentUser();
  }

  void loadDetail() {
    JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
    builder.putObject("id", goodsId);
    // The type token keeps the generic HttpResult<DaRenGoods> type at runtime so the response can
    // be parsed into the right entity.
    Type type = new TypeToken<HttpResult<DaRenGoods>>() {
    }.getType();
    HttpMethods.getInstance()
        .postJsonV2(new ProgressSubscriber(detailListener, this, type), URLs.darenDetailApi,
            builder);
  }

  void toggleZan() {
    JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
    builder.putObject("id", goodsId);
    // liked is not changed here; it flips only in zanListener after success, so a failed request
    // leaves the count and icon as they were.
    if (liked) {
      builder.putObject("type", "unlike");
    } else {
      builder.putObject("type", "like");
    }
    Type type = new TypeToken<HttpResult<MessageData>>() {
    }.getType();
    HttpMethods.getInstance()
        .postJsonV2(new ProgressSubscriber(zanListener, this, type), URLs.darenLaudsApi, builder);
  }

  private void showGoods() {
    ImageLodingUtil.fromContext(this)
        .loadImageWithThumbnail(URLs.getHomeUrl() + goods.getGoods_img(), goodaImage, R.drawable.loading_img, R.drawable.loading_img);
    goodsTitle.setText(goods.getTitle());
    goodsPrice.setText("￥" + goods.getShop_price());
    loadHtmlContent(goods.getContent());
    // The ledou row shows only for a non-empty value that parses above zero: "0" hides it, "2.5"
    // shows it. INVISIBLE keeps its space in the layout.
    if (goods.getGive_integral() != null && !StringUtils.isEmpty(
        goods.getGive_integral()) && Double.valueOf(goods.getGive_integral()) > 0) {
      giftLedou.setText(goods.getGive_integral());
      ledouLayout.setVisibility(View.VISIBLE);
    } else {
      ledouLayout.setVisibility(View.INVISIBLE);
    }
    zanCount = goods.getLauds_count();
    tvGoodsZan.setText(goods.getLauds_count() + "人说好");

    // Only the value 1 counts as zanned; any other value shows the normal icon.
    if (goods.getIs_lauds() == 1) {
      tvGoodsZan.setCompoundDrawables(null, zanActiveIcon, null, null);
      liked = true;
    } else {
      tvGoodsZan.setCompoundDrawables(null, zanNormalIcon, null, null);
      liked = false;
    }
  }

  @Override
  @OnClick({ R.id.tv_pay, R.id.tv_goods_zan, R.id.tv_goods_share }) public void onClick(
      View view) {
    switch (view.getId()) {
      case R.id.tv_goods_zan:
        // Both zan and share need a logged-in user; otherwise the login screen is opened and
        // nothing else happens.
        if (MyApplication.getInstance().isLoggedIn()) {
          toggleZan();
        } else {
          startActivity(new Intent(this, LoginActivity.class));
        }
        break;
      case R.id.tv_goods_share:
        if (MyApplication.getInstance().isLoggedIn()) {
          showShareDialog();
        } else {
          startActivity(new Intent(this, LoginActivity.class));
        }
        break;
      case R.id.tv_pay:
        // Taps before the detail has loaded are ignored, since there is no goods id to pass yet.
        if (goods == null) {
          break;
        }
        Intent intent = new Intent(this, GoodsDetailsActivityNew.class);
        intent.putExtra("goods_id", goods.getGoods_id());
        startActivity(intent);
        break;
    }
  }

  private void showShareDialog() {
    // 对话框处理
    if (shareDialog == null) {
      shareDialog = new ShareGlobalDailog(this, R.style.popup_dialog_style_share);
      Window window = shareDialog.getWindow();
      window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
      window.setWindowManager(((WindowManager) getSystemService(Context.WINDOW_SERVICE)), null,
          null);
      shareDialog.setCanceledOnTouchOutside(true);// 点击空白区域取消弹层
      window.setWindowAnimations(R.style.ContactAnimationPreview);
    }
    shareDialog.show();
    // The listener is set again on every show, replacing the previous one; it reads goods and user
    // at click time.
    shareDialog.setClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (goods == null) {
          return;
        }
        // The current user's invite code is appended to the share URL as a u parameter.
        UMWeb web = new UMWeb(
            goods.getShare().getUrl() + "&u=" + user.getInvite_code());
        web.setTitle(goods.getShare().getTitle());//标题
        web.setThumb(new UMImage(DaRenGoodsDetailActivity.this, goods.getShare().getThumb()));  //缩略图
        web.setDescription(goods.getShare().getDesc());//描述
        // Each of the four platform entries shares and then closes the dialog; any other view id
        // does nothing and the dialog stays open.
        switch (v.getId()) {
          case R.id.rl_layout_qzone_share:
            new ShareAction(DaRenGoodsDetailActivity.this).withMedia(web)
                .setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .share();
            shareDialog.dismiss();
            break;
          case R.id.rl_layout_qq_share:
            new ShareAction(DaRenGoodsDetailActivity.this).withMedia(web)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(shareListener)
                .share();
            shareDialog.dismiss();
            break;
          case R.id.rl_layout_wechat_share:
            new ShareAction(DaRenGoodsDetailActivity.this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
            shareDialog.dismiss();
            break;
          case R.id.rl_layout_wxcircle_share:
            new ShareAction(DaRenGoodsDetailActivity.this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .share();
            shareDialog.dismiss();
            break;
        }
      }
    });
  }

  private void loadHtmlContent(String content) {
    // Without a network the content is not loaded and the WebView keeps whatever it showed before.
    if (Util.isNetworkAvailable(this)) {
      goodaContent.loadDataWithBaseURL("", content, "text/html", "utf-8", null);
    }
  }

  //处理友盟分享结果的回调方法
  private UMShareListener shareListener = new UMShareListener() {
    // Share SDK callbacks; each outcome is reported with a toast, and the start of a share is
    // ignored.
    @Override public void onResult(SHARE_MEDIA platform) {
      ToastUtil.show(DaRenGoodsDetailActivity.this, "分享成功");
    }

    @Override public void onError(SHARE_MEDIA platform, Throwable t) {
      ToastUtil.show(DaRenGoodsDetailActivity.this, "分享失败");
    }

    @Override public void onCancel(SHARE_MEDIA platform) {
      ToastUtil.show(DaRenGoodsDetailActivity.this, "分享取消了");
    }

    @Override public void onStart(SHARE_MEDIA share_media) {

    }
  };

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is forwarded to the share API so it can finish the share flow it started and
    // call shareListener.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  private class MyWebViewClient extends WebViewClient {
    @Override public boolean shouldOverrideUrlLoading(WebView view, final String url) {
      // Any non-null URL returns true below, so the WebView never navigates itself: tel and mailto
      // links ask first, geo links open directly, and all other links are dropped.
      if (url != null) {
        if (url.startsWith("tel:")) {
          new AlertDialog(DaRenGoodsDetailActivity.this).builder().setTitle("是否拨打电话").setNegativeButton("取消", new View.OnClickListener() {
            @Override public void onClick(View view) {
            }
          }).setPositiveButton("确定", new View.OnClickListener() {
            @Override public void onClick(View view) {
              Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
              startActivity(intent);
            }
          }).show();
        } else if (url.startsWith("mailto:")) {
          new AlertDialog(DaRenGoodsDetailActivity.this).builder().setTitle("是否发送邮件").setNegativeButton("取消", new View.OnClickListener() {
            @Override public void onClick(View view) {
            }
          }).setPositiveButton("确定", new View.OnClickListener() {
            @Override public void onClick(View view) {
              Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
              startActivity(intent);
            }
          }).show();
        } else if (url.startsWith("geo:")) {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          startActivity(intent);
        }
        return true;
      }
      return super.shouldOverrideUrlLoading(view, url);
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
      // A progress indicator covers the page load and is dismissed in onPageFinished.
      showProgress();
      super.onPageStarted(view, url, favicon);
    }

    @Override public void onPageFinished(WebView view, String url) {
      dismissProgress();
      super.onPageFinished(view, url);
    }
  }
}
