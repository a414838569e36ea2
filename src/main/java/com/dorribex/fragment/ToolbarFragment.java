/*
 * Shows a grid of toolbar entries passed in through the fragment arguments, and turns a tap on an
 * entry into navigation chosen by the entry's numeric type. Create it with newInstance, because
 * initView reads the list back from the arguments bundle under the same key. Depending on the
 * type, a tap opens UrlActivity, a category listing, a goods detail screen or LeXueTangActivity.
 * It can also switch a MainActivity tab, or open the order or collection list, which require
 * login.
 */
package com.dorribex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.CommodityDisplayActivity;
import com.dorribex.activity.CommodityDisplayNewActivity;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.activity.LeXueTangActivity;
import com.dorribex.activity.LoginActivity;
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.MyCollectionActivity;
import com.dorribex.activity.MyOrderListActivity;
import com.dorribex.activity.UrlActivity;
import com.dorribex.adapter.ToolBrasAdapter;
import com.dorribex.entity.ToolbarsBean;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ToolbarFragment extends BaseFragment {

    MainActivity activity;
    ToolBrasAdapter adapter;

    @BindView(R.id.toolbars_gridview)
    MyGridView toolbarsGridview;

    List<ToolbarsBean> toolbarsList;


    /**
     * 创建fragment并传入值
     */
    public static ToolbarFragment newInstance(List<ToolbarsBean> toolbarsBeanList) {
        Bundle args = new Bundle();
        // The cast requires the list object to be Serializable at runtime, as an ArrayList is; any
        // other list type throws ClassCastException here.
        args.putSerializable("toolbarsBeanList", (Serializable) toolbarsBeanList);
        ToolbarFragment fragment = new ToolbarFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a MainActivity host works: the cast fails otherwise, and type 4 calls switchTab on
        // it.
        activity = (MainActivity) getActivity();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.layout_toolbar);
        toolbarsList = new ArrayList<>();
        toolbarsList.clear();
        //获取数据
        toolbarsList = (List<ToolbarsBean>) getArguments().getSerializable("toolbarsBeanList");
        adapter = new ToolBrasAdapter(activity);
        toolbarsGridview.setAdapter(adapter);
        adapter.setData(toolbarsList);
        toolbarsGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ToolbarsBean toolbarsBean = adapter.getItem(position);

                // Type values with no case, including 7, leave the switch with no navigation and
                // no message.
                switch (toolbarsBean.getType()) {
                    case 1:
                        Intent intent = new Intent(activity, UrlActivity.class);
                        intent.putExtra("url", toolbarsBean.getUrl());
                        intent.putExtra("title", toolbarsBean.getTitle());
                        // Share extras are added only when is_share equals 1, so the share flag
                        // that UrlActivity receives is always 1 when present.
                        if (toolbarsBean.getIs_share() == 1) {
                            intent.putExtra("share", toolbarsBean.getIs_share());
                            intent.putExtra("share_url", toolbarsBean.getShare().getUrl());
                            intent.putExtra("share_title", toolbarsBean.getShare().getTitle());
                            intent.putExtra("share_thumb", toolbarsBean.getShare().getThumb());
                            intent.putExtra("share_desc", toolbarsBean.getShare().getDesc());
                        }
                        startActivity(intent);
                        break;
                    case 2:
                        // Scans every attr and keeps the value of the last one whose key is
                        // cat_id. For attrs [cat_id=12, cat_id=30] the result is "30". A missing
                        // key or an empty value leaves cat_id empty, so the failure toast appears
                        // instead of the listing.
                        if (toolbarsBean.getAttrs() != null && toolbarsBean.getAttrs().size() > 0) {
                            String cat_id = "";
                            for (int i = 0; i < toolbarsBean.getAttrs().size(); i++) {
                                if (toolbarsBean.getAttrs().get(i).getKey().equals("cat_id")) {
                                    cat_id = toolbarsBean.getAttrs().get(i).getValue();
                                }
                            }
                            if (!StringUtils.isEmpty(cat_id)) {
                                Intent intent1 = new Intent(activity, CommodityDisplayActivity.class);
                                intent1.putExtra("cat_id", cat_id);
                                startActivity(intent1);
                            } else {
                                showToast("获取数据失败");
                            }
                        } else {
                            showToast("获取数据失败");
                        }
                        break;
                    case 3:
                        // Same last-match lookup as type 2, but on goods_id, and the result opens
                        // the goods detail screen.
                        if (toolbarsBean.getAttrs() != null && toolbarsBean.getAttrs().size() > 0) {
                            String goodsId = "";
                            for (int i = 0; i < toolbarsBean.getAttrs().size(); i++) {
                                if (toolbarsBean.getAttrs().get(i).getKey().equals("goods_id")) {
                                    goodsId = toolbarsBean.getAttrs().get(i).getValue();
                                }
                            }
                            if (!StringUtils.isEmpty(goodsId)) {
                                Intent intent2 = new Intent(activity, GoodsDetailsActivityNew.class);
                                intent2.putExtra("goods_id", goodsId);
                                startActivity(intent2);
                            } else {
                                showToast("获取数据失败");
                            }
                        } else {
                            showToast("获取数据失败");
                        }
                        break;
                    case 4:
                        // Changes MainActivity to its tab named "forth" instead of starting a new
                        // activity.
                        activity.switchTab("forth");
                        break;
                    case 5:
                        //订单列表
                        if (MyApplication.getInstance().isLoggedIn()) {
                            Intent intent5 = new Intent(activity, MyOrderListActivity.class);
                            startActivity(intent5);
                        } else {
                            Intent intent5 = new Intent(activity, LoginActivity.class);
                            startActivity(intent5);
                        }

                        break;
                    case 6:
                        //收藏列表
                        if (MyApplication.getInstance().isLoggedIn()) {
                            Intent intent3 = new Intent(activity, MyCollectionActivity.class);
                            startActivity(intent3);
                        } else {
                            Intent intent4 = new Intent(activity, LoginActivity.class);
                            startActivity(intent4);
                        }
                        break;
                    case 8:
                        Intent lxt = new Intent(activity, LeXueTangActivity.class);
                        startActivity(lxt);
                        break;
                    case 9:
                        // Same cat_id lookup as type 2, but the id is sent to
                        // CommodityDisplayNewActivity.
                        if (toolbarsBean.getAttrs() != null && toolbarsBean.getAttrs().size() > 0) {
                            String cat_id = "";
                            for (int i = 0; i < toolbarsBean.getAttrs().size(); i++) {
                                if (toolbarsBean.getAttrs().get(i).getKey().equals("cat_id")) {
                                    cat_id = toolbarsBean.getAttrs().get(i).getValue();
                                }
                            }
                            if (!StringUtils.isEmpty(cat_id)) {
                                Intent intent1 = new Intent(activity, CommodityDisplayNewActivity.class);
                                intent1.putExtra("cat_id", cat_id);
                                startActivity(intent1);
                            } else {
                                showToast("获取数据失败");
                            }
                        } else {
                            showToast("获取数据失败");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
