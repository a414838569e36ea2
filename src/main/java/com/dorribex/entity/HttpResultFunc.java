/*
 * RxJava Func1 that unwraps an HttpResult. It logs the whole response as JSON at error level. It
 * then throws ApiException carrying the server message unless status is exactly 1; otherwise it
 * returns the data payload.
 */
package com.dorribex.entity;

import android.util.Log;

import com.google.gson.Gson;
import com.dorribex.http.ApiException;

import rx.functions.Func1;

public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

    @Override
    public T call(HttpResult<T> httpResult) {
        Log.e("最原始的数据返回======", new Gson().toJson(httpResult));
        if (httpResult.getStatus() != 1) {
            throw new ApiException(httpResult.getMessage());
        }
        return httpResult.getData();
    }

}
