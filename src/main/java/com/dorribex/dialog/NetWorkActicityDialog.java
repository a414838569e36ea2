/*
 * Activity styled as a dialog that shows the message passed in the "content" extra and offers one
 * button. The button opens the login screen and closes this one. The back key opens the main
 * screen instead, so either way the user leaves for another screen.
 */
package com.dorribex.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.activity.BaseActivity;
import com.dorribex.activity.LoginActivity;
import com.dorribex.activity.MainActivity;
import com.dorribex.entity.User;

/**
 * 网络异常 dialog
 */
public class NetWorkActicityDialog extends BaseActivity implements View.OnClickListener {

    User user;
    private Button doneButton;
    TextView messageText;
    String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_out_dialog);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        user = MyApplication.getInstance().getCurrentUser();
        initViews();
        doneButton.setOnClickListener(this);
        // A missing extra gives null, and setText then shows empty text.
        content = getIntent().getStringExtra("content");
        messageText.setText(content);
    }

    private void initViews() {
        messageText = (TextView) findViewById(R.id.dialog_webview);
        doneButton = (Button) findViewById(R.id.dialog_product_done);
    }

    /**
     * 按钮的点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_product_done:
                // Login is started before finish so this screen closes only after the next one is
                // requested.
                Intent i = new Intent(this, LoginActivity.class);
                startActivity(i);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 捕捉返回事件按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the default back handling never runs; the main screen is
        // opened, then this one closes. Every other key goes to the base class.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
