/*
 * Shows the user's friend circle. onCreate wires the list adapter and the click handlers, then
 * posts one JSON request, and its result arrives in dataListener.onNext. That callback fills the
 * advisor row, the coloured member count and the adapter. The advisor phone from the response is
 * kept in advisorPhone, which the advisor tap handler and showAdvisorDialog read later, so no
 * advisor dialog can open until a response with a number has arrived. Taps on list items open
 * HappyFansActivity for that item, and the header's right button and the invite view are routed
 * through onClick.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.MyFriendCircleAdapter;
import com.dorribex.entity.ConfigData;
import com.dorribex.entity.FriendCircle;
import com.dorribex.entity.HttpResult;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.telrodex.util.StringUtils;
import com.zf.iosdialog.widget.AlertDialog;

/*
 * 我的朋友圈
 * */
public class MyFriendCircleActivity extends BaseActivity {

    /**
     * Callback handed to ProgressSubscriber in loadFriendCircle; it must be assigned before that
     * call, which is why onCreate builds it first and calls loadFriendCircle afterwards.
     */
    SubscriberOnNextListener<FriendCircle> dataListener;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.my_friend_circle_guwen)
    TextView myFriendCircleGuwen;
    @BindView(R.id.my_friend_circle_friend_num)
    TextView myFriendCircleFriendNum;
    @BindView(R.id.my_friend_guwen_layout)
    LinearLayout myFriendGuwenLayout;
    @BindView(R.id.my_friend_circle_listview)
    ListView myFriendCircleListview;
    FriendCircle friendCircle;
    MyFriendCircleAdapter adapter;

    /**
     * Starts empty, so the advisor tap is ignored until onNext stores a number; showAdvisorDialog
     * shows this value and puts it into the dial URI.
     */
    String advisorPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any of the bound view fields are touched in the lines
        // below.
        setContentView(R.layout.activity_my_friend_circle);
        tvTopTittle.setText("我的朋友圈");
        tvTopRight.setText("说明");
        tvTopRight.setVisibility(View.VISIBLE);
        adapter = new MyFriendCircleAdapter(this);
        myFriendCircleListview.setAdapter(adapter);
        myFriendCircleGuwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!advisorPhone.equals("")) {
                    showAdvisorDialog();
                }
            }
        });
        dataListener = new SubscriberOnNextListener<FriendCircle>() {
            @Override
            public void onNext(FriendCircle friendCircle) {
                // An empty advisor phone hides the whole advisor row rather than showing a blank
                // number.
                if (StringUtils.isEmpty(friendCircle.getAdvisor().getMobile_phone()))
                    myFriendGuwenLayout.setVisibility(View.GONE);
                else {
                    myFriendGuwenLayout.setVisibility(View.VISIBLE);
                    myFriendCircleGuwen.setText(friendCircle.getAdvisor().getMobile_phone());
                }
                advisorPhone = friendCircle.getAdvisor().getMobile_phone();
                MyFriendCircleActivity.this.friendCircle = friendCircle;
                // Example: an affiliate count of "15" gives the text 累计15人; the span starts at
                // index 2, just after the two-character prefix, and ends at 2 + 2 = 4, so only the
                // digits take title_color.
                SpannableStringBuilder span = new SpannableStringBuilder
                        ("累计" + friendCircle.getAffiliate_count() + "人");
                span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_color)), 2, friendCircle.getAffiliate_count().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                myFriendCircleFriendNum.setText(span);
                // The adapter gets the affiliate list; the item click handler later reads its
                // items back by position.
                adapter.setData(friendCircle.getAffiliate());
            }

            @Override
            public void onFailure(String message) {
                // A failed request only produces a toast, and whatever the views already show
                // stays as it was.
                showToast(message);
            }
        };
        loadFriendCircle();
        myFriendCircleListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's type and name are passed on as the "type" and "title" extras.
                Intent intent = new Intent(MyFriendCircleActivity.this, HappyFansActivity.class);
                intent.putExtra("type", adapter.getItem(position).getType());
                intent.putExtra("title", adapter.getItem(position).getName());
                startActivity(intent);
            }
        });
    }

    void loadFriendCircle() {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(dataListener, MyFriendCircleActivity.this, new TypeToken<HttpResult<FriendCircle>>() {
                }.getType()),
                URLs.myCircleApi,
                builder);
    }

    @OnClick({R.id.tv_top_right, R.id.my_friend_circle_yaoqing})
    @Override
    public void onClick(View view) {
        // super.onClick runs first for every click; the switch then acts only on the two ids bound
        // with @OnClick.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.my_friend_circle_yaoqing://邀请人气粉丝
                startActivity(new Intent(this, AddHappyFansActivity.class));
                break;
            case R.id.tv_top_right: // 朋友圈说明
                // The help page settings come from the object cached under "configData"; if it is
                // absent or has no help URL, a toast is shown instead of opening an empty page.
                ConfigData configData = (ConfigData) MyApplication.getInstance().loadObject("configData");
                if (configData == null || configData.getFriend_help() == null || StringUtils.isEmpty(configData.getFriend_help().getUrl())) {
                    showToast("获取数据失败");
                } else {
                    Intent intent = new Intent(this, UrlActivity.class);
                    intent.putExtra("url", configData.getFriend_help().getUrl());
                    intent.putExtra("title", configData.getFriend_help().getTitle());
                    startActivity(intent);
                }
                break;
        }
    }

    public void showAdvisorDialog() {
        new AlertDialog(this).builder().setTitle("我的顾问").setMsg(
                advisorPhone)
                .setNegativeButton("取消", new View.OnClickListener() {
                    // Cancel has an empty handler, so it takes no action of its own.
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + advisorPhone));
                startActivity(intent);
            }
        }).show();
    }
}
