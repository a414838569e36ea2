/*
 * Dialog listing goods that need a price difference paid, with cancel and add-to-cart buttons
 * sharing one listener from the caller. onCreate sets the layout, finds the views and attaches a
 * fresh adapter to the list. setGoods hands a list to that adapter, and setClickListener wires the
 * two buttons. Both calls therefore need the dialog created first, for example by show().
 */
package com.dorribex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.dorribex.R;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.adapter.BayAgainGoodsListAdapter;
import com.dorribex.entity.GoodsChange;

import java.util.List;

//补差价对话框
public class GoodsBayAgainListDialog extends Dialog {
    private Context context;

    ListView listView;

    Button cancelButton; //取消
    Button joinShopButton; //加入购物车
    List<GoodsChange> goodsList;

    BayAgainGoodsListAdapter goodsAdapter;

    private View.OnClickListener clickListener;

    /**
     * Unlike the other constructor, this one takes the goods-detail activity, which then also
     * serves as the adapter's context.
     */
    public GoodsBayAgainListDialog(GoodsDetailsActivityNew context) {
        super(context);
        this.context = context;
    }

    public GoodsBayAgainListDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_goods_bay_again_list_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        initViews();

        // The adapter is only built here, after initViews, so setGoods must come after creation.
        goodsAdapter = new BayAgainGoodsListAdapter(context);
        listView.setAdapter(goodsAdapter);
    }

    public void setGoods(List<GoodsChange> list) {
        // The list is kept in goodsList as well as being given to the adapter.
        goodsList = list;
        goodsAdapter.setData(goodsList);
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.goods_listview);
        cancelButton = (Button) findViewById(R.id.bay_again_cancle);
        joinShopButton = (Button) findViewById(R.id.bay_again_join_shop);
    }

    /**
     * Cancel and add-to-cart get the same listener, which must branch on view id.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;

        cancelButton.setOnClickListener(this.clickListener);
        joinShopButton.setOnClickListener(this.clickListener);
    }
}
