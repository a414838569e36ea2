/*
 * Full-screen help-centre activity styled as a dialog. onCreate binds the views with ButterKnife
 * and reads the about-page URL from shared preferences, with an empty default. The click handler
 * then does one of four things: it closes the screen, contacts customer service, opens the guide
 * screen or opens the about page in a web screen with sharing extras.
 */
package com.dorribex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorribex.R;
import com.dorribex.activity.LeXueTangNewPeopleActivity;
import com.dorribex.activity.UrlActivity;
import com.dorribex.util.Util;
import com.telrodex.common.AppManager;
import com.telrodex.util.SharedPreferencesUtils;

public class LeXueTangHelpCenterActicityDialog extends Activity {
    /**
     * Read once in onCreate, so a URL saved later is not seen until the activity is recreated.
     */
    String aboutUrl = "";
    @BindView(R.id.lexuetang_layout)
    LinearLayout lexuetangLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lexuetang_help_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Binding must follow setContentView so the annotated views can be found.
        ButterKnife.bind(this);
        aboutUrl = (String) SharedPreferencesUtils.getParam(this, "about_sdl_url", "");
    }

    @OnClick({R.id.tv_About, R.id.tv_Question, R.id.tv_Kefu, R.id.lexuetang_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the root layout outside the three options closes the screen through
            // AppManager rather than by a plain finish.
            case R.id.lexuetang_layout:
                AppManager.getAppManager().finishActivity(this);
                break;
            //联系客服
            case R.id.tv_Kefu:
                Util.contactCustomerService(this);
                break;
            //新人指南
            case R.id.tv_Question:
                Intent intent1 = new Intent(this, LeXueTangNewPeopleActivity.class);
                intent1.putExtra("type", 3);
                startActivity(intent1);
                break;
            //关于
            case R.id.tv_About:
                // The same URL is both the page to load and the share link, and the share
                // thumbnail is left empty.
                Intent intent2 = new Intent(this, UrlActivity.class);
                intent2.putExtra("url", aboutUrl);
                intent2.putExtra("title", "关于优选汇");
                intent2.putExtra("share", 1);
                intent2.putExtra("share_url", aboutUrl);
                intent2.putExtra("share_title", "优选汇");
                intent2.putExtra("share_thumb", "");
                intent2.putExtra("share_desc", "优选汇创新型直供商品特卖及轻松创业平台，快来看看吧！");
                startActivity(intent2);
                break;
        }
    }
}
