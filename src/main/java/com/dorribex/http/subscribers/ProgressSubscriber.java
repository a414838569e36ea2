/*
 * Subscriber for encrypted API replies that shows a progress dialog while a request runs, then
 * decrypts and parses the reply and reports the outcome to a SubscriberOnNextListener. onNext
 * saves the notice count, then branches on the reply's expire and status fields into success, a
 * failure message, a token refresh or a forced logout screen. On expire 1 it refreshes the token
 * through HttpMethods.postJson. Once a new token is stored, it resends the request last saved by
 * postJsonV2, using this subscriber's listener and result type so the original caller gets the
 * retried result.
 */
package com.dorribex.http.subscribers;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.dialog.NetWorkActicityDialog;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.Token;
import com.dorribex.http.HttpMethods;
import com.dorribex.progress.ProgressCancelListener;
import com.dorribex.progress.ProgressDialogHandler;
import com.dorribex.util.AesUtils;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    /**
     * With the no-argument constructor, this field and the dialog handler both stay null.
     */
    private SubscriberOnNextListener listener;//回调接口
    private ProgressDialogHandler progressDialogHandler;//弹框
    private Context context;
    /**
     * Full type of the decrypted reply, such as HttpResult<Token>; Gson needs it because T is the
     * encrypted response string, not the parsed result.
     */
    private Type resultType;

    public ProgressSubscriber() {
    }

    public ProgressSubscriber(SubscriberOnNextListener listener, Context context, Type resultType) {
        this.listener = listener;
        this.context = context;
        this.resultType = resultType;
        progressDialogHandler = new ProgressDialogHandler(context, this);
    }

    public ProgressSubscriber(SubscriberOnNextListener listener, Context context, boolean showProgress, boolean cancelable, Type resultType) {
        this.listener = listener;
        this.context = context;
        this.resultType = resultType;
        progressDialogHandler = new ProgressDialogHandler(context, this, showProgress, cancelable);
    }

    public ProgressSubscriber(SubscriberOnNextListener listener, Context context, boolean cancelable, Type resultType) {
        this.listener = listener;
        this.context = context;
        this.resultType = resultType;
        progressDialogHandler = new ProgressDialogHandler(context, this, cancelable);
    }

    /**
     * 显示弹框
     */
    private void showProgressDialog() {
        if (progressDialogHandler != null) {
            progressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * 隐藏弹框
     */
    private void dismissProgressDialog() {
        if (progressDialogHandler != null) {
            progressDialogHandler.obtainMessage(2).sendToTarget();
            // Cleared after the hide message so the dialog is dismissed at most once, even if both
            // onError and onCompleted run, and any later show call does nothing.
            progressDialogHandler = null;
        }
    }

    /**
     * 显示弹窗
     */
    @Override
    public void onStart() {
        showProgressDialog();
    }

    /**
     * 完成，隐藏弹框
     */
    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    /**
     * 对错误进行统一处理
     * 隐藏弹框
     *
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        // Timeouts and refused connections share one network-interrupted message; every other
        // error gets the generic retry message.
        if (e instanceof SocketTimeoutException) { // 请求超时
            listener.onFailure("网络中断，请检查您的网络状态");
        } else if (e instanceof ConnectException) { // 连接异常
            listener.onFailure("网络中断，请检查您的网络状态");
        } else {
            listener.onFailure("获取网络数据失败,请重试");
        }
        dismissProgressDialog();
    }

    @Override
    public void onNext(T t) {
        String msgJson=AesUtils.decryptSafe(t.toString());//解密
        Gson gson = new Gson();
        HttpResult result = gson.fromJson(msgJson, resultType);
        // A "99+" count is saved as "100"; any other value is saved exactly as received.
        if (result.getNoticenum().equals("99+")){
            SharedPreferencesUtils.put(context, "noticenum", "100");
        }else {
            SharedPreferencesUtils.put(context, "noticenum", result.getNoticenum());
        }
        // An expire value other than 0, 1 or 2, or expire 0 with a status other than 0, 1 or 133,
        // reaches neither the listener nor any dialog.
        if (result.getExpire()==0&&result.getStatus()==1&&listener!=null){//请求成功
            listener.onNext(result.getData());
        }else  if (result.getExpire()==0&&result.getStatus()==0&&listener!=null){//请求失败
            listener.onFailure(result.getMessage());
        } else  if (result.getExpire()==0&&result.getStatus()==133&&listener!=null){//状态码133,提示信息附带状态码
            // With message "X", the listener receives "X133".
            listener.onFailure(result.getMessage()+result.getStatus());
        } else  if (result.getExpire()==1){//令牌过期,重新获取token
            // Nothing reaches the listener from this reply; the retried request's new subscriber
            // reports to it instead.
            refreshToken();
        }else if (result.getExpire()==2){ //登录失效
            // Clears the login flag and saved password, then opens the dialog activity with the
            // server's message; refreshToken repeats this logout sequence on each of its failure
            // paths.
            SharedPreferencesUtils.put(context, "isLogin", false);
            SharedPreferencesUtils.put(context, "LoginPass", "");
            Intent netOverDueIntent = new Intent(context, NetWorkActicityDialog.class);
            netOverDueIntent.putExtra("content", result.getMessage());
            context.startActivity(netOverDueIntent);
        }
    }

    /**
     * 刷新token,使用refreshToken失败,重新登录
     */
    void refreshToken(){
        // Reads the stored refresh token as a string; an empty or absent value means the user has
        // to log in again.
        String refreshToken = SharedPreferencesUtils.get(context, "f_token", "").toString();//获取刷新token参数
        if (StringUtils.isEmpty(refreshToken)) {//无刷新token,重新登录
            SharedPreferencesUtils.put(context, "isLogin", false);
            SharedPreferencesUtils.put(context, "LoginPass", "");
            Intent netOverDueIntent = new Intent(context, NetWorkActicityDialog.class);
            netOverDueIntent.putExtra("content", "登录失效,请重新登录");
            context.startActivity(netOverDueIntent);
        } else {
            JsonBuilder jsonBuilder= MyApplication.getInstance().buildRequestParams();
            jsonBuilder.putObject("f_token", refreshToken);
            // The refresh uses postJson, so the request saved by postJsonV2 is not overwritten
            // before retryRequest resends it; its subscriber passes false as the cancelable flag
            // and parses the reply as HttpResult<Token>.
            HttpMethods.getInstance().postJson(new ProgressSubscriber(new SubscriberOnNextListener<Token>() {
                @Override
                public void onNext(Token token) {
                    if (token != null && !StringUtils.isEmpty(token.getToken())) {
                        SharedPreferencesUtils.put(context, "token", token.getToken());//保存Token
                        retryRequest();
                    } else {
                        SharedPreferencesUtils.put(context, "isLogin", false);
                        SharedPreferencesUtils.put(context, "LoginPass", "");
                        Intent netOverDueIntent = new Intent(context, NetWorkActicityDialog.class);
                        netOverDueIntent.putExtra("content", token != null ? token.getMessage() : "登录失效,请重新登录");
                        context.startActivity(netOverDueIntent);
                    }
                }
                @Override
                public void onFailure(String msg) {
                    SharedPreferencesUtils.put(context, "isLogin", false);
                    SharedPreferencesUtils.put(context, "LoginPass", "");
                    Intent netOverDueIntent = new Intent(context, NetWorkActicityDialog.class);
                    netOverDueIntent.putExtra("content", "登录失效,请重新登录");
                    context.startActivity(netOverDueIntent);
                }
            }, context, false, new TypeToken<HttpResult<Token>>() {
            }.getType()), URLs.REFRESH_TOKEN, jsonBuilder);
        }
    }

    /**
     * 重新发送上一次请求
     */
    void retryRequest(){
        JsonBuilder jsonBuilder = MyApplication.getInstance().getCommonParams();
        // A fresh subscriber with the same listener and resultType handles the retried reply, so
        // the original callback gets the result, and postJsonV2 saves the url and parameters
        // again.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(listener, context, resultType),MyApplication.getInstance().getUrl(),jsonBuilder);
    }

    @Override
    public void onProgressCancel() {
    }

    /**
     * 取消订阅
     */
    public void cancelRequest() {
        // The check makes repeated calls unsubscribe only once.
        if (!isUnsubscribed()) {
            unsubscribe();
            System.out.println("111111111111111111111");
        }
    }
}
