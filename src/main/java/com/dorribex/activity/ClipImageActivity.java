/*
 * Lets the user crop an image whose path arrives in the "imageUrl" extra, then returns the saved
 * crop. ClipImageLayout shows the image. On confirm, its clip result is saved through
 * Util.saveImage, and the returned path goes back under "imagePhoto" with RESULT_OK.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorribex.R;
import com.dorribex.util.Util;
import com.dorribex.view.ClipImageLayout;
import com.telrodex.common.AppManager;

/**
 * 裁剪图片
 */
public class ClipImageActivity extends BaseActivity {
    @BindView(R.id.clipimage)
    ClipImageLayout clipimage;
    String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clipimage);
        ButterKnife.bind(this);
        imageUrl = getIntent().getStringExtra("imageUrl");
        clipimage.setImageUrl(imageUrl);
    }

    @OnClick({R.id.tv_canle, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_canle://取消
                // No result is set here, so the caller receives RESULT_CANCELED with no data.
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.tv_sure://确定
                String imagePath = Util.saveImage(clipimage.clip());
                Intent intent = new Intent();
                intent.putExtra("imagePhoto", imagePath);
                setResult(RESULT_OK, intent);
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }
}
