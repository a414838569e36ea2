/*
 * Fetches the user's grouped friend list from URLs.myCircleNewApi and shows it in an
 * ExpandableListView with every group open. The header's right-hand text opens the user's own
 * MyFriendCircleHomeActivity, and the invite entry opens AddHappyFansActivity.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.MyFriendCircleListAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MyFriendCircleBean;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;

/**
 * 我的朋友圈：按分组列出好友，顾问一组可以拨打电话
 */
public class NewMyFriendCircleActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.expand_listview)
    ExpandableListView expandListview;
    /**
     * Passed to ProgressSubscriber. onNext builds the list, and onFailure only shows the message.
     */
    private SubscriberOnNextListener circleListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_friend_circle);
        tvTopTittle.setText("我的朋友圈");
        tvTopRight.setText("我的主页");
        tvTopRight.setVisibility(View.VISIBLE);
        // Null removes the default group expand indicator.
        expandListview.setGroupIndicator(null);
        circleListener = new SubscriberOnNextListener<MyFriendCircleBean.DataBean>() {
            @Override
            public void onNext(MyFriendCircleBean.DataBean data) {
                // A new adapter is built from each reply's list and type. expandGroup is only
                // called after setAdapter, because the groups come from that adapter.
                expandListview.setAdapter(new MyFriendCircleListAdapter(data.getList(), NewMyFriendCircleActivity.this, expandListview, data.getType()));
                // 默认展开所有分组
                for (int i = 0; i < data.getList().size(); i++) {
                    expandListview.expandGroup(i);
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        // The TypeToken makes the subscriber parse the reply as an HttpResult wrapping a DataBean,
        // which is what onNext receives.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(circleListener, this, new TypeToken<HttpResult<MyFriendCircleBean.DataBean>>() {
        }.getType()), URLs.myCircleNewApi, builder);
    }

    @Override
    @OnClick({R.id.tv_top_right, R.id.friend_circle_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top_right://我的主页
                Intent intent = new Intent(this, MyFriendCircleHomeActivity.class);
                // The home screen gets the current user's id as "user_id", so it opens on the
                // user's own page.
                intent.putExtra("user_id", MyApplication.getInstance().getCurrentUserId());
                startActivity(intent);
                break;
            case R.id.friend_circle_invite://邀请好友
                startActivity(new Intent(this, AddHappyFansActivity.class));
                break;
        }
    }
}
