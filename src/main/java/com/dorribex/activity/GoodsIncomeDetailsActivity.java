/*
 * Lists the orders one friend placed for one product, with the earnings from each. The friend and
 * product ids arrive as intent extras. They go with the logged-in user's token in a single
 * request. The reply either fills the adapter and shows the list, or, when there is no data or the
 * request fails, switches to the error layout with a message. No data is loaded again after
 * onCreate.
 */
package com.dorribex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.GoodsDetailsOrderListAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MyFriendGoodsDetailsBean;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;

/**
 * 推荐收益明细：某个好友购买某件商品的订单，以及每单带来的乐币
 */
public class GoodsIncomeDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    /**
     * Holds the rows; setDataList is only called when at least one order came back.
     */
    GoodsDetailsOrderListAdapter adapter;
    /**
     * A single listener handles both outcomes, and both lead either to the list or to showError.
     */
    private SubscriberOnNextListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_income_details);
        tvTopTittle.setText("收益明细");
        adapter = new GoodsDetailsOrderListAdapter(this);
        listview.setAdapter(adapter);
        listener = new SubscriberOnNextListener<MyFriendGoodsDetailsBean.DataBean>() {
            @Override
            public void onNext(MyFriendGoodsDetailsBean.DataBean data) {
                // A null reply, a null list and an empty list all count as no data and show the
                // same empty message.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    adapter.setDataList(data.getList());
                    // The error layout and the list are shown one at a time; showError does the
                    // opposite swap.
                    errorLayout.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                } else {
                    showError("暂无收益明细");
                }
            }

            @Override
            public void onFailure(String message) {
                // The failure message from the request is shown as it is, in place of the list.
                showError(message);
            }
        };
        // Starts from the shared builder, which carries token and user_id when the user is logged
        // in.
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        // The friend's id from the intent goes under the same user_id key that buildRequestParams
        // uses for the logged-in user.
        builder.putObject("user_id", getIntent().getStringExtra("user_id"));
        builder.putObject("goods_id", getIntent().getStringExtra("goods_id"));
        // The TypeToken tells the subscriber to read the reply as HttpResult wrapping DataBean,
        // which is the type the listener's onNext takes.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(listener, this, new TypeToken<HttpResult<MyFriendGoodsDetailsBean.DataBean>>() {
        }.getType()), URLs.myCircleGoodsApi, builder);
    }

    /**
     * Replaces the list with the error image and message; it can run before or after any data was
     * shown.
     */
    private void showError(String message) {
        errorTvNotice.setText(message);
        errorImage.setImageResource(R.drawable.no_data_product);
        errorLayout.setVisibility(View.VISIBLE);
        listview.setVisibility(View.GONE);
    }
}
