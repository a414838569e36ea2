/*
 * Shows a channel category's top-selling goods in a pull-to-refresh list and lets the user add an
 * item to the cart or toggle whether it is collected. onCreate reads the channel id and title from
 * the intent, wires the adapter callbacks and the response listeners, then fetches the list
 * through loadData. Each list response becomes a numbered message, and the handler's case for it
 * switches between the list and the error panel and stops the refresh animation. Cart and collect
 * taps come back from the adapter through onAddToCart and onCollect, which check click throttling
 * and connectivity before posting a request.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.TopSellingListAdapter;
import com.dorribex.entity.ChannelHotPaiHangBean;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrodex.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热销排行商品列表
 */
public class TopSellingListActivity extends BaseActivity implements TopSellingListAdapter.BtAddShoppingCart,
        TopSellingListAdapter.BtIsCollect {

    List<String> selectedIds = new ArrayList<>();
    //频道分类Id
    String channelCateId = "";
    /**
     * Created in onCreate before any load or offline message is sent, so the handler's getCount
     * check in case 0 always finds it set.
     */
    TopSellingListAdapter adapter;
    //返回键
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    //顶部标题
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    /**
     * Filled from the "title" intent extra and shown in the top bar.
     */
    String title = "";
    //加入购物车成功之后得到返回的rec_id，以逗号拼接
    String recIds = "";
    //下拉刷新
    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;
    //商品列表
    @BindView(R.id.top_selling_listview)
    ListView topSellingListview;
    //错误提示
    @BindView(R.id.error_image)
    ImageView errorImage;
    /**
     * Text of the error panel, set either to a fixed string by the handler or to the server's
     * failure message.
     */
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    /**
     * Hidden every time the handler shows the error panel.
     */
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    /**
     * Shown in place of the list: whenever it becomes visible the list is set to GONE, and case 2
     * reverses that.
     */
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    //收藏状态 0：已收藏；1：未收藏
    String collectState = "";
    /**
     * Assigned in onCreate before the first loadData call, which hands it to the request
     * subscriber.
     */
    SubscriberOnNextListener channelListListener;
    /**
     * On success it appends each returned rec_id to the "rec_ids" preference.
     */
    SubscriberOnNextListener addToCartListener;
    //取消收藏
    SubscriberOnNextListener cancelCollectListener;
    //添加收藏
    SubscriberOnNextListener collectListener;

    /**
     * 根据消息更新界面状态
     */
    Handler handler = new Handler() {
        // Message codes are 0 no network, 1 null list, 2 list loaded, 3 empty list and 4 request
        // failed; each of the five cases ends both the refresh and load-more animations.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // If nothing is listed yet, the whole screen becomes a no-network panel; if
                    // items are already shown they stay and only a toast appears.
                    if (adapter.getCount() == 0) {
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.image_no_intent);
                        errorLayout.setVisibility(View.VISIBLE);
                        topSellingListview.setVisibility(View.GONE);
                        errorTvRefresh.setVisibility(View.GONE);
                    } else {
                        showToast("暂无网络，请稍候再试");
                    }
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 1:
                    // Reached when the listener gets a null list rather than an empty one.
                    showToast("数据加载完毕");
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 2:
                    // Undoes any earlier error panel so a successful reload brings the list back.
                    errorLayout.setVisibility(View.GONE);
                    topSellingListview.setVisibility(View.VISIBLE);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 3:
                    // Used when the server returns an empty, non-null list.
                    errorTvNotice.setText("暂无数据，请稍后重试");
                    errorImage.setImageResource(R.drawable.no_data_collcet);
                    errorLayout.setVisibility(View.VISIBLE);
                    topSellingListview.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 4:
                    // onFailure has already filled the error panel itself, so this case only stops
                    // the animations.
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_selling_list);
        ButterKnife.bind(this);
        // getStringExtra returns null when an extra is absent, which replaces the empty-string
        // defaults.
        channelCateId = getIntent().getStringExtra("channel_cate_id");
        title = getIntent().getStringExtra("title");
        tvTopTittle.setText(title);
        adapter = new TopSellingListAdapter(this);
        // The activity implements both adapter callbacks, so cart and collect taps land in
        // onAddToCart and onCollect.
        adapter.setBtAddShoppingCart(this);
        adapter.setBtIsCollect(this);
        //下拉刷新
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down reload passes false for isShowData, unlike the first load; offline
                // it posts message 0 and sends no request.
                if (Util.isNetworkConnected(TopSellingListActivity.this)) {
                    loadData(false);
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        //获取分类商品列表
        channelListListener = new SubscriberOnNextListener<List<ChannelHotPaiHangBean>>() {
            @Override
            public void onNext(List<ChannelHotPaiHangBean> channelHotPaiHangBeen) {
                // A list of five items is bound and message 2 shows it, an empty list sends
                // message 3 for the no-data panel, and null sends message 1's toast.
                if (channelHotPaiHangBeen != null && channelHotPaiHangBeen.size() > 0) {
                    adapter.setData(channelHotPaiHangBeen);
                    // The adapter is set on the ListView again after every non-empty response.
                    topSellingListview.setAdapter(adapter);
                    handler.obtainMessage(2).sendToTarget();
                } else if (channelHotPaiHangBeen != null && channelHotPaiHangBeen.size() == 0) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String msg) {
                // The error panel is filled here with the server message and the product image,
                // then message 4 ends the animations.
                errorTvNotice.setText(msg);
                errorImage.setImageResource(R.drawable.no_data_product);
                errorLayout.setVisibility(View.VISIBLE);
                topSellingListview.setVisibility(View.GONE);
                handler.obtainMessage(4).sendToTarget();
            }
        };
        //加入购物车
        addToCartListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData msg) {
                // Only status 1 counts as success; any other status shows nothing.
                if (msg.getStatus() == 1) {
                    showToast(msg.getMessage());
                    // The stored string is reread on every success, so the field just mirrors the
                    // preference.
                    recIds = SharedPreferencesUtils.getParam(TopSellingListActivity.this, "rec_ids", "").toString();
                    // Stored "12" with a new "15" becomes "12,15"; stored "15" with a new "15"
                    // stays "15", as does an empty stored value.
                    if (!recIds.equals("") && !recIds.equals(msg.getRec_id())) {
                        recIds = recIds + "," + msg.getRec_id();
                    } else {
                        recIds = msg.getRec_id();
                    }
                    SharedPreferencesUtils.setParam(TopSellingListActivity.this, "rec_ids", recIds);
                }
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        //取消收藏
        cancelCollectListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData msg) {
                // After removal succeeds the state becomes "1" (not collected), then the adapter
                // is refreshed.
                collectState = "1";
                showToast(msg.getMessage());
                adapter.refresh("");
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        collectListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData msg) {
                // After collecting succeeds the state becomes "0" (collected), mirroring the
                // removal listener.
                collectState = "0";
                showToast(msg.getMessage());
                adapter.refresh("");
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };
        // The first load passes true for isShowData; offline it posts message 0 instead of
        // requesting.
        if (Util.isNetworkConnected(this)) {
            loadData(true);
        } else {
            handler.obtainMessage(0).sendToTarget();
        }
        topSellingListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                Intent intent = new Intent();
                intent.setClass(TopSellingListActivity.this, GoodsDetailsActivityNew.class);
                // The clicked position indexes the adapter directly, and that item's goods_id
                // opens the detail screen.
                intent.putExtra("goods_id", adapter.getItem(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

    private void loadData(boolean isShowData) {
        // Shared request parameters come from the application instance; only the channel id is
        // added.
        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
        jsonBuilder.putObject("channel_cate_id", channelCateId);
        // The response is parsed as an HttpResult wrapping a list of beans and delivered to
        // channelListListener.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(channelListListener, this, isShowData,
                new TypeToken<HttpResult<List<ChannelHotPaiHangBean>>>() {
                }.getType()), URLs.channelCatesGoodsApi, jsonBuilder);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //添加到购物车的回调接口
    @Override
    public void onAddToCart(int position, String goodsid) {
        // Rapid repeated taps are dropped before connectivity is checked.
        if (Util.isClickAllowed()) {
            if (Util.isNetworkConnected(this)) {
                addToCart(goodsid);
            } else {
                handler.obtainMessage(0).sendToTarget();
            }
        }
    }

    private void addToCart(String goodsid) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
        jsonBuilder.putObject("goodsid", goodsid);
        // Each tap adds exactly one unit, sent together with the device IMEI.
        jsonBuilder.putObject("goods_number", "1");
        jsonBuilder.putObject("appimei", Util.getImei(this));
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(addToCartListener, this, true, new TypeToken
                <HttpResult<MessageData>>() {
        }.getType()), URLs.addCartApi, jsonBuilder);
    }

    //关注的回调接口
    @Override
    public void onCollect(int position, String goodsid, String collectState) {
        if (Util.isClickAllowed()) {
            if (Util.isNetworkConnected(this)) {
                // Without a login the login screen opens and no request is sent.
                if (MyApplication.getInstance().isLoggedIn()) {//已经登录
                    // The tapped item's state is kept in the field; "0" (collected) leads to
                    // removal and any other value to collecting.
                    this.collectState = collectState;
                    if (this.collectState.equals("0")) {
                        //已收藏，则走取消收藏流程
                        cancelCollectGoods(goodsid);
                    } else {
                        //未收藏，则走收藏流程
                        collectGoods(goodsid);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
            } else {
                handler.obtainMessage(0).sendToTarget();
            }
        }
    }

    /**
     * 加入收藏
     */
    private void collectGoods(String goodsid) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
        jsonBuilder.putObject("goodsid", goodsid);
        // Both collect and removal requests pass false for isShowData.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(collectListener, this, false, new TypeToken
                <HttpResult<MessageData>>() {
        }.getType()), URLs.doCollectApi, jsonBuilder);
    }

    /**
     * 取消收藏
     */
    private void cancelCollectGoods(String goodsid) {
        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
        jsonBuilder.putObject("goodsid", goodsid);
        // Same body as collectGoods; only the listener and the endpoint differ.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(cancelCollectListener, this, false, new
                TypeToken<HttpResult<MessageData>>() {
        }.getType()), URLs.delCollectApi, jsonBuilder);
    }

}
