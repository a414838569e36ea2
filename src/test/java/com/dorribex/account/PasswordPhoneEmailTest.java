/*
 * Covers resetting a forgotten password, changing the password, changing the phone number and
 * binding an e-mail address. Each flow runs a screen's code request, reads the code from the
 * server's state with codeSentTo, submits it, and then checks the server record. Some flows also
 * check the screen the app moves on to. Multi-step flows hand the intent that step one started to
 * open, so step two receives its extras.
 */
package com.dorribex.account;

import android.os.Looper;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.BindEmailActivity;
import com.dorribex.activity.ChangePassWordDetailActivity;
import com.dorribex.activity.ChangePhoneSetp1Activity;
import com.dorribex.activity.ChangePhoneSetp2Activity;
import com.dorribex.activity.ForgotPassStep1Activity;
import com.dorribex.activity.ForgotPassStep2Activity;
import com.dorribex.activity.LoginActivity;
import com.telrodex.util.SharedPreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.dorribex.Ui.captcha;
import static com.dorribex.Ui.codeSentTo;
import static com.dorribex.Ui.field;
import static com.dorribex.Ui.open;
import static com.dorribex.Ui.logIn;
import static com.dorribex.Ui.startedAfterReply;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.toastAfter;
import static com.dorribex.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Forgotten and changed passwords, the phone change, the e-mail binding. */
@RunWith(RobolectricTestRunner.class)
public class PasswordPhoneEmailTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void forgottenPassword_isResetWithTheResentCode() {
        ForgotPassStep1Activity step1 = Robolectric.setupActivity(ForgotPassStep1Activity.class);
        type(step1, R.id.forget_pwd_step1_phone, "13800138000");
        // captcha waits for the image captcha of kind 3 that the server issued when the screen
        // opened.
        type(step1, R.id.forget_pwd_verification_code_et, captcha(shop, 3));
        tap(step1, R.id.forget_pwd_step1_next);
        ForgotPassStep2Activity step2 = open(ForgotPassStep2Activity.class, startedAfterReply());
        // The first code is waited for and then ignored, as if it never arrived.
        codeSentTo(shop, "13800138000");
        // the code did not come: after the 90 s countdown the user asks again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        // Clearing the codes makes the next codeSentTo wait for the resent code, instead of
        // returning the first one at once.
        shop.state().codes.clear();
        tap(step2, R.id.register_get_verification_code);
        type(step2, R.id.forget_pwd_verification_code_et, codeSentTo(shop, "13800138000"));
        type(step2, R.id.forget_pwd_editpassw, "newpass123");
        assertEquals("密码重置成功，请重新登录", toastAfter(() -> tap(step2, R.id.forget_pwd_save)));
        assertEquals("newpass123", field(shop, "1", "password"));
    }

    @Test
    public void changedPassword_needsTheCodeAndEndsTheLogin() {
        // The code goes to the logged-in user's phone, so the session has to be in place before
        // the screen opens.
        logIn(shop, "1");
        ChangePassWordDetailActivity change = Robolectric.setupActivity(ChangePassWordDetailActivity.class);
        tap(change, R.id.sendphonenum);
        type(change, R.id.changepwd_verfity_et, codeSentTo(shop, "13800138000"));
        type(change, R.id.changepwd_password_et, "changed456");
        tap(change, R.id.changepwd_save);
        // Saving the new password ends the session and sends the user to LoginActivity, as the
        // next assertion also checks.
        assertEquals(LoginActivity.class.getName(), startedAfterReply().getComponent().getClassName());
        assertEquals("changed456", field(shop, "1", "password"));
        assertFalse(MyApplication.getInstance().isLoggedIn());
    }

    @Test
    public void phoneChange_checksTheOldNumberThenBindsTheNewOne() {
        logIn(shop, "1");
        ChangePhoneSetp1Activity step1 = Robolectric.setupActivity(ChangePhoneSetp1Activity.class);
        tap(step1, R.id.sendphonenum);
        type(step1, R.id.change_phone_code, codeSentTo(shop, "13800138000"));
        tap(step1, R.id.bt_nect);
        // Step two is opened only after step one's code is accepted, because it is built from the
        // intent that the reply started.
        ChangePhoneSetp2Activity step2 = open(ChangePhoneSetp2Activity.class, startedAfterReply());
        type(step2, R.id.change_phone_new_phone, "13900000007");
        tap(step2, R.id.sendphonenum);
        type(step2, R.id.change_phone_code, codeSentTo(shop, "13900000007"));
        tap(step2, R.id.bt_nect);
        assertEquals(LoginActivity.class.getName(), startedAfterReply().getComponent().getClassName());
        assertEquals("13900000007", field(shop, "1", "mobile_phone"));
        // The saved log-in name follows the new number, so the next log-in form is filled with it.
        assertEquals("13900000007", SharedPreferencesUtils.get(step2, "LoginName", ""));
    }

    @Test
    public void email_isBoundWithTheMailedCode() {
        logIn(shop, "201");
        BindEmailActivity bind = Robolectric.setupActivity(BindEmailActivity.class);
        type(bind, R.id.et_email_address, "new@example.com");
        tap(bind, R.id.tv_get_verification_code);
        type(bind, R.id.et_verification_code, codeSentTo(shop, "new@example.com"));
        tap(bind, R.id.bt_bind);
        ShopServerRule.idleUntil(bind::isFinishing);
        assertEquals("new@example.com", field(shop, "201", "email"));
        // The address is also returned in the result intent, so the screen that opened this one
        // gets it without asking the server again.
        assertEquals("new@example.com", shadowOf(bind).getResultIntent().getStringExtra("email"));
    }

    @Test
    public void forgottenPassword_serviceLineIsDialled() {
        ForgotPassStep1Activity step1 = Robolectric.setupActivity(ForgotPassStep1Activity.class);
        tap(step1, R.id.change_pass_call);
        android.content.Intent dial = shadowOf(step1).getNextStartedActivity();
        // ACTION_DIAL only opens the dialler with the number filled in and places no call, so no
        // call permission is needed.
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
