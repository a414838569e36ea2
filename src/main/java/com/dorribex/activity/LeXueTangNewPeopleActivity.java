/*
 * Shows a pageable list for one of three study sections picked by the "type" extra, each with its
 * own title and endpoint, and opens a tapped entry in UrlActivity. The retry button,
 * pull-to-refresh and load-more each check the network, set isRefresh and call loadList.
 * listListener reads the same isRefresh to decide whether to replace or append rows and to advance
 * page. Every outcome, offline included, posts a code to messageHandler, which updates the empty
 * or error view and stops the indicators.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.LeXueTangNewpeopleAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.LeXueTangNewPeople;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class LeXueTangNewPeopleActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTitle;

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.lexuetang_refreshLayout)
    SmartRefreshLayout lexuetangRefreshLayout;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    View emptyView;
    String tabTitle, title;
    LeXueTangNewpeopleAdapter adapter;
    /**
     * Next page to request on load-more. A successful refresh resets it to 1, and each non-empty
     * page increments it.
     */
    int page = 1;
    /**
     * Set by whichever trigger starts a load and read again when the response arrives, so it
     * decides both the requested page and how the result is merged.
     */
    boolean isRefresh = true;
    private SubscriberOnNextListener listListener;
    private int type = 1;//1，新人必看；2，公告通知；3，常见问题；
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lexuetang_newpeople);
        ButterKnife.bind(this);
        // Defaults to 1 when the extra is missing; a type outside 1 to 3 leaves url empty and
        // title unset.
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                title = "新人必看";
                tvTitle.setText(title);
                url = URLs.studyPeopleApi;
                break;
            case 2:
                title = "公告通知";
                tvTitle.setText(title);
                url = URLs.studyNoticeApi;
                break;
            case 3:
                title = "常见问题";
                tvTitle.setText(title);
                url = URLs.studyQuestionApi;
                break;

        }

        // Retry loads page 1 with the progress flag on; when offline it posts code 0 to show the
        // no-network state.
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Util.isNetworkConnected(LeXueTangNewPeopleActivity.this)) {
                    isRefresh = true;
                    loadList(true);
                } else {
                    showToastResource(R.string.no_intent_message);
                    messageHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        lexuetangRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(LeXueTangNewPeopleActivity.this)) {
                    isRefresh = true;
                    loadList(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    messageHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        lexuetangRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(LeXueTangNewPeopleActivity.this)) {
                    isRefresh = false;
                    loadList(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    messageHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        adapter = new LeXueTangNewpeopleAdapter(this, type);
        listview.setAdapter(adapter);
        // Sends the item's url and sub-title to UrlActivity. The share extras are added only when
        // is_share is 1, so getShare() is read only for shareable items.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(LeXueTangNewPeopleActivity.this, UrlActivity.class);
                intent.putExtra("url", adapter.getItem(position).getUrl());
                intent.putExtra("title", adapter.getItem(position).getTitle_sub());
                if (adapter.getItem(position).getIs_share() == 1) {
                    intent.putExtra("share", adapter.getItem(position).getIs_share());
                    intent.putExtra("share_url", adapter.getItem(position).getShare().getUrl());
                    intent.putExtra("share_title", adapter.getItem(position).getShare().getTitle());
                    intent.putExtra("share_thumb", adapter.getItem(position).getShare().getThumb());
                    intent.putExtra("share_desc", adapter.getItem(position).getShare().getDesc());
                }
                startActivity(intent);
            }
        });

        // Must be assigned before the first loadList below, because loadList hands it to the
        // subscriber.
        listListener = new SubscriberOnNextListener<List<LeXueTangNewPeople>>() {
            @Override
            public void onNext(List<LeXueTangNewPeople> list) {
                // Example: a refresh returns 10 items, so page is reset to 1 and then becomes 2. A
                // load-more returning 10 makes page 3. A later empty load-more finds page 3 and
                // posts code 1, the all-loaded toast, not the empty state.
                if (isRefresh) {
                    page = 1;
                    adapter.setList(list);
                } else {
                    adapter.addList(list);
                }
                if (list.size() > 0) {
                    errorLayout.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    page++;
                    messageHandler.obtainMessage(2).sendToTarget();
                } else if (list.size() == 0 && page == 1) {
                    messageHandler.obtainMessage(3).sendToTarget();
                } else {
                    messageHandler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed refresh replaces the list with the error layout and message; a failed
                // load-more only toasts, keeping the rows already shown.
                if (isRefresh) {
                    errorTvNotice.setText(msg);
                    errorImage.setImageResource(R.drawable.no_data_product);
                    errorLayout.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    showToast(msg);
                }
                messageHandler.obtainMessage(4).sendToTarget();
            }
        };
        // The first load runs only when online; otherwise code 0 shows the no-network view, since
        // the adapter is still empty.
        if (Util.isNetworkConnected(this)) {
            loadList(true);
        } else {
            messageHandler.obtainMessage(0).sendToTarget();
        }
    }

    void loadList(boolean showProgress) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        // A refresh always requests page 1, because page is only reset after the response arrives;
        // otherwise the stored next page is sent.
        if (isRefresh) {
            builder.putInt("pages", 1);
        } else {
            builder.putInt("pages", page);
        }
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber<>(listListener, this, showProgress,
                        new TypeToken<HttpResult<List<LeXueTangNewPeople>>>() {
                        }.getType()),
                url, builder);
    }

    /**
     * The no-argument constructor ties it to the Looper of the thread building the activity, the
     * main thread, so handleMessage can touch views. Every code ends by finishing both the refresh
     * and load-more animations.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Offline with nothing loaded shows the no-network error in place of the list;
                    // with rows already shown it hides the error layout and keeps them.
                    if (adapter.getCount() == 0) {
                        errorLayout.setVisibility(View.VISIBLE);
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.no_data_intent);
                        listview.setVisibility(View.GONE);
                    } else {
                        errorLayout.setVisibility(View.GONE);
                    }
                    lexuetangRefreshLayout.finishRefresh();
                    lexuetangRefreshLayout.finishLoadmore();
                    break;
                case 1:
                    showToast("数据加载完毕");
                    lexuetangRefreshLayout.finishRefresh();
                    lexuetangRefreshLayout.finishLoadmore();
                    break;
                case 2:
                    lexuetangRefreshLayout.finishRefresh();
                    lexuetangRefreshLayout.finishLoadmore();
                    break;
                case 3:
                    errorTvNotice.setText("暂无" +
                            title);
                    errorImage.setImageResource(R.drawable.no_data_product);
                    errorLayout.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    lexuetangRefreshLayout.finishRefresh();
                    lexuetangRefreshLayout.finishLoadmore();
                    break;
                case 4:
                    lexuetangRefreshLayout.finishRefresh();
                    lexuetangRefreshLayout.finishLoadmore();
                    break;

            }
            super.handleMessage(msg);
        }
    };
}
