/*
 * Shows a block of HTML text in a web view inside a fragment. newInstance stores the text in the
 * arguments, and initView reads it back and calls loadContent, which wraps it in a styled page
 * through buildHtml and configures the view. Network images stay blocked until
 * GoodsDetailWebViewClient sees the page finish, and link clicks and long presses are consumed so
 * the content stays in place.
 */
package com.dorribex.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dorribex.R;
import com.telrodex.widget.MyWebView;

public class GoodsBaoZhuangWebFragment extends BaseFragment {

    @BindView(R.id.wv_detail)
    MyWebView wv_detail;
    /**
     * Raw HTML body from the arguments; buildHtml wraps it before loading.
     */
    String content;
    private WebSettings webSettings;

    public static GoodsBaoZhuangWebFragment newInstance(String content) {
        Bundle args = new Bundle();
        // The key must match the one read in initView.
        args.putString("afterservice", content);
        GoodsBaoZhuangWebFragment fragment = new GoodsBaoZhuangWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindLayout(this, R.layout.fragment_item_detail_web);
        // getArguments is only set when the fragment comes from newInstance.
        content = getArguments().getString("afterservice");
        loadContent();
    }

    /**
     * 加载富文本内容
     */
    public void loadContent() {
        wv_detail.setFocusable(false);
        wv_detail.loadDataWithBaseURL("", buildHtml(content),
                "text/html", "utf-8", null);
        webSettings = wv_detail.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Held back until onPageFinished turns it off, so text renders before network images load.
        webSettings.setBlockNetworkImage(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wv_detail.setWebViewClient(new GoodsDetailWebViewClient());
        wv_detail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                return true; //禁止长按网页选择文本
            }
        });
    }


    private String buildHtml(String bodyHTML) {
        // The style justifies paragraphs and stretches each image to full width with automatic
        // height.
        String head = "<html><head><style type='text/css'>p{text-align:justify;border-style: none;border-top-width: 2px;border-right-width: 2px;border-bottom-width: 2px;border-left-width: 2px;}img{height:auto;width: auto;width:100%;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }

    /**
     * 内容Web view客户端
     */
    private class GoodsDetailWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops every navigation from inside the page.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // webSettings is assigned in loadContent before this client is attached, so it is set
            // by the time this runs.
            webSettings.setBlockNetworkImage(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
