/*
 * Single-method callback contract for reacting to a cancelled HTTPS request.
 */
package com.dorribex.progress;

/**
 * @类说明： 请求取消的接口
 */
public interface HttpsCancelListener {
    public void onHttpsCancel();
}
