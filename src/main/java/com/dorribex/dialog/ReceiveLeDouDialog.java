/*
 * Shows a dialog with a ledou amount, an optional lebi amount, a button and a close image, and
 * both clickable views report to one listener the caller supplies. The views are looked up in
 * onCreate, so setClickListener and showLedou only work after the dialog has been created, for
 * example by show().
 */
package com.dorribex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorribex.R;
import com.telrodex.util.StringUtils;

public class ReceiveLeDouDialog extends Dialog {
    ImageView closeImage;
    TextView ledouNumText;
    TextView lebiNumText;
    Button getLedouButton;
    LinearLayout lebiLayout;
    private View.OnClickListener clickListener;
    private Context context;

    public ReceiveLeDouDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ReceiveLeDouDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receive_ledou_dialog);
        initViews();
    }

    private void initViews() {
        ledouNumText = (TextView) findViewById(R.id.ledou_num);
        lebiNumText = (TextView) findViewById(R.id.lebi_num);
        lebiLayout = (LinearLayout) findViewById(R.id.lebi_layout);
        closeImage = (ImageView) findViewById(R.id.image_close);
        getLedouButton = (Button) findViewById(R.id.bt_get_ledou);
    }

    /**
     * The button and the close image get the same listener, so it has to tell them apart by view
     * id.
     */
    public void setClickListener(View.OnClickListener clickListener){
        this.clickListener = clickListener;
        getLedouButton.setOnClickListener(this.clickListener);
        closeImage.setOnClickListener(this.clickListener);
    }

    public void showLedou(String ledou,String lebi){
        ledouNumText.setText(ledou);
        // The lebi row appears only for a positive number: "2.5" shows it, while "0", "-1" or an
        // empty string hide it. A non-numeric string makes Double.parseDouble throw
        // NumberFormatException.
        if (!StringUtils.isEmpty(lebi)&&Double.parseDouble(lebi)>0){
            lebiNumText.setText(lebi);
            lebiLayout.setVisibility(View.VISIBLE);
        }else {
            lebiLayout.setVisibility(View.GONE);
        }

    }
}
