/*
 * Shows whether the current user's WeChat and QQ accounts are linked, and lets the user link or
 * unlink each one. A tap on a row stores the platform in bindType. If the row is linked, a
 * confirmation dialog leads to an unbind request. Otherwise the UMShareAPI social SDK is asked for
 * the platform account's info, and authListener turns a successful answer into a bind request. The
 * bind and unbind listeners update the shared user's flags, pass the user to MyApplication and
 * redraw both rows through refreshBindStatus.
 */
package com.dorribex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.User;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.Map;

public class AccountBindingActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.bing_wx_image_type)
    ImageView bingWxImageType;
    @BindView(R.id.bing_wx_type)
    TextView bingWxType;
    @BindView(R.id.bing_qq_image_type)
    ImageView bingQqImageType;
    @BindView(R.id.bing_qq_type)
    TextView bingQqType;
    /**
     * Current user, read once in onCreate; the response listeners change its WeChat and QQ flags
     * in place before handing it back to MyApplication.
     */
    User user;
    /**
     * Copies of the user's flags, set only by refreshBindStatus; 1 means linked and any other
     * value unlinked, and a tap on a row whose flag is 1 offers unbinding instead of binding.
     */
    int wechatStatus = 0, qqStatus = 0;
    /**
     * Read again when the server answers, so it must still hold the platform of the request that
     * is in flight.
     */
    int bindType = 0;//1:wechat; 2:qq


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_binding);
        ButterKnife.bind(this);
        tvTopTittle.setText("账户绑定");
        user = MyApplication.getInstance().getCurrentUser();
        // Needs the user set above, because refreshBindStatus reads its flags directly.
        refreshBindStatus();
    }

    /**
     * Copies the user's flags into the status fields, then shows the check image and the linked
     * text for each row whose flag is 1; e.g. wechat 1 and qq 0 shows the WeChat image and hides
     * the QQ image with the unlinked text.
     */
    void refreshBindStatus() {
        wechatStatus = user.getWechat();
        qqStatus = user.getQq();
        if (wechatStatus == 1) {
            bingWxImageType.setVisibility(View.VISIBLE);
            bingWxType.setText("已绑定");
        } else {
            bingWxImageType.setVisibility(View.GONE);
            bingWxType.setText("未绑定");
        }

        if (qqStatus == 1) {
            bingQqImageType.setVisibility(View.VISIBLE);
            bingQqType.setText("已绑定");
        } else {
            bingQqImageType.setVisibility(View.GONE);
            bingQqType.setText("未绑定");
        }
    }

    @OnClick({R.id.bing_wx_layout, R.id.bing_qq_layout})
    public void onViewClicked(View view) {
        // Both rows follow the same path: set bindType first, because delete and both response
        // listeners read it, then either confirm and unbind a linked account or start the platform
        // login for an unlinked one.
        switch (view.getId()) {
            case R.id.bing_qq_layout:
                bindType = 2;
                if (qqStatus == 1) {
                    new AlertDialog(this).builder().
                            setMsg("是否解除绑定?解绑后第三方账号将不能登录示例商城").
                            setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("解绑", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delete();
                        }
                    }).show();
                } else {
                    // The result arrives in authListener, which calls bindThirdParty with the
                    // account data only on success.
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                }
                break;
            case R.id.bing_wx_layout:
                bindType = 1;
                if (wechatStatus == 1) {
                    new AlertDialog(this).builder().
                            setMsg("是否解除绑定?解绑后第三方账号将不能登录示例商城").
                            setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("解绑", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delete();
                        }
                    }).show();
                } else {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance obtained for this activity.
        UMShareAPI.get(this).release();
    }


    /**
     * Callbacks for getPlatformInfo: every outcome hides the progress shown in onStart, and only
     * onComplete goes on to the bind request with the platform's data map.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showProgress();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            dismissProgress();
            bindThirdParty(data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            showToast("失败：" + t.getMessage());
            dismissProgress();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissProgress();
            showToast("取消了");
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the social SDK save its own state in the same bundle as the activity's state.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * Builds on MyApplication's base request parameters and adds the platform's unionid, openid,
     * name and iconurl entries plus bindType (1 WeChat, 2 QQ). It then posts the result to
     * doBindApi, and the reply is parsed as HttpResult<MessageData> for bindListener.
     */
    void bindThirdParty(Map<String, String> data) {
        JsonBuilder json = MyApplication.getInstance().buildRequestParams();
        json.putObject("unionid", data.get("unionid"));
        json.putObject("openid", data.get("openid"));
        json.putObject("nick_name", data.get("name"));
        json.putObject("head_img", data.get("iconurl"));
        json.putInt("type", bindType);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(bindListener, this, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.doBindApi, json);
    }

    /**
     * Unbinding sends only the base parameters and bindType to delBindApi; unbindListener handles
     * the reply.
     */
    void delete() {
        JsonBuilder json = MyApplication.getInstance().buildRequestParams();
        json.putInt("type", bindType);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(unbindListener, this, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.delBindApi, json);
    }

    /**
     * On success this shows the server message, marks the platform named by bindType as linked,
     * stores the user and redraws the rows; on failure it only shows the message, so the local
     * state stays as it was.
     */
    SubscriberOnNextListener bindListener = new SubscriberOnNextListener<MessageData>() {
        @Override
        public void onNext(MessageData messageData) {
            showToast(messageData.getMessage());
            if (bindType == 2) {
                user.setQq(1);
            } else if (bindType == 1) {
                user.setWechat(1);
            }
            MyApplication.getInstance().setUser(user);
            refreshBindStatus();
        }

        @Override
        public void onFailure(String message) {
            showToast(message);
        }
    };

    /**
     * Works like bindListener but clears the flag, and it also asks the SDK to delete its stored
     * authorization for that platform.
     */
    SubscriberOnNextListener unbindListener = new SubscriberOnNextListener<MessageData>() {
        @Override
        public void onNext(MessageData messageData) {
            showToast(messageData.getMessage());
            if (bindType == 2) {
                user.setQq(0);
                UMShareAPI.get(AccountBindingActivity.this).deleteOauth(AccountBindingActivity.this, SHARE_MEDIA.QQ, null);
            } else if (bindType == 1) {
                user.setWechat(0);
                UMShareAPI.get(AccountBindingActivity.this).deleteOauth(AccountBindingActivity.this, SHARE_MEDIA.WEIXIN, null);
            }
            MyApplication.getInstance().setUser(user);
            refreshBindStatus();
        }

        @Override
        public void onFailure(String message) {
            showToast(message);
        }
    };
}
