/*
 * Shows and dismisses a progress dialog in response to handler messages: MSG_SHOW builds the
 * dialog lazily with a fixed wait message, and MSG_DISMISS dismisses it and drops the reference.
 * Constructor flags decide whether the built dialog is shown at once and whether its cancel event
 * reaches the ProgressCancelListener. Showing requires a valid context whose class AppManager
 * still lists as an open activity.
 */
package com.dorribex.progress;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.dorribex.dialog.ProgersssDialog;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;

public class ProgressDialogHandler extends Handler {

    public static final int MSG_SHOW = 1;
    public static final int MSG_DISMISS = 2;

    /**
     * 自动显示Dialog
     */
    private boolean autoShow = true;

    /**
     * 是否监听Cancel事件
     */
    private boolean listenCancel = true;

    private Context context;
    /**
     * Non-null from the MSG_SHOW that built it until a dismiss finds it showing; while it is
     * non-null, further MSG_SHOW messages do nothing.
     */
    private ProgersssDialog progressDialog;
    private ProgressCancelListener cancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener listener) {
        this.context = context;
        this.cancelListener = listener;
    }

    public ProgressDialogHandler(Context context, ProgressCancelListener listener, boolean autoShow) {
        this.context = context;
        this.cancelListener = listener;
        this.autoShow = autoShow;
    }

    public ProgressDialogHandler(Context context, ProgressCancelListener listener, boolean autoShow, boolean listenCancel) {
        this.context = context;
        this.cancelListener = listener;
        this.autoShow = autoShow;
        this.listenCancel = listenCancel;
    }

    private void showProgressDialog(String msg) {
        if (Util.isValidContext(context)&&AppManager.getAppManager().hasActivity(context.getClass())) {
            if (progressDialog == null) {
                progressDialog = new ProgersssDialog(context);
                // With cancelable off, the back key does not cancel the dialog, so the listener
                // below runs only when cancel() is called on it.
                progressDialog.setCancelable(false);
                progressDialog.setMessage(msg);
                if (listenCancel) {
                    progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            cancelListener.onProgressCancel();
                        }
                    });
                }
                // With autoShow false the dialog is built but not shown, and because the field is
                // now set, later MSG_SHOW messages will not show it either.
                if (progressDialog != null && !progressDialog.isShowing() && autoShow) {
                    progressDialog.show();
                }
            }
        }
    }

    private void dismissProgressDialog() {
        if (Util.isValidContext(context)) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SHOW:
                showProgressDialog("请稍候...");
                break;
            case MSG_DISMISS:
                dismissProgressDialog();
                break;
        }
    }
}
