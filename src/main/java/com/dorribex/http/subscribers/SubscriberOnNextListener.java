/*
 * Callback pair: onNext receives the parsed data, onFailure a message.
 */
package com.dorribex.http.subscribers;

/**
 * Description:请求结果回调,成功时返回一个T类型
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);
    void onFailure(String msg);
}
