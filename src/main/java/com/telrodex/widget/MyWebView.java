package com.telrodex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's WebView for HTML given as text (goods descriptions); its callers set it up.
 */
public class MyWebView extends WebView {

    /**
     * Only the layout constructor exists, so it is built from XML.
     */
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
