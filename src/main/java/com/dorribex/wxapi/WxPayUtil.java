package com.dorribex.wxapi;

import android.app.Activity;
import android.widget.Toast;

import com.dorribex.entity.PayInfo;
import com.dorribex.entity.WeiXinPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat app payment (微信支付): hands the server's prepaid order (payinfo of doPay) to the WeChat
 * app; the outcome comes back through WXPayEntryActivity.
 */
public class WxPayUtil {

    /** The app id of the last payment, which WXPayEntryActivity registers with. */
    static String appId = "";

    public static void pay(Activity activity, WeiXinPay order) {
        PayInfo info = order.getPayinfo();
        // Saved before the install check, so WXPayEntryActivity registers with the same id.
        appId = info.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        // Without WeChat, only a toast is shown. No request is sent and nothing is broadcast, so
        // the cashier gets no result.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = info.getPackageValue();
        req.nonceStr = info.getNoncestr();
        // PayReq takes the timestamp as a string.
        req.timeStamp = String.valueOf(info.getTimestamp());
        req.sign = info.getSign();
        api.sendReq(req);
    }
}
