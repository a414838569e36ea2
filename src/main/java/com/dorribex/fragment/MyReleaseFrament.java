/*
 * Shows the signed-in user's own posted headlines in a pull-to-refresh list, with delete and
 * like/unlike actions on each row. onResume and the retry text call refreshData, and the refresh
 * and load-more gestures call requestList; each checks the network and the login first.
 * requestList posts a page request whose reply reaches listListener, which replaces or appends
 * adapter data according to the shared refresh flag. It then posts a code to handler, which picks
 * the visible empty, error or list layout and stops the spinners. Row callbacks from the adapter
 * store the tapped index in position, which deleteListener and praiseListener read when the server
 * answers.
 */
package com.dorribex.fragment;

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
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.HeadlinesDetailActivity;
import com.dorribex.activity.LoginActivity;
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.RegisterByPhoneActivity;
import com.dorribex.activity.ReleaseActivity;
import com.dorribex.adapter.MyFindHeadLinesAdapter;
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
import com.zf.iosdialog.widget.AlertDialog;

import java.util.List;

/**
 * Acts as the adapter's FindHeadLinesManager, so delete, onLike and onUnlike are called from the
 * rows of the list.
 */
public class MyReleaseFrament extends BaseFragment implements MyFindHeadLinesAdapter.FindHeadLinesManager {
    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;
    @BindView(R.id.myrelease_image)
    ImageView myreleaseImage;
    @BindView(R.id.myrelease_tv_type)
    TextView myreleaseTvType;
    @BindView(R.id.myrelease_login)
    LinearLayout myreleaseLogin;
    @BindView(R.id.myrelease_not_login)
    LinearLayout myreleaseNotLogin;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.order_listview)
    ListView orderListview;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    /**
     * Response callbacks built once in initView and passed into each ProgressSubscriber; they
     * share page, refresh and position with the request methods.
     */
    private SubscriberOnNextListener listListener;
    private SubscriberOnNextListener deleteListener;
    private SubscriberOnNextListener praiseListener;
    /**
     * Next page number for load-more; listListener resets it to 1 on a refresh result and
     * increments it after every non-empty page, so after a first page of items it is 2.
     */
    int page = 1;
    /**
     * True for pull-to-refresh and resume (replace the list, ask for page 1), false for load-more
     * (append, ask for page); it is set before each requestList call and read again when the reply
     * arrives.
     */
    boolean refresh = true;
    MyFindHeadLinesAdapter adapter;
    MainActivity activity;
    /**
     * Index of the row last acted on by delete, onLike or onUnlike; the response listeners read
     * it, so a second action started before the first reply arrives changes which row they update.
     */
    int position = 0;
    //表示是否有网络
    private boolean networkAvailable = true;
    /**
     * Bound to the looper of the thread that builds the fragment, so layout changes from response
     * callbacks go through these codes: 0 no network, 1 no more pages, 2 data shown, 3 nothing
     * posted yet, 4 request failed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // With an empty list the whole screen switches to the no-network page with its
                    // retry text; with rows already shown only a toast appears, so the list stays
                    // visible.
                    if (adapter.getCount() == 0) {
                        myreleaseTvType.setText(R.string.no_intent);
                        myreleaseImage.setImageResource(R.drawable.image_no_intent);
                        noDataLayout.setVisibility(View.VISIBLE);
                        errorTvRefresh.setVisibility(View.VISIBLE);
                        smartRefreshlayout.setVisibility(View.GONE);
                        myreleaseLogin.setVisibility(View.GONE);
                        myreleaseNotLogin.setVisibility(View.GONE);
                    } else {
                        showToast("暂无网络，请稍候再试");
                    }
                    // Both finish calls are made in every branch, so whichever gesture started the
                    // request stops its spinner.
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 1:
                    showToast("数据加载完毕");
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 2:
                    noDataLayout.setVisibility(View.GONE);
                    smartRefreshlayout.setVisibility(View.VISIBLE);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 3:
                    // Reached when a first page comes back empty: shows the logged-in empty state
                    // with its buttons and hides the retry text.
                    noDataLayout.setVisibility(View.VISIBLE);
                    smartRefreshlayout.setVisibility(View.GONE);
                    myreleaseLogin.setVisibility(View.VISIBLE);
                    myreleaseNotLogin.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    myreleaseImage.setImageResource(R.drawable.image_find_head);
                    myreleaseTvType.setText("您还未发布过任何内容哦!");
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 4:
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored once for later dialogs, broadcasts and subscribers; the cast means this fragment
        // must be hosted by MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Views are bound here, so the listeners below can only be attached after this call.
        bindLayout(this, R.layout.frament_myrelease);
        //下拉刷新
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkAvailable(getContext()) == true) {
                    if (MyApplication.getInstance().isLogin()) {
                        noDataLayout.setVisibility(View.GONE);
                        refresh = true;
                        // An empty adapter requests with the progress dialog, since no list is on
                        // screen to show progress; otherwise the refresh header is enough.
                        if (adapter.getData().size() == 0) {
                            requestList(true);
                        } else {
                            requestList(false);
                        }
                    } else {
                        // Without a login no request is sent; the not-logged-in panel with its
                        // login and register buttons is shown instead.
                        noDataLayout.setVisibility(View.VISIBLE);
                        myreleaseLogin.setVisibility(View.GONE);
                        myreleaseNotLogin.setVisibility(View.VISIBLE);
                        myreleaseImage.setImageResource(R.drawable.image_no_login);
                        myreleaseTvType.setText("登录才可以查看我发布的内容哦!");
                    }
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        //上拉加载
        smartRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Same checks as refresh, but refresh=false makes requestList send the current
                // page and makes listListener append the result.
                if (Util.isNetworkAvailable(getContext()) == true) {
                    if (MyApplication.getInstance().isLogin()) {
                        noDataLayout.setVisibility(View.GONE);
                        refresh = false;
                        if (adapter.getData().size() == 0) {
                            requestList(true);
                        } else {
                            requestList(false);
                        }
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                        myreleaseLogin.setVisibility(View.GONE);
                        myreleaseNotLogin.setVisibility(View.VISIBLE);
                        myreleaseImage.setImageResource(R.drawable.image_no_login);
                        myreleaseTvType.setText("登录才可以查看我发布过内容哦!");
                    }
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        adapter = new MyFindHeadLinesAdapter(getContext());
        orderListview.setAdapter(adapter);
        // setManager routes each row's delete and like buttons back to this fragment.
        adapter.setManager(this);
        listListener = new SubscriberOnNextListener<List<HeadLines>>() {
            @Override
            public void onNext(List<HeadLines> top) {
                // Example: a refresh returning 10 items sets page to 1, replaces the data, then
                // page becomes 2; a following load-more asks for page 2 and appends its items.
                if (refresh) {
                    page = 1;
                    adapter.setData(top);
                } else {
                    adapter.addData(top);
                }
                if (top.size() > 0) {
                    page++;
                    handler.obtainMessage(2).sendToTarget();
                } else if (top.size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }

            }

            @Override
            public void onFailure(String message) {
                noDataLayout.setVisibility(View.GONE);
                // A failed refresh replaces the whole screen with the error message and retry
                // text; a failed load-more keeps the list and shows only a toast.
                if (refresh) {
                    myreleaseTvType.setText(message);
                    myreleaseImage.setImageResource(R.drawable.no_data_product);
                    noDataLayout.setVisibility(View.VISIBLE);
                    errorTvRefresh.setVisibility(View.VISIBLE);
                    smartRefreshlayout.setVisibility(View.GONE);
                    myreleaseLogin.setVisibility(View.GONE);
                    myreleaseNotLogin.setVisibility(View.GONE);
                } else {
                    showToast(message);
                }
                // Code 4 only stops the spinners, leaving the layout chosen above.
                handler.obtainMessage(4).sendToTarget();
            }
        };
        deleteListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData top) {
                showToast(top.getMessage());
                // Removes the row saved by delete(); if that empties the list, the same empty
                // state as handler code 3 is shown directly.
                adapter.removeItem(position);
                if (adapter.getData().size() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    myreleaseLogin.setVisibility(View.VISIBLE);
                    myreleaseNotLogin.setVisibility(View.GONE);
                    smartRefreshlayout.setVisibility(View.GONE);
                    myreleaseImage.setImageResource(R.drawable.image_find_head);
                    myreleaseTvType.setText("您还未发布过任何内容哦!");
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        praiseListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData top) {
                showToast(top.getMessage());
                // Flips the liked flag and moves the count by one locally instead of reloading,
                // e.g. is_lauds 0 with 5 likes becomes 1 with 6; replies to both like and unlike
                // use this toggle.
                if (adapter.getItem(position).getIs_lauds() == 0) {
                    adapter.getItem(position).setIs_lauds(1);
                    adapter.getItem(position).setLauds_number(adapter.getItem(position).getLauds_number() + 1);
                } else {
                    adapter.getItem(position).setIs_lauds(0);
                    adapter.getItem(position).setLauds_number(adapter.getItem(position).getLauds_number() - 1);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        orderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with status 2 open no detail page; any other status starts the detail
                // activity with the row's id.
                if (adapter.getItem(position).getStatus() == 2) {
                    showToast("审核未通过，不能查看详情");
                } else {
                    Intent intent = new Intent(getActivity(), HeadlinesDetailActivity.class);
                    intent.putExtra("id", adapter.getItem(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Full reload used on resume and by the retry text: with network and login it requests page 1
     * without a progress dialog, otherwise it shows the login prompt or posts the no-network code.
     */
    private void refreshData() {
        page = 1;
        // 判断网络是否可用
        if (Util.isNetworkAvailable(getContext()) == true) {
            networkAvailable = true;
            if (MyApplication.getInstance().isLogin()) {
                noDataLayout.setVisibility(View.GONE);
                refresh = true;
                page = 1;
                requestList(false);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                myreleaseLogin.setVisibility(View.GONE);
                errorTvRefresh.setVisibility(View.GONE);
                myreleaseNotLogin.setVisibility(View.VISIBLE);
                myreleaseImage.setImageResource(R.drawable.image_no_login);
                myreleaseTvType.setText("登录才可以查看我发布过内容哦!");
            }
        } else {
            networkAvailable = false;
            handler.obtainMessage(0).sendToTarget();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment returns to the foreground.
        refreshData();

    }

    /**
     * dilog chooses whether ProgressSubscriber shows its dialog; pages is 1 when refreshing and
     * page when loading more, and the TypeToken makes the subscriber parse the reply as a list of
     * HeadLines before handing it to listListener.
     */
    void requestList(boolean dilog) {
        JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
        if(refresh){
            json.putInt("pages", 1);
        }else{
            json.putInt("pages",page);
        }
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(listListener, getContext(), dilog, new TypeToken<HttpResult<List<HeadLines>>>() {
        }.getType()), URLs.myTopListApi, json);
    }

    @Override
    @OnClick({R.id.myrelease_bt_1, R.id.myrelease_bt_2, R.id.myrelease_bt_3, R.id.myrelease_bt_4, R.id.error_tv_refresh})
    public void onClick(View v) {
        // Button 1 sends a find_toutiao broadcast through the host activity, button 2 opens
        // ReleaseActivity, buttons 3 and 4 open login and phone registration, and the retry text
        // reruns refreshData.
        switch (v.getId()) {
            case R.id.myrelease_bt_1:
                Intent intent2 = new Intent();
                intent2.setAction("find_toutiao");
                activity.sendBroadcast(intent2);
                break;
            case R.id.myrelease_bt_2:
                startActivity(new Intent(activity, ReleaseActivity.class));
                break;
            case R.id.myrelease_bt_3:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.myrelease_bt_4:
                startActivity(new Intent(getActivity(), RegisterByPhoneActivity.class));
                break;
            case R.id.error_tv_refresh:
                refreshData();
                break;
            default:
                break;
        }
    }

    @Override
    public void delete(final int position) {
        // The index is stored before the dialog so deleteListener removes this row; the request is
        // sent only when the positive button is pressed.
        this.position = position;
        new AlertDialog(activity).builder().setTitle("温馨提示").setMsg("帖子删除后，所有帖子相关的内容和评论都会删除，确认删除？")
                .setPositiveButton("确定", new View.OnClickListener() {//设置确定按钮
                    @Override
                    public void onClick(View v) {
                        JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
                        // This position is the final parameter, not the field, so the id matches
                        // the tapped row even if the field has changed meanwhile.
                        json.putObject("id", adapter.getItem(position).getId());
                        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(deleteListener, activity, new TypeToken<HttpResult<MessageData>>() {
                                }.getType()),
                                URLs.delTopApi, json);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {//设置取消按钮
                    @Override
                    public void onClick(View v) {
                        // 取消时不做任何处理
                    }
                }).show();
    }

    @Override
    public void onLike(final int position) {
        // onLike and onUnlike differ only in the endpoint; both store the row index for
        // praiseListener, which toggles the local state on success whichever endpoint answered.
        this.position = position;
        JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
        json.putObject("id", adapter.getItem(this.position).getId());
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(praiseListener, activity, new TypeToken<HttpResult<MessageData>>() {
                }.getType()),
                URLs.topLaudsApi, json);
    }

    @Override
    public void onUnlike(final int position) {
        this.position = position;
        JsonBuilder json = MyApplication.getInstance().getJsonBuilder();
        json.putObject("id", adapter.getItem(this.position).getId());
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(praiseListener, activity, new TypeToken<HttpResult<MessageData>>() {
                }.getType()),
                URLs.cancelLaudsApi, json);
    }


}
