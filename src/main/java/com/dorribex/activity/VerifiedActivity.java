/*
 * Runs a verification form whose data flows one way per photo: a tap on a photo slot records the
 * slot in photoIndex, asks PermissionsActivity for camera and storage access, then offers camera
 * or gallery through PhotoActivity. The returned path is compressed with Luban, uploaded, and the
 * server's ImagePath is stored in idCardPositive or idCardOpposite once its preview decodes. The
 * submit button is enabled only while both text fields are non-empty and both slots are non-null,
 * a rule re-checked after each preview load and each keystroke. An existing record, from the
 * intent or from the server, pre-fills all four values and decides whether the form stays
 * editable.
 */
package com.dorribex.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.ImagePath;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.Verified;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.Common;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.telrodex.common.AppManager;
import com.telrodex.util.ImageUtil;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.ClearEditText;
import com.zf.iosdialog.widget.ActionSheetDialog;

import java.io.File;

import top.zibin.luban.Luban;

/**
 * Identity verification screen: collects a real name, an ID number and two ID photos, uploads each
 * photo, then submits all four values. The Luban.CheckInterface callbacks below
 * receive the photo compression start, failure and result.
 */
public class VerifiedActivity extends BaseActivity implements Luban.CheckInterface {

    /**
     * Views bound by id when ButterKnife.bind runs in onCreate; the plus icon and label of each
     * slot are hidden once that slot shows a photo.
     */
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.user_name)
    ClearEditText userName;
    @BindView(R.id.user_id_number)
    ClearEditText userIdNumber;
    @BindView(R.id.user_id_number_photo1)
    ImageView userIdNumberPhoto1;
    @BindView(R.id.user_id_number_photo2)
    ImageView userIdNumberPhoto2;
    @BindView(R.id.user_next)
    TextView userNext;
    @BindView(R.id.user_jia_1)
    ImageView userJia1;
    @BindView(R.id.user_tv_jia_1)
    TextView userTvJia1;
    @BindView(R.id.user_jia_2)
    ImageView userJia2;
    @BindView(R.id.user_tv_jia_2)
    TextView userTvJia2;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.user_id_number_photo_layout1)
    LinearLayout userIdNumberPhotoLayout1;
    @BindView(R.id.user_id_number_photo_layout2)
    LinearLayout userIdNumberPhotoLayout2;


    /**
     * Receives the fetched record from loadVerified and renders it through showVerified; failures
     * only show a toast.
     */
    SubscriberOnNextListener verifiedListener;
    private SubscriberOnNextListener uploadListener;
    private SubscriberOnNextListener submitListener;

    /**
     * Record passed in under the intent extra "verified"; when absent, onCreate fetches it from
     * the server instead.
     */
    Verified verified;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified);
        ButterKnife.bind(this);
        tvTopTittle.setText("身份认证");
        verified = (Verified) getIntent().getSerializableExtra("verified");
        verifiedListener = new SubscriberOnNextListener<Verified>() {
            @Override
            public void onNext(Verified result) {
                showVerified(result);
            }

            @Override
            public void onFailure(String e) {
                showToast(e);
            }
        };

        // Rendering happens before the upload and submit listeners exist, which is fine because
        // neither is used until the user acts.
        if (verified == null) {
            loadVerified();
        } else {
            showVerified(verified);
        }


        // Receives the server path of each uploaded photo; photoIndex, read at arrival time,
        // decides which slot the result fills.
        uploadListener = new SubscriberOnNextListener<ImagePath>() {
            @Override
            public void onNext(ImagePath result) {
                if (photoIndex == 0) {
                    userIdNumberPhoto1.setVisibility(View.VISIBLE);
                    userJia1.setVisibility(View.GONE);
                    userTvJia1.setVisibility(View.GONE);
                    // Loading the uploaded image from the server gives a preview, and the slot is
                    // only marked filled when that load succeeds.
                    Glide.with(VerifiedActivity.this)
                            .load(URLs.getHomeUrl() + result.getImg_url())
                            .apply(RequestOptions
                                    .centerCropTransform()
                                    .error(R.drawable.image_jiahao)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .dontAnimate())
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    // Assigning here rather than in onNext means a photo whose
                                    // preview fails to load never counts toward enabling submit.
                                    idCardPositive = result;
                                    // Same rule as textChange: for example, name "A", ID "1",
                                    // front set and back still null gives false, so the button
                                    // stays disabled.
                                    if (userName.getText().length() > 0
                                            & userIdNumber.getText().length() > 0
                                            & idCardPositive != null
                                            & idCardOpposite != null) {
                                        userNext.setBackgroundResource(R.drawable.red_bg_button);
                                        userNext.setEnabled(true);
                                    } else {
                                        userNext.setBackgroundResource(R.drawable.gree_bt_bg);
                                        userNext.setEnabled(false);
                                    }
                                    userIdNumberPhoto1.setImageDrawable(resource);
                                    userJia1.setVisibility(View.GONE);
                                    userTvJia1.setVisibility(View.GONE);
                                    userIdNumberPhoto1.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    showToast("图片上传失败，请重试");
                                    // Clearing the slot and disabling submit keeps it off until
                                    // both photos are set again.
                                    idCardPositive = null;
                                    userNext.setBackgroundResource(R.drawable.gree_bt_bg);
                                    userNext.setEnabled(false);
                                    userJia1.setVisibility(View.VISIBLE);
                                    userTvJia1.setVisibility(View.VISIBLE);
                                    userIdNumberPhoto1.setVisibility(View.GONE);
                                }
                            });
                } else if (photoIndex == 1) {
                    userIdNumberPhoto2.setVisibility(View.VISIBLE);
                    userJia2.setVisibility(View.GONE);
                    userTvJia2.setVisibility(View.GONE);
                    // The second slot previews the thumbnail path, while the full result object is
                    // what gets stored and later submitted.
                    Glide.with(VerifiedActivity.this)
                            .load(URLs.getHomeUrl() + result.getThumb_url())
                            .apply(RequestOptions
                                    .centerCropTransform()
                                    .error(R.drawable.image_jiahao)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .dontAnimate())
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    idCardOpposite = result;
                                    if (userName.getText().length() > 0
                                            & userIdNumber.getText().length() > 0
                                            & idCardPositive != null
                                            & idCardOpposite != null) {
                                        userNext.setBackgroundResource(R.drawable.red_bg_button);
                                        userNext.setEnabled(true);
                                    } else {
                                        userNext.setBackgroundResource(R.drawable.gree_bt_bg);
                                        userNext.setEnabled(false);
                                    }
                                    userIdNumberPhoto2.setImageDrawable(resource);
                                    userJia2.setVisibility(View.GONE);
                                    userTvJia2.setVisibility(View.GONE);
                                    userIdNumberPhoto2.setVisibility(View.VISIBLE);

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    showToast("图片上传失败，请重试");
                                    idCardOpposite = null;
                                    userNext.setBackgroundResource(R.drawable.gree_bt_bg);
                                    userNext.setEnabled(false);
                                    userJia2.setVisibility(View.VISIBLE);
                                    userTvJia2.setVisibility(View.VISIBLE);
                                    userIdNumberPhoto2.setVisibility(View.GONE);
                                }
                            });
                }
            }

            @Override
            public void onFailure(String e) {
                showToast(e);
            }
        };


        // On success shows the server message and closes this screen through AppManager; on
        // failure the form keeps its state so the user can resubmit.
        submitListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData result) {
                showToast(result.getMessage());
                AppManager.getAppManager().finishActivity(VerifiedActivity.this);
            }

            @Override
            public void onFailure(String e) {
                showToast(e);

            }
        };
    }

    /**
     * Only authen values 2, 3 and 0 change the form; other values leave it editable but without
     * text watchers, so typing never re-checks the submit rule.
     */
    void showVerified(Verified result) {
        // Value 2 locks both fields, disables submit and both photo slots, and shows the server's
        // why_not text.
        if (result.getAuthen() == 2) {
            userName.setEnabled(false);
            userIdNumber.setEnabled(false);
            userNext.setBackgroundResource(R.drawable.gree_bt_bg);
            userNext.setEnabled(false);
            tvTishi.setText("温馨提示 :  " + result.getWhy_not());
            tvTishi.setVisibility(View.VISIBLE);
            userIdNumberPhotoLayout1.setEnabled(false);
            userIdNumberPhotoLayout2.setEnabled(false);
        } else if (result.getAuthen() == 3) {
            // Watchers are attached before the setText calls below, so pre-filling the fields
            // already runs the submit rule once.
            userName.addTextChangedListener(new textChange());
            userIdNumber.addTextChangedListener(new textChange());
            tvTishi.setText("温馨提示 :  " + result.getWhy_not());
            tvTishi.setVisibility(View.VISIBLE);
        } else if (result.getAuthen() == 0) {
            userName.addTextChangedListener(new textChange());
            userIdNumber.addTextChangedListener(new textChange());
            tvTishi.setVisibility(View.GONE);
        }
        // A record counts as filled only when it has an ID number; then both slots get ImagePath
        // objects holding the server's stored paths, so submit can resend them unchanged.
        if (result != null && !StringUtils.isEmpty(result.getId_card())) {
            idCardPositive = new ImagePath();
            idCardPositive.setImg_url(result.getId_card_positive());
            idCardOpposite = new ImagePath();
            idCardOpposite.setImg_url(result.getId_card_opposite());
            // With authen 3 or 0 and a full record, both slots are already non-null here, so these
            // setText calls enable the submit button.
            userName.setText(result.getReal_name());
            userIdNumber.setText(result.getId_card());
            userJia1.setVisibility(View.GONE);
            userTvJia1.setVisibility(View.GONE);
            userIdNumberPhoto1.setVisibility(View.VISIBLE);
            userJia2.setVisibility(View.GONE);
            userTvJia2.setVisibility(View.GONE);
            userIdNumberPhoto2.setVisibility(View.VISIBLE);
            // Pre-filled photos go straight into the image views, unlike fresh uploads which go
            // through a SimpleTarget.
            ImageLodingUtil.fromContext(this).loadImageWithThumbnail(URLs.getHomeUrl() + result.getId_card_positive(),
                    userIdNumberPhoto1,
                    R.drawable.loading_img,
                    R.drawable.loading_img);
            ImageLodingUtil.fromContext(this).loadImageWithThumbnail(URLs.getHomeUrl() + result.getId_card_opposite(),
                    userIdNumberPhoto2,
                    R.drawable.loading_img,
                    R.drawable.loading_img);
        }
    }

    /**
     * Request code for the permission screen; onActivityResult compares against it to tell
     * permission results from photo results, which use code 0.
     */
    private int requestCode = 200;
    private static final int defaultValue = 0;

    /**
     * Posts only the application's base request parameters to getRealInfoApi; ProgressSubscriber
     * parses the reply as HttpResult<Verified> and hands it to verifiedListener.
     */
    void loadVerified() {
        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
        HttpMethods.getInstance().postJsonV2
                (new ProgressSubscriber(verifiedListener, this, new TypeToken<HttpResult<Verified>>() {
                }.getType()), URLs.getRealInfoApi, jsonBuilder);
    }

    /**
     * Permissions requested before any photo is taken or picked.
     */
    static final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The answer arrives in onActivityResult with request code 200, which then either closes the
     * screen or opens the picker.
     */
    private void checkCameraPermission() {
        PermissionsActivity.startForResult(this, requestCode, permissions);
    }


    /**
     * Copied from the text fields only at submit time.
     */
    String idCard;
    String realName;
    /**
     * Server paths of the front and back photos; null means the slot is empty, and the submit rule
     * needs both non-null.
     */
    ImagePath idCardPositive = null;
    ImagePath idCardOpposite = null;

    @Override
    @OnClick({R.id.user_next, R.id.user_id_number_photo_layout1, R.id.user_id_number_photo_layout2})
    public void onClick(View view) {
        // The photo slots only record which slot is being filled; the photo itself arrives
        // asynchronously through onActivityResult, compression and upload.
        switch (view.getId()) {
            case R.id.user_id_number_photo_layout1:
                photoIndex = 0;
                //获取相机权限
                checkCameraPermission();
                break;
            case R.id.user_id_number_photo_layout2:
                photoIndex = 1;
                //获取相机权限
                checkCameraPermission();
                break;
            case R.id.user_next:
                // Reaching this branch depends on the button being enabled, which the submit rule
                // allows only after both slots hold paths.
                idCard = userIdNumber.getText().toString();
                realName = userName.getText().toString();
                JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
                jsonBuilder.putObject("id_card", idCard);
                jsonBuilder.putObject("real_name", realName);
                // For a pre-filled record these are the paths received from the server; for new
                // uploads they are the paths the upload returned.
                jsonBuilder.putObject("id_card_positive", idCardPositive.getImg_url());
                jsonBuilder.putObject("id_card_opposite", idCardOpposite.getImg_url());
                HttpMethods.getInstance()
                        .postJsonV2(new ProgressSubscriber(submitListener, this, new TypeToken<HttpResult<MessageData>>() {
                                }.getType()),
                                URLs.doRealApi,
                                jsonBuilder
                        );
                break;
        }
    }

    /**
     * 权限申请及选取图片的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the permission screen closes the current activity; result code 0
        // opens the camera-or-gallery sheet.
        if (requestCode == this.requestCode && resultCode == 1) {
            AppManager.getAppManager().finishCurrentActivity();
        } else if (requestCode == this.requestCode && resultCode == 0) {
            new ActionSheetDialog(this)
                    .builder()
                    .setTitle("请选择图片", 16)
                    .addSheetItem("摄像头拍摄", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int position) {
                                    //拍照
                                    Intent intent = new Intent(VerifiedActivity.this, PhotoActivity.class);
                                    // Both sheet items launch PhotoActivity with request code 0
                                    // and if-shear set to false; only the type extra, "1" for
                                    // camera and "0" for gallery, differs.
                                    intent.putExtra("type", "1");
                                    intent.putExtra("if-shear", false);
                                    startActivityForResult(intent, 0);

                                }
                            })
                    .addSheetItem("从相册获取", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int position) {
                                    //从相册选择
                                    Intent intent = new Intent(VerifiedActivity.this, PhotoActivity.class);
                                    intent.putExtra("type", "0");
                                    intent.putExtra("if-shear", false);
                                    startActivityForResult(intent, 0);
                                }
                            }).show();
        }
        // A picked photo comes back with RESULT_OK (-1) under request code 0, which never matches
        // the permission branches since those need 200; a null intent is ignored.
        if (resultCode == -1 && 0 == requestCode) {
            if (data != null) {
                // PhotoActivity returns the local file path under the key "imagePhoto".
                String picPath = data.getStringExtra("imagePhoto");
                System.out.println(picPath);
                compressPhoto(new File(picPath));
            }
        }
    }

    /**
     * 0 selects the front slot and 1 the back slot; it is read when the upload reply arrives, so a
     * later tap on the other slot redirects that reply.
     */
    int photoIndex = 0;

    /**
     * Compresses into Common.cacheDir before upload; on success onSuccess(File) starts the upload.
     */
    private void compressPhoto(File file) {
        // setCompressListener(this) routes progress and results to onCompressStart, onError and
        // onSuccess below.
        Luban.get(this, new File(Common.cacheDir))
                .load(file)
                .setFilename(ImageUtil.getImageName())
                .putGear(3)
                .setCompressListener(this)
                .launch();
    }

    @Override
    public void onCompressStart() {
        // The progress indicator stays up for the whole compression and is dismissed in both
        // onError and onSuccess.
        showProgress();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        showToast("图片处理失败,请重试");
    }

    @Override
    public void onSuccess(File file) {
        dismissProgress();
        // Compression output, not the original photo, is what gets uploaded.
        uploadIdPhoto(file.getAbsolutePath());
    }

    /**
     * Sends the base request parameters with the file to uploadImageApi; the reply is parsed as
     * HttpResult<ImagePath> and delivered to uploadListener.
     */
    void uploadIdPhoto(String path) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
        File file = new File(path);
        HttpMethods.getInstance()
                .uploadImage(new ProgressSubscriber(uploadListener, this,
                                new TypeToken<HttpResult<ImagePath>>() {
                                }.getType()),
                        URLs.uploadImageApi,
                        jsonBuilder,
                        file
                );
    }

    /**
     * Attached to both text fields; on every change it re-evaluates the whole submit rule from all
     * four values, whichever field changed.
     */
    class textChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (userName.getText().length() > 0
                    & userIdNumber.getText().length() > 0
                    & idCardPositive != null
                    & idCardOpposite != null) {
                userNext.setBackgroundResource(R.drawable.red_bg_button);
                userNext.setEnabled(true);
            } else {
                userNext.setBackgroundResource(R.drawable.gree_bt_bg);
                userNext.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
