/*
 * Drives the account screens end to end against the in-process shop server, and checks both the
 * app's session (MyApplication, shared preferences) and the server's records. Each test builds a
 * screen with Robolectric, types into its fields and taps its buttons through Ui, then waits on
 * the main looper until the reply lands, usually by polling isFinishing or a toast count. The
 * codes the server sends are read back from its state instead of from a device, so codeSentTo also
 * serves as the wait for the send reply. Because the rule reseeds the server before each test, the
 * accounts created here exist only for that test.
 */
package com.dorribex.account;

import android.content.Intent;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.BindAccountActivity;
import com.dorribex.activity.FastLoginActivity;
import com.dorribex.activity.LoginActivity;
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.RegisterByPhoneActivity;
import com.dorribex.activity.RegisterPhotoActivity;
import com.google.gson.JsonObject;
import com.telrodex.util.SharedPreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static com.dorribex.Ui.codeSentTo;
import static com.dorribex.Ui.field;
import static com.dorribex.Ui.startedAfterReply;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.text;
import static com.dorribex.Ui.toastAfter;
import static com.dorribex.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log-in by password, by SMS code (with an inviter), registration, and WeChat/QQ accounts. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void passwordLogin_refusesAWrongPassword_thenKeepsTheSessionAndOpensTheMainScreen() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_user_name, "testuser");
        type(login, R.id.login_password, "wrong-pass");
        // toastAfter counts the toasts shown before the tap, so an older toast cannot end the
        // wait; the refused reply must also leave the session logged out.
        assertEquals("用户名或密码错误", toastAfter(() -> tap(login, R.id.login_btn)));
        assertFalse(MyApplication.getInstance().isLoggedIn());

        type(login, R.id.login_password, "test123456");
        tap(login, R.id.login_btn);
        // A successful log-in finishes LoginActivity, and that, not a toast, is what marks the
        // reply as handled.
        ShopServerRule.idleUntil(login::isFinishing);
        assertTrue(MyApplication.getInstance().isLoggedIn());
        // The saved token must match seeded user "1"'s record, which shows that the name testuser
        // logs in as user "1".
        assertEquals(field(shop, "1", "token"), SharedPreferencesUtils.get(login, "token", ""));
        assertEquals("test123456", SharedPreferencesUtils.get(login, "LoginPass", ""));
        assertEquals("13800138000", MyApplication.getInstance().getCurrentUser().getMobile_phone());
        // getNextStartedActivity removes the intent from the queue, so one test can check it only
        // once.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatLogin_withoutTheWechatApp_saysSo() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Only the fixed prefix of the failure toast is checked; the text after it is not pinned
        // down.
        assertTrue(toastAfter(() -> tap(login, R.id.login_wechat)).startsWith("失败："));
    }

    @Test
    public void quickLogin_ofANewNumber_makesTheAccountWithItsInviter() {
        FastLoginActivity fast = Robolectric.setupActivity(FastLoginActivity.class);
        type(fast, R.id.register_userphone_et, "13900000008");
        tap(fast, R.id.sendphonenum);
        String code = codeSentTo(shop, "13900000008");
        ShopServerRule.idleUntil(() -> fast.findViewById(R.id.register_wenhao_top).isEnabled());
        tap(fast, R.id.register_wenhao_top);
        // The inviter is entered as user "1"'s phone number, which is why the new record must
        // carry parent_id "1".
        type(fast, R.id.register_yaoqingren_phonenum, "13800138000");
        type(fast, R.id.register_verification_code_et, code);
        tap(fast, R.id.register_save);
        ShopServerRule.idleUntil(fast::isFinishing);
        JsonObject user = shop.state().find("users", "mobile_phone", "13900000008");
        assertEquals("1", user.get("parent_id").getAsString());
        assertTrue(MyApplication.getInstance().isLoggedIn());
    }

    @Test
    public void register_throughTheImageCaptcha_logsTheNewAccountIn() {
        RegisterByPhoneActivity register = Robolectric.setupActivity(RegisterByPhoneActivity.class);
        type(register, R.id.register_userphone_et, "13900000009");
        tap(register, R.id.sendphonenum);
        // Asking for a code here first starts RegisterPhotoActivity for an image captcha, so the
        // test waits for that intent instead of an SMS code.
        Intent captcha = startedAfterReply();
        assertEquals(RegisterPhotoActivity.class.getName(), captcha.getComponent().getClassName());
        // The captcha screen is built from that same intent, so it gets the strCode extra that the
        // test types back the way a user reads it off the picture.
        RegisterPhotoActivity dialog = Robolectric.buildActivity(RegisterPhotoActivity.class, captcha).setup().get();
        type(dialog, R.id.ed_code, captcha.getStringExtra("strCode"));
        tap(dialog, R.id.dialog_submit);
        ShopServerRule.idleUntil(dialog::isFinishing);
        // The two activities were built separately, so the captcha screen's result is handed back
        // to the register screen by hand; the button then reads "90", the start of its countdown.
        shadowOf(register).receiveResult(captcha, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        assertEquals("90", text(register, R.id.sendphonenum));
        type(register, R.id.register_verification_code_et, codeSentTo(shop, "13900000009"));
        type(register, R.id.register_password_et, "secret99");
        tap(register, R.id.register_save);
        ShopServerRule.idleUntil(register::isFinishing);
        // The server keeps the password exactly as it was typed.
        assertEquals("secret99", shop.state().find("users", "mobile_phone", "13900000009").get("password").getAsString());
        assertEquals("13900000009", MyApplication.getInstance().getCurrentUser().getMobile_phone());
    }

    /** LoginActivity passes the WeChat profile on when the server knows no account for it (is_bind 0). */
    private BindAccountActivity bindScreen() {
        // Only the extras matter here: type 1 and the dataMap profile, whose unionid is the key
        // the tests later use to look up the new social_accounts record.
        HashMap<String, String> profile = new HashMap<>();
        profile.put("unionid", "wx-union-new");
        profile.put("openid", "wx-open-new");
        profile.put("name", "微信用户");
        profile.put("iconurl", "");
        Intent intent = new Intent().putExtra("dataMap", profile).putExtra("type", 1);
        return Robolectric.buildActivity(BindAccountActivity.class, intent).setup().get();
    }

    @Test
    public void unboundWechat_bindsToANewPhoneAccount() {
        BindAccountActivity bind = bindScreen();
        type(bind, R.id.bind_account_phone_phone_number, "13900000006");
        tap(bind, R.id.sendphonenum);
        type(bind, R.id.bind_account_phone_code_number, codeSentTo(shop, "13900000006"));
        type(bind, R.id.bind_account_phone_pass, "secret66");
        tap(bind, R.id.register_save);
        ShopServerRule.idleUntil(bind::isFinishing);
        String userId = shop.state().find("users", "mobile_phone", "13900000006").get("user_id").getAsString();
        // The binding links the social record to the user id that the new phone account received.
        assertEquals(userId, shop.state().find("social_accounts", "unionid", "wx-union-new").get("user_id").getAsString());
        assertTrue(MyApplication.getInstance().isLoggedIn());
    }

    @Test
    public void unboundWechat_bindsToAnExistingAccount() {
        BindAccountActivity bind = bindScreen();
        // Switches the screen to the form for an account that already exists, whose fields are
        // filled next.
        tap(bind, R.id.bind_account_have_account);
        type(bind, R.id.bind_account_have_phone_login_name, "testuser");
        type(bind, R.id.bind_account_have_phone_login_pass, "test123456");
        tap(bind, R.id.bind_account_phone_login);
        ShopServerRule.idleUntil(bind::isFinishing);
        assertEquals("1", shop.state().find("social_accounts", "unionid", "wx-union-new").get("user_id").getAsString());
        // Binding to seeded user "1" also sets that user's wechat field to "1".
        assertEquals("1", field(shop, "1", "wechat"));
    }
}
