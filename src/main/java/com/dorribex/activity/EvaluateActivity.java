/*
 * Lets the user rate and review each product of an order, attach photos to each one, and submit
 * everything at once. onCreate builds one Evaluate per order product and hands the list to
 * EvaluateGoodsListAdapter, which calls back into onPhotoClick and onPhotoChanged. A photo goes
 * from PermissionsActivity to an action sheet, then to the camera screen or the multi-picker, then
 * through Luban compression, then to upload. Each uploaded path is added to the Evaluate at
 * selectedPosition. photoMode, selectedPaths, compressedFiles and failedCount are shared between
 * onActivityResult and the Luban callbacks. Saving posts the order id, the anonymity flag, the
 * device IP and per-product JSON; on success it broadcasts "order_statechange" and opens
 * EvaluateSuccessActivity.
 */
package com.dorribex.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.EvaluateGoodsListAdapter;
import com.dorribex.entity.Evaluate;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.ImagePath;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.Order;
import com.dorribex.entity.ShopCartListBean;
import com.dorribex.entity.User;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.Common;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.ImageUtil;
import com.zf.iosdialog.widget.ActionSheetDialog;
import com.zf.iosdialog.widget.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

public class EvaluateActivity extends BaseActivity implements EvaluateGoodsListAdapter.CheckPhotoNew, Luban.CheckInterface {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.evaluate_goods_list)
    ListView evaluateGoodsList;
    @BindView(R.id.evaluate_cb)
    CheckBox evaluateCb;

    /**
     * Set by onPhotoClick and read by the upload listeners and the picker limit, so a returning
     * upload is attached to whichever item was tapped last.
     */
    int selectedPosition = -1;
    SubscriberOnNextListener submitListener;
    Order order;
    User user;
    SubscriberOnNextListener uploadImageListener;
    SubscriberOnNextListener uploadImagesListener;
    EvaluateGoodsListAdapter adapter;

    // 拍照和相册
    private static final int REQUEST_TAKE_PHOTO = 0;      /*拍照*/
    /**
     * The photo request codes 0 and 10 differ from REQUEST_PERMISSIONS 200, which lets
     * onActivityResult tell the three results apart.
     */
    private static final int REQUEST_PICK_PHOTO = 10;           /*相册*/
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Passed to PermissionsActivity.startForResult and checked again in onActivityResult.
     */
    private int REQUEST_PERMISSIONS = 200;


    /**
     * Only a default; onClick overwrites it from the checkbox before every submit.
     */
    int isAnonymous = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        tvTopTittle.setText("发表评论");
        order = (Order) getIntent().getSerializableExtra("order");
        user = MyApplication.getInstance().getCurrentUser();

        uploadImageListener = new SubscriberOnNextListener<ImagePath>() {

            @Override
            public void onNext(ImagePath imagePath) {
                ((Evaluate) adapter.getItem(selectedPosition)).getGoodsEvaluate().add(imagePath);
                // Redraws the list so the new thumbnail appears under its item.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };

        uploadImagesListener = new SubscriberOnNextListener<List<ImagePath>>() {

            @Override
            public void onNext(List<ImagePath> imagePaths) {
                ((Evaluate) adapter.getItem(selectedPosition)).getGoodsEvaluate().addAll(imagePaths);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        // Fires only after the server accepts the review; failures show a toast and leave the form
        // intact for another try.
        submitListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData msg) {

                Intent intent = new Intent();
                intent.setAction("order_statechange");
                sendBroadcast(intent);
                Intent successIntent = new Intent(EvaluateActivity.this, EvaluateSuccessActivity.class);
                startActivity(successIntent);
                AppManager.getAppManager().finishActivity(EvaluateActivity.this);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        List<Evaluate> evaluates = new ArrayList<>();
        // Needs a non-null "order" extra, and every element of its goods list must be a
        // ShopCartListBean.GoodsBean or the casts throw.
        for (int i = 0; i < order.getGoods_list().size(); i++) {
            Evaluate evaluate = new Evaluate();
            evaluate.setGoods_id(((ShopCartListBean.GoodsBean) order.getGoods_list().get(i)).getGoods_id());
            evaluate.setGoods_thumb(((ShopCartListBean.GoodsBean) order.getGoods_list().get(i)).getGoods_thumb());
            evaluates.add(evaluate);
        }
        adapter = new EvaluateGoodsListAdapter(this);
        evaluateGoodsList.setAdapter(adapter);
        adapter.setCheckPhoto(this);
        // The list is attached and the callback registered before the data arrives.
        adapter.setData(evaluates);
    }

    @Override
    @OnClick(R.id.evaluate_bt_save)
    public void onClick(View view) {
        if (view.getId() == R.id.evaluate_bt_save) {
            // A checked box sends is_anonymous 1 and an unchecked one sends 0.
            if (evaluateCb.isChecked()) {
                isAnonymous = 1;
            } else {
                isAnonymous = 0;
            }
            JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
            jsonBuilder.putObject("order_id", order.getOrder_id());
            jsonBuilder.putInt("is_anonymous", isAnonymous);
            jsonBuilder.putObject("userip", Util.getIpAddress(this));
            JSONArray evaluateJson = new JSONArray();
            try {
                // Each Evaluate becomes an object with goods_id, content, comment_rank and
                // comment_img. A JSONException ends the loop, but objects already added stay in
                // the array and are still sent.
                for (Evaluate evaluate : adapter.getEvaluateList()) {
                    JSONObject evaluateObject = new JSONObject();
                    evaluateObject.put("goods_id", evaluate.getGoods_id());
                    evaluateObject.put("content", evaluate.getEvaluateContent());
                    evaluateObject.put("comment_rank", evaluate.getStarLevel());
                    evaluateObject.put("comment_img",evaluate.getGoodsEvaluateImages());
                    evaluateJson.put(evaluateObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonBuilder.putObject("goodsList", evaluateJson);
            System.out.println(jsonBuilder.toJsonString());
            // Response parsing relies on the generic type HttpResult<MessageData> kept by the
            // TypeToken.
            HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(submitListener, this, new TypeToken<HttpResult<MessageData>>() {
            }.getType()), URLs.addCommentApi, jsonBuilder);
        }
    }

    @Override
    public void onPhotoClick(int position) {
        selectedPosition = position;
        requestPermissions();
    }

    private void requestPermissions() {
        PermissionsActivity.startForResult(this, REQUEST_PERMISSIONS, PERMISSIONS);
    }

    @Override
    public void onPhotoChanged(int position, int childPostion) {
        ((Evaluate) adapter.getItem(position)).getGoodsEvaluate().remove(childPostion);
        adapter.notifyDataSetChanged();
    }


    /**
     * 图片选择方式
     */
    private int photoMode = 1;

    private ArrayList<String> selectedPaths = new ArrayList<>();  // 选择的图片

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the permission screen finishes the current activity through
        // AppManager; result code 0 opens the source chooser.
        if (requestCode == REQUEST_PERMISSIONS && resultCode == 1) {
            AppManager.getAppManager().finishCurrentActivity();
        } else if (requestCode == REQUEST_PERMISSIONS && resultCode == 0) {
            new ActionSheetDialog(EvaluateActivity.this)
                    .builder()
                    .setTitle("请选择图片", 16)
                    .addSheetItem("摄像头拍摄", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent intent = new Intent(EvaluateActivity.this, PhotoActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("if-shear", false);
                            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                        }
                    })
                    .addSheetItem("从相册获取", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            PhotoPickerIntent intent = new PhotoPickerIntent(EvaluateActivity.this);
                            intent.setSelectModel(SelectModel.MULTI);
                            intent.setShowCarema(false);
                            // Caps each item at six photos; with 2 already attached the picker
                            // allows up to 4 more.
                            intent.setMaxTotal(6-((Evaluate) adapter.getItem(selectedPosition)).getGoodsEvaluate().size());
                            startActivityForResult(intent, REQUEST_PICK_PHOTO);
                        }
                    })
                    .show();
        }
        // Runs apart from the branch above. The permission codes 0 and 1 are not RESULT_OK, which
        // is -1, so they never reach this switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO: /*拍照*/
                    if (data != null) {
                        // photoMode is set before compressing so onSuccess(File) knows whether to upload a
                        // single image or collect a batch.
                        photoMode = 1;
                        // If the extra is missing, new File(null) throws a NullPointerException.
                        String mCurrentPhotoPath = data.getStringExtra("imagePhoto");//图片路径
                        System.out.println(mCurrentPhotoPath);
                        compressImage(new File(mCurrentPhotoPath));
                    }
                    break;
                case REQUEST_PICK_PHOTO:
                    if (data != null) {
                        photoMode = 2;
                        // Both lists are cleared so counts from an earlier batch cannot reach the
                        // size check in onSuccess(File).
                        selectedPaths.clear();
                        compressedFiles.clear();
                        failedCount = 0;
                        // Each picked path is compressed separately, and the results come back one
                        // at a time through onSuccess or onError.
                        selectedPaths.addAll(data.getStringArrayListExtra("select_result"));
                        for (int i = 0; i < selectedPaths.size(); i++) {
                            compressImage(new File(selectedPaths.get(i)));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 使用Luban开源库压缩图片
     * @param file 待压缩的原始图片文件
     */
    private void compressImage(File file) {
        // Output goes into Common.cacheDir under a name from ImageUtil.getImageName(). This
        // activity receives the Luban callbacks onCompressStart(), onError(Throwable) and onSuccess(File).
        Luban.get(EvaluateActivity.this, new File(Common.cacheDir))
                .load(file)
                .setFilename(ImageUtil.getImageName())
                .putGear(3)
                .setCompressListener(EvaluateActivity.this)
                .launch();
    }




    @Override
    public void onCompressStart() {
        // Called once per compressed image, so a batch may show the progress indicator several
        // times.
        showProgress();
    }

    @Override
    public void onError(Throwable e) {
        // In camera mode a failure only shows the toast.
        dismissProgress();
        showToast("图片处理失败,请重试");
        if (photoMode == 2) {
            failedCount++;
            // Uploads the successful files once every picked image is accounted for and at least
            // one succeeded. With 3 picked and 1 failed, the last callback sees 2 + 1 = 3 and
            // uploads 2 files; if all 3 fail, nothing is sent.
            if (!compressedFiles.isEmpty() && compressedFiles.size() + failedCount == selectedPaths.size()) {
                uploadImages(compressedFiles);
            }
        }
    }


    /**
     * Reset by onActivityResult at the start of each picker batch.
     */
    private int failedCount = 0;

    // 压缩完成的图片
    private ArrayList<File> compressedFiles = new ArrayList<>();
    @Override
    public void onSuccess(File file) {
        dismissProgress();
        switch (photoMode) {
            case 1:
                // Camera mode uploads each compressed file as soon as it is ready.
                uploadImage(file.getAbsolutePath());
                break;
            case 2:
                compressedFiles.add(file);
                // In batch mode the upload starts only when the number of compressed files equals
                // the number picked, less any that failed to compress. With 3 picked, the third
                // result triggers one uploadImages call.
                if (compressedFiles.size() + failedCount == selectedPaths.size()) {
                    uploadImages(compressedFiles);
                }
                break;
        }
    }

    /**
     * Sends the file with an otherwise empty JsonBuilder; the returned ImagePath goes to
     * uploadImageListener.
     */
    void uploadImage(String imagePath) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        System.out.println(imagePath);
        File file = new File(imagePath);
        HttpMethods.getInstance().uploadImage(new ProgressSubscriber(uploadImageListener, this, new TypeToken<HttpResult<ImagePath>>() {
        }.getType()), URLs.uploadImageApi, jsonBuilder, file);
    }

    /**
     * Sends the whole batch in one request; the returned ImagePath list is added to the selected
     * item by uploadImagesListener.
     */
    void uploadImages(List<File> filePaths) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        HttpMethods.getInstance().uploadImages(new ProgressSubscriber(uploadImagesListener, this, new TypeToken<HttpResult<List<ImagePath>>>() {
        }.getType()), URLs.testMorePicApi, jsonBuilder, filePaths);

    }


    @Override
    public void actionBack(View view) {
        showExitDialog();
    }

    public void showExitDialog() {
        new AlertDialog(this)
                .builder()
                .setTitle("温馨提示")
                .setMsg("评价还未完成,您确定要离开吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes this screen only after the user confirms, dropping the unsaved
                        // review.
                        AppManager.getAppManager().finishActivityByClass(EvaluateActivity.class);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is skipped for BACK, so the default back handling does not run and the
        // screen stays open until the dialog's positive button closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
