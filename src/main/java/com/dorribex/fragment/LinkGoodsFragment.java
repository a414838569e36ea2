/*
 * Shows the linked goods passed in through the fragment arguments in a grid. Tapping a cell opens
 * the goods details screen for that item. The adapter's add-to-cart callback posts an add-cart
 * request, and on success the returned rec_id is appended to a comma-separated "rec_ids" string in
 * shared preferences. onCreate caches the host activity and initView builds the adapter and the
 * response listener, so both must run before onJoinCart.
 */
package com.dorribex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.adapter.LinkGoodsAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.LinkGoods;
import com.dorribex.entity.MessageData;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.widget.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkGoodsFragment extends BaseFragment implements LinkGoodsAdapter.BtCaoZuo {

    /**
     * Set in onCreate by casting getActivity(), so hosting this fragment in any other activity
     * throws ClassCastException.
     */
    GoodsDetailsActivityNew activity;

    @BindView(R.id.toolbars_gridview)
    MyGridView toolbarsGridview;

    List<LinkGoods> linkGoodsList;
    LinkGoodsAdapter adapter;

    String recIds = "";
    /**
     * Built once in initView and shared by every add-cart request made through onJoinCart.
     */
    SubscriberOnNextListener onNextListener;


    /**
     * Stores the list under "toolbarsBeanList", and initView reads it back under the same key; the
     * cast needs a serializable List such as ArrayList.
     */
    public static LinkGoodsFragment newInstance(List<LinkGoods> toolbarsBeanList) {
        Bundle args = new Bundle();
        args.putSerializable("toolbarsBeanList", (Serializable) toolbarsBeanList);
        LinkGoodsFragment fragment = new LinkGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (GoodsDetailsActivityNew) getActivity();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.layout_link_goods);
        linkGoodsList = new ArrayList<>();
        linkGoodsList.clear();
        //获取参数
        linkGoodsList = (List<LinkGoods>) getArguments().getSerializable("toolbarsBeanList");
        adapter = new LinkGoodsAdapter(activity);
        adapter.setOperationListener(this);
        toolbarsGridview.setAdapter(adapter);
        adapter.setData(linkGoodsList);
        //点击跳转到商品页
        toolbarsGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's data, so the goods id belongs to the tapped cell.
                LinkGoods linkGoods = adapter.getItem(position);
                Intent intent = new Intent(activity, GoodsDetailsActivityNew.class);
                intent.putExtra("goods_id", linkGoods.getLink_goods_id());
                startActivity(intent);
            }
        });


        onNextListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                if (messageData.getStatus() == 1) {
                    showToast(messageData.getMessage());

                    //读取SP中已有的rec_ids，追加新的rec_id后写回SP
                    recIds = SharedPreferencesUtils.
                            getParam(activity, "rec_ids", "").toString();

                    // Example: nothing stored and rec_id "12" stores "12"; stored "12" and new
                    // "15" stores "12,15"; stored "12" and new "12" keeps "12". Only a stored
                    // string equal to the whole new id counts as a duplicate, so "12,15" plus "12"
                    // becomes "12,15,12".
                    if (recIds.equals("") || recIds.equals(messageData.getRec_id())) {
                        recIds = messageData.getRec_id();
                    } else {
                        recIds = recIds + "," + messageData.getRec_id();
                    }
                    SharedPreferencesUtils.setParam(activity, "rec_ids", recIds);

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                showToast(errorMsg);
            }
        };


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onJoinCart(int position) {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        // Adds the tapped item's goods id and the device IMEI to the shared request parameters.
        builder.putObject("goodsid", adapter.getItem(position).getLink_goods_id());
        builder.putObject("appimei", Util.getImei(activity));
        // The TypeToken lets ProgressSubscriber parse the reply as HttpResult<MessageData> before
        // handing it to onNextListener.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber<>(onNextListener, activity,
                new TypeToken<HttpResult<MessageData>>() {
                }.getType()), URLs.addCartApi, builder);
    }
}
