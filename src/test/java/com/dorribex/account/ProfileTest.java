/*
 * Each test logs in user "1" with the server rule, starts the profile activity under Robolectric
 * and drives it with the Ui helpers. It then checks both the screen and that user's record on the
 * server, read through field. When the profile opens another screen, the test builds or answers
 * that screen itself and passes the result back with receiveResult, because Robolectric records
 * started activities but does not run them.
 */
package com.dorribex.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.ShopServerRule;
import com.dorribex.activity.ChangesNicknameActivity;
import com.dorribex.activity.NewInviteFriendsActivity;
import com.dorribex.activity.PermissionsActivity;
import com.dorribex.activity.PhotoActivity;
import com.dorribex.activity.UserInfoManagerActivity;
import com.dorribex.entity.User;
import com.dorribex.util.TimeUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.dorribex.Ui.field;
import static com.dorribex.Ui.logIn;
import static com.dorribex.Ui.startedAfterReply;
import static com.dorribex.Ui.tap;
import static com.dorribex.Ui.tapInDialog;
import static com.dorribex.Ui.text;
import static com.dorribex.Ui.toastAfter;
import static com.dorribex.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen: nickname, sex, birthday, avatar, invite page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();
    private UserInfoManagerActivity profile;

    @Before
    public void openProfile() {
        logIn(shop, "1");
        profile = Robolectric.setupActivity(UserInfoManagerActivity.class);
    }

    @Test
    public void nickname_tooShortIsNotSent_otherwiseChangedOnTheServerAndShown() {
        tap(profile, R.id.l_nick);
        Intent request = shadowOf(profile).getNextStartedActivity();
        ChangesNicknameActivity edit = Robolectric.buildActivity(ChangesNicknameActivity.class, request).setup().get();
        // This name has two characters, below the range the toast names, so nothing may reach the
        // server and the seeded nickname stays.
        type(edit, R.id.et_Nickname, "小a");
        assertEquals("昵称应该在4-20个字符之间", toastAfter(() -> tap(edit, R.id.tv_top_right)));
        assertEquals("测试用户", field(shop, "1", "nick_name"));

        type(edit, R.id.et_Nickname, "新昵称abc");
        tap(edit, R.id.tv_top_right);
        // The save reply is asynchronous, and the edit screen finishes only after it arrives.
        ShopServerRule.idleUntil(edit::isFinishing);
        // Hands the edit screen's result to the profile as the system would; that result is what
        // updates the nickname label.
        shadowOf(profile).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("新昵称abc", text(profile, R.id.user_info_user_nick));
        assertEquals("新昵称abc", field(shop, "1", "nick_name"));
    }

    @Test
    public void sex_isChangedAndKept() {
        tap(profile, R.id.l_sex);
        // Picking 女 must store "0" as the sex. The test waits for the server first, then for the
        // in-memory user, because the reply lands after the request.
        tapInDialog("女");
        ShopServerRule.idleUntil(() -> "0".equals(field(shop, "1", "sex")));
        ShopServerRule.idleUntil(() -> "0".equals(MyApplication.getInstance().getCurrentUser().getSex()));
        assertEquals("女", text(profile, R.id.user_info_user_sex));
        // kept for the next start too
        assertEquals("0", ((User) MyApplication.getInstance().loadObject("user")).getSex());
    }

    @Test
    public void birthday_pickedInTheDatePicker_isSaved() {
        tap(profile, R.id.l_birthday);
        // The picker is confirmed without being moved, so the expected birthday is today's date in
        // the same pattern.
        tapInDialog("确定");
        String today = TimeUtils.formatNow("yyyy-MM-dd");
        ShopServerRule.idleUntil(() -> today.equals(field(shop, "1", "birthday")));
        assertEquals(today, text(profile, R.id.user_info_user_birthday));
    }

    @Test
    public void avatar_fromTheGallery_isUploaded() throws IOException {
        // The permissions are granted up front, so the permission screen can simply be answered
        // with PERMISSIONS_GRANTED.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(profile, R.id.user_info_photo);
        Intent permissions = shadowOf(profile).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), permissions.getComponent().getClassName());
        shadowOf(profile).receiveResult(permissions, PermissionsActivity.PERMISSIONS_GRANTED, null);
        tapInDialog("从相册获取");
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), pick.getComponent().getClassName());
        // An 8 by 8 PNG is written to a temp file, so the returned path points at a decodable
        // image for the upload.
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the gallery screen with the file path under imagePhoto.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("imagePhoto", picture.getPath()));
        // The saved avatar must be a path under data/upload/ and must equal the current user's
        // avatar.
        ShopServerRule.idleUntil(() -> field(shop, "1", "user_avatar").startsWith("data/upload/")
                && field(shop, "1", "user_avatar").equals(MyApplication.getInstance().getCurrentUser().getUser_avatar())); // the reply may come a moment after the save
    }

    @Test
    public void qrCodeRow_opensTheInvitePage() {
        tap(profile, R.id.userinfomanager_birth);
        assertEquals(NewInviteFriendsActivity.class.getName(), startedAfterReply().getComponent().getClassName());
    }
}
