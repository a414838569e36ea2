/*
 * Single-method callback that ProgressDialogHandler calls when its dialog is cancelled.
 */
package com.dorribex.progress;

/**
 * 取消请求的接口
 */
public interface ProgressCancelListener {

    void onProgressCancel();
}
