/*
 * Shows a full-width dialog that lists refund reason strings through a
 * RefundReasonDetailListAdapter created in onCreate. Callers pass the reasons with setReasons and
 * register a close listener and a list item listener. All three calls use views or the adapter
 * that onCreate sets up, so they need the dialog to have been created first.
 */
package com.dorribex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorribex.R;
import com.dorribex.adapter.RefundReasonDetailListAdapter;

import java.util.List;

public class RefundReasonListDialog extends Dialog {
    ImageView closeImage;
    ListView bankListView;
    List<String> reasons;
    private Context context;
    private View.OnClickListener clickListener;
    RefundReasonDetailListAdapter  reasonAdapter;

    public RefundReasonListDialog(Context context) {
        super(context);
        this.context = context;
    }

    public RefundReasonListDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_refund_list_dialog);
        // The window takes the full screen width, and its height follows the content.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
        // The adapter is created after initViews so that bankListView already exists when the
        // adapter is attached to it.
        reasonAdapter = new RefundReasonDetailListAdapter(context);
        bankListView.setAdapter(reasonAdapter);
    }


    /**
     * Replaces what the adapter shows. Before onCreate, reasonAdapter is still null and this call
     * fails.
     */
    public void setReasons(List<String > reasons){
        this.reasons = reasons;
        reasonAdapter.setList(this.reasons);

    }

    private void initViews() {
        closeImage = (ImageView) findViewById(R.id.image_close);
        bankListView = (ListView) findViewById(R.id.bank_listview);
    }

    public void setOnCloseClickListener(View.OnClickListener clickListener){
        this.clickListener = clickListener;
        closeImage.setOnClickListener(this.clickListener);
    }
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * The listener goes straight to the ListView, so it receives the raw position of the tapped
     * row.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        this.itemClickListener = listener;
        bankListView.setOnItemClickListener(this.itemClickListener);

    }

}
