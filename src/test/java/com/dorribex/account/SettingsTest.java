/*
 * Tests the settings screen and the screens reached from it, against a fake shop server held by
 * ShopServerRule. Each test logs in a seeded user, drives taps and typing through the shared Ui
 * helpers, and waits for server replies. It then checks either the next started intent or the
 * server's stored records through shop.state() and field(). User "201" is seeded as verified with
 * WeChat bound, "202" as refused verification, and "1" as an ordinary user.
 */
package com.dorribex.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.AboutUsNewActivity;
import com.dorribex.activity.AccountBindingActivity;
import com.dorribex.activity.FeedbackActivity;
import com.dorribex.activity.HelpCenterActivity;
import com.dorribex.activity.MyAdressListActivity;
import com.dorribex.activity.SettingActivity;
import com.dorribex.activity.UrlActivity;
import com.dorribex.activity.VerifiedActivity;
import com.dorribex.activity.VerifiedSuccessActivity;
import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import static com.dorribex.Ui.field;
import static com.dorribex.Ui.logIn;
import static com.dorribex.Ui.startedAfterReply;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.tapInDialog;
import static com.dorribex.Ui.text;
import static com.dorribex.Ui.toastAfter;
import static com.dorribex.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings and what it leads to: real name, WeChat/QQ binding, log-out, cache, pages, share, feedback, help. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** The grade page that MyFragment passes on from the user info. */
    private String gradeUrl() {
        // Reads the grade page URL straight from the server's seeded user defaults, so the test
        // and the screen use the same value without repeating it.
        return shop.state().data.getAsJsonObject("account_base").getAsJsonObject("user_defaults").get("mygrade_url").getAsString();
    }

    private SettingActivity settings(String userId) {
        // Logging in first matters because the settings screen reads the user's state when it is
        // created.
        logIn(shop, userId);
        Intent intent = new Intent().putExtra("mygrade_url", gradeUrl());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    private static String startedClass() {
        // Waits for the server reply that the tap triggered, then returns the class of the
        // activity that the reply started.
        return startedAfterReply().getComponent().getClassName();
    }

    @Test
    public void verifiedUser_hasTheBadge_andSeesTheirRealName() {
        SettingActivity settings = settings("201");
        // The certification badge is visible only for the verified user; the refused user in the
        // next test has it GONE.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.certification_type).getVisibility());
        tap(settings, R.id.setting_certification);
        assertEquals(VerifiedSuccessActivity.class.getName(), startedClass());
        // Built on its own with no intent, so the shown ID number must come from the logged-in
        // user's data rather than from extras.
        VerifiedSuccessActivity success = Robolectric.setupActivity(VerifiedSuccessActivity.class);
        assertEquals("110101199003071234", text(success, R.id.user_code));
    }

    @Test
    public void refusedUser_seesWhy_andSendsTheRequestAgain() {
        SettingActivity settings = settings("202");
        assertEquals(View.GONE, settings.findViewById(R.id.certification_type).getVisibility());
        tap(settings, R.id.setting_certification);
        Intent form = startedAfterReply();
        VerifiedActivity verified = Robolectric.buildActivity(VerifiedActivity.class, form).setup().get();
        // The refusal reason stored for user 202 must appear in the hint text of the form.
        assertTrue(text(verified, R.id.tv_tishi).contains("身份证照片不清晰"));
        type(verified, R.id.user_name, "李四四");
        tap(verified, R.id.user_next);
        // Submitting is asynchronous, so the test polls until the form closes before it reads the
        // server's record.
        ShopServerRule.idleUntil(verified::isFinishing);
        // After a resubmission the server holds authen "2" along with the newly typed real name.
        assertEquals("2", field(shop, "202", "authen"));
        assertEquals("李四四", field(shop, "202", "real_name_all"));
    }

    @Test
    public void wechat_isUnboundAfterConfirming() {
        logIn(shop, "201");
        AccountBindingActivity binding = Robolectric.setupActivity(AccountBindingActivity.class);
        assertEquals("已绑定", text(binding, R.id.bing_wx_type));
        tap(binding, R.id.bing_wx_layout);
        tapInDialog("解绑");
        // The label changes only after the server confirms the unbinding, so the test polls for it
        // instead of asserting at once.
        ShopServerRule.idleUntil(() -> "未绑定".equals(text(binding, R.id.bing_wx_type)));
        assertEquals("0", field(shop, "201", "wechat"));
        // Besides clearing the user's wechat flag, the unbinding must delete every social_accounts
        // link that belongs to user 201.
        for (JsonElement link : shop.state().list("social_accounts")) {
            assertFalse("201".equals(link.getAsJsonObject().get("user_id").getAsString()));
        }
    }

    @Test
    public void logout_dropsTheLoginAndThePushAlias() {
        SettingActivity settings = settings("1");
        // Gives the push library an alias first, so that logging out has one to drop.
        JPushInterface.setAliasAndTags(settings, "13800138000", Collections.singleton("13800138000"), null);
        tap(settings, R.id.setting_outlogin);
        tapInDialog("确定");
        assertFalse(MyApplication.getInstance().isLoggedIn());
        assertTrue(settings.isFinishing());
        assertEquals("", settings.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", ""));
    }

    @Test
    public void cache_isCleared() {
        SettingActivity settings = settings("1");
        tap(settings, R.id.setting_clean);
        tapInDialog("确定");
        // After confirming, the cache size label reads "0MB".
        assertEquals("0MB", text(settings, R.id.setting_clean_memeory));
    }

    @Test
    public void rows_openTheirPages() {
        SettingActivity settings = settings("1");
        tap(settings, R.id.setting_about_us);
        assertEquals(AboutUsNewActivity.class.getName(), startedClass());
        tap(settings, R.id.setting_my_grade);
        Intent grade = startedAfterReply();
        assertEquals(UrlActivity.class.getName(), grade.getComponent().getClassName());
        // The grade row passes on the URL the screen was started with, unchanged, as the "url"
        // extra.
        assertEquals(gradeUrl(), grade.getStringExtra("url"));
        tap(settings, R.id.setting_tv_address);
        assertEquals(MyAdressListActivity.class.getName(), startedClass());
    }

    @Test
    public void appShare_withoutTheWechatApp_fails() {
        SettingActivity settings = settings("1");
        tap(settings, R.id.share_app_btn);
        // The share dialog is found as the latest dialog, and its WeChat row is clicked directly.
        View wechat = ShadowDialog.getLatestDialog().findViewById(R.id.rl_layout_wechat_share);
        // No WeChat app is installed under Robolectric, so the share ends in the failure toast.
        assertEquals("分享失败", toastAfter(wechat::performClick));
    }

    @Test
    public void feedback_reachesTheServer() {
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        type(feedback, R.id.feedback_content, "希望增加夜间模式");
        tap(feedback, R.id.submit_btn);
        ShopServerRule.idleUntil(feedback::isFinishing);
        // The first feedback record on the server must hold the typed text.
        assertEquals("希望增加夜间模式", shop.state().list("feedbacks").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void helpCenter_opensTheAboutPageFromTheServer() {
        HelpCenterActivity help = Robolectric.setupActivity(HelpCenterActivity.class);
        tap(help, R.id.tv_About);
        Intent about = startedAfterReply();
        assertEquals(UrlActivity.class.getName(), about.getComponent().getClassName());
        // The About link comes from the server reply, so only its path ending is checked.
        assertTrue(about.getStringExtra("url").endsWith("help/about.html"));
    }

    @Test
    public void helpCenter_customerServiceOpensTheChat() {
        HelpCenterActivity help = Robolectric.setupActivity(HelpCenterActivity.class);
        tap(help, R.id.tv_Kefu);
        Intent chat = startedAfterReply();
        assertEquals(com.dorribex.easeui.ChatActivity.class.getName(), chat.getComponent().getClassName());
        com.dorribex.easeui.ChatActivity screen = Robolectric.buildActivity(com.dorribex.easeui.ChatActivity.class, chat).setup().get();
        // The chat screen must actually load a fragment into its container, not merely start.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) != null);
    }
}
