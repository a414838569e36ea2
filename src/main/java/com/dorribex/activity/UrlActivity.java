/*
 * Shows a web page in an X5WebView whose URL, title and optional share data arrive as Intent
 * extras, and lets the user share that page or a video. onCreate reads the extras, registers the
 * JavaScript bridge and download handling, then posts MSG_INIT_WEB_VIEW so that initWebView runs
 * on a later main-thread turn. initWebView installs the page and progress clients, configures the
 * WebView and calls loadContent, which either loads the URL or shows the error layout when
 * offline. Sharing goes from requestSharePermission to the permission result in onActivityResult
 * and then to shareContent. uiHandler carries both the deferred init and the delayed error
 * display, and onPause and onDestroy clear it.
 */
package com.dorribex.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.dialog.ShareGlobalDailog;
import com.dorribex.util.Util;
import com.dorribex.view.X5WebView;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.telrodex.common.AppManager;
import com.telrodex.util.StringUtils;
import com.telrodex.util.ToastUtil;
import com.zf.iosdialog.widget.AlertDialog;

public class UrlActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so any code that touches them,
     * including uiHandler messages, must run after that call.
     */
    @BindView(R.id.register_xieyi_web_view)
    X5WebView x5WebView;
    @BindView(R.id.tv_top_tittle)
    TextView tvTitle;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.btn_share)
    ImageButton btnShare;
    @BindView(R.id.progressBar)
    ProgressBar mPageLoadingProgressBar;
    Handler handler;
    /**
     * Set from the "share" extra; only the value 1 reads the four share_* extras and shows the
     * share button, and any other value leaves the share strings empty and hides the button.
     */
    private int shareFlag = 0;
    /**
     * Read from the "video" extra in onCreate; shareContent sends 0 to the web share dialog and
     * any other value to the video dialog.
     */
    private int videoFlag = 0;//判断是否是视频分享  1是 0否  展示样式不同
    /**
     * These stay empty unless shareFlag is 1; when it is, getStringExtra returns null for any
     * missing extra, and only the thumbnail in the video dialog has a fallback for that.
     */
    private String shareTitle = "";
    private String shareUrl = "";
    private String shareThumb = "";
    private String shareDesc = "";
    /**
     * Created by whichever share dialog method runs first and reused afterwards; both methods
     * replace its click listener on each show, so the media type built on click follows the method
     * called last.
     */
    ShareGlobalDailog shareDialog;
    /**
     * Used by every ShareAction in both dialogs; it reports success, failure and cancel with a
     * toast and does nothing on start.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.show(UrlActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.show(UrlActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.show(UrlActivity.this, "分享取消了");
        }
    };
    /**
     * Title and URL come from the "title" and "url" extras; an empty title becomes an empty string
     * on screen, and url goes to loadUrl unchanged.
     */
    String pageTitle;
    String url;
    /**
     * 主线程的handler 主要用来处理回调后的UI更新问题
     */
    private Handler uiHandler = new Handler() {
        // Runs on the main thread, because the Handler is built without a Looper while the
        // activity itself is being constructed there.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // MSG_SHOW_ERROR swaps the WebView for the error layout and stops the progress
                // display; it arrives 5 seconds after a main-frame load error.
                case MSG_SHOW_ERROR:
                    dismissProgress();
                    x5WebView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorImage.setImageResource(R.drawable.no_data_intent);
                    errorTvNotice.setText(R.string.no_intent);
                    break;
                // Posted once, from onCreate, with a 10 ms delay.
                case MSG_INIT_WEB_VIEW:
                    initWebView();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);
        ButterKnife.bind(this);
        // Missing extras give null for the strings and 0 for the two int flags.
        url = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        videoFlag = getIntent().getIntExtra("video", 0);
        shareFlag = getIntent().getIntExtra("share", 0);
        if (shareFlag == 1) {
            shareTitle = getIntent().getStringExtra("share_title");
            shareUrl = getIntent().getStringExtra("share_url");
            shareThumb = getIntent().getStringExtra("share_thumb");
            shareDesc = getIntent().getStringExtra("share_desc");
            btnShare.setVisibility(View.VISIBLE);
        } else {
            btnShare.setVisibility(View.INVISIBLE);
        }
        // Replaces the bar's drawable with the app's colored one before the chrome client sends
        // any progress.
        mPageLoadingProgressBar
                .setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));
        //注册桥接方法
        x5WebView.addJavascriptInterface(new JsOperator(this), "JsInteraction");
        //支持下载
        x5WebView.setDownloadListener(new DownloadListener() {
            // The download URL is handed to the system as an ACTION_VIEW intent for another app to
            // open; the other four arguments are ignored.
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                Uri uri = Uri.parse(s);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // Deferring init by 10 ms lets onCreate return first; if onPause runs before the message
        // is handled, the message is dropped, because onPause clears uiHandler.
        uiHandler.sendEmptyMessageDelayed(MSG_INIT_WEB_VIEW, 10);
        tvTitle.setText(StringUtils.isEmpty(pageTitle) ? "" : pageTitle);
    }

    /**
     * Installs both clients before loadContent, so the first load already reports progress and
     * errors, then syncs cookies through CookieSyncManager.
     */
    private void initWebView() {
        x5WebView.setWebViewClient(new WebViewClient() {
            // tel:, mailto: and geo: links are handled here and return true, so the WebView does
            // not load them; every other URL goes to the default handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                if (url != null && url.startsWith("tel:") || url.startsWith("mailto:")
                        || url.startsWith("geo:")) {
                    // Phone and mail links ask for confirmation first; the negative button does
                    // nothing, and only the positive button sends the URL to the system as an
                    // ACTION_VIEW intent.
                    if (url.startsWith("tel:")) {
                        new AlertDialog(UrlActivity.this).builder().setTitle("是否拨打电话")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent("android.intent.action.VIEW",
                                        Uri.parse(url));
                                startActivity(intent);
                            }
                        }).show();
                    } else if (url.startsWith("mailto:")) {
                        new AlertDialog(UrlActivity.this).builder().setTitle("是否发送邮件")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent("android.intent.action.VIEW",
                                        Uri.parse(url));
                                startActivity(intent);
                            }
                        }).show();
                    } else if (url.startsWith("geo:")) {
                        // Map links open at once, without a dialog.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            // Every new load, including one started by the refresh button, restores the WebView
            // and hides the error layout before it shows progress.
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                showProgress();
                x5WebView.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Pairs with showProgress in onPageStarted; both are inherited from BaseActivity.
                dismissProgress();
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
                                        WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only main-frame failures schedule the error screen, so a failed image or script
                // inside a page leaves the page shown; with 5000L the error layout appears 5
                // seconds after the failure.
                if (webResourceRequest.isForMainFrame())
                    uiHandler.sendEmptyMessageDelayed(MSG_SHOW_ERROR, 5000L);
            }
        });
        x5WebView.setWebChromeClient(new WebChromeClient() {         // 设置进度条
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // The bar hides at 100 and shows again on the next lower value; for example, 40
                // after a finished load makes it visible again at 40 percent.
                if (i == 100) {
                    mPageLoadingProgressBar.setVisibility(View.GONE);
                } else {
                    if (mPageLoadingProgressBar.getVisibility() == View.GONE) {
                        mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                    }
                    mPageLoadingProgressBar.setProgress(i);
                }
                super.onProgressChanged(webView, i);
            }
        });
        // JavaScript must be on for the JsInteraction bridge registered in onCreate to be
        // callable; app cache is given no size cap through Long.MAX_VALUE.
        WebSettings settings = x5WebView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // The settings above are applied before loadContent so that the first load uses them;
        // cookie sync runs after the load has started.
        loadContent();
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed, so it steps back through web history instead of
        // closing the screen at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when the WebView has no earlier page to return to.
        if (x5WebView.canGoBack()) {
            x5WebView.goBack();
        } else if (!x5WebView.canGoBack()) {
            finish();
        }
    }

    public void actionClose(View view) {
        // Runs the base class back action, then also removes this activity through AppManager.
        super.actionBack(view);
        AppManager.getAppManager().finishActivity(this);
    }


    /**
     * Load webview content
     */
    private void loadContent() {
        // When offline it shows the same error state as MSG_SHOW_ERROR, with no delay and without
        // calling dismissProgress.
        if (Util.isNetworkConnected(UrlActivity.this)) {
            x5WebView.loadUrl(url);
        } else {
            x5WebView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setImageResource(R.drawable.no_data_intent);
            errorTvNotice.setText(R.string.no_intent);
        }
    }

    @Override
    @OnClick({R.id.btn_webview_back, R.id.error_tv_refresh, R.id.btn_share})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_webview_back: {
                onBackPressed();
                break;
            }
            case R.id.btn_share: {
                // The dialog does not open here; onActivityResult opens it once the permission
                // screen returns.
                requestSharePermission();
                break;
            }
            case R.id.error_tv_refresh:
                // If online, refresh hides the error layout and reloads; if offline, the layout is
                // shown again with a toast, so the screen looks as it did before the tap.
                errorLayout.setVisibility(View.GONE);
                if (Util.isNetworkConnected(this)) {
                    loadContent();
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    showToastResource(R.string.no_intent_message);
                }
                break;
        }
    }


    /**
     * Called only from onActivityResult, after the permission screen returns result code 0.
     */
    private void shareContent() {
        MyApplication.getInstance().getCurrentUser();
        if (videoFlag == 0) {
            showWebShareDialog();
        } else {
            showVideoShareDialog();
        }
    }

    /**
     * 视频分享
     */
    public void showVideoShareDialog() {
        // Built and styled only once: anchored bottom center, animated and dismissable by an
        // outside tap. Later calls, including calls to showWebShareDialog, reuse the same
        // instance.
        if (shareDialog == null) {
            shareDialog = new ShareGlobalDailog(this, R.style.popup_dialog_style_share);
            Window dialogWindow = shareDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            dialogWindow.setWindowManager(m, null, null);
            shareDialog.setCanceledOnTouchOutside(true);
            dialogWindow.setWindowAnimations(R.style.ContactAnimationPreview);
        }
        shareDialog.show();
        // Set after show and replaced on every call; the media object is built at click time, so
        // it uses the share fields as they are at that moment.
        shareDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMVideo share = new UMVideo(shareUrl);
                share.setTitle(shareTitle);
                // A null or empty thumbnail falls back to the bundled drawable; any other string
                // goes to UMImage as the image source.
                if (shareThumb == null || shareThumb.equals("")) {
                    share.setThumb(new UMImage(UrlActivity.this, R.drawable.qq_share_img));
                } else {
                    share.setThumb(new UMImage(UrlActivity.this, shareThumb));
                }
                share.setDescription(shareDesc);

                // Each of the four target buttons sends the same media to a different platform and
                // closes the dialog; a click with any other id does nothing and leaves the dialog
                // open.
                switch (v.getId()) {
                    case R.id.rl_layout_qq_share:
                        new ShareAction(UrlActivity.this).withMedia(share)
                                .setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).share();
                        shareDialog.dismiss();
                        break;
                    case R.id.rl_layout_qzone_share:
                        new ShareAction(UrlActivity.this).withMedia(share)
                                .setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).share();
                        shareDialog.dismiss();
                        break;
                    case R.id.rl_layout_wxcircle_share:
                        new ShareAction(UrlActivity.this).withMedia(share)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener)
                                .share();
                        shareDialog.dismiss();
                        break;
                    case R.id.rl_layout_wechat_share:
                        new ShareAction(UrlActivity.this).withMedia(share)
                                .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                        shareDialog.dismiss();
                        break;
                }

            }
        });
    }


    /**
     * 网页分享
     */
    public void showWebShareDialog() {
        // Built the same way as in showVideoShareDialog; whichever of the two runs first creates
        // the shared instance.
        if (shareDialog == null) {
            shareDialog = new ShareGlobalDailog(this, R.style.popup_dialog_style_share);
            Window dialogWindow = shareDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            dialogWindow.setWindowManager(m, null, null);
            shareDialog.setCanceledOnTouchOutside(true);
            dialogWindow.setWindowAnimations(R.style.ContactAnimationPreview);
        }
        shareDialog.show();
        shareDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(shareTitle);
                // Unlike the video share, the thumbnail here is always the bundled drawable, and
                // shareThumb is not read.
                web.setThumb(new UMImage(UrlActivity.this, R.drawable.qq_share_img));
                web.setDescription(shareDesc);
                switch (v.getId()) {
                    case R.id.rl_layout_qq_share:
                        new ShareAction(UrlActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener).share();
                        shareDialog.dismiss();
                        break;
                    case R.id.rl_layout_qzone_share:
                        new ShareAction(UrlActivity.this).withMedia(web)
                                .setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).share();
                        shareDialog.dismiss();
                        break;
                    case R.id.rl_layout_wxcircle_share:
                        new ShareAction(UrlActivity.this).withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener)
                                .share();
                        shareDialog.dismiss();
                        break;
                    case R.id.rl_layout_wechat_share:
                        new ShareAction(UrlActivity.this).withMedia(web)
                                .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                        shareDialog.dismiss();
                        break;
                }

            }
        });
    }


    @Override
    protected void onPause() {
        if (uiHandler != null) {
            // Removing every pending message stops a delayed MSG_SHOW_ERROR or MSG_INIT_WEB_VIEW
            // from touching views once the activity leaves the foreground; nothing in this class
            // posts them again on resume.
            uiHandler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (uiHandler != null) {
            // Clears again in case messages were posted after onPause.
            uiHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void requestSharePermission() {
        // Opens PermissionsActivity for the two storage permissions with request code 1229; the
        // reply arrives in onActivityResult.
        PermissionsActivity.startForResult(this, permissionRequestCode, PERMISSIONS);
    }

    static final String[] PERMISSIONS = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Matched against requestCode in onActivityResult to tell the permission reply apart from
     * other results.
     */
    int permissionRequestCode = 1229;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also goes to the share SDK first, so it can handle results of its own share
        // screens. For the permission request, result code 1 closes all activities through
        // AppManager and 0 opens the share dialog; any other code does nothing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == permissionRequestCode && resultCode == 1) {
            AppManager.getAppManager().finishAllActivity();

        } else if (requestCode == permissionRequestCode && resultCode == 0) {
            shareContent();
        }
    }

    /**
     * 显示错误的消息
     */
    public static final int MSG_SHOW_ERROR = 0;
    /**
     * 初始化web
     */
    public static final int MSG_INIT_WEB_VIEW = 1;

}
