/*
 * Lists the user's saved pickup details, lets the user pick, add, edit or delete entries, and
 * reports the choice back to the calling screen. onCreate reads which entry the caller has
 * selected, creates the adapter with this activity as its edit and delete callback, and loads the
 * list. Two listeners handle the list and delete replies, and each switches between the list and
 * the error layout. Edit and delete store the tapped row index in position, and the delete reply
 * reads it when it removes the row. Adding and editing both go through AddZiTiMessageActivity with
 * request code 10.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.CheckZiTiMessageListAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.ZiTiMessageModel;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.List;

/**
 * 信息
 */
public class CheckZiTiMessageActivity extends BaseActivity implements CheckZiTiMessageListAdapter.ZitiMessage {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.lictview)
    ListView lictview;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    CheckZiTiMessageListAdapter adapter;

    /**
     * Id of the entry the caller has selected; it stays -1 when the intent carries no recognised
     * type.
     */
    int ziTiId = -1;
    /**
     * Row index of the last edit or delete tap. The delete listener removes this index, so it must
     * still point at the deleted row when the reply arrives.
     */
    int position;
    /**
     * True once the caller's selected entry has been deleted; back navigation then returns an
     * empty model with id -1 in its place.
     */
    boolean deletedSelected = false;
    private SubscriberOnNextListener listListener;
    private SubscriberOnNextListener deleteListener;
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_ziti_message);
        ButterKnife.bind(this);
        tvTopTittle.setText("自提信息");
        // The selected id arrives under a key that depends on the type extra: "zitiMessageBean"
        // reads zitiMessageId and "AddZiTiModelBean" reads AddZiTiModelId. Any other type, or
        // none, leaves ziTiId at -1.
        if (getIntent().getStringExtra("type") != null && !getIntent().getStringExtra("type").equals("")) {
            type = getIntent().getStringExtra("type");
            if (type.equals("zitiMessageBean")) {
                ziTiId = getIntent().getIntExtra("zitiMessageId", -1);
            } else if (type.equals("AddZiTiModelBean")) {
                ziTiId = getIntent().getIntExtra("AddZiTiModelId", -1);
            }
        }
        adapter = new CheckZiTiMessageListAdapter(this);
        adapter.setListener(this);
        lictview.setAdapter(adapter);
        // Nothing in this activity makes the refresh text visible again, so none of its error
        // states offers a retry.
        errorTvRefresh.setVisibility(View.GONE);
        listListener = new SubscriberOnNextListener<List<ZiTiMessageModel>>() {
            @Override
            public void onNext(List<ZiTiMessageModel> result) {
                // An empty reply shows the no-entry notice instead of an empty list.
                if (result.size() > 0) {
                    adapter.setList(result);
                    errorLayout.setVisibility(View.GONE);
                    lictview.setVisibility(View.VISIBLE);
                    adapter.setSelectedId(ziTiId);
                } else {
                    errorImage.setImageResource(R.drawable.image_no_address);
                    errorTvNotice.setText("您还未创建自提信息哦~");
                    errorLayout.setVisibility(View.VISIBLE);
                    lictview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed load puts the server's message in the error layout, with a different
                // image from the empty case.
                errorImage.setImageResource(R.drawable.no_data_product);
                errorTvNotice.setText(msg);
                errorLayout.setVisibility(View.VISIBLE);
                lictview.setVisibility(View.GONE);
            }
        };
        deleteListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData result) {
                showToast(result.getMessage());
                // The row is removed only after the server confirms, using the index stored by
                // delete. Emptying the list switches the screen to the no-entry notice.
                adapter.removeItem(position);
                if (adapter.getList().size() == 0) {
                    errorImage.setImageResource(R.drawable.image_no_address);
                    errorTvNotice.setText("您还未创建自提信息哦~");
                    errorLayout.setVisibility(View.VISIBLE);
                    lictview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        };
        // When offline at start, no request is sent and the offline notice is shown.
        if (Util.isNetworkAvailable(this)) {
            loadList(true);
        } else {
            errorImage.setImageResource(R.drawable.no_data_intent);
            errorTvNotice.setText(R.string.no_intent);
            errorLayout.setVisibility(View.VISIBLE);
            lictview.setVisibility(View.GONE);
        }
        lictview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Returns the tapped model and its id with RESULT_OK, then closes the screen.
                intent.putExtra("zitiMessage", adapter.getItem(position));
                intent.putExtra("zitiMessageId", adapter.getItem(position).getId());
                setResult(RESULT_OK, intent);
                AppManager.getInstance().finishActivity(CheckZiTiMessageActivity.this);
            }
        });
    }

    /**
     * isflag goes to ProgressSubscriber unchanged: onCreate passes true, and the reload after an
     * add or edit passes false.
     */
    void loadList(boolean isflag) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber<>(
                        listListener, this, isflag, new TypeToken<HttpResult<List<ZiTiMessageModel>>>() {
                }.getType()), URLs.userZiquInfoApi
                , builder);
    }

    @OnClick(R.id.bt_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // Request code 10 is shared with edit, so onActivityResult treats add and edit
                // replies the same way.
                Intent intent = new Intent(this, AddZiTiMessageActivity.class);
                intent.putExtra("type", "add");
                startActivityForResult(intent, 10);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 10 with data is handled; the request code is not checked.
        if (resultCode == 10 && data != null) {
            Bundle bundle = data.getExtras();
            // A non-empty "fromtype" drops the row at the returned "position" (0 if that key is
            // absent) locally, without a server call.
            if (bundle.getString("fromtype") != null && !bundle.getString("fromtype").equals("")) {
                int position = bundle.getInt("position", 0);
                adapter.removeItem(position);
                if (adapter.getList().size() == 0) {
                    errorImage.setImageResource(R.drawable.image_no_address);
                    errorTvNotice.setText("您还未创建自提信息哦~");
                    errorLayout.setVisibility(View.VISIBLE);
                    lictview.setVisibility(View.GONE);
                }
            }

            // is_success triggers a fresh list load, and both this branch and the removal above
            // can run for the same result.
            if (bundle.getBoolean("is_success")) {
                loadList(false);
            }
        }
    }

    /**
     * 返回
     */
    @Override
    public void actionBack(View view) {
        // Mirrors the hardware back handling in dispatchKeyEvent, so both exits return the same
        // result.
        if (deletedSelected) {
            Intent intent = new Intent();
            intent.putExtra("zitiMessage", new ZiTiMessageModel());
            intent.putExtra("zitiMessageId", -1);
            setResult(RESULT_OK, intent);
        }
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the first key-down acts, so a held key or the matching key-up cannot finish the
            // screen twice. Returning true consumes every back event, so the default back handling
            // never runs.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                if (deletedSelected) {
                    Intent intent = new Intent();
                    intent.putExtra("zitiMessage", new ZiTiMessageModel());
                    intent.putExtra("zitiMessageId", -1);
                    setResult(RESULT_OK, intent);
                }
                AppManager.getInstance().finishActivity(this);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onEdit(int position) {
        this.position = position;
        // Sends the row's model and index to the editor with type "edit" and request code 10.
        Intent intent = new Intent(this, AddZiTiMessageActivity.class);
        intent.putExtra("zitiMessage", adapter.getItem(position));
        intent.putExtra("zitiMessagePosition", this.position);
        intent.putExtra("type", "edit");
        startActivityForResult(intent, 10);
    }

    @Override
    public void delete(int position) {
        // Stored before the dialog opens so that the confirm button and the delete reply both act
        // on this row; cancel does nothing.
        this.position = position;
        new AlertDialog(CheckZiTiMessageActivity.this).builder().setTitle("操作提示")
                .setMsg(
                        "确定要删除该自提信息吗？")
                .setNegativeButton("取消",
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteItem();
                    }
                }).show();

    }

    void deleteItem() {
        // The flag is set before the request is sent, whenever the row being deleted is the
        // caller's selected entry.
        if (ziTiId == adapter.getItem(position).getId()) {
            deletedSelected = true;
        }
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putInt("id", adapter.getItem(position).getId());
        // The reply is parsed as an HttpResult holding MessageData for deleteListener, which shows
        // its message as a toast.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber<>(
                        deleteListener, this, new TypeToken<HttpResult<MessageData>>() {
                }.getType()), URLs.delZiquInfoApi
                , builder);
    }
}
