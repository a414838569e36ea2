/*
 * Builds a post from a title, body text, up to six uploaded images and a set of selected goods,
 * then publishes it. Photos come from the camera or the gallery after a permission screen. Each
 * photo is compressed with Luban before upload: a camera photo is uploaded on its own, while a
 * gallery batch waits until every picked file has compressed or failed and is then sent in one
 * request. The upload listeners append the returned image records to imagePaths, which
 * photoAdapter displays. Goods are chosen in CheckGoodsListActivity and copied back into
 * checkedGoods. The publish action sends the title, content, comma-joined goods ids and image
 * list, and closes the screen on success.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.ChaeckMoreGoodsAdapter;
import com.dorribex.adapter.ChaeckOnePhotoAdapter;
import com.dorribex.entity.Commodity;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.ImagePath;
import com.dorribex.entity.MessageData;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.Common;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.telrodex.common.AppManager;
import com.telrodex.util.ImageUtil;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.MyGridView;
import com.zf.iosdialog.widget.ActionSheetDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

public class ReleaseActivity extends BaseActivity implements ChaeckMoreGoodsAdapter.CheckGoods, ChaeckOnePhotoAdapter.CheckPhoto, Luban.CheckInterface {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.release_title)
    EditText releaseTitle;
    @BindView(R.id.release_content)
    EditText releaseContent;
    @BindView(R.id.release_photo_gridview)
    MyGridView releasePhotoGridview;
    @BindView(R.id.release_goods_gridview)
    MyGridView releaseGoodsGridview;
    /**
     * Request codes for onActivityResult: camera capture, goods selection and gallery picking.
     */
    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_GOODS = 1;
    private static final int REQUEST_PICK_PHOTOS = 10;

    /**
     * Permissions requested through PermissionsActivity before the photo source sheet is shown.
     */
    static final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Uploaded image records shown by photoAdapter and posted as imglist. The upload listeners
     * keep this list at six entries or fewer.
     */
    List<ImagePath> imagePaths;
    ChaeckOnePhotoAdapter photoAdapter;
    ChaeckMoreGoodsAdapter goodsAdapter;

    /**
     * allGoods is the full list passed to and from CheckGoodsListActivity. checkedGoods is the
     * adapter's backing list, so it is only changed in place.
     */
    List<Commodity> allGoods;
    List<Commodity> checkedGoods;

    String title;
    String content;
    /**
     * Page count returned by the goods picker and sent back to it on the next visit.
     */
    int pages = 1;
    /**
     * 后台上传图片listener
     */
    private SubscriberOnNextListener imageListener, imagesListener;
    /**
     * 后台发布帖子接口
     */
    private SubscriberOnNextListener publishListener;

    /**
     * Request code for PermissionsActivity; its result is what opens the photo source sheet.
     */
    private int permissionRequestCode = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        ButterKnife.bind(this);
        tvTopTittle.setText("发布内容");
        tvTopRight.setText("发布");
        tvTopRight.setVisibility(View.VISIBLE);

        imagePaths = new ArrayList<>();
        allGoods = new ArrayList<>();
        checkedGoods = new ArrayList<>();
        photoAdapter = new ChaeckOnePhotoAdapter(this, imagePaths, 3, 0);
        goodsAdapter = new ChaeckMoreGoodsAdapter(this, checkedGoods, 3);
        releasePhotoGridview.setAdapter(photoAdapter);
        photoAdapter.setPhotoListener(this);
        releaseGoodsGridview.setAdapter(goodsAdapter);
        goodsAdapter.setGoodsListener(this);
        releasePhotoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // On a successful publish the server message is shown and the screen closes. On failure
        // the screen stays open with the input intact.
        publishListener = new SubscriberOnNextListener<MessageData>() {

            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());
                AppManager.getAppManager().finishActivity(ReleaseActivity.this);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        imageListener = new SubscriberOnNextListener<ImagePath>() {
            @Override
            public void onNext(ImagePath imagePath) {
                // A camera upload is added only while fewer than six images are held. The adapter
                // is refreshed either way.
                if(imagePaths.size()<6) {
                    imagePaths.add(imagePath);
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        imagesListener = new SubscriberOnNextListener<List<ImagePath>>() {
            @Override
            public void onNext(List<ImagePath> list) {
                // A batch is added whole or not at all. With 4 images held and 3 returned, 4 + 3 =
                // 7 exceeds 6, so none of the three is added.
                if(imagePaths.size()<6&&imagePaths.size() + list.size()<=6) {
                    imagePaths.addAll(list);
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        // Caps the title at 20 characters by trimming the excess just before the cursor.
        releaseTitle.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            private final int maxLength = 20;// 最大输入长度

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = releaseTitle.getSelectionStart();//编辑框中光标开始位置
                selectionEnd = releaseTitle.getSelectionEnd();//编辑框中光标结束位置
                // If temp has 23 characters and the cursor is at 23, excess is 3, so delete(20,
                // 23) drops the three characters before the cursor and the cursor returns to 20.
                // setText runs this watcher again, but the length is then 20, which is not above
                // the limit, so it stops.
                if (temp.length() > maxLength) {
                    Toast.makeText(ReleaseActivity.this, "字数超啦~标题最多20个哦", Toast.LENGTH_LONG).show();
                    int excess = temp.length() - maxLength;
                    s.delete(selectionStart - excess, selectionEnd);//删除光标位置前超出的字符，同时更新EditText中显示的字符
                    int tempSelection = selectionStart - excess;
                    releaseTitle.setText(s);
                    releaseTitle.setSelection(tempSelection);
                }
            }
        });
        // Same trimming as the title, with a 1500-character cap.
        releaseContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            private final int maxLength = 1500;// 最大输入长度
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = releaseContent.getSelectionStart();//编辑框中光标开始位置
                selectionEnd = releaseContent.getSelectionEnd();//编辑框中光标结束位置
                if (temp.length() > maxLength) {
                    Toast.makeText(ReleaseActivity.this, "字数超啦~内容最多1500个哦", Toast.LENGTH_LONG).show();
                    int excess = temp.length() - maxLength;
                    s.delete(selectionStart - excess, selectionEnd);//删除光标位置前超出的字符，同时更新EditText中显示的字符
                    int tempSelection = selectionStart - excess;
                    releaseContent.setText(s);
                    releaseContent.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    @OnClick(R.id.tv_top_right)
    public void onClick(View view) {
        // The title may be empty. The content must be non-empty and at least 10 characters long.
        if (view.getId() == R.id.tv_top_right) {
            title=releaseTitle.getText().toString();
            content = releaseContent.getText().toString();
            if (StringUtils.isEmpty(content)) {
                showToast("请输入发布的内容");
            } else if (content.length() < 10) {
                showToast("发布的内容不能少于10个字");
            } else {
                JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
                builder.putObject("title", title);
                builder.putObject("content", content);
                // Selected goods ids are joined with commas, so ids 12 and 34 become "12,34". With
                // no goods selected, an empty string is sent.
                String ids = "";
                for (int i = 0; i < checkedGoods.size(); i++) {
                    if (StringUtils.isEmpty(ids)) {
                        ids = checkedGoods.get(i).getGoods_id();
                    } else {
                        ids = ids + "," + checkedGoods.get(i).getGoods_id();
                    }
                }
                builder.putObject("goods_id", ids);
                // Each uploaded image becomes an object holding its img_original, img_url and
                // thumb_url values.
                JSONArray array = new JSONArray();
                for (ImagePath imagePath : imagePaths) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("img_original", imagePath.getImg_original());
                        object.put("img_url", imagePath.getImg_url());
                        object.put("thumb_url", imagePath.getThumb_url());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    array.put(object);
                }
                builder.putObject("imglist",array);
                HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(publishListener, this, new TypeToken<HttpResult<MessageData>>() {
                }.getType()), URLs.publishArticleApi, builder);
            }
        }
    }

    private void requestPermissions() {
        PermissionsActivity.startForResult(this, permissionRequestCode, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the permission screen closes this screen. Result code 0 opens the
        // sheet to choose camera or gallery.
        if (requestCode == permissionRequestCode && resultCode == 1) {
            AppManager.getAppManager().finishActivity(ReleaseActivity.this);
        } else if (requestCode == permissionRequestCode && resultCode == 0) {
            new ActionSheetDialog(this).builder()
                    .setTitle("请选择图片", 16)
                    .addSheetItem("摄像头拍摄", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    Intent intent = new Intent(ReleaseActivity.this, PhotoActivity.class);
                                    intent.putExtra("type", "1");
                                    intent.putExtra("if-shear", false);
                                    startActivityForResult(intent, REQUEST_CAMERA);
                                }
                            })
                    .addSheetItem("从相册获取", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    PhotoPickerIntent intent = new PhotoPickerIntent(ReleaseActivity.this);
                                    intent.setSelectModel(SelectModel.MULTI);
                                    intent.setShowCarema(false);
                                    // The gallery limit is what remains of the six-image cap, so
                                    // with 2 images held at most 4 can be picked.
                                    intent.setMaxTotal(6 - imagePaths.size());
                                    startActivityForResult(intent, REQUEST_PICK_PHOTOS);
                                }
                            }).show();

        }
        // The permission results are 0 or 1, not RESULT_OK, so they never reach this switch.
        if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case REQUEST_CAMERA:
                        if (data != null) {
                            // Camera mode: in onSuccess, the single compressed file is uploaded on
                            // its own.
                            selectMode = 1;
                            String path = data.getStringExtra("imagePhoto");
                            System.out.println(path);
                            compressImage(new File(path));
                        }
                        break;
                    case REQUEST_GOODS:
                        if (data != null) {
                            // checkedGoods is cleared and refilled rather than reassigned, because
                            // goodsAdapter holds that same list. allGoods is replaced with the
                            // picker's list.
                            allGoods.clear();
                            checkedGoods.clear();
                            allGoods = (List<Commodity>) data.getSerializableExtra("allCommodity");
                            checkedGoods.addAll((List<Commodity>) data.getSerializableExtra("checkCommodity"));
                            pages = data.getIntExtra("pages", 1);
                            goodsAdapter.notifyDataSetChanged();
                        }
                        break;
                    case REQUEST_PICK_PHOTOS:
                        if (data != null) {
                            // Gallery mode: the batch state is reset before compressing each
                            // picked file. Results arrive one at a time in onSuccess or onError.
                            selectMode = 2;
                            selectedPaths.clear();
                            compressedFiles.clear();
                            failedCount = 0;
                            selectedPaths.addAll(data.getStringArrayListExtra("select_result"));
                            for (int i=0;i<selectedPaths.size();i++){
                                compressImage(new File(selectedPaths.get(i)));
                            }
                        }
                        break;
                    default:
                        break;
                }
        }
    }

    private void compressImage(File file) {
        // Compresses into the cache directory under a new photo file name with gear 3. Results
        // come back through onCompressStart, onSuccess and onError on this activity.
        Luban.get(this, new File(Common.cacheDir)).load(file).setFilename(ImageUtil.getPhotoFileName()).putGear(3).setCompressListener((Luban.CheckInterface) this).launch();
    }

    @Override
    public void onCompressStart() {
        showProgress();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        showToast("图片处理失败,请重试");
        // A failure still counts toward the batch total. With 3 picked, 2 compressed and the third
        // failing, 2 + 1 = 3, so the two good files are uploaded. If none succeeded, nothing is
        // uploaded.
        if (selectMode == 2) {
            failedCount++;
            if (!compressedFiles.isEmpty() && compressedFiles.size() + failedCount == selectedPaths.size()) {
                uploadImages(compressedFiles);
            }
        }
    }

    private int failedCount = 0;

    private ArrayList<String> pendingPaths = new ArrayList<>();
    /**
     * 1 means a single camera photo and 2 a gallery batch; the value decides how onSuccess handles
     * the compressed file.
     */
    private int selectMode = 1;
    /**
     * Gallery batch state: the picked paths and the files compressed so far. Together with
     * failedCount, they trigger the upload once successes plus failures equal the number picked.
     */
    private ArrayList<String> selectedPaths = new ArrayList<String>();
    private ArrayList<File> compressedFiles =new ArrayList<File>();
    @Override
    public void onSuccess(File file) {
        dismissProgress();
        switch (selectMode) {
            case 1:
                uploadImage(file.getAbsolutePath());
                break;
            case 2:
                compressedFiles.add(file);
                // Uploads once every picked file has either compressed or failed. For example,
                // with 3 picked and no failures, the upload fires on the third success.
                if (compressedFiles.size() + failedCount == selectedPaths.size()) {
                    uploadImages(compressedFiles);
                }
                break;
        }
    }
    void uploadImage(String file) {
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        System.out.println(file);
        File file1 = new File(file);
        // Sends a single file to uploadImageApi, and imageListener appends the result.
        HttpMethods.getInstance().uploadImage(new ProgressSubscriber(imageListener, this, new TypeToken<HttpResult<ImagePath>>() {
        }.getType()), URLs.uploadImageApi, builder, file1);
    }
    void uploadImages(List<File> files){
        JsonBuilder builder = MyApplication.getInstance().getJsonBuilder();
        // Sends the whole batch in one request to testMorePicApi, and imagesListener applies the
        // returned list.
        HttpMethods.getInstance().uploadImages(new ProgressSubscriber(imagesListener, this, new TypeToken<HttpResult<List<ImagePath>>>() {
        }.getType()), URLs.testMorePicApi, builder, files);
    }

    @Override
    public void onAddPhoto(int position) {
        // Adding a photo always starts with the permission screen; the source sheet opens from its
        // result.
        requestPermissions();
    }

    @Override
    public void onDeletePhoto(int position, int check) {
        // Removes the entry at the check index, not at position.
        imagePaths.remove(check);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddClick() {
        Intent intent = new Intent(this, CheckGoodsListActivity.class);
        intent.putExtra("allCommodity", (Serializable) allGoods);
        intent.putExtra("checkCommodity", (Serializable) checkedGoods);
        intent.putExtra("pages", pages);
        startActivityForResult(intent, REQUEST_GOODS);
    }

    @Override
    public void onDeleteClick(int check) {
        for (int i = 0; i < allGoods.size(); i++) {
            // Clears is_check on the matching entry in allGoods so the goods picker shows it
            // unselected next time, then drops it from the selected list.
            if (allGoods.get(i).getGoods_id().equals(checkedGoods.get(check).getGoods_id())) {
                allGoods.get(i).setIs_check(false);
            }
        }
        checkedGoods.remove(check);
        goodsAdapter.notifyDataSetChanged();
    }
}
