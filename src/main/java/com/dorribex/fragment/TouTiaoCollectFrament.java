/*
 * Shows a paged, pull-to-refresh list of HeadLines entries fetched from URLs.collectListApi,
 * hosted in a MyCollectionActivity. Refresh, load-more, retry, resume and re-show all lead into
 * loadData, whose reply reaches listListener. That listener and the cancel and like listeners post
 * integer codes to handler, which swaps between the list and an empty or error panel and ends the
 * refresh-layout animations. The fields page and refreshing are shared by the gesture handlers,
 * loadData and listListener, and position is shared by the row actions and the reply listeners, so
 * each must be set before its request is sent.
 */
package com.dorribex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.HeadlinesDetailActivity;
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.MyCollectionActivity;
import com.dorribex.adapter.MyCollerctTouTiaoAdapter;
import com.dorribex.entity.HeadLines;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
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
import com.telrodex.common.AppManager;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.List;

/**
 * 头条收藏列表展示
 */
public class TouTiaoCollectFrament extends BaseFragment implements MyCollerctTouTiaoAdapter.TouTiaoOperating {
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.lexuetang_refreshLayout)
    SmartRefreshLayout lexuetangRefreshLayout;
    @BindView(R.id.bt_guangguang)
    Button btGuangguang;  //去逛逛按钮
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;  //刷新按钮
    /**
     * Next page number to request when loading more. listListener resets it to 1 after a refresh
     * and increments it after any non-empty page, so once pages 1 and 2 have arrived it holds 3.
     */
    int page = 1;
    /**
     * True means the next request asks for page 1 and its reply replaces the list. False means it
     * asks for the page held in page and its reply is appended.
     */
    boolean refreshing = true;
    @BindView(R.id.air_layout)
    LinearLayout airLayout;
    private Unbinder unbinder;
    MyCollerctTouTiaoAdapter adapter;

    private SubscriberOnNextListener listListener;
    /**
     * Records whether the last resume or retry found no connection, so onHiddenChanged reloads
     * only when the fragment is shown again after such an offline check.
     */
    private boolean hasNetwork = true;//网络是否好着
    MyCollectionActivity activity;

    private SubscriberOnNextListener likeListener;
    private SubscriberOnNextListener cancelListener;

    /**
     * Builds the fragment with an empty argument Bundle, and the shown code reads no arguments
     * back from it.
     */
    public static TouTiaoCollectFrament newInstance() {
        Bundle args = new Bundle();
        TouTiaoCollectFrament fragment = new TouTiaoCollectFrament();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is MyCollectionActivity, and any other host throws
        // ClassCastException here.
        activity = (MyCollectionActivity) getActivity();
        listListener = new SubscriberOnNextListener<List<HeadLines>>() {
            @Override
            public void onNext(List<HeadLines> baseBeen) {
                // The refreshing flag picks replace versus append, so it must be set before
                // loadData is called. onResume sets it, while the retry button calls loadData without
                // touching it, so it reuses whatever the last pull or load-more left behind.
                if (refreshing) {
                    page = 1;//下拉刷新第一页
                    adapter.setData(baseBeen);
                } else {
                    adapter.addData(baseBeen);
                }
                // Example: a refresh returning 10 items sets page to 1, then 2, and shows the list
                // with code 2. An empty refresh leaves page at 1 and shows the empty panel with
                // code 3. An empty load-more after page has reached 3 only stops the animations
                // with code 1.
                if (baseBeen.size() > 0) {//让下次请求page变页码
                    page++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (baseBeen.size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String failErro) {
                if (errorTvNotice == null) {
                    return;
                }
                // A failed refresh replaces the list with the error panel showing the server
                // message. A failed load-more keeps the current rows and only shows a toast.
                if (refreshing) {
                    errorTvNotice.setText(failErro);
                    errorImage.setImageResource(R.drawable.no_data_product);
                    airLayout.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    showToast(failErro);
                }
                // Code 4 only stops the refresh and load-more animations, whichever branch ran
                // above.
                handler.obtainMessage(4).sendToTarget();
            }
        };

        likeListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());
                // The same listener serves both likeItem and cancelLikeItem, so it flips the row's
                // local is_lauds flag and moves lauds_number by one rather than refetching. For
                // example, 0 with 5 likes becomes 1 with 6. The row is the one in position when
                // the reply arrives.
                if (adapter.getItem(position).getIs_lauds() == 0) {//点赞或者取消点赞
                    adapter.getItem(position).setIs_lauds(1);
                    adapter.getItem(position).setLauds_number(adapter.getItem(position).getLauds_number() + 1);
                } else {
                    adapter.getItem(position).setIs_lauds(0);
                    adapter.getItem(position).setLauds_number(adapter.getItem(position).getLauds_number() - 1);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String failErro) {
                showToast(failErro);
            }
        };

        cancelListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData baseBeen) {
                showToast(baseBeen.getMessage());
                // The row picked by the last long press is dropped locally without refetching. If
                // no rows remain, code 3 switches to the empty-collection panel.
                adapter.removeItem(position);
                if (adapter.getData().size() > 0) {
                    airLayout.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    handler.obtainMessage(2).sendToTarget();
                } else if (adapter.getData().size() == 0) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String failErro) {
                showToast(failErro);
            }
        };
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.frament_collect_content);
        unbinder = ButterKnife.bind(this, getRootView());
        // Pull-down sets refreshing before loadData, so the request asks for page 1 and the reply
        // replaces the list. With no connection, code 0 stops the animation and, if the list is
        // empty, shows the offline panel.
        lexuetangRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(getContext())) {
                    refreshing = true;
                    loadData(false);
                } else {
                    showResToast(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        // Load-more clears refreshing, so the request sends the current page and the reply is
        // appended to the rows.
        lexuetangRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(getContext())) {
                    refreshing = false;
                    loadData(false);
                } else {
                    showResToast(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        // The adapter calls back into likeItem and cancelLikeItem through the operating interface
        // set here.
        adapter = new MyCollerctTouTiaoAdapter(getContext());
        adapter.setOperating(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(getActivity(), HeadlinesDetailActivity.class);
                intent.putExtra("id", adapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The index is stored on the fragment because cancelListener reads it only when
                // the server replies.
                TouTiaoCollectFrament.this.position = position;
                showCancelDialog(adapter.getItem(position).getId());
                return true;
            }
        });
        btGuangguang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("main_seletype");
                intent.putExtra("type", "third");
                activity.sendBroadcast(intent);
                // After the broadcast asks the main screen to switch tabs, the screens above
                // MainActivity are closed through AppManager.
                AppManager.getAppManager().backToActivity(MainActivity.class);
            }
        });
        // Retry passes isFirst as true to loadData, which hands it to ProgressSubscriber, while
        // pull and load-more pass false.
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isNetworkConnected(getContext())) {
                    hasNetwork = true;
                    loadData(true);
                } else {
                    hasNetwork = false;
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
    }

    /**
     * Asks for confirmation, then posts the item id with the common request parameters to
     * URLs.cancelCollectsApi, and cancelListener handles the reply. The negative button's handler
     * is empty, so that choice just closes the dialog.
     */
    private void showCancelDialog(final String id) {
        new AlertDialog(activity).builder().setTitle("温馨提示")
                .setMsg("确定取消收藏该内容?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
                        jsonBuilder.putObject("id", id);
                        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(cancelListener, activity, new TypeToken<HttpResult<MessageData>>() {
                                }.getType()),
                                URLs.cancelCollectsApi, jsonBuilder);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1 when connected, so the list is refetched when the user
        // returns from the detail screen or another activity.
        if (Util.isNetworkConnected(getContext())) {
            hasNetwork = true;
            refreshing = true;
            loadData(true);
        } else {
            hasNetwork = false;
            showResToast(R.string.no_intent_message);
            handler.obtainMessage(0).sendToTarget();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, a connection is present and the last
        // check had found none. A fragment that already loaded while connected is not refetched
        // here.
        if (!hidden) {
            if (Util.isNetworkConnected(getContext())) {
                if (!hasNetwork) {
                    //没网络的时候加载(显示没有网络的界面)
                    loadData(true);
                }
            }
        }
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, and the listeners
     * post codes here instead of changing the refresh layout directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (lexuetangRefreshLayout == null) {
                return;
            }
            switch (msg.what) {
                case 0://网络断开
                    // Offline with rows already shown keeps the list and hides only the panel.
                    // With no rows it shows the offline image and the retry text in place of
                    // btGuangguang.
                    if (adapter.getCount() == 0) {
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.no_data_intent);
                        airLayout.setVisibility(View.VISIBLE);
                        btGuangguang.setVisibility(View.GONE);
                        errorTvRefresh.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    } else {
                        airLayout.setVisibility(View.GONE);
                    }
                    lexuetangRefreshLayout.finishRefresh();
                    lexuetangRefreshLayout.finishLoadmore();
                    break;
                case 1://停止刷新
                    lexuetangRefreshLayout.finishRefresh();
                    lexuetangRefreshLayout.finishLoadmore();
                    break;
                case 2://有数据，显示列表
                    airLayout.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    lexuetangRefreshLayout.finishRefresh();
                    lexuetangRefreshLayout.finishLoadmore();
                    break;
                // Unlike code 0, the empty-collection state shows btGuangguang and hides the retry
                // text.
                case 3://没有数据
                    errorTvNotice.setText("您暂时没有收藏喜欢的内容哦!");
                    errorImage.setImageResource(R.drawable.no_data_collcet);
                    airLayout.setVisibility(View.VISIBLE);
                    btGuangguang.setVisibility(View.VISIBLE);
                    errorTvRefresh.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    lexuetangRefreshLayout.finishRefresh();
                    lexuetangRefreshLayout.finishLoadmore();
                    break;
                case 4://网络失败
                    lexuetangRefreshLayout.finishRefresh();
                    lexuetangRefreshLayout.finishLoadmore();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. A handler message or network reply arriving after this will find
        // null view fields and skip its view updates.
        unbinder.unbind();
    }

    /**
     * 加载数据
     *
     * @param isFirst 是否是第一次加载
     */
    void loadData(boolean isFirst) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
        // A refresh always asks for page 1 whatever page holds, since page is reset only after the
        // reply arrives. A load-more sends page, which already points past the last page received.
        if (refreshing) {
            jsonBuilder.putInt("pages", 1);
        } else {
            jsonBuilder.putInt("pages", page);
        }
        jsonBuilder.putObject("type", "top");
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(listListener, getContext(), isFirst, new TypeToken<HttpResult<List<HeadLines>>>() {
                }.getType()),
                URLs.collectListApi, jsonBuilder);
    }

    /**
     * Row index shared by the long-press handler, likeItem and cancelLikeItem with the listeners
     * that read it on reply. Each new row action overwrites it, so a reply applies to the row set
     * most recently.
     */
    int position;

    @Override
    public void likeItem(int position_) {
        this.position = position_;
        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
        jsonBuilder.putObject("id", adapter.getItem(position).getId());
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(likeListener, activity, new TypeToken<HttpResult<MessageData>>() {
                }.getType()),
                URLs.topLaudsApi, jsonBuilder);
    }

    @Override
    public void cancelLikeItem(int position_) {
        this.position = position_;
        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
        jsonBuilder.putObject("id", adapter.getItem(position).getId());
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(likeListener, activity, new TypeToken<HttpResult<MessageData>>() {
                }.getType()),
                URLs.cancelLaudsApi, jsonBuilder);
    }
}
