/*
 * Shows a goods description, given as HTML text, inside a web view. newInstance stores the text in
 * the arguments bundle; initView binds the layout, reads the text back and calls setupWebView,
 * which wraps it in a styled page and loads it. Network images are blocked while the page loads
 * and unblocked by the client's onPageFinished, which shares the webSettings field with
 * setupWebView. Link navigation and long presses are both consumed.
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

public class GoodsDetailWebFragment extends BaseFragment {
	@BindView(R.id.wv_detail)
	MyWebView wv_detail;

	String goodsDesc;
	private WebSettings webSettings;

	public static GoodsDetailWebFragment newInstance(String goodsDesc) {
		Bundle bdl = new Bundle();
		bdl.putString("goods_desc", goodsDesc);
		GoodsDetailWebFragment fragment = new GoodsDetailWebFragment();
		fragment.setArguments(bdl);
		return fragment;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		bindLayout(this, R.layout.fragment_item_detail_web);
		// getArguments returns null unless the fragment was created through newInstance, so any
		// other way of creating it fails here.
		goodsDesc=getArguments().getString("goods_desc");
		setupWebView();
	}

	public void setupWebView() {
		wv_detail.setFocusable(false);
		wv_detail.loadDataWithBaseURL("", buildHtml(goodsDesc), "text/html", "utf-8", null);
		webSettings = wv_detail.getSettings();
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setLoadsImagesAutomatically(true);// 图片
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Images are not fetched until onPageFinished clears this flag, so the text lays out
		// first.
		webSettings.setBlockNetworkImage(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		wv_detail.setWebViewClient(new GoodsDetailWebViewClient());
		wv_detail.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Returning true consumes the long press, so the web view's default long-press
				// handling does not run.
				return true;
			}
		});

	}

	/**
	 * A null body becomes the literal text "null" through string concatenation. The style rules
	 * stretch every image to the page width while keeping its height proportional.
	 */
	private String buildHtml(String bodyContent) {
		String html = "<html><head><style type='text/css'>p{text-align:justify;border-style: none;border-top-width: 2px;border-right-width: 2px;border-bottom-width: 2px;border-left-width: 2px;}"
				+ "img{height:auto;width: auto;width:100%;}</style></head><body>" + bodyContent + "</body></html>";
		return html;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	private class GoodsDetailWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true keeps the web view on the loaded description when a link is tapped.
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Relies on setupWebView having assigned webSettings before any page can finish
			// loading.
			webSettings.setBlockNetworkImage(false);
		}

	}
}
