// Stand-in for the UMeng share SDK: no QQ or WeChat app exists here, so every social login answers onError "not installed".
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {
    /** The message the real SDK gives when the platform's app is missing (its error 2008). */
    static final String NOT_INSTALLED = "没有安装应用";

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Whether the platform's app is on the device: never here. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /** Social login: starts, then fails because the platform's app is missing. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (!isInstall(activity, platform)) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable(NOT_INSTALLED));
        }
    }

    /** Drops a platform's authorization; none is ever kept here, so it completes at once. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onComplete(platform, UMAuthListener.ACTION_DELETE, Collections.<String, String>emptyMap());
        }
    }

    /** No platform app is ever opened, so no result belongs to the SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The SDK keeps no state to save. */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
        synchronized (UMShareAPI.class) {
            instance = null;
        }
    }
}
