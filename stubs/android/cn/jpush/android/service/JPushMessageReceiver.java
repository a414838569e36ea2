// Stand-in for the JPush SDK: the app's receiver of tag and alias results; the stand-in only sends the ones it answers on the device.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.JPushInterface;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String operation = intent.getStringExtra(JPushInterface.EXTRA_OPERATION);
        JPushMessage message = (JPushMessage) intent.getSerializableExtra(JPushInterface.EXTRA_RESULT);
        if (message == null) {
            return;
        }
        // In this stub only tag and alias results are dispatched; JPush also calls
        // onCheckTagOperatorResult and onMobileNumberOperatorResult.
        if ("tags".equals(operation)) {
            onTagOperatorResult(context, message);
        } else if ("alias".equals(operation)) {
            onAliasOperatorResult(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
