/*
 * Shows the user's collected goods in a pull-to-refresh list that is loaded page by page, and lets
 * a long press remove one item after a confirm dialog. initView binds the views, wires the gesture
 * and click listeners, builds the two response listeners and starts the first load. loadData posts
 * the request, and commodityListener either replaces or extends the adapter's list with each page
 * it receives. The response listeners and the error paths post numbered messages to handler, which
 * is the only place that stops the refresh and load-more spinners and picks the empty, no-network
 * or list state. page and isRefreshing are shared by loadData and commodityListener, so the value
 * of isRefreshing at call time decides whether a response replaces or extends the list.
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
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.MyCollectionActivity;
import com.dorribex.adapter.MyCollectionListViewAdapter;
import com.dorribex.entity.Commodity;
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
 * 商品收藏栏目内容
 */

public class GoodsCollectFrament extends BaseFragment {

    @BindView(R.id.air_layout)
    LinearLayout airLayout;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.lexuetang_refreshLayout)
    SmartRefreshLayout lexuetangRefreshLayout;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.bt_guangguang)
    Button btGuangguang;
    private Unbinder unbinder;
    /**
     * Built in initView and handed to every list request that loadData sends.
     */
    private SubscriberOnNextListener commodityListener;
    MyCollectionListViewAdapter adapter;
    /**
     * Set in onCreate by casting the host activity, so hosting this fragment in any other activity
     * throws ClassCastException.
     */
    MyCollectionActivity activity;
    /**
     * Row picked by the latest long press, read by cancelListener once the server confirms
     * removal; -1 until the first long press.
     */
    int selectedPosition = -1;
    /**
     * Next page number for load-more: set to 1 on each refresh response and incremented after
     * every non-empty page, so after one full refresh it is 2, and after one more non-empty
     * load-more it is 3.
     */
    int page = 1;
    /**
     * True makes the next request ask for page 1 and the next response replace the list, while
     * false asks for page and appends; it starts true so the first load counts as a refresh.
     */
    boolean isRefreshing = true;
    /**
     * Receives the result of the remove-from-collection request sent by delete.
     */
    private SubscriberOnNextListener cancelListener;

    /**
     * 得到实例
     */
    public static GoodsCollectFrament newInstance() {
        Bundle args = new Bundle();
        GoodsCollectFrament fragment = new GoodsCollectFrament();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MyCollectionActivity) getActivity();
    }

    @Override
    protected void initView(Bundle mSaveBundle) {
        super.initView(mSaveBundle);
        bindLayout(this, R.layout.frament_goods_collect_list);
        // The bind call reads views from getRootView(), so the layout has to be set first.
        unbinder = ButterKnife.bind(this, getRootView());
        adapter = new MyCollectionListViewAdapter(activity);
        listview.setAdapter(adapter);
        lexuetangRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(activity)) {
                    isRefreshing = true;
                    loadData(false);
                } else {
                    showResToast(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        lexuetangRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkConnected(activity)) {
                    // False makes loadData send the current page and makes onNext append the
                    // results.
                    isRefreshing = false;
                    loadData(false);
                } else {
                    showResToast(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        //商品列表
        commodityListener = new SubscriberOnNextListener<List<Commodity>>() {
            @Override
            public void onNext(List<Commodity> result) {
                // listview is null once unbind has run, so a response that arrives after the view
                // is destroyed is dropped.
                if (listview == null) {
                    return;
                }
                if (isRefreshing) {
                    page = 1;
                    adapter.setList(result);
                } else {
                    adapter.addList(result);
                }
                if (result.size() > 0) {
                    page++;
                    airLayout.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    handler.obtainMessage(2).sendToTarget();
                }
                //第一页就没有数据时显示空页面，分页时为空说明没有更多数据了
                else if (result.size() == 0 && page == 1) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String error) {
                if (listview == null) {
                    return;
                }
                // A failed refresh swaps the list for the error layout, while a failed load-more
                // keeps the rows already shown and only toasts.
                if (isRefreshing) {
                    errorTvNotice.setText(error);
                    errorImage.setImageResource(R.drawable.no_data_product);
                    airLayout.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    showToast(error);
                }
                handler.obtainMessage(4).sendToTarget();
            }
        };

        cancelListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData result) {
                if (listview == null) {
                    return;
                }
                showToast("取消收藏成功");
                //谁选中删除谁
                adapter.removeItem(selectedPosition);
                // Removing the last row leaves the adapter empty, so message 3 shows the
                // empty-collection screen.
                if (adapter.getList().size() > 0) {
                    airLayout.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                } else {
                    handler.obtainMessage(3).sendToTarget();
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the row stays in the list.
                showToast(error);
            }
        };


        // The first load relies on the initial isRefreshing value of true and passes true for the
        // progress flag, while the pull gestures pass false.
        if (Util.isNetworkConnected(activity)) {
            loadData(true);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, GoodsDetailsActivityNew.class);
                // The clicked row's relate_id is sent to the detail screen under the "goods_id"
                // key.
                intent.putExtra("goods_id", adapter.getItem(position).getRelate_id());
                startActivity(intent);
            }
        });

        //长按取消收藏
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The position has to be stored now because cancelListener runs only after the
                // dialog is confirmed and the request completes.
                selectedPosition = position;
                delete(adapter.getItem(position).getRelate_id());
                // Returning true consumes the long press, so the item click listener does not also
                // open the detail screen.
                return true;
            }
        });

        //显示去逛逛的解决办法是跳转到第一个fragment
        btGuangguang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送广播，选取fragment
                Intent intent = new Intent();
                intent.setAction("main_seletype");
                intent.putExtra("type", "first");
                activity.sendBroadcast(intent);
                AppManager.getInstance().backToActivity(MainActivity.class);
            }
        });
        //刷新数据
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error screen; it reloads with the progress flag set to true.
                if (Util.isNetworkConnected(activity)) {
                    loadData(true);
                } else {
                    showResToast(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
    }

    void loadData(boolean animation) {
        JsonBuilder jb = MyApplication.getInstance().buildRequestParams();
        // A refresh always asks for page 1 whatever page holds; after two load-mores page is 3,
        // but a pull refresh still sends 1.
        if (isRefreshing) {
            jb.putInt("pages", 1);
        } else {
            jb.putInt("pages", page);
        }
        // Selects the goods list among the kinds of collections the same API can return.
        jb.putObject("type", "goods");
        // The anonymous TypeToken keeps the full generic type, so the response can be parsed as
        // HttpResult<List<Commodity>>.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(commodityListener, activity, animation,
                new TypeToken<HttpResult<List<Commodity>>>() {
                }.getType()), URLs.collectListApi, jb);
    }

    /**
     * 取消收藏
     *
     * @param goodsId 相关Id
     */
    void delete(final String goodsId) {
        // Nothing is sent unless the positive button is pressed; the negative button's listener is
        // empty.
        new AlertDialog(activity).builder().setTitle("温馨提示")
                .setMsg("确定取消收藏该商品?").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonBuilder jb = MyApplication.getInstance().buildRequestParams();
                // The id is sent under the "goodsid" key; the item click passes the same relate_id
                // under "goods_id".
                jb.putObject("goodsid", goodsId);
                HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(cancelListener, activity, new TypeToken<HttpResult<MessageData>>() {
                }.getType()), URLs.delCollectApi, jb);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }


    /**
     * Message codes: 0 no network, 1 no more data, 2 rows shown, 3 empty collection, 4 request
     * failed; every code except the default also ends both spinners.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages still queued after the view is unbound find null view fields and are
            // ignored.
            if (listview == null) {
                return;
            }
            switch (msg.what) {
                //无网络
                case 0:
                    // The no-network screen replaces the list only when nothing is loaded; if rows
                    // already exist they stay visible.
                    if (adapter.getCount() == 0) {
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.no_data_intent);
                        btGuangguang.setVisibility(View.GONE);
                        errorTvRefresh.setVisibility(View.VISIBLE);
                        airLayout.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    } else {
                        airLayout.setVisibility(View.GONE);
                    }
                    lexuetangRefreshLayout.finishLoadmore();
                    lexuetangRefreshLayout.finishRefresh();
                    break;
                //没有更多数据
                case 1:
                    lexuetangRefreshLayout.finishLoadmore();
                    lexuetangRefreshLayout.finishRefresh();
                    break;
                //有数据
                case 2:
                    airLayout.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    lexuetangRefreshLayout.finishLoadmore();
                    lexuetangRefreshLayout.finishRefresh();
                    break;
                //没有数据
                case 3:
                    airLayout.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    errorTvNotice.setText("您暂时没有收藏喜欢的商品哦!");
                    errorImage.setImageResource(R.drawable.no_data_collcet);
                    // The empty-collection screen offers the browse button instead of retry, which
                    // is the reverse of the no-network screen.
                    btGuangguang.setVisibility(View.VISIBLE);
                    errorTvRefresh.setVisibility(View.GONE);
                    lexuetangRefreshLayout.finishLoadmore();
                    lexuetangRefreshLayout.finishRefresh();
                    break;
                //请求失败的情况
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
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; handler messages or network callbacks that arrive after this
        // find null view fields and return without touching them.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }
}
