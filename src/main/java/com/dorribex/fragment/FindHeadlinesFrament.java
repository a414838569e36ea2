/*
 * Shows a paged list of headlines with pull-to-refresh, load-more, an error/empty panel and like
 * toggling. Every load goes through loadHeadlines, which posts a page request; listListener merges
 * the reply into the adapter and posts a code to handler, which ends the refresh layout's
 * indicators and picks what the error panel shows. The isRefresh and pageNumber fields are shared
 * by the gesture listeners, loadHeadlines and listListener, and decide which page is requested and
 * whether results replace or append. Likes and unlikes store selectedPosition, and detailListener
 * flips that item when the server replies.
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
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.HeadlinesDetailActivity;
import com.dorribex.activity.MainActivity;
import com.dorribex.adapter.FindHeadLinesAdapter;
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

import java.util.List;

import rx.Subscriber;

/**
 * 头条列表
 */
public class FindHeadlinesFrament extends BaseFragment implements FindHeadLinesAdapter.TouTiaoOperating {
    /**
     * Returned by ButterKnife.bind in initView and released in onDestroyView; it is null until
     * bound, which is why the release checks for null.
     */
    Unbinder unbinder;
    @BindView(R.id.listview)
    ListView listview;
    MainActivity activity;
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
    /**
     * Next page to request on load-more; it starts at 1 and only grows after a non-empty reply.
     * Example: a refresh returns 10 items, so it is reset to 1 and then becomes 2, and the next
     * load-more asks for page 2.
     */
    int pageNumber = 1;
    /**
     * True means the next reply replaces the adapter's data and page 1 is requested; false means
     * the reply is appended and pageNumber is requested. It starts true so the first load
     * replaces.
     */
    boolean isRefresh = true;
    FindHeadLinesAdapter adapter;
    View rootView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be MainActivity, otherwise it throws ClassCastException.
        activity=(MainActivity)getActivity();
        //获得头条列表
        listListener=new SubscriberOnNextListener<List<HeadLines>>() {
            @Override
            public void onNext(List<HeadLines> headLines) {
                // pageNumber is reset before the size check below, so a non-empty refresh leaves
                // it at 2.
                if(isRefresh) {
                    pageNumber = 1;
                    adapter.setData(headLines);
                } else {
                    adapter.addData(headLines);
                }

                // Codes sent: 2 for a page with items, 3 when the first page is empty (empty
                // panel), 1 when a later page is empty, meaning nothing more to load. Example:
                // pageNumber 3 and an empty list send 1 and the list stays as it is.
                if(headLines.size()>0){
                    pageNumber++;
                    errorLayout.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    handler.obtainMessage(2).sendToTarget();
                }else if((headLines.size()==0) && (pageNumber == 1)){
                    handler.obtainMessage(3).sendToTarget();

                }else {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
            @Override
            public void onFailure(String message) {
                // A failed refresh swaps the list for the error panel; a failed load-more keeps
                // the current items and only shows a toast.
                if(isRefresh){
                errorTvNotice.setText(message);
                errorImage.setImageResource(R.drawable.no_data_product);
                errorLayout.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
                }else {
                    showToast(message);
                }
                // Code 4 ends both indicators whichever branch ran.
                handler.obtainMessage(4).sendToTarget();
            }
        };

        //点赞监听
        detailListener=new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData data) {
                showToast(data.getMessage());
                // Flips whatever state the item has now, not which request was sent, and moves the
                // count by one; the item is the one at the position stored last by onLike or
                // onCancelLike.
                if(adapter.getItem(selectedPosition).getIs_lauds()==0){
                    adapter.getItem(selectedPosition).setIs_lauds(1);
                    adapter.getItem(selectedPosition).setLauds_number(adapter.getItem(selectedPosition).getLauds_number()+1);
                }else{
                    adapter.getItem(selectedPosition).setIs_lauds(0);
                    adapter.getItem(selectedPosition).setLauds_number(adapter.getItem(selectedPosition).getLauds_number()-1);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                showToast( message);
            }
        };

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.frament_find_headlines);
        // Binding needs the root view that bindLayout has just set, so these two calls must stay
        // in this order; every listener below uses the bound views.
        unbinder = ButterKnife.bind(this,getRootView());

        //如果网络异常，则刷新
        errorTvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying after an error reloads from page 1 with a progress dialog.
                if(Util.isNetworkAvailable(activity)){
                    pageNumber = 1;
                    loadHeadlines(true);
                }else {
                    showResToast(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        //下拉刷新
        lexuetangRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if(Util.isNetworkAvailable(activity)){
                    isRefresh = true;
                    // Pull gestures request no progress dialog; handler later finishes the
                    // layout's own indicator.
                    loadHeadlines(false);
                }else {
                    showResToast(R.string.no_intent_message);
                    // Code 0 stops the gesture and shows the no-network panel only when the list
                    // is empty.
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });
        lexuetangRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if(Util.isNetworkAvailable(activity)){
                    isRefresh = false;
                    loadHeadlines(false);
                }else {
                    showResToast(R.string.no_intent_message);
                    handler.obtainMessage(0).sendToTarget();
                }
            }
        });

        // The fragment receives the adapter's like and unlike callbacks through setOperating.
        adapter =new FindHeadLinesAdapter(activity);
        adapter.setOperating(this);
        listview.setAdapter(adapter);


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(),HeadlinesDetailActivity.class);
                intent.putExtra("id",adapter.getItem(position).getId());
                startActivity(intent);
            }
        });


        // First load: with a progress dialog when online, otherwise code 0, which shows the
        // no-network panel because the adapter is still empty.
        if(Util.isNetworkAvailable(activity)){
            loadHeadlines(true);
        }else {
            handler.obtainMessage(0).sendToTarget();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder != null) {
            unbinder.unbind();
        }


        // Cancels only the latest list request, since like requests use local subscribers. An
        // IllegalArgumentException whose message mentions an unregistered receiver is swallowed;
        // any other is rethrown.
        try {
            if (subscriber != null) {
                subscriber.unsubscribe();
            }
        }catch (IllegalArgumentException e){
            if(!e.getMessage().contains("Receiver not registered")){
                throw e;
            }
        }
    }

    /**
     * 加载头条列表
     * @param showProgressDialog 是否显示加载框
     */
    void  loadHeadlines(boolean showProgressDialog){
        // Page 1 on refresh, otherwise pageNumber, the next page not yet loaded.
        JsonBuilder jsonBuilder = MyApplication.getInstance().buildRequestParams();
        if(isRefresh){
            jsonBuilder.putInt("pages",1);
        }else {
            jsonBuilder.putInt("pages", pageNumber);
        }

        // The TypeToken makes the subscriber parse the reply as an HttpResult holding a list of
        // HeadLines; the subscriber is kept in the field so onDestroyView can cancel it.
        subscriber=new ProgressSubscriber<>(listListener,activity,showProgressDialog,new TypeToken<HttpResult<List<HeadLines>>>() {}.getType());
        HttpMethods.getInstance().postJson(subscriber, URLs.topListsApi, jsonBuilder);
    }


    /**
     * 结束刷新/加载并更新提示 UI
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Codes: 0 no network, 1 no more pages, 2 page loaded, 3 empty first page, 4 request
            // failed. Each case finishes both refresh and load-more, so whichever gesture started
            // the load ends.
            switch (msg.what) {
                case 0:
                    // With items already shown, a lost connection keeps the list and only hides
                    // the panel.
                    if(adapter.getCount()==0){
                        errorLayout.setVisibility(View.VISIBLE);
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.no_data_intent);
                        listview.setVisibility(View.GONE);
                    }else {
                        errorLayout.setVisibility(View.GONE);
                    }
                    lexuetangRefreshLayout.finishLoadmore();
                    lexuetangRefreshLayout.finishRefresh();
                    break;
                case 1:
                    lexuetangRefreshLayout.finishLoadmore();
                    lexuetangRefreshLayout.finishRefresh();
                    break;
                case 2:
                    lexuetangRefreshLayout.finishLoadmore();
                    lexuetangRefreshLayout.finishRefresh();
                    break;
                case 3:
                    // Case 3 reuses the error panel as an empty-state message with its own image.
                    errorTvNotice.setText("抱歉哦,暂无找到头条");
                    errorImage.setImageResource(R.drawable.image_find_head);
                    errorLayout.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    lexuetangRefreshLayout.finishLoadmore();
                    lexuetangRefreshLayout.finishRefresh();
                    break;
                case 4:
                    lexuetangRefreshLayout.finishRefresh();
                    lexuetangRefreshLayout.finishLoadmore();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onLike(int position) {
        // Stored for detailListener, which applies the reply to this position.
        selectedPosition = position;
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("id",(adapter.getItem(selectedPosition).getId()));
        // Built without a progress-dialog flag, unlike the list request; the reply is parsed as an
        // HttpResult holding MessageData.
        ProgressSubscriber subscriber1 = new ProgressSubscriber(detailListener,activity,new TypeToken<HttpResult<MessageData>>(){}.getType());
        HttpMethods.getInstance().postJson(subscriber1, URLs.topLaudsApi, builder);
    }

    @Override
    public void onCancelLike(int position) {
        // Same as onLike except for the endpoint; detailListener picks the new state from the
        // item's current is_lauds.
        selectedPosition = position;
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("id",(adapter.getItem(selectedPosition).getId()));
        ProgressSubscriber subscriber1 = new ProgressSubscriber(detailListener,activity,new TypeToken<HttpResult<MessageData>>(){}.getType());
        HttpMethods.getInstance().postJson(subscriber1, URLs.cancelLaudsApi, builder);
    }

    /**
     * Both listeners are assigned in onCreate.
     */
    private SubscriberOnNextListener listListener;
    private SubscriberOnNextListener detailListener;
    /**
     * Holds only the most recent list request.
     */
    private Subscriber<String> subscriber;
    /**
     * Adapter position of the last like or unlike request, read when its reply arrives.
     */
    int selectedPosition;
}
