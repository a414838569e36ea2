/*
 * Shows the signed-in user's shopping cart as an expandable list of supplier groups with goods
 * rows. It loads the cart from the server and keeps the total price, the select-all icon and a
 * free-shipping hint in step with the adapter's selection. Each row action (add, subtract, edit
 * count, delete, collect) stores the tapped group and child indexes and an action code in
 * pendingAction, then sends a request. The shared cartOpListener reads that code on success and
 * makes the same change to the local lists. Selected rec_ids are saved under the preference key
 * "rec_ids" on pause and destroy, and are re-applied as selections when onResume reloads the cart.
 */
package com.dorribex.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.CouDanActivity;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.activity.LoginActivity;
import com.dorribex.activity.MainActivity;
import com.dorribex.activity.OrderSureActivity;
import com.dorribex.activity.SupplierGoodsListActivity;
import com.dorribex.adapter.MyShoppingCartListAdapter;
import com.dorribex.dialog.EditShopGoodsNumDialog;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.ShopCartListBean;
import com.dorribex.entity.ShopcartInfo;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.service.OnShoppingCartChangeListener;
import com.dorribex.service.ShoppingCartBiz;
import com.dorribex.util.ComputeUtil;
import com.dorribex.util.DecimalUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.dorribex.view.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements the adapter's ModifyCountInterface, so the adapter calls back onIncrease, onDecrease,
 * onCountEdit, onDelete, onCollect, onGoodsClick and onGroupCheckChanged with a group index and a
 * child index.
 */
public class NewShoppingCartFragment extends BaseFragment implements MyShoppingCartListAdapter.ModifyCountInterface{
    /**
     * Cast from getActivity() in onCreate; used as the context for requests, dialogs, toasts and
     * shared preferences.
     */
    MainActivity activity;
    /**
     * Returned by ButterKnife.bind in initView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.foot_mark_listview)
    ExpandableListView footMarkListview;
    @BindView(R.id.ivSelectAll)
    ImageView ivSelectAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_go_to_pay)
    TextView tvGoToPay;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_shar)
    LinearLayout llShar;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.shopping_login_bt)
    Button shoppingLoginBt;
    @BindView(R.id.login_layout)
    LinearLayout loginLayout;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.error_image)
    ImageView errorImage;
    @BindView(R.id.error_tv_notice)
    TextView errorTvNotice;
    @BindView(R.id.error_tv_refresh)
    TextView errorTvRefresh;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.bt_guangguang)
    Button btGuangguang;
    @BindView(R.id.layout_cart_empty)
    LinearLayout cart_empty;
    @BindView(R.id.shop_cart_manjian)
    TextView shopCartManjian;
    @BindView(R.id.shop_cart_coudan)
    TextView shopCartCoudan;
        /**
         * Holds the shipping hint text and the add-more button; it is hidden whenever
         * updateSelection leaves manjianEligible true.
         */
        @BindView(R.id.shop_cart_manjian_layout)
        LinearLayout shopCartManjianLayout;//满件布局
    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout smartRefreshlayout;

    /**
     * Recreated for every count edit; kept in a field so cartOpListener can close it after an edit
     * (pendingAction 4) succeeds.
     */
    EditShopGoodsNumDialog editNumDialog;

    MyShoppingCartListAdapter adapter;
    private SubscriberOnNextListener cartInfoListener;//获取数据监听
    /**
     * Shared by count changes and deletes; which local change it applies on success depends on
     * pendingAction.
     */
    private SubscriberOnNextListener cartOpListener;//操作数据监听
    private SubscriberOnNextListener collectListener;//收藏监听

    /**
     * Last non-null cart response; updateSelection reads shipping_money and dis_money from it, so
     * it must be set before a selection reaches the hint branch.
     */
    ShopcartInfo shopcartInfo;
    /**
     * The list from the last response; the same instance is handed to the adapter, and row
     * callbacks index into it with their pos and position.
     */
    List<ShopCartListBean> cartList=new ArrayList<>();//数据源
    /**
     * Replaced by the groups list that each adapter callback and onCartTotalChanged pass in;
     * updateTotal and cartOpListener work on this list.
     */
    List<ShopCartListBean> cartGroups=new ArrayList<>();//组数据源
    /**
     * Indexes from the last row callback; cartOpListener uses them only after the reply, so they
     * describe whichever row was tapped last.
     */
    int groupPosition=0,childPosition=0;//点击的下标

    /**
     * Assigned just before a request is sent; cartOpListener's success branch is chosen from it.
     */
    private int pendingAction=0;//待处理的操作状态 0-删除单项 1-点击增加 2-点击减少 3-删除选中项 4-编辑数量
    /**
     * Reset to true on every updateSelection call; becomes false once a selected own-store item
     * has neither free shipping nor the full-amount flag, and after that later items no longer
     * change either flag.
     */
    boolean allowShipping=true;
        /**
         * Stays true only while every selected own-store item ships free; true hides the hint
         * layout.
         */
        boolean manjianEligible=true;
    /**
     * Sum of price times count over the selected own-store goods; recomputed only when
     * manjianEligible is false, and sent as "money" to CouDanActivity.
     */
    private double selectedTotal=0;
    /**
     * 0 shows the settle bar, 1 shows the delete/collect bar; flipped by the subtitle button.
     */
    private int editMode=0;
        /**
         * Number of selected goods, parsed from the adapter or from ShoppingCartBiz.sumSelected;
         * zero blocks pay, delete and collect.
         */
        int selectedCount=0;
        /**
         * Comma-joined rec_ids of selected goods, written to the "rec_ids" preference and rebuilt
         * in onPause, onResume and onDestroy.
         */
        String recIds="";

        /**
         * Set by pull-to-refresh and cleared by the first cart response after it.
         */
        boolean refreshAfterChange=false;//下拉刷新后需重置全选状态
    /**
     * Written while restoring saved selections: the index of the last group with a selected child,
     * and whether all of that group's children were selected.
     */
    int lastSelectedGroup=-1;
    boolean lastGroupSelected=false;
    String  pendingIds="";
    //已选商品的位置（组,子项）
    List<String> selectedPositions=new ArrayList<>();
    int newGoodsNumber=0;//编辑后的商品数量

    /**
     * Distinct rec_ids built in onResume from recIds; a raw List whose entries are Strings.
     */
    List savedRecIds=new ArrayList();
    /**
     * Comma-joined form of savedRecIds; cartInfoListener splits it to re-select goods after a
     * load.
     */
    String savedRecIdsText="";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout is bound before ButterKnife.bind, because bind reads getRootView(); views
        // must be bound before initListeners attaches the adapter and click handlers.
        super.initView(savedInstanceState);
        bindLayout(this, R.layout.layout_shopping_cart);
        unbinder = ButterKnife.bind(this,getRootView());
        tvTopTittle.setText("购物车");

        initListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
        // A false flag means the next onResume reloads the cart.
        SharedPreferencesUtils.put(activity,"shopping_cart_is_refresh",false);
    }

    /**
     * 初始化监听和控件
     */
    private void initListeners() {
        adapter = new MyShoppingCartListAdapter(activity);
        // The adapter calls back into this fragment for row actions.
        adapter.setModifyCountListener(this);
        footMarkListview.setAdapter(adapter);
        // The adapter reports the selected count, the selected price and its group list after a
        // selection change. The fragment refreshes the hint, adopts the list as cartGroups, and
        // updates the price label and the pay button text.
        adapter.setCartChangeListener(new OnShoppingCartChangeListener() {
            @Override
            public void onCartTotalChanged(String sumNum, String sumPrice, List<ShopCartListBean> cartList) {
                // The count_goods string is a format pattern filled with the selected count.
                String totalProdcut = String.format(getResources().getString(R.string.count_goods),sumNum);
                updateSelection(cartList,sumPrice);

                cartGroups = cartList;
                // sumNum must be an integer string, or parseInt throws.
                selectedCount = Integer.parseInt(sumNum);
                // Prefixes the amount with the yen/yuan sign (U+00A5).
                tvTotalPrice.setText("\u00A5" + sumPrice);
                tvGoToPay.setText(totalProdcut);
            }

            @Override
            public void onAllSelectionChanged(boolean isAllSelected) {
                ShoppingCartBiz.updateCheckIcon(isAllSelected, ivSelectAll);
            }
        });
        // Removes the default expand arrow; groups are kept open by expandAllGroups.
        footMarkListview.setGroupIndicator(null);
        // 默认展开，不可收缩
        footMarkListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView expandableListView,
                                        View view, int i, long l) {
                // Returning true consumes the click, so a group header tap never collapses its
                // goods.
                return true;
            }
        });
        // The select-all icon reuses the adapter's own check handler, and is wired only when the
        // adapter provides one.
        if (adapter.getCheckClickListener() != null) {
            ivSelectAll.setOnClickListener(adapter.getCheckClickListener());
        }

        //获取购物车的数据
        cartInfoListener = new SubscriberOnNextListener<ShopcartInfo>() {
            @Override
            public void onNext(ShopcartInfo shopcartInfo) {
                // Every load returns the screen to normal mode, so the delete/collect bar never
                // survives a reload.
                editMode = 0;
                adapter.setEditMode(editMode);

                // A null response keeps the previous shopcartInfo and cartList.
                if(shopcartInfo!=null&&!shopcartInfo.equals("")){
                    NewShoppingCartFragment.this.shopcartInfo = shopcartInfo;
                    cartList = shopcartInfo.getCart_list();//数据源
                }

                // After a pull-to-refresh the select-all icon is cleared once before the saved
                // selection is re-applied below.
                if(refreshAfterChange){
                    //刷新界面
                    ShoppingCartBiz.updateCheckIcon(false,ivSelectAll);
                    refreshAfterChange = false;
                }

                if(shopcartInfo!=null&&shopcartInfo.getCart_list()!=null&&shopcartInfo.getCart_list().size()>0){
                    /**
                     * 判断是否有选中项
                     */
                    if(!StringUtils.isEmpty(savedRecIdsText)){
                        String[] idArray = savedRecIdsText.split(",");
                        for (int i=0;i<cartList.size();i++){
                            for (int k=0;k<cartList.get(i).getGoods().size();k++){
                                for (String temp:idArray){
                                    if(!StringUtils.isEmpty(temp)&&cartList.get(i).getGoods().get(k).getRec_id().equals(temp)&&cartList.get(i).getGoods().get(k).getStock()>0){
                                        cartList.get(i).getGoods().get(k).setChildSelected(true);
                                    }

                                }
                                // Any selected item, whether restored here or already selected in
                                // the model, updates its group's flag and the select-all icon.
                                if(cartList.get(i).getGoods().get(k).isChildSelected()){
                                    //选中
                                    lastSelectedGroup = i;
                                    // A group with a single item is fully selected as soon as that
                                    // item is.
                                    if(cartList.get(i).getGoods().size()==1){
                                        lastGroupSelected = true;
                                        cartList.get(i).setGroupSelected(true);
                                    }else{
                                        lastGroupSelected = ShoppingCartBiz.isAllChildSelected(cartList.get(i).getGoods());

                                        cartList.get(i).setGroupSelected(lastGroupSelected);
                                    }


                                    // With only one group, the select-all icon is checked as soon
                                    // as any of its goods is selected; otherwise it follows
                                    // isAllGroupSelected.
                                    if(cartList.size()==1){
                                                ShoppingCartBiz.updateCheckIcon(true,ivSelectAll);
                                    }else {
                                        ShoppingCartBiz.updateCheckIcon(ShoppingCartBiz.
                                                isAllGroupSelected(cartList),ivSelectAll);
                                    }
                                }
                            }
                        }
                    }
                    adapter.setCartList(cartList);
                    // Runs after setCartList so that the adapter already has the groups being
                    // expanded.
                    expandAllGroups(cartList);//全部展开

                    // Shows the settle bar, hides the edit bar and labels the subtitle "编辑"
                    // (edit).
                    llInfo.setVisibility(View.VISIBLE);
                    tvGoToPay.setVisibility(View.VISIBLE);
                    llShar.setVisibility(View.GONE);
                    subtitle.setVisibility(View.VISIBLE);
                    llCart.setVisibility(View.VISIBLE);
                    subtitle.setText("编辑");

                    // Recomputes the count, the price and the shipping hint from cartGroups.
                    updateTotal();
                }
                // Message 2 shows the list and message 3 shows the empty view; both stop the
                // refresh animation.
                if (shopcartInfo!=null&&shopcartInfo.getCart_list()!=null&&shopcartInfo.getCart_list().size()>0) {
	                handler.obtainMessage(2).sendToTarget();
	            } else {
	            	handler.obtainMessage(3).sendToTarget();
	            }
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
                // Stops the pull-to-refresh spinner, which would otherwise keep running after a
                // failed load.
                smartRefreshlayout.finishRefresh();
            }
        };

        //操作数据的监听回调
        cartOpListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                // Single delete: drop the deleted row's rec_id from savedRecIds and rebuild recIds
                // from what remains, so a later restore does not look for it.
                if(pendingAction==0){
                    if(savedRecIds!=null&&!savedRecIds.equals("")&&savedRecIds.size()>0){
                        for(int i=0;i<savedRecIds.size();i++){
                            if(!StringUtils.isEmpty((String)savedRecIds.get(i))&&cartGroups.get(groupPosition).getGoods().get(childPosition).getRec_id().equals(savedRecIds.get(i))){
                                savedRecIds.remove(i);
                            }
                        }
                        if(savedRecIds!=null&&!savedRecIds.equals("")&&savedRecIds.size()>0){
                            recIds = StringUtils.join(savedRecIds);
                        }else{
                            recIds="";
                        }
                    }

                    // Mirrors the server delete; a group left with no goods is removed as well.
                    cartGroups.get(groupPosition).getGoods().remove(childPosition);

                    if(cartGroups.get(groupPosition).getGoods().size()==0){
                        cartGroups.remove(groupPosition);//删除后组里没有子项，则删除组
                    }else {
                        // If any remaining child is selected, the group flag is set from whether
                        // all of its children are selected.
                        for(int i=0;i<cartGroups.get(groupPosition).getGoods().size();i++){
                            if(cartGroups.get(groupPosition).getGoods().get(i).isChildSelected()){
                                cartGroups.get(groupPosition).setGroupSelected(ShoppingCartBiz.isAllChildSelected(cartGroups.get(groupPosition).getGoods()));
                            }
                        }
                    }
                    // The select-all state is recomputed because a removal can make every
                    // remaining group selected.
                    ivSelectAll.setSelected(ShoppingCartBiz.isAllGroupSelected(cartGroups));
                    ShoppingCartBiz.updateCheckIcon(ShoppingCartBiz.isAllGroupSelected(cartGroups), ivSelectAll);

                    // Switches to the empty view when the last group is gone.
                    if (cartGroups.size() == 0) {
                        showEmptyCart();
                    }
                    updateTotal();
                    adapter.notifyDataSetChanged();
                    showToast(messageData.getMessage());
                }else if (pendingAction==1){
                    int goodsNum = cartGroups.get(groupPosition).getGoods().get(childPosition).getGoods_number();
                    goodsNum++;
                    cartGroups.get(groupPosition).getGoods().get(childPosition).setGoods_number(goodsNum);
                    adapter.notifyDataSetChanged();
                    updateTotal();
                }else if(pendingAction==2){
                    int goodsNum = cartGroups.get(groupPosition).getGoods().get(childPosition).getGoods_number();
                    goodsNum--;
                    cartGroups.get(groupPosition).getGoods().get(childPosition).setGoods_number(goodsNum);
                    adapter.notifyDataSetChanged();
                    updateTotal();
                }else if(pendingAction==3){
                    List<ShopCartListBean> groupData = adapter.getCartList();//数据源
                    List<String> selectItem=new ArrayList<>();
                    for(int i=groupData.size()-1;i>=0;i--){
                        for(int j=groupData.get(i).getGoods().size()-1;j>=0;j--){
                            boolean flag=groupData.get(i).getGoods().get(j).isChildSelected();
                            if(flag){
                                //flag为true，说明选中，该商品和组需要删除
                                selectItem.add(groupData.get(i).getGoods().get(j).getRec_id());
                                groupData.get(i).getGoods().remove(j);
                                if(groupData.get(i).getGoods().size()==0){
                                    groupData.remove(i);
                                }
                            }
                        }
                    }
                    // Saved ids of the deleted goods are removed so they are not re-selected after
                    // the next load.
                    if(savedRecIds!=null&&!savedRecIds.equals("")&&savedRecIds.size()>0) {
                        for (int i = 0; i < savedRecIds.size(); i++) {
                            if (!StringUtils.isEmpty((String) savedRecIds.get(i)) && selectItem.contains(savedRecIds.get(i))) {
                                savedRecIds.remove(i);
                                i--;//删除后下标回退，避免跳过下一项
                            }
                        }
                        if(savedRecIds!=null&&!savedRecIds.equals("")&&savedRecIds.size()>0){
                            recIds = StringUtils.join(savedRecIds);
                        }else{
                            recIds = "";
                        }
                    }
                    if(adapter.getCartList().size()==0){
                        showEmptyCart();
                    }
                    adapter.notifyDataSetChanged();
                    updateTotal();
                    showToast(messageData.getMessage());
                }else if(pendingAction==4){
                    cartGroups.get(groupPosition).getGoods().get(childPosition).setGoods_number(newGoodsNumber);
                    adapter.notifyDataSetChanged();
                    updateTotal();
                    if(editNumDialog!=null&&editNumDialog.isShowing()){
                            editNumDialog.hideKeyboard();
                        editNumDialog.dismiss();
                    }
                    showToast(messageData.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Local data is left as it was, so the row keeps its previous count or stays in
                // the list.
                showToast(msg);
            }
        };

        //收藏的回调
        collectListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                // The collect result is only reported; the cart itself is not changed.
                showToast(messageData.getMessage());
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };

        //下拉刷新的监听
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh loads without a progress dialog and marks refreshAfterChange;
                // when offline, message 1 shows the error view and ends the spinner.
                if(Util.isNetworkAvailable(activity)){
                    refreshAfterChange = true;
                    loadCart(false);
                }else{
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        });

        // All these views are routed to onClick below, which switches on the view id.
        subtitle.setOnClickListener(this);
        shoppingLoginBt.setOnClickListener(this);
        shopCartCoudan.setOnClickListener(this);
        tvGoToPay.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        btGuangguang.setOnClickListener(this);
        errorTvRefresh.setOnClickListener(this);
    }

    /**
     * 如果商品选中列表的所有商品都免运费就隐藏凑单(满件布局)
     * 否则根据已选商品总价显示满额包邮提示
     */
    private void updateSelection(List<ShopCartListBean> cartList, String sumNum) {
        // Both flags and the position list are reset on every call, and only groups whose
        // suppliers_id is "0" are scanned. For example, selecting A (is_shipping 1) and B
        // (is_shipping 0, is_manjian 1) leaves allowShipping true and manjianEligible false, so
        // the hint is calculated.
        allowShipping=true;
        manjianEligible=true;
        selectedPositions.clear();

        if(cartList!=null&&cartList.size()>0){
            for (int i=0;i<cartList.size();i++){
                if(cartList.get(i).getSuppliers_id().equals("0")){
                    for (int j=0;j<cartList.get(i).getGoods().size();j++){
                        boolean flag = cartList.get(i).getGoods().get(j).isChildSelected();
                        ShopCartListBean.GoodsBean goodsModel = cartList.get(i).getGoods().get(j);
                        if(flag){
                            // Removing before adding keeps a single entry per position.
                            if(selectedPositions.contains(i+","+j)){
                                selectedPositions.remove(i+","+j);
                            }

                            selectedPositions.add(i+","+j);

                            if(allowShipping){
                                if(goodsModel.getIs_shipping()==1){
                                    allowShipping=true;
                                }else if(goodsModel.getIs_shipping()==0&&goodsModel.getIs_manjian()==1){
                                    allowShipping=true;
                                    manjianEligible=false;
                                }else if(goodsModel.getIs_shipping()==0&&goodsModel.getIs_manjian()==0){
                                    allowShipping=false;
                                    manjianEligible=false;
                                }
                            }
                        }else{
                            if(selectedPositions.contains(i+","+j)){
                                selectedPositions.remove(i+","+j);
                            }

                        }
                    }
                }
            }
            // When nothing selected needs shipping paid, including when nothing is selected, the
            // hint is hidden.
            if(manjianEligible){
                shopCartManjianLayout.setVisibility(View.GONE);
            }else {//计算已选商品总价
                // Each price is multiplied by the count through DecimalUtil string arithmetic and
                // then accumulated, for example 19.90 × 2 = 39.8 added to the running total.
                selectedTotal=0;
                if(selectedPositions.size()>0&&selectedPositions!=null){
                    for (int temp=0;temp<selectedPositions.size();temp++){
                        String item = selectedPositions.get(temp);
                        if (item.contains(",")) {
                            String[] position = item.split(",");
                            int g = Integer.parseInt(position[0]);
                            int m = Integer.parseInt(position[1]);
                            String goodsprice = DecimalUtil.multiply3(cartList.get(g).getGoods().get(m).getGoods_price(),String.valueOf(cartList.get(g).getGoods().get(m).getGoods_number()));
                            //将结算价进行叠加运算
                            selectedTotal= Double.parseDouble(DecimalUtil.add3(selectedTotal+"",goodsprice));
                        }
                    }
                }
                // Threshold reached: with shipping_money 99 and a total of 120, the text says free
                // shipping applies and the add-more button is hidden.
                if(allowShipping&&!StringUtils.isEmpty(shopcartInfo.getDis_money())&&selectedTotal>=Double.parseDouble(shopcartInfo.getShipping_money())){
                    //已达满额，免运费
                    shopCartManjianLayout.setVisibility(View.VISIBLE);
                    shopCartManjian.setText("悦享商品已购满"+shopcartInfo.getShipping_money()+"元，已免运费");
                    shopCartCoudan.setVisibility(View.GONE);
                }else if(allowShipping&&!StringUtils.isEmpty(shopcartInfo.getDis_money())&&
                        ComputeUtil.subtract2(Double.parseDouble(shopcartInfo.getShipping_money()),selectedTotal)<=Double.parseDouble(shopcartInfo.getDis_money())){
                    shopCartManjianLayout.setVisibility(View.VISIBLE);
                    shopCartManjian.setText("悦享商品满"+shopcartInfo.getShipping_money()+"元即包邮,还差"+ComputeUtil.subtract2(Double.parseDouble(shopcartInfo.getShipping_money()),selectedTotal)+"元");
                    shopCartCoudan.setVisibility(View.VISIBLE);
                }else {
                    shopCartManjianLayout.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            // Broadcasts "main_seletype" with type "first" to MainActivity, then returns to it.
            case R.id.bt_guangguang: {//去逛逛
                Intent intent = new Intent();
                intent.setAction("main_seletype");
                intent.putExtra("type", "first");
                activity.sendBroadcast(intent);
                AppManager.getInstance().returnTo(MainActivity.class);
                break;
            }
            // Retries the load with a progress dialog, or shows the offline view.
            case R.id.error_tv_refresh://刷新
                if(Util.isNetworkAvailable(activity)){
                    loadCart(true);
                }else{
                    handler.obtainMessage(1).sendToTarget();
                }
                break;
            case R.id.shop_cart_coudan://凑单
                // Saves the current selection first so it can be restored when the user returns,
                // and passes the threshold, the margin and the selected total to the add-more
                // screen.
                SharedPreferencesUtils.put(activity,"rec_ids",recIds);
                Intent shopIntent = new Intent(activity,CouDanActivity.class);
                shopIntent.putExtra("shipping_money",shopcartInfo.getShipping_money());
                shopIntent.putExtra("dis_money",shopcartInfo.getDis_money());
                shopIntent.putExtra("money",String.valueOf(selectedTotal));//已选商品的总价
                startActivity(shopIntent);
                break;
            case R.id.shopping_login_bt:
                startActivity(new Intent(activity, LoginActivity.class));
                break;
            case R.id.subtitle:  //编辑
                // Entering edit mode: hides the settle bar, shows the delete/collect bar and
                // labels the subtitle "完成" (done).
                if (editMode == 0) {// 非编辑
                    llInfo.setVisibility(View.GONE);
                    tvGoToPay.setVisibility(View.GONE);
                    llShar.setVisibility(View.VISIBLE);
                    subtitle.setText("完成");

                    //遍历无库存项，在已选中的组中切换其选中状态
                    for (int i=0;i<cartList.size();i++){
                        for (int j=0;j<cartList.get(i).getGoods().size();j++){
                            ShopCartListBean.GoodsBean temp = cartList.get(i).getGoods().get(j);
                            // isAllGroupSelected is evaluated again for every item, so toggling
                            // one stock-0 item can change which branch the items after it take.
                            if(ShoppingCartBiz.isAllGroupSelected(cartList)){
                                if(temp.getStock()==0){
                                    ShoppingCartBiz.toggleGoods(cartList,i,j);
                                }
                            }else{
                                if(cartList.get(i).isGroupSelected()){
                                    if(cartList.get(i).getGoods().get(j).getStock()==0){
                                        ShoppingCartBiz.toggleGoods(cartList,i,j);
                                    }
                                }
                            }
                        }
                    }

                }else if (editMode == 1) {
                    // Leaving edit mode: groups with is_in_stock "0" lose their group selection,
                    // and in unselected groups stock-0 goods are deselected; then the adapter and
                    // the totals are refreshed.
                    llInfo.setVisibility(View.VISIBLE);
                    tvGoToPay.setVisibility(View.VISIBLE);
                    llShar.setVisibility(View.GONE);
                    subtitle.setText("编辑");
                    //遍历所有的无库存变为未选中
                    for (int i=0;i<cartList.size();i++){
                        if(cartList.get(i).getIs_in_stock().equals("0")){
                            cartList.get(i).setGroupSelected(false);
                        }else{
                            if(cartList.get(i).isGroupSelected()){
                                //已选中
                                cartList.get(i).setGroupSelected(true);
                            }else {
                                for (int j=0;j<cartList.get(i).getGoods().size();j++){
                                    ShopCartListBean.GoodsBean temp = cartList.get(i).getGoods().get(j);
                                    if(temp.getStock()==0){
                                        temp.setChildSelected(false);
                                    }
                                }
                            }
                        }
                    }
                    adapter.setCartList(cartList);
                    updateTotal();
                }
                // Flips between 0 and 1; for example, 1 becomes 2 % 2 = 0.
                editMode = ++editMode % 2;
                adapter.setEditMode(editMode);
                break;
            case R.id.tv_delete:// 删除选中的商品
            	// Nothing selected: a toast is shown and no dialog or request follows.
            	if(selectedCount==0){
                    Toast.makeText(activity, "请选择要移除的商品", Toast.LENGTH_LONG).show();
            		return;
            	}
                AlertDialog dialog = new AlertDialog(activity).builder();
                dialog.setTitle("操作提示");
                dialog.setMsg("您确定要将这些商品从购物车中移除吗？");
                dialog.setNegativeButton("取消",  new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The action code is set before the request so that cartOpListener takes
                        // the batch-delete branch.
                        pendingAction=3;
                        String rec_ids="";
                        // Joins the selected rec_ids with commas, for example "3,8", for a single
                        // delete request.
                        for (int i = 0; i < cartList.size(); i++) {
                            for (int j = 0; j < cartList.get(i).getGoods().size(); j++) {
                                boolean flag = cartList.get(i).getGoods().get(j).isChildSelected();
                                if (flag) {
                                    if(StringUtils.isEmpty(rec_ids)){
                                        rec_ids=cartList.get(i).getGoods().get(j).getRec_id();
                                    }else {
                                        rec_ids+=","+cartList.get(i).getGoods().get(j).getRec_id();
                                    }
                                }
                            }
                        }
                        deleteRecIds(rec_ids);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_go_to_pay:// 提交订单
            	if(selectedCount==0){
                    Toast.makeText(activity, "请选择要支付的商品", Toast.LENGTH_LONG).show();
            		return;
            	}
            	
                // Not logged in opens the login screen instead.
                if(MyApplication.getInstance().isLoggedIn()){
                    ArrayList<ShopCartListBean.GoodsBean> buyShopCartList = new ArrayList<>();
                    List<ShopCartListBean.GoodsBean> data = new ArrayList<>();
                    // Flattens every group's goods from cartGroups, then keeps only the selected
                    // ones for the order screen.
                    if (cartGroups != null && cartGroups.size() > 0) {
                        data.clear();

                        for (int i=0;i<cartGroups.size();i++){
                            data.addAll(cartGroups.get(i).getGoods());
                        }
                    }
                    for (ShopCartListBean.GoodsBean goods : data) {
                        boolean flag = goods.isChildSelected();
                        if(flag){
                            // Copies goods_price into newcomers_price on each purchased item
                            // before it is passed on.
                            goods.setNewcomers_price(goods.getGoods_price());
                            buyShopCartList.add(goods);
                        }
                    }
                    // Resets the refresh flag so the cart reloads on return.
                    SharedPreferencesUtils.put(activity,"shopping_cart_is_refresh",false);
                    Intent intent = new Intent(activity,OrderSureActivity.class);
                    intent.putExtra("is_refresh",1);
                    intent.putExtra("buyShopCartList",buyShopCartList);
                    startActivity(intent);
                }else{
                    startActivity(new Intent(activity,LoginActivity.class));
                }
                break;
            case R.id.tv_save:// 移入收藏
            	if(selectedCount==0){
                    Toast.makeText(activity, "请选择要保存的商品", Toast.LENGTH_LONG).show();
            		return;
            	}
            	
            	// Collects goods_id values, not rec_ids, joined with commas, for one collect
            	// request.
            	String goodsId = "";
            	for (int i = 0; i < cartList.size(); i++) {
                    for (int j = 0; j < cartList.get(i).getGoods().size(); j++) {
                        ShopCartListBean.GoodsBean goods = cartList.get(i).getGoods().get(j);
                        boolean flag = goods.isChildSelected();
						if (flag) {
							if(StringUtils.isEmpty(goodsId)){
								goodsId=goods.getGoods_id();
							}else {
								goodsId+=","+goods.getGoods_id();
							}
						}
					}
				}
            	collectGoods(goodsId);
                break;
        }
    }

    //更新金额
    private void updateTotal() {
        // sumSelected returns the selected count at index 0 and the price at index 1, both as
        // strings; the count must parse as an int.
        String[] totalArr = ShoppingCartBiz.sumSelected(cartGroups);
        String totalProdcut = String.format(getResources().getString(R.string.count_goods),totalArr[0]);
        selectedCount = Integer.parseInt(totalArr[0]);
        updateSelection(cartGroups,totalArr[0]);
        tvTotalPrice.setText("\u00A5" + totalArr[1]);
        tvGoToPay.setText(totalProdcut);
    }

    /*获取购物车数据*/
    private void loadCart(boolean showDialog) {
        // showDialog decides whether the progress dialog appears; the response goes to
        // cartInfoListener.
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();

        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(cartInfoListener,activity,
                showDialog,new TypeToken<HttpResult<ShopcartInfo>>(){}.getType()), URLs.getCartListV3Api,params);
    }

    // 全部展开
    private void expandAllGroups(List<ShopCartListBean> cartList) {
        // Expands every group so that all goods are visible.
        for (int i = 0; i < cartList.size(); i++) {
            footMarkListview.expandGroup(i);
        }
    }

    @Override
    public void onIncrease(int pos, int position, View showCountView, List<ShopCartListBean> groups) {
        /*商品数量加1*/
        cartGroups = groups;
        groupPosition = pos;
        childPosition = position;
        ShopCartListBean.GoodsBean goodsModel = cartList.get(pos).getGoods().get(position);
        int currentCount = goodsModel.getGoods_number();
        // The count is capped by stock first and then by 999; for example, count 5 with stock 5
        // stops here with the maximum-reached toast.
        if(goodsModel.getStock()<=currentCount){
            showToast("您已达到最大购买量");
            return;
        }
        if (currentCount >= 999) {
            showToast("购买数量最大为999");
            return;
        }

        // The local count is raised only in cartOpListener, after the request succeeds.
        pendingAction = 1;
        updateGoodsNumber(goodsModel.getRec_id(), currentCount + 1);
    }

    @Override
    public void onCountEdit(int pos, int position, View showCountView, int currentCount, List<ShopCartListBean> groups) {
        cartGroups = groups;
        groupPosition = pos;
        childPosition = position;
        // Final copies are captured by the dialog's click listener.
        final ShopCartListBean.GoodsBean goodsModel = cartList.get(pos).getGoods().get(position);
        final String recid = goodsModel.getRec_id();

        // The dialog is built for each edit with the stock of the item tapped.
        editNumDialog = new EditShopGoodsNumDialog(activity,goodsModel.getStock(),R.style.popup_dialog_style);
        Window dialogWindow = editNumDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        dialogWindow.setWindowManager(m,null,null);
        editNumDialog.setCanceledOnTouchOutside(false);
        dialogWindow.setWindowAnimations(R.style.ContactAnimationPreview);
        editNumDialog.show();
        // The count and the keyboard are set after show(), once the dialog is on screen.
        editNumDialog.setNum(currentCount);
        editNumDialog.showKeyboard();
        editNumDialog.setClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                switch(view.getId()){
                    case R.id.tv_sure:
                        newGoodsNumber = editNumDialog.getNum();
                        // A negative number from the dialog is treated as empty input and nothing
                        // is sent.
                        if(newGoodsNumber<0){
                            showToast("商品数量输入不能为空");
                            return;
                        }
                        if (goodsModel.getGoods_number()>=999) {
                            showToast("购买数量最大为999");
                            return;
                        }
                        /*设置商品数量*/
                        pendingAction = 4;
                        // The request sends the entered number; cartOpListener writes it locally
                        // on success.
                        updateGoodsNumber(recid, newGoodsNumber);
                        break;
                    case R.id.tv_reduce:
                        editNumDialog.reduceNum();
                        break;
                    case R.id.tv_add:
                        // The dialog's plus button stops at the item's stock.
                        if(goodsModel.getStock()<=editNumDialog.getNum()){
                            showToast("您已达到最大购买量");
                            return;
                        }
                        editNumDialog.addNum();
                        break;
                    case R.id.tv_cancle:
                            editNumDialog.hideKeyboard();
                        editNumDialog.dismiss();
                        break;
                }
            }

        });
    }

    @Override
    public void onDecrease(int pos, int position, View showCountView, List<ShopCartListBean> groups) {
        /*商品数量减1*/
        cartGroups = groups;
        groupPosition = pos;
        childPosition = position;
        ShopCartListBean.GoodsBean goodsModel = cartList.get(pos).getGoods().get(position);
        int currentCount = goodsModel.getGoods_number();
        // The minimum is 1; removing an item goes through onDelete instead.
        if (currentCount == 1) {
            showToast("购买数量不能小于1");
            return;
        }
        /*订单数量减1*/
        pendingAction = 2;
        updateGoodsNumber(goodsModel.getRec_id(), currentCount - 1);
    }

    @Override
    public void onDelete(int pos, int position, final SwipeMenuLayout layout, List<ShopCartListBean> groups) {
        cartGroups = groups;
        groupPosition = pos;
        childPosition = position;
        // Final copies are captured by the confirm listener, which runs later.
        final int groupPos = pos;
        final int childPos = position;

        final AlertDialog dialog = new AlertDialog(activity).builder();
        dialog.setTitle("操作提示");
        dialog.setMsg("您确定要将这些商品从购物车中移除吗？");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingAction = 0;
                // Closes the swipe menu, then deletes by this row's rec_id with pendingAction 0,
                // the single-delete branch.
                layout.closeMenu();
                deleteRecIds(cartList.get(groupPos).getGoods().get(childPos).getRec_id());
            }
        });
        dialog.show();
    }

    @Override
    public void onCollect(int pos, int position, final SwipeMenuLayout layout, List<ShopCartListBean> groups) {
        cartGroups = groups;
        groupPosition = pos;
        childPosition = position;
        // No pendingAction is set, since collectListener only shows the message.
        layout.closeMenu();
        collectGoods(cartList.get(pos).getGoods().get(position).getGoods_id());
    }

    @Override
    public void onGoodsClick(int group, int position) {
        Intent intent = new Intent(activity, GoodsDetailsActivityNew.class);
        intent.putExtra("goods_id", cartList.get(group).getGoods().get(position).getGoods_id());
        startActivity(intent);
    }

    @Override
    public void onGroupCheckChanged(int pos) {
        // Opens the supplier's goods list with its id and its name as the title.
        Intent intent = new Intent(activity, SupplierGoodsListActivity.class);
        intent.putExtra("supplier_id", cartList.get(pos).getSuppliers_id());
        intent.putExtra("title", cartList.get(pos).getSuppliers_name());
        startActivity(intent);
    }

    /**
     * 更改商品数量
     */
    protected void updateGoodsNumber(String recid, int currentCount) {
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        // Sends the new absolute count, not a delta, for one rec_id.
        params.putInt("goods_number",currentCount);
        params.putObject("rec_id",recid);

        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(cartOpListener,activity,
                new TypeToken<HttpResult<MessageData>>(){}.getType()), URLs.setCartNumberApi,params);
    }

    /**
     * 删除指定的项
     */
    protected void deleteRecIds(String rec_ids) {
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        // rec_id may be one id or a comma-joined list from a batch delete.
        params.putObject("rec_id",rec_ids);

        // Deletes show a progress dialog, like count changes, so no other row action starts before the reply.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(cartOpListener,activity,true,
            new TypeToken<HttpResult<MessageData>>(){}.getType()), URLs.dropGoodsApi,params);
    }

    /**
     * 收藏商品
     */
    void collectGoods(String goodsId) {
        JsonBuilder params = MyApplication.getInstance().buildRequestParams();
        // goodsid may be one id or a comma-joined list.
        params.putObject("goodsid",goodsId);

        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(collectListener,activity,
                new TypeToken<HttpResult<MessageData>>(){}.getType()), URLs.doCollectApi,params);
    }

    private void showEmptyCart(){
        // Clearing recIds prevents a stale selection from being saved once the cart is empty.
        recIds = "";
        subtitle.setVisibility(View.GONE);
        llCart.setVisibility(View.GONE);
	    cart_empty.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the screen state by message code: 1 is the offline error view, 2 is the loaded
     * list, and 3 is the empty cart with the adapter cleared. Each case stops the refresh
     * animation.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                errorLayout.setVisibility(View.VISIBLE);
                cart_empty.setVisibility(View.GONE);
                subtitle.setVisibility(View.GONE);
                errorImage.setImageResource(R.drawable.no_data_intent);
                errorTvNotice.setText(R.string.no_intent);
                smartRefreshlayout.finishRefresh();
                break;
	        case 2:
		        cart_empty.setVisibility(View.GONE);
		        errorLayout.setVisibility(View.GONE);
                subtitle.setVisibility(View.VISIBLE);
		        smartRefreshlayout.finishRefresh();
		        break;
	        case 3:
                subtitle.setVisibility(View.GONE);
                cart_empty.setVisibility(View.VISIBLE);
		        errorLayout.setVisibility(View.GONE);
                llCart.setVisibility(View.GONE);
                if(adapter!=null){
                    adapter.clearCartList();
                }
                smartRefreshlayout.finishRefresh();
		        break;
            default:
                break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Rebuilds recIds from the adapter's selected goods and saves them, so the selection can
        // be restored by the next onResume. For example, selections 3 and 8 give "3,8".
        recIds="";
            List<ShopCartListBean> groupData = adapter.getCartList();//数据源
            for (int i=0;i<groupData.size();i++){
                for (int j=0;j<groupData.get(i).getGoods().size();j++){
                    boolean selectItem=groupData.get(i).getGoods().get(j).isChildSelected();
                    if(selectItem){
                        if(recIds!=null&&!recIds.equals("")&&!recIds.equals(groupData.get(i).getGoods().get(j).getRec_id())){
                            recIds+=","+groupData.get(i).getGoods().get(j).getRec_id();
                        }else{
                            recIds=groupData.get(i).getGoods().get(j).getRec_id();
                        }
                    }
                }
            }
            SharedPreferencesUtils.put(activity,"rec_ids",recIds);
    }
    
    @Override
	public void onResume() {
		super.onResume();
        // Logged out shows the login prompt in place of the cart.
        if(MyApplication.getInstance().isLoggedIn()) {
            loginLayout.setVisibility(View.GONE);
            llCart.setVisibility(View.VISIBLE);
        }else {
            loginLayout.setVisibility(View.VISIBLE);
            llCart.setVisibility(View.GONE);
        }
            // Merges the in-memory recIds with the saved value when they differ. For example, "3"
            // and "3,8" give "3,3,8", and the HashSet below reduces that to 3 and 8 in no fixed
            // order.
            if(!recIds.equals("")&&!SharedPreferencesUtils.get(activity,"rec_ids","").toString().equals(recIds)){
                recIds+=","+SharedPreferencesUtils.get(activity,"rec_ids","").toString();
            }else{
                recIds=SharedPreferencesUtils.get(activity,"rec_ids","").toString();
            }

            Set<String> set = new HashSet<>();
            savedRecIds.clear();
            if(!StringUtils.isEmpty(recIds)){
                String[] item = recIds.split(",");
                for (String temp:item){
                    if(temp==null||temp.equals("")){
                        continue;
                    }
                    set.add(temp);
                }
            }
            savedRecIds.addAll(set);
            savedRecIdsText = StringUtils.join(savedRecIds);

		// The cart reloads only when the flag is false, and the flag is reset at the end. A true
		// value written elsewhere therefore skips exactly one reload.
		if(!(boolean)SharedPreferencesUtils.get(activity,"shopping_cart_is_refresh",false)){
            ShoppingCartBiz.updateCheckIcon(false,ivSelectAll);
		    if(Util.isNetworkAvailable(activity)) {
                // The progress dialog is shown only when the adapter has nothing to display yet.
                if(adapter.getCartList().size()==0){
                    loadCart(true);
                }else {
                    loadCart(false);
                }
            } else {
                handler.obtainMessage(1).sendToTarget();
            }
		}
        SharedPreferencesUtils.put(activity,"shopping_cart_is_refresh",false);
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Joins savedRecIds into recIds and saves them, so the selection outlives the fragment.
        recIds = "";
        for (int i=0;i<savedRecIds.size();i++){
            if(recIds!=null&&!recIds.equals("")&&!recIds.equals(savedRecIds.get(i))){
                recIds+=","+savedRecIds.get(i);
            }else{
                recIds=(String)savedRecIds.get(i);
            }
        }
        SharedPreferencesUtils.put(activity,"rec_ids",recIds);
    }

    @Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the ButterKnife bindings made in initView.
		unbinder.unbind();
	}
}
