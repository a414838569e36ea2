/*
 * Lists paged "happy fans" records fetched from the server for the type given in the intent extra
 * "type", with titles built from the extra "title". loadData is called on the first load in
 * onCreate, on pull-to-refresh, on load-more and from the retry text on the error view.
 * isRefreshing decides two things: whether the request asks for page 1 and the reply replaces the
 * adapter list, or whether it asks for pageNumber and the reply is appended. dataListener receives
 * the parsed list or an error and posts a code to messageHandler. The handler stops the refresh
 * and load-more animations and switches between the list and the error layout. When the type is
 * "maker", the add button is shown and tapping a row offers to dial that fan's mobile phone.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.net.Uri;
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
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.HappyFansAdapter;
import com.dorribex.entity.HappyFans;
import com.dorribex.entity.HttpResult;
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
import com.telrodex.util.StringUtils;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.List;

public class HappyFansActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTitle;//标题
    @BindView(R.id.tv_top_right)
    TextView tvRight;//右按钮
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.lexuetang_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page to request on the next load-more. A refresh result resets it to 1, and every non-empty
     * result then advances it by one.
     */
    int pageNumber = 1;//页码
    private SubscriberOnNextListener dataListener;
    HappyFansAdapter happyFansAdapter;
    /**
     * True for the first load, refresh and retry; false for load-more. It is read by loadData to
     * pick the page and by dataListener to replace or append, so it must be set before each
     * loadData call.
     */
    boolean isRefreshing = true;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    String fansType;
    String pageTitle;
    /**
     * Codes are 0 for no network, 1 for an empty later page, 2 for normal data, 3 for no data at
     * all and 4 for a failed request. Every case ends both the refresh and the load-more
     * animations.
     */
    Handler messageHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    // With no network, the error view appears only if nothing is listed yet; rows
                    // already shown stay visible.
                    if (happyFansAdapter.getCount() == 0) {//没有网络情况
                        errorLayout.setVisibility(View.VISIBLE);
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.no_data_intent);
                        listview.setVisibility(View.GONE);
                    } else {
                        errorLayout.setVisibility(View.GONE);
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadmore();

                    break;
                //有网络的情况提示内容
                case 1:
                    // Reached when a later page comes back empty. The toast tells the user that
                    // loading has finished.
                    showToast("数据加载完毕");
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadmore();
                    break;
                //正常加载
                case 2:
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadmore();
                    break;
                case 3://没有数据

                    errorTvNotice.setText("暂无" + pageTitle);
                    errorImage.setImageResource(R.drawable.no_data_product);
                    errorLayout.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    // Unlike the no-network case, the empty-data state hides the retry text.
                    errorTvRefresh.setVisibility(View.GONE);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadmore();

                    break;

                case 4:
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadmore();

                    break;

            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happyfans);
        ButterKnife.bind(this);
        // fansType drives both the request body and whether the maker-only add button and call
        // dialog appear.
        fansType = getIntent().getStringExtra("type");
        pageTitle = getIntent().getStringExtra("title");
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isNetworkAvailable(HappyFansActivity.this)) {
                    isRefreshing = true;
                    // Only this retry and the first load pass true to show the progress display;
                    // refresh and load-more pass false.
                    loadData(true);
                } else {
                    showToastResource(R.string.no_intent_message);
                    messageHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
        tvTitle.setText("我的"+pageTitle);
        tvRight.setText("增加乐粉");
        // The isEmpty check runs first, so equals is never reached with a null or empty type.
        if(!StringUtils.isEmpty(fansType)&&fansType.equals("maker")){
            tvRight.setVisibility(View.VISIBLE);
        }else{
            tvRight.setVisibility(View.GONE);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkAvailable(HappyFansActivity.this)) {
                    isRefreshing = true;
                    loadData(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    messageHandler.obtainMessage(0).sendToTarget();
                }

            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkAvailable(HappyFansActivity.this)) {
                    isRefreshing = false;
                    loadData(false);
                } else {
                    showToastResource(R.string.no_intent_message);
                    messageHandler.obtainMessage(0).sendToTarget();
                }

            }
        });
        // The adapter and dataListener must exist before the first loadData call below. loadData
        // builds its subscriber from dataListener, and handler code 0 reads the adapter count.
        happyFansAdapter = new HappyFansAdapter(this);
        listview.setAdapter(happyFansAdapter);
        dataListener = new SubscriberOnNextListener<List<HappyFans>>() {
            @Override
            public void onNext(List<HappyFans> ls) {
                // On refresh, pageNumber is set to 1 before the size check, so a non-empty first
                // page leaves it at 2 for the next load-more.
                if (isRefreshing) {
                    pageNumber = 1;
                    happyFansAdapter.setList(ls);
                } else {
                    happyFansAdapter.addList(ls);
                }
                if (ls.size() > 0) {
                    pageNumber++;
                    errorLayout.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    messageHandler.obtainMessage(2).sendToTarget();
                } else if (ls.size() == 0 && pageNumber == 1) {
                    messageHandler.obtainMessage(3).sendToTarget();
                } else {
                    messageHandler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String msgErro) {
                // A failed refresh replaces the list with the error text. A failed load-more keeps
                // the rows and only shows a toast.
                if (isRefreshing) {
                    errorTvNotice.setText(msgErro);
                    errorImage.setImageResource(R.drawable.no_data_product);
                    errorLayout.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    showToast(msgErro);
                }
                messageHandler.obtainMessage(4).sendToTarget();
            }
        };

        // First load, shown with the progress display; with no network, the error view appears
        // instead because the adapter is still empty.
        if (Util.isNetworkAvailable(this)) {
            loadData(true);
        } else {
            showToastResource(R.string.no_intent_message);
            messageHandler.obtainMessage(0).sendToTarget();
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Only the "maker" type gets the call dialog; other types ignore row taps.
                if(!StringUtils.isEmpty(fansType)&&fansType.equals("maker")){
                    new AlertDialog(HappyFansActivity.this).builder().setTitle("拨打电话").setMsg(happyFansAdapter.getItem(position).getMobile_phone())
                            .setNegativeButton("取消",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    })
                            .setPositiveButton("拨打", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 提示 电话
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                                            + happyFansAdapter.getItem(position).getMobile_phone()));
                                    startActivity(intent);
                                }
                            }).show();
                }

            }
        });
    }

    /**
     * Takes the JsonBuilder from the application singleton, adds "pages" and "type", and posts it
     * to HAPPY_FANS_LIST. The TypeToken gives the subscriber the reply type, HttpResult of a
     * HappyFans list. dataListener, whose onNext takes that list, is given to the subscriber as
     * well.
     */
    void loadData(boolean isShowProgress) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().getJsonBuilder();
        // A refresh always asks for page 1, whatever pageNumber holds.
        if (isRefreshing) {
            jsonBuilder.putInt("pages", 1);
        } else {
            jsonBuilder.putInt("pages", pageNumber);
        }
        jsonBuilder.putObject("type", fansType);
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(dataListener, HappyFansActivity.this, isShowProgress, new TypeToken<HttpResult<List<HappyFans>>>() {
        }.getType());
        HttpMethods.getInstance().postJsonV2(subscriber, URLs.HAPPY_FANS_LIST, jsonBuilder);
    }

    @Override
    @OnClick({R.id.tv_top_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_right:
                startActivity(new Intent(this,AddHappyFansActivity.class));
                break;
        }
    }

}
