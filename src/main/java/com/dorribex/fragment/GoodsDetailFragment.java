package com.dorribex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorribex.R;
import com.dorribex.entity.Commodity;

/**
 * 商品详情tab2: the goods's long description, spec table and packaging/after-sales as three
 * sub-tabs over one content frame, like the pull-up panel of tab 1 (GoodsInfoFragment).
 */
public class GoodsDetailFragment extends BaseFragment {

    @BindView(R.id.tv_goods_detail)
    TextView tv_goods_detail;
    @BindView(R.id.tv_goods_config)
    TextView tv_goods_config;
    @BindView(R.id.tv_goods_baozhuang)
    TextView tv_goods_baozhuang;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    Commodity commodity;
    GoodsDetailWebFragment detailFragment;
    GoodsConfigFragment configFragment;
    GoodsBaoZhuangWebFragment afterSaleFragment;
    private Fragment currentFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (commodity == null && savedInstanceState != null) {
            commodity = (Commodity) savedInstanceState.getSerializable("commodity");
        }
        bindLayout(this, R.layout.fragment_goods_detail);
        detailFragment = GoodsDetailWebFragment.newInstance(commodity.getGoods_desc());
        configFragment = GoodsConfigFragment.newInstance(commodity.getPro());
        afterSaleFragment = GoodsBaoZhuangWebFragment.newInstance(commodity.getAfterservice());
        currentFragment = detailFragment;
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_content, currentFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Must be called before the fragment builds its view, because initView reads the commodity;
     * a fragment that the system re-creates gets it back from its saved state.
     */
    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("commodity", commodity);
    }

    @Override
    @OnClick({R.id.ll_goods_detail, R.id.ll_goods_config, R.id.ll_goods_baozhuang})
    public void onClick(View view) {
        Fragment to;
        switch (view.getId()) {
            case R.id.ll_goods_config:
                to = configFragment;
                break;
            case R.id.ll_goods_baozhuang:
                to = afterSaleFragment;
                break;
            default:
                to = detailFragment;
                break;
        }
        tv_goods_detail.setTextColor(getResources().getColor(to == detailFragment ? R.color.title_color : R.color.co_666666));
        tv_goods_config.setTextColor(getResources().getColor(to == configFragment ? R.color.title_color : R.color.co_666666));
        tv_goods_baozhuang.setTextColor(getResources().getColor(to == afterSaleFragment ? R.color.title_color : R.color.co_666666));
        // A sub-tab is added on its first visit and only shown later, so its page is kept.
        if (currentFragment != to) {
            if (!to.isAdded()) {
                getChildFragmentManager().beginTransaction().hide(currentFragment).add(R.id.fl_content, to).commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().hide(currentFragment).show(to).commitAllowingStateLoss();
            }
            currentFragment = to;
        }
    }
}
