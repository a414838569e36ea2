/*
 * Receives the callbacks of a share action and reports how it ended. Success, error and cancel
 * each show a toast through the application-wide context, and the start of a share shows nothing.
 */
package com.dorribex.util;

import com.dorribex.MyApplication;
import com.telrodex.util.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share callback that tells the user the outcome in a toast.
 */
public class ShareReturnBask implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtil.show(MyApplication.getInstance(), "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtil.show(MyApplication.getInstance(), "分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtil.show(MyApplication.getInstance(), "分享取消了");
    }
}
