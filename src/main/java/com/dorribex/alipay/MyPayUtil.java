/*
 * Builds an Alipay app-pay order string, signs it with SHA256withRSA and pays it through PayTask
 * on a new thread. aliPay first checks that an app id and key are set. It then fills biz_content
 * and the common parameters, joins them in key order twice, once raw for signing and once
 * URL-encoded for sending, and adds the encoded signature last. A failed check or a failed build
 * or signing step calls the callback at once with false. Otherwise the payment result comes back
 * through the main-thread handler.
 */
package com.dorribex.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Alipay app payment (支付宝): builds and signs the order string of alipay.trade.app.pay from the
 * order's fields, hands it to the Alipay SDK's PayTask off the main thread, and reports the
 * outcome ("9000" = paid) to the IZhifuBaoPay on the main thread.
 */
public class MyPayUtil {

    /**
     * The merchant's Alipay APPID and its RSA2 private key (PKCS#8, Base64). This app keeps
     * neither, so no order can be signed and every payment here reports "not paid".
     */
    public static final String APPID = "";
    public static final String RSA2_PRIVATE = "";

    public interface IZhifuBaoPay {
        void onAliPayResult(boolean is_success);
    }

    private final IZhifuBaoPay callback;
    /**
     * Bound to the main looper, so the callback runs on the UI thread even though PayTask runs on
     * a worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MyPayUtil(IZhifuBaoPay callback) {
        this.callback = callback;
    }

    public void aliPay(final Activity activity, String subject, String body, String outTradeNo, String totalAmount, String notifyUrl) {
        // If either value is unset, the user sees a toast and the callback gets false before any
        // order is built.
        if (APPID.isEmpty() || RSA2_PRIVATE.isEmpty()) {
            Toast.makeText(activity, "支付宝支付未配置商户信息", Toast.LENGTH_SHORT).show();
            callback.onAliPayResult(false);
            return;
        }
        final String orderInfo;
        try {
            JSONObject bizContent = new JSONObject();
            bizContent.put("timeout_express", "30m");
            bizContent.put("product_code", "QUICK_MSECURITY_PAY");
            bizContent.put("total_amount", totalAmount);
            bizContent.put("subject", subject);
            bizContent.put("body", body);
            bizContent.put("out_trade_no", outTradeNo);
            Map<String, String> params = new LinkedHashMap<>();
            params.put("app_id", APPID);
            params.put("biz_content", bizContent.toString());
            params.put("charset", "utf-8");
            params.put("method", "alipay.trade.app.pay");
            params.put("notify_url", notifyUrl);
            params.put("sign_type", "RSA2");
            params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            params.put("version", "1.0");
            // The signature covers the raw "key=value" pairs in key order; the sent string is
            // URL-encoded.
            List<String> keys = new ArrayList<>(params.keySet());
            // The sort fixes the signed order whatever the map holds. With these keys the order is
            // app_id, biz_content, charset, method, notify_url, sign_type, timestamp, version.
            Collections.sort(keys);
            StringBuilder raw = new StringBuilder();
            StringBuilder encoded = new StringBuilder();
            for (String key : keys) {
                if (raw.length() > 0) {
                    raw.append('&');
                    encoded.append('&');
                }
                raw.append(key).append('=').append(params.get(key));
                // Only values are encoded; keys and separators stay plain. The timestamp's space
                // becomes "+" and its colons become "%3A" here, but they stay raw in the signed
                // text.
                encoded.append(key).append('=').append(URLEncoder.encode(params.get(key), "UTF-8"));
            }
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(RSA2_PRIVATE, Base64.DEFAULT))));
            signature.update(raw.toString().getBytes("UTF-8"));
            // The signature is Base64 without line breaks, then URL-encoded, and it is appended
            // after the sorted pairs as the last field.
            orderInfo = encoded + "&sign=" + URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "UTF-8");
        } catch (JSONException | java.io.IOException | java.security.GeneralSecurityException e) {
            callback.onAliPayResult(false);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on a worker
                // thread. The true argument lets the SDK show its loading view.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only resultStatus "9000" counts as paid; any other code, or a missing
                        // one, reports false.
                        callback.onAliPayResult("9000".equals(result.get("resultStatus")));
                    }
                });
            }
        }).start();
    }
}
