/*
 * Dialog for freight notes: a list of FreightnoteBean entries with a close icon and a confirm
 * button. onCreate sets the layout, finds the views and attaches a new adapter. setFreightList
 * hands a list to that adapter, and setClickListener gives both controls one listener. Both calls
 * need the dialog created first, for example by show().
 */
package com.dorribex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.dorribex.R;
import com.dorribex.adapter.GoodsYunFeiFdialogAdapter;
import com.dorribex.entity.FreightnoteBean;
import com.telrodex.widget.MyListView;

import java.util.List;

//运费须知
public class GoodsYunFeiDialog extends Dialog {
    private Context context;

    ImageView closeImage;
    MyListView freightList;

    Button sureButton; //确定

    GoodsYunFeiFdialogAdapter freightAdapter;

    private View.OnClickListener clickListener;

    public GoodsYunFeiDialog(Context context) {
        super(context);
        this.context = context;
    }

    public GoodsYunFeiDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_goods_yunfei_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        initViews();

        // Built after initViews so the list view exists when the adapter is attached.
        freightAdapter = new GoodsYunFeiFdialogAdapter(context);
        freightList.setAdapter(freightAdapter);
    }

    public void setFreightList(List<FreightnoteBean> freights) {
        freightAdapter.setData(freights);
    }

    private void initViews() {
        closeImage = (ImageView) findViewById(R.id.image_close);
        // These ids match the ones used by the service-promise dialog, but they are looked up in
        // this dialog's own layout.
        freightList = (MyListView) findViewById(R.id.goods_server_listview);
        sureButton = (Button) findViewById(R.id.goods_sure_bt);
    }

    /**
     * Confirm and close share one listener, which must branch on view id.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;

        sureButton.setOnClickListener(this.clickListener);
        closeImage.setOnClickListener(this.clickListener);
    }

}
