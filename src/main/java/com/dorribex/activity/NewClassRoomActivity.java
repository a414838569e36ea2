/*
 * Shows a paged list of newcomer classroom entries with pull-to-refresh and load-more, and opens a
 * detail screen when an entry is tapped. onCreate wires the adapter, one shared network callback
 * and the two refresh listeners, then starts the first load. Every request goes through loadData,
 * and the page it asks for depends on the isRefreshing flag, which the caller must set beforehand.
 * The callback updates the adapter and pageIndex, then posts a numbered message to messageHandler.
 * The handler switches between the list, an error or empty panel, or a toast, and stops both
 * refresh animations; with no network the request is skipped and message 0 is posted instead.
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
import com.dorribex.adapter.NewClassRoomListAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.NewRoomListBean;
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

import java.util.ArrayList;
import java.util.List;

//新人课堂
public class NewClassRoomActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.new_classroom_listview)
    ListView newClassroomListview;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;
    /**
     * Next page to request on load-more. It is reset to 1 on a refresh and bumped after any
     * non-empty page, so after a first page with results it holds 2.
     */
    int pageIndex = 1;
    /**
     * One callback is shared by the initial load, refresh and load-more, and it tells them apart
     * only through isRefreshing.
     */
    SubscriberOnNextListener roomSubscriber;
    NewClassRoomListAdapter roomAdapter;
    /**
     * Starts true so the first load in onCreate counts as a refresh: page 1 is requested and the
     * adapter list is replaced rather than appended.
     */
    boolean isRefreshing = true;
    /**
     * Holds only the most recent page received; onNext replaces it wholesale rather than adding to
     * it.
     */
    List<NewRoomListBean> roomList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_classroom);
        ButterKnife.bind(this);
        tvTopTittle.setText("新人课堂");
        roomAdapter = new NewClassRoomListAdapter(this);
        newClassroomListview.setAdapter(roomAdapter);
        roomSubscriber = new SubscriberOnNextListener<List<NewRoomListBean>>() {
            @Override
            public void onNext(List<NewRoomListBean> newRoomListBeanList) {
                roomList.clear();
                roomList = newRoomListBeanList;
                // A refresh replaces the adapter contents and restarts paging at 1, while a
                // load-more appends the page to what is already shown.
                if (isRefreshing) {
                    pageIndex = 1;
                    roomAdapter.setList(newRoomListBeanList);
                } else {
                    roomAdapter.addList(newRoomListBeanList);
                }
                // Trace: a refresh returning 10 items moves pageIndex from 1 to 2 and posts 2. A
                // load-more of page 2 returning 0 items leaves pageIndex at 2 and posts 1 (all
                // loaded). A refresh returning 0 items keeps pageIndex at 1 and posts 3 (empty
                // state).
                if (newRoomListBeanList.size() > 0) {
                    pageIndex++;
                    messageHandler.obtainMessage(2).sendToTarget();

                } else if (newRoomListBeanList.size() == 0 && pageIndex == 1) {
                    messageHandler.obtainMessage(3).sendToTarget();
                } else {
                    messageHandler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed refresh swaps the list for the error panel showing the server message,
                // while a failed load-more keeps the list and only toasts. Either way, message 4
                // stops the spinners.
                if (isRefreshing) {
                    errorTvNotice.setText(msg);
                    errorImage.setImageResource(R.drawable.no_data_product);
                    errorLayout.setVisibility(View.VISIBLE);
                    newClassroomListview.setVisibility(View.GONE);
                } else {
                    showToast(msg);
                }
                messageHandler.obtainMessage(4).sendToTarget();
            }
        };
        // Pull-down sets the flag before loadData, so page 1 is requested and onNext replaces the
        // list.
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (Util.isNetworkAvailable(NewClassRoomActivity.this)) {
                    isRefreshing = true;
                    loadData(true);
                } else {
                    messageHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
        // Pull-up clears the flag, so loadData sends pageIndex and onNext appends the result.
        smartRefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (Util.isNetworkAvailable(NewClassRoomActivity.this)) {
                    isRefreshing = false;
                    loadData(true);
                } else {
                    messageHandler.obtainMessage(0).sendToTarget();
                }
            }
        });
        // This first load relies on the initial isRefreshing value of true.
        if (Util.isNetworkAvailable(this)) {
            loadData(true);
        } else {
            messageHandler.obtainMessage(0).sendToTarget();
        }
        newClassroomListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(NewClassRoomActivity.this, NewClassRoomDetailsActivity.class);
                // The position indexes straight into the adapter's list. The entry's id and image
                // path are passed as the 'id' and 'img_url' extras that
                // NewClassRoomDetailsActivity reads back.
                intent.putExtra("id", ((NewRoomListBean) roomAdapter.getList().get(position)).getId());
                intent.putExtra("img_url", ((NewRoomListBean) roomAdapter.getList().get(position)).getImg_path());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the common request parameters from MyApplication, adds the page number and posts to
     * the teaching list API. isShowdialog is passed through to ProgressSubscriber, and the
     * TypeToken supplies the full generic type HttpResult<List<NewRoomListBean>> for parsing the
     * reply.
     */
    private void loadData(boolean isShowdialog) {
        JsonBuilder jb = MyApplication.getInstance().buildRequestParams();
        if (isRefreshing) {
            jb.putInt("pages", 1);
        } else {
            jb.putInt("pages", pageIndex);
        }
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(roomSubscriber, this, isShowdialog, new TypeToken<HttpResult<List<NewRoomListBean>>>() {
        }.getType()), URLs.getTeachingListApi, jb);
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the activity. Message codes: 0 no network, 1 no further pages, 2 data shown, 3
     * first page empty, 4 request failed.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // With no network, an empty list gets the full-screen no-network panel with
                    // its refresh link hidden. A list that already has items stays, and a toast
                    // says there is no network and to try again later.
                    if (roomAdapter.getCount() == 0) {
                        errorTvNotice.setText(R.string.no_intent);
                        errorImage.setImageResource(R.drawable.image_no_intent);
                        errorLayout.setVisibility(View.VISIBLE);
                        newClassroomListview.setVisibility(View.GONE);
                        errorTvRefresh.setVisibility(View.GONE);
                    } else {
                        showToast("暂无网络，请稍候再试");
                    }
                    // Both animations are finished in every case, because the handler is not told
                    // which gesture started the load.
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 1:
                    // Toast saying all data has been loaded.
                    showToast("数据加载完毕");
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 2:
                    errorLayout.setVisibility(View.GONE);
                    newClassroomListview.setVisibility(View.VISIBLE);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 3:
                    // Empty first page: the panel says courses are being added and to stay tuned,
                    // with the refresh link hidden.
                    errorTvNotice.setText("课程添加中，敬请期待！");
                    errorImage.setImageResource(R.drawable.no_data_collcet);
                    errorLayout.setVisibility(View.VISIBLE);
                    newClassroomListview.setVisibility(View.GONE);
                    errorTvRefresh.setVisibility(View.GONE);
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                case 4:
                    smartRefreshlayout.finishRefresh();
                    smartRefreshlayout.finishLoadmore();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
