/*
 * Shows a full-width share dialog with four share-target rows and a message text, and all of them
 * report clicks to one listener the caller supplies. The views are looked up in onCreate, so
 * setClickListener must run after the dialog has been created.
 */
package com.dorribex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.Commodity;

public class ShareGlobalDailog extends Dialog {
    TextView messageText;
    RelativeLayout qqLayout;
    RelativeLayout qzoneLayout;
    RelativeLayout wechatLayout;
    RelativeLayout wxCircleLayout;
    Commodity commodity;
    private Context context;
    private View.OnClickListener clickListener;

    public ShareGlobalDailog(Context context) {
        super(context);
        this.context = context;
    }

    public ShareGlobalDailog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_share_global_dialog);
        // The window spans the screen width, and its height follows the layout content.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        messageText = (TextView) findViewById(R.id.share_bt_message);
        qqLayout = (RelativeLayout) findViewById(R.id.rl_layout_qq_share);
        qzoneLayout = (RelativeLayout) findViewById(R.id.rl_layout_qzone_share);
        wechatLayout = (RelativeLayout) findViewById(R.id.rl_layout_wechat_share);
        wxCircleLayout = (RelativeLayout) findViewById(R.id.rl_layout_wxcircle_share);

    }

    /**
     * All five views share one listener, which must branch on the view id to tell the share
     * targets and the message apart.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        qqLayout.setOnClickListener(this.clickListener);
        qzoneLayout.setOnClickListener(this.clickListener);
        wechatLayout.setOnClickListener(this.clickListener);
        wxCircleLayout.setOnClickListener(this.clickListener);
        messageText.setOnClickListener(this.clickListener);

    }

}
