package com.dorribex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * Asks for the runtime permissions that its caller names and answers the caller's request code with
 * result 0 (PERMISSIONS_GRANTED) when all are granted, 1 (PERMISSIONS_DENIED) otherwise; Back
 * answers 1 too. It has no layout (translucent; not a BaseActivity, which would lock the orientation
 * of a translucent window): after a refusal a dialog offers the app's settings page or quit.
 */
public class PermissionsActivity extends FragmentActivity {
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "permissions";
    String[] permissions;
    /**
     * False only while the missing-permission dialog is up, so onResume does not ask again behind
     * it; the system prompt pauses and resumes this screen.
     */
    private boolean isRequireCheck = true;

    /**
     * Starts this screen with the caller's request code, and the caller's onActivityResult gets
     * PERMISSIONS_GRANTED or PERMISSIONS_DENIED. The permissions must be passed; an empty list is
     * answered as granted at once.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startActivityForResult.
     */
    public static void startForResult(Activity activity, int requestCode, String... permissions) {
        startActivityForResult(activity, requestCode, permissions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show, and again on return from the system prompt or the settings page.
        if (isRequireCheck) {
            if (lacksPermissions()) {
                // All named permissions are asked in one prompt, including any already granted.
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            } else {
                allPermissionsGranted();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are not this screen's to handle.
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // The granted state is read again instead of from grantResults, so permissions granted
        // before the prompt also count.
        if (!lacksPermissions()) {
            allPermissionsGranted();
        } else {
            // Cleared before the dialog so the resume that follows the prompt does not ask again.
            isRequireCheck = false;
            showMissingPermissionDialog();
        }
    }

    private boolean lacksPermissions() {
        // True as soon as one permission is not granted; an empty array counts as none lacking.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    private void showMissingPermissionDialog() {
        // Not cancelable, so the user has to choose 退出 or 设置 and the screen never sits with
        // neither a dialog nor a result.
        new AlertDialog.Builder(this)
                .setTitle("帮助")
                .setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。")
                .setCancelable(false)
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Quitting answers PERMISSIONS_DENIED to the caller.
                        setResult(PERMISSIONS_DENIED);
                        finish();
                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Back from the settings page, onResume checks again.
                        isRequireCheck = true;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        // Result 0 is RESULT_CANCELED, which callers read as "granted"; Back has to answer 1.
        setResult(PERMISSIONS_DENIED);
        finish();
    }
}
