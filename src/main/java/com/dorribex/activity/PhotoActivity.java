/*
 * Starts one system picker in onCreate, and onActivityResult routes its answer: a camera picture
 * is already at photoPath, while a gallery pick is first copied into the cache directory by
 * copyToFile. picked then either returns the path or hands it to the crop screen, whose answer is
 * passed straight back. A non-OK result at any stage ends with RESULT_CANCELED. On recreation the
 * picker is not started again; only photoPath is restored from the saved state.
 */
package com.dorribex.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.dorribex.util.Common;
import com.dorribex.util.FileUtil;
import com.telrodex.util.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets a picture through the system's apps: the camera for "type" "1", the gallery for "0". It
 * answers RESULT_OK with the local file's path in "imagePhoto"; with "if-shear" set, the picture is
 * cropped first in ClipImageActivity. Cancelling answers RESULT_CANCELED. It has no layout.
 */
public class PhotoActivity extends FragmentActivity {
    /**
     * Request codes for the three screens this one starts; onActivityResult tells their answers
     * apart by them.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_CLIP = 3;
    /**
     * Read from "if-shear" on every creation, so it needs no saving.
     */
    boolean shear;
    /**
     * Where the camera writes its picture; kept over a recreation while the camera app is open.
     */
    String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shear = getIntent().getBooleanExtra("if-shear", false);
        // Recreated while a picker is open: its result still arrives here, so starting another
        // would open a second picker.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
            return;
        }
        Intent intent;
        int requestCode;
        // Any value but "1", including a missing extra, picks from the gallery.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            // getUriForFile throws IllegalArgumentException unless a FileProvider with authority
            // package name plus ".fileprovider" covers Common.cacheDir; the camera gets that
            // content Uri with write permission instead of a file path.
            FileUtil.makeDir(Common.cacheDir);
            File photo = new File(Common.cacheDir, ImageUtil.getPhotoFileName());
            photoPath = photo.getAbsolutePath();
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            requestCode = REQUEST_CAMERA;
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            requestCode = REQUEST_GALLERY;
        }
        // With no app to handle the intent, the screen finishes without setting a result, which
        // the caller receives as RESULT_CANCELED.
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机或相册", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Covers cancelling in any of the three started screens.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // The camera returns no data here; the file at photoPath is the result, and picked
                // checks that it exists.
                picked(photoPath);
                break;
            case REQUEST_GALLERY:
                // The gallery's content Uri is copied to a real file so that both branches hand
                // picked a file path.
                picked(data == null ? null : copyToFile(data.getData()));
                break;
            case REQUEST_CLIP:
                // ClipImageActivity answers with the cropped file's path in "imagePhoto".
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    void picked(String path) {
        // Covers a gallery copy that gave null and a camera file that does not exist.
        if (path == null || !new File(path).exists()) {
            Toast.makeText(this, "图片获取失败", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        } else if (shear) {
            Intent intent = new Intent(this, ClipImageActivity.class);
            intent.putExtra("imageUrl", path);
            startActivityForResult(intent, REQUEST_CLIP);
        } else {
            Intent intent = new Intent();
            intent.putExtra("imagePhoto", path);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Copies a picked picture (a content: Uri) into Common.cacheDir; null when it cannot be read.
     */
    String copyToFile(Uri uri) {
        // data.getData() can be null for a result without a Uri.
        if (uri == null) {
            return null;
        }
        FileUtil.makeDir(Common.cacheDir);
        File file = new File(Common.cacheDir, ImageUtil.getPhotoFileName());
        // Both streams are closed on every exit, including the early null return.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
