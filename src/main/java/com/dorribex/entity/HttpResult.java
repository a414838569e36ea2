/*
 * Wraps a server reply. Status, message, expire and the notice count sit beside a data field typed
 * by T, so one class serves the payload of each endpoint.
 */
package com.dorribex.entity;

/**
 * 服务器返回的统一格式(解密后): status 1成功/0失败/133失败并附状态码; expire 0正常/1 token过期/2登录失效;
 * noticenum 未读消息数(如"99+")
 */
public class HttpResult<T> {
    private int status;
    private String message;
    private T data;
    private int expire;
    private String noticenum;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public int getExpire() {
        return expire;
    }

    public String getNoticenum() {
        return noticenum;
    }
}
