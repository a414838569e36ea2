/*
 * Shows one newcomer classroom entry: a header image, a title, optional HTML content and a list of
 * action buttons. onCreate reads the id and image path passed by NewClassRoomActivity, loads and
 * sizes the image and attaches the adapter. It then requests the details from the teaching info
 * API, but only when the network is available. The response callback fills the title, the content
 * and the button list. Tapping a button routes by its btn_type to another screen, to the login
 * screen for signed-in features, or back to MainActivity after sending a 'main_seletype'
 * broadcast.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.NewClassRoomDetailsAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.NewRoomDetailsBean;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.widget.MyListView;

public class NewClassRoomDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_backgroud)
    ImageView ivBackgroud;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.mylistview_details)
    MyListView mylistviewDetails;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view_content)
    View viewContent;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.fl_backgroup)
    FrameLayout flBackgroup;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;

    /**
     * Entry id from the launching intent, sent as 'id' in the details request.
     */
    String detailId = "";
    /**
     * Full image URL: the home URL from URLs followed by the img_url extra.
     */
    String imageUrl = "";
    SubscriberOnNextListener detailsSubscriber;
    NewClassRoomDetailsAdapter detailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_classroom_details);
        ButterKnife.bind(this);
        detailId = getIntent().getStringExtra("id");
        imageUrl = URLs.getHomeUrl() + getIntent().getStringExtra("img_url");
        // loading_img is passed for both drawable arguments of the loader.
        ImageLodingUtil.fromContext(this).loadImageWithThumbnail(imageUrl, ivBackgroud, R.drawable.loading_img, R.drawable.loading_img);
        ViewGroup.LayoutParams params = ivBackgroud.getLayoutParams();
        params.width = MyApplication.getInstance().screenWidth;
        // Height is 4/7 of the screen width using integer division; for example, a width of 1080
        // gives 4320 / 7 = 617 pixels.
        params.height = MyApplication.getInstance().screenWidth * 4 / 7;
        ivBackgroud.setLayoutParams(params);
        // The activity itself receives the click; see onClick.
        closeBtn.setOnClickListener(this);
        detailsAdapter = new NewClassRoomDetailsAdapter(this);
        mylistviewDetails.setAdapter(detailsAdapter);
        detailsSubscriber = new SubscriberOnNextListener<NewRoomDetailsBean>() {
            @Override
            public void onNext(NewRoomDetailsBean newRoomDetailsBean) {
                // The content text and its companion view appear only when the bean exists and its
                // content is non-empty. Html.fromHtml turns the markup into styled text.
                if (newRoomDetailsBean != null && !newRoomDetailsBean.getContent().equals("")) {
                    tvContent.setVisibility(View.VISIBLE);
                    viewContent.setVisibility(View.VISIBLE);
                    tvContent.setText(Html.fromHtml(newRoomDetailsBean.getContent()));
                } else {
                    tvContent.setVisibility(View.GONE);
                    viewContent.setVisibility(View.GONE);
                }
                // Title and buttons are applied only for a non-null bean, so a null response
                // leaves them as they were.
                if (newRoomDetailsBean != null) {
                    tvTitle.setText(newRoomDetailsBean.getTitle());
                    detailsAdapter.setList(newRoomDetailsBean.getButton());
                }

            }

            // On failure nothing on screen is changed.
            @Override
            public void onFailure(String msg) {

            }
        };
        // With no network, no request is made and no notice is shown.
        if (Util.isNetworkAvailable(this)) {
            loadDetails();
        }
        mylistviewDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (detailsAdapter.getItem(position) != null && !detailsAdapter.getItem(position).equals("")) {
                    NewRoomDetailsBean.ButtonBean button = detailsAdapter.getItem(position);
                    // btn_type picks the destination. app_kv carries the target id, or the page
                    // title for web links. Types not listed here do nothing.
                    switch (button.getBtn_type()) {
                        case 1:
                            Intent intent = new Intent(NewClassRoomDetailsActivity.this, GoodsDetailsActivityNew.class);
                            intent.putExtra("goods_id", button.getApp_kv());
                            startActivity(intent);
                            break;
                        case 2:
                            // Types 2, 8, 13 and 20 send a 'main_seletype' broadcast with type
                            // second, first, forth or third, then AppManager returns to
                            // MainActivity. The broadcast is sent before that return.
                            Intent secondType = new Intent();
                            secondType.setAction("main_seletype");
                            secondType.putExtra("type", "second");
                            sendBroadcast(secondType);
                            AppManager.getInstance().returnToActivity(MainActivity.class);
                            break;
                        case 3:
                            Intent intent1 = new Intent(NewClassRoomDetailsActivity.this, DaRenGoodsDetailActivity.class);
                            intent1.putExtra("id", button.getApp_kv());
                            startActivity(intent1);
                            break;
                        case 4:
                            Intent intent2 = new Intent(NewClassRoomDetailsActivity.this, HeadlinesDetailActivity.class);
                            intent2.putExtra("id", button.getApp_kv());
                            startActivity(intent2);
                            break;
                        case 5:
                        case 18:
                            // Types 5 and 18 open a web page, with mobile_url as the address and
                            // app_kv as the title.
                            Intent intent5 = new Intent(NewClassRoomDetailsActivity.this, UrlActivity.class);
                            intent5.putExtra("url", button.getMobile_url());
                            intent5.putExtra("title", button.getApp_kv());
                            startActivity(intent5);
                            break;
                        case 8:
                            Intent firstType = new Intent();
                            firstType.setAction("main_seletype");
                            firstType.putExtra("type", "first");
                            sendBroadcast(firstType);
                            AppManager.getInstance().returnToActivity(MainActivity.class);
                            break;
                        case 9:
                            Intent intent9 = new Intent(NewClassRoomDetailsActivity.this, FastLoginActivity.class);
                            startActivity(intent9);
                            break;
                        case 10:
                            Intent intent10 = new Intent(NewClassRoomDetailsActivity.this, RegisterByPhoneActivity.class);
                            startActivity(intent10);
                            break;
                        case 11:
                            // Types 11, 12, 14, 15 and 16 require a signed-in user. When
                            // isLoggedIn is false, the login screen opens instead of the requested
                            // one.
                            Intent intent11 = MyApplication.getInstance().isLoggedIn() ? new Intent(NewClassRoomDetailsActivity.this, NewInviteFriendsActivity.class) : new Intent(NewClassRoomDetailsActivity.this, LoginActivity.class);
                            startActivity(intent11);
                            break;
                        case 12:
                            Intent intent12 = MyApplication.getInstance().isLoggedIn() ? new Intent(NewClassRoomDetailsActivity.this, AddHappyFansActivity.class) : new Intent(NewClassRoomDetailsActivity.this, LoginActivity.class);
                            startActivity(intent12);
                            break;
                        case 13:
                            Intent forthType = new Intent();
                            forthType.setAction("main_seletype");
                            forthType.putExtra("type", "forth");
                            sendBroadcast(forthType);
                            AppManager.getInstance().returnToActivity(MainActivity.class);
                            break;
                        case 14:
                            Intent intent14 = MyApplication.getInstance().isLoggedIn() ? new Intent(NewClassRoomDetailsActivity.this, MyOrderListActivity.class) : new Intent(NewClassRoomDetailsActivity.this, LoginActivity.class);
                            startActivity(intent14);
                            break;
                        case 15:
                            Intent intent15 = MyApplication.getInstance().isLoggedIn() ? new Intent(NewClassRoomDetailsActivity.this, MyMoneyNewActivity.class) : new Intent(NewClassRoomDetailsActivity.this, LoginActivity.class);
                            startActivity(intent15);
                            break;
                        case 16:
                            Intent intent16 = MyApplication.getInstance().isLoggedIn() ? new Intent(NewClassRoomDetailsActivity.this, MyCollectionActivity.class) : new Intent(NewClassRoomDetailsActivity.this, LoginActivity.class);
                            startActivity(intent16);
                            break;
                        case 17:
                            startActivity(new Intent(NewClassRoomDetailsActivity.this, HelpCenterActivity.class));
                            break;
                        case 20:
                            Intent intent20 = new Intent();
                            intent20.setAction("main_seletype");
                            intent20.putExtra("type", "third");
                            sendBroadcast(intent20);
                            AppManager.getInstance().returnToActivity(MainActivity.class);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Posts the shared request parameters plus the entry id to the teaching info API. The
     * TypeToken gives ProgressSubscriber the type HttpResult<NewRoomDetailsBean>, matching the
     * bean type detailsSubscriber is declared for.
     */
    private void loadDetails() {
        JsonBuilder jb = MyApplication.getInstance().buildRequestParams();
        jb.putObject("id", detailId);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(detailsSubscriber, this, new TypeToken<HttpResult<NewRoomDetailsBean>>() {
        }.getType()), URLs.getTeachingInfoApi, jb);
    }

    @Override
    public void onClick(View v) {
        // super.onClick is called first, then a tap on the close button ends this screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.close_btn:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
