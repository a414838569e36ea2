package com.dorribex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives the WeChat app's payment result and passes it on as the "WX_CALL_BACK" broadcast that
 * the cashier (CheckPayTypeActivity) waits for, with "type" = the result code (0 paid, -1 failed,
 * -2 cancelled).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the app id saved by the last WxPayUtil.pay call, which has to match the id of the
        // payment.
        api = WXAPIFactory.createWXAPI(this, WxPayUtil.appId);
        // An intent that does not come from WeChat carries no result: nothing to pass on.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A result can reach an instance that is already running. The new intent replaces the old
        // one and is handled here.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are dropped without a broadcast.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent("WX_CALL_BACK");
            intent.putExtra("type", resp.errCode);
            sendBroadcast(intent);
        }
        // Always closes, so this screen never stays on top after a response.
        finish();
    }
}
