/*
 * Shows one goods's reviews in a paged list. initView restores goodsId, wires the list, empty view
 * and both refresh gestures, then starts the first load; each gesture sets refreshing before
 * calling loadComments, and the one shared listener reads that flag to replace or append.
 * setGoodsId must run before the view is built, and onSaveInstanceState keeps the id for
 * re-creation.
 */
package com.dorribex.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.GoodsCommentListAdapter;
import com.dorribex.entity.Comment;
import com.dorribex.entity.HttpResult;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 商品详情tab3 (评价): the goods's reviews, a page at a time; pull down reloads page 1, pull up
 * appends the next page.
 */
public class GoodsCommentFragment extends BaseFragment {

    /**
     * Null until setGoodsId or the saved state supplies it; loadComments sends it as given.
     */
    String goodsId;
    /** The next page to fetch. */
    int page = 1;
    /**
     * Starts true so the first load from initView asks for page 1 and replaces the list.
     */
    boolean refreshing = true;
    GoodsCommentListAdapter adapter;
    SmartRefreshLayout refreshLayout;
    ListView listView;
    View errorLayout;
    private SubscriberOnNextListener<List<Comment>> listener;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A re-created fragment gets no setGoodsId call, so the id comes back from the key written
        // in onSaveInstanceState.
        if (goodsId == null && savedInstanceState != null) {
            goodsId = savedInstanceState.getString("goodsId");
        }
        bindLayout(this, R.layout.frament_evaluate_list);
        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_refreshlayout);
        listView = (ListView) findView(R.id.order_listview);
        errorLayout = findView(R.id.error_layout);
        // The empty view is only a no-reviews notice here, so its refresh button is hidden;
        // pulling down still retries.
        findView(R.id.error_tv_refresh).setVisibility(View.GONE);
        ((TextView) findView(R.id.error_tv_notice)).setText("暂无评价");
        ((ImageView) findView(R.id.error_image)).setImageResource(R.drawable.image_no_evaluate);
        adapter = new GoodsCommentListAdapter(getActivity());
        listView.setAdapter(adapter);
        listener = new SubscriberOnNextListener<List<Comment>>() {
            @Override
            public void onNext(List<Comment> comments) {
                // Trace: the first load returns 10 items and page goes 1 then 2; a pull-up asks
                // for page 2 and appends; a pull-down asks for 1, resets page to 1, then 2.
                if (refreshing) {
                    page = 1;
                    adapter.setData(comments);
                } else {
                    adapter.addData(comments);
                }
                // An empty page leaves page unchanged, so the next pull-up asks for the same page
                // again.
                if (comments.size() > 0) page++;
                errorLayout.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                listView.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
                // Both are called, so the reply ends whichever spinner the gesture started.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the list and page stay as they were, so the next gesture repeats the
                // same request.
                showToast(msg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        };
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshing = true;
                loadComments();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                refreshing = false;
                loadComments();
            }
        });
        loadComments();
    }

    void loadComments() {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("goodsid", goodsId);
        // A refresh always asks for page 1, even though page still holds the old value until the
        // reply resets it.
        builder.putInt("pages", refreshing ? 1 : page);
        // The anonymous TypeToken subclass keeps the generic type HttpResult<List<Comment>>, which
        // erasure would otherwise drop, so the reply can be parsed into Comment objects.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(listener, getActivity(), false, new TypeToken<HttpResult<List<Comment>>>() {
        }.getType()), URLs.goodsCommentListApi, builder);
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that initView reads back.
        outState.putString("goodsId", goodsId);
    }
}
