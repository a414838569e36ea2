/*
 * Runs startup SDK setup on the IntentService worker thread instead of the caller's thread. start
 * sends an intent carrying ACTION_INIT; onHandleIntent runs init only for that action. init sets
 * up the UMeng SDK, Preferences and DemoHelper in that order, then starts Tencent X5 WebView core
 * setup, whose callback logs whether the core loaded.
 */
package com.dorribex.util;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorribex.easeui.DemoHelper;
import com.dorribex.easeui.Preferences;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

public class InitializeService extends IntentService {

    /**
     * Only intents with this action trigger init; any other intent is ignored.
     */
    private static final String ACTION_INIT = "com.anly.dorribex.service.action.INIT";

    public InitializeService() {
        super("InitializeService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent can be null when the system restarts the service.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT.equals(action)) {
                init();
            }
        }
    }

    private void init() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");

        Preferences.init(this);
        DemoHelper.getInstance().init(this);
        // MultiDex is installed in MyApplication.attachBaseContext, before any SDK is called.

        //初始化WebView
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }
}
