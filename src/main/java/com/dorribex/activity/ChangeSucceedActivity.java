/*
 * Shows a screen titled "转换成功" and closes it when the close button is tapped. Views come from
 * ButterKnife binding, and the listener is set up in code in onCreate.
 */
package com.dorribex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;

public class ChangeSucceedActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.btn_close)
    Button btnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymoney_changesucceed);
        ButterKnife.bind(this);
        tvTopTittle.setText("转换成功");

        // The close button only finishes this screen and sends nothing back to the caller.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}
