/*
 * Tests two helper screens, driven the way their callers would drive them. The permission screen
 * is launched through its static starter from a plain caller activity. It is then checked for the
 * result code it sets when refused, when left with Back and when the permission is already held.
 * The photo screen is started with a type and a crop flag. It is handed a small temp JPEG as the
 * gallery's answer, and the tests check either the returned path of a copy or the crop screen it
 * opens next.
 */
package com.dorribex.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dorribex.activity.ClipImageActivity;
import com.dorribex.activity.PermissionsActivity;
import com.dorribex.activity.PhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.dorribex.Ui.tapInDialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The permission prompt (result 0 granted, 1 refused or Back) and the photo picker. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsPhotoTest {
    private final Activity caller = Robolectric.setupActivity(Activity.class);

    /**
     * Starts the prompt as a caller would, with request code 200. It then builds the real
     * PermissionsActivity from the intent the caller's shadow recorded, so the extras it reads are
     * exactly what startActivityForResult put in.
     */
    private PermissionsActivity askFor(String... permissions) {
        PermissionsActivity.startActivityForResult(caller, 200, permissions);
        return Robolectric.buildActivity(PermissionsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void prompt_answers1WhenRefusedOrLeftByBack_and0WhenGranted() {
        PermissionsActivity refused = askFor(Manifest.permission.CAMERA);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(refused).getLastRequestedPermission().requestedPermissions);
        // Feeds a denial straight into the callback instead of going through the system dialog.
        // The prompt then shows its own dialog, and only its "退出" button sets the result.
        refused.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        tapInDialog("退出");
        assertEquals(PermissionsActivity.PERMISSIONS_DENIED, shadowOf(refused).getResultCode());

        PermissionsActivity left = askFor(Manifest.permission.CAMERA);
        left.onBackPressed();
        assertEquals(PermissionsActivity.PERMISSIONS_DENIED, shadowOf(left).getResultCode());

        // The permission is granted at the application level before the third launch. The prompt
        // therefore has nothing to ask and finishes during setup itself.
        shadowOf(caller.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionsActivity granted = askFor(Manifest.permission.CAMERA);
        assertTrue(granted.isFinishing());
        assertEquals(PermissionsActivity.PERMISSIONS_GRANTED, shadowOf(granted).getResultCode());
    }

    /**
     * Writes exactly three bytes, so a copy can be told apart from an empty file by checking for
     * length 3.
     */
    private File pictureFile() throws IOException {
        File picture = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        return picture;
    }

    @Test
    public void galleryPicture_isCopiedAndItsPathReturned() throws IOException {
        // Type "0" makes the screen fire an ACTION_PICK at start, and "if-shear" false skips
        // cropping. The picked file's copy should come straight back under "imagePhoto".
        Intent intent = new Intent().putExtra("type", "0").putExtra("if-shear", false);
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        Intent pick = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pictureFile())));
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        // The length of 3 proves the returned path points at a full copy of the picked file, not
        // at an empty one.
        assertEquals(3, new File(shadowOf(photo).getResultIntent().getStringExtra("imagePhoto")).length());
    }

    @Test
    public void withCropping_thePictureGoesToTheCropScreen() throws IOException {
        Intent intent = new Intent().putExtra("type", "0").putExtra("if-shear", true);
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        Intent pick = shadowOf(photo).getNextStartedActivity();
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pictureFile())));
        // With "if-shear" true, the picked picture is passed on instead of returned. The next
        // started intent must target ClipImageActivity and carry an existing file under
        // "imageUrl".
        Intent crop = shadowOf(photo).getNextStartedActivity();
        assertEquals(ClipImageActivity.class.getName(), crop.getComponent().getClassName());
        assertTrue(new File(crop.getStringExtra("imageUrl")).exists());
    }
}
