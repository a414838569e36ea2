/*
 * Receives JPush results for tag set, tag check, alias and mobile-number operations and passes
 * each one to the TagAliasOperatorHelper singleton before calling the superclass handler with the
 * same context and message.
 */
package com.dorribex.service;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dorribex.util.TagAliasOperatorHelper;

public class MyJPushMessageReceiver extends JPushMessageReceiver  {

    /**
     * 调用JPush API设置Tag回调
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Every override calls the helper first and the superclass second, so the helper always
        // sees a result before any default handling runs.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    /**
     * 调用JPush API查询Tag回调
     */
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    /**
     * 调用JPush API设置Alias回调
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    /**
     * 调用JPush API设置手机号码回调
     */
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
