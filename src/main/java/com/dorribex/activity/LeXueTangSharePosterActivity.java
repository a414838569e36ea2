/*
 * Shows a paged list of share posters from the poster API, with pull-to-refresh, load-more and an
 * error or empty panel that can take the list's place. Every request goes through loadData, which
 * sends the page number to the server. The reply arrives in dataListener, which uses the shared
 * isRefresh flag to replace or append adapter data and to advance the shared page counter. The end
 * states go to the handler as messages 0 to 4, and each of them stops both refresh indicators.
 * Tapping an item opens UrlActivity with the item's link and, when the item allows sharing, its
 * share details.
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
import com.dorribex.adapter.LeXueTangSharePosterAdapter;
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

/**
 * 乐学堂 分享海报
 *
 */
public class LeXueTangSharePosterActivity extends BaseActivity {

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

    View rootView;
    String text;

    LeXueTangSharePosterAdapter adapter;

    int page = 1;
    boolean isRefresh = true;

    /**
     * The handler is built with the activity, so handleMessage runs on the activity's thread. The
     * codes are: 0 for no network, 1 for no more pages, 2 for a page loaded, 3 for an empty first
     * page and 4 for a failed request.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:  // 网络错误或无数据
                    // The no-network panel replaces the list only when nothing has been loaded
                    // yet. If items are already shown, an offline pull keeps the old list visible.
                    if (adapter.getCount() == 0) {
                        errorLayout.setVisibility(View.VISIBLE);
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.no_data_intent);
                        listview.setVisibility(View.GONE);
                    } else {
                        errorLayout.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    }
                    // Both indicators are finished here, and in every other case, because the
                    // message does not say whether a refresh or a load-more started the request.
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
                    errorTvNotice.setText("暂无海报分享");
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
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lexuetang_newpeople);
        // This call must come after setContentView, because the bindings look the views up in the
        // inflated layout and throw if any of them is missing.
        ButterKnife.bind(this);

        tvTitle.setText("分享海报");

        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isNetworkAvailable(LeXueTangSharePosterActivity.this)) {
                    // The retry button always reloads page 1. It passes showDialog as true to
                    // ProgressSubscriber, while the pull gestures pass false.
                    isRefresh = true;
                    loadData(true);
                } else {
                    showToastResource(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        // 下拉刷新
        lexuetangRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkAvailable(LeXueTangSharePosterActivity.this)) {
                    isRefresh = true;
                    loadData(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        // 加载更多
        lexuetangRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkAvailable(LeXueTangSharePosterActivity.this)) {
                    // Clearing isRefresh makes loadData send the current page and makes onNext
                    // append to the list instead of replacing it.
                    isRefresh = false;
                    loadData(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        adapter = new LeXueTangSharePosterAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View itemView, int position, long id) {

                Intent intent = new Intent(LeXueTangSharePosterActivity.this, UrlActivity.class);
                intent.putExtra("url", adapter.getItem(position).getUrl());
                intent.putExtra("title", adapter.getItem(position).getTitle_sub());
                // The share extras are added only when is_share equals 1. Otherwise UrlActivity
                // receives just the url and the title.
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

        // This is assigned before the first loadData at the end of onCreate, because every
        // loadData wraps the current dataListener in a new ProgressSubscriber.
        dataListener = new SubscriberOnNextListener<List<LeXueTangNewPeople>>() {


            @Override
            public void onNext(List<LeXueTangNewPeople> lexuetangNewPeopleList) {

                // A refresh resets page to 1 before the size check, so the increment below makes
                // it 2, which is the next page to request.
                if (isRefresh) {
                    page = 1;
                    adapter.setData(lexuetangNewPeopleList);
                } else {
                    adapter.addData(lexuetangNewPeopleList);
                }

                if (lexuetangNewPeopleList.size() > 0) {
                    errorLayout.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    // Example: a refresh returns 10 items and page becomes 2. A load-more sends
                    // pages=2, gets 10 items, and page becomes 3. The next load-more sends 3 and
                    // gets 0 items, so message 1 reports the end.
                    page++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (lexuetangNewPeopleList.size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String message) {
                // A failed refresh replaces the list with the server's message. A failed load-more
                // keeps the list and only shows a toast.
                if (isRefresh) {
                    errorTvNotice.setText(message);
                    errorImage.setImageResource(R.drawable.no_data_product);
                    errorLayout.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    showToast(message);
                }
                handler.obtainMessage(4).sendToTarget();
            }
        };

        // Without a network, message 0 finds the newly created adapter empty and shows the
        // no-network panel.
        if (Util.isNetworkAvailable(this)) {
            loadData(true);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * 接口
     */
    private SubscriberOnNextListener dataListener;


    /**
     * 请求数据
     */
    void loadData(boolean showDialog) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        // A refresh always asks for page 1, whatever the value of page, because page is reset only
        // when the reply arrives.
        if (isRefresh) {
            builder.putInt("pages", 1);
        } else {
            builder.putInt("pages", page);
        }
        // The anonymous TypeToken keeps the full generic type, so the reply can be parsed as an
        // HttpResult holding a list of LeXueTangNewPeople.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(dataListener, this, showDialog, new TypeToken<HttpResult<List<LeXueTangNewPeople>>>() {
        }.getType()), URLs.studyPosterApi, builder);
    }

}
