/*
 * Dialog showing a commodity's service promises in a list, with a close icon and a confirm button.
 * It is tied to the goods-detail activity, which is also the adapter's context. onCreate builds
 * the adapter. setCommodity then feeds it the commodity's service entries, and setClickListener
 * gives both controls one listener. Both need the dialog created first.
 */
package com.dorribex.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.dorribex.R;
import com.dorribex.activity.GoodsDetailsActivityNew;
import com.dorribex.adapter.GoodsServerListAdapter;
import com.dorribex.entity.Commodity;
import com.telrodex.widget.MyListView;

//承诺
public class GoodsChengNuoDialog extends Dialog {
    private GoodsDetailsActivityNew activity;

    ImageView closeImage;
    MyListView serverList; //服务承诺

    Button sureButton; //确定

    GoodsServerListAdapter serverAdapter;

    private View.OnClickListener clickListener;

    Commodity commodity;

    public GoodsChengNuoDialog(GoodsDetailsActivityNew activity) {
        super(activity);
        this.activity = activity;
    }

    public GoodsChengNuoDialog(GoodsDetailsActivityNew activity, int theme) {
        super(activity, theme);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_goods_chengnuo_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        initViews();

        // Created only after initViews has found the list, so setCommodity must wait until the
        // dialog is created.
        serverAdapter = new GoodsServerListAdapter(activity);
        serverList.setAdapter(serverAdapter);
    }

    /**
     * Only getService() of the commodity reaches the adapter; the whole commodity is kept in the
     * field.
     */
    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;

        serverAdapter.setData(this.commodity.getService());
    }

    private void initViews() {
        closeImage = (ImageView) findViewById(R.id.image_close);
        serverList = (MyListView) findViewById(R.id.goods_server_listview);
        sureButton = (Button) findViewById(R.id.goods_sure_bt);
    }

    /**
     * Confirm and close share one listener, so it must tell them apart by view id.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;

        sureButton.setOnClickListener(this.clickListener);
        closeImage.setOnClickListener(this.clickListener);
    }

}
