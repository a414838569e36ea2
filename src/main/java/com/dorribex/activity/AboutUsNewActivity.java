/*
 * Shows the installed version name and opens, in UrlActivity, an address kept in shared
 * preferences, with a toast when that address is empty.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorribex.R;
import com.telrodex.util.SharedPreferencesUtils;
import com.telrodex.util.StringUtils;

/**
 * 关于我们：版本号，以及首页下发的“关于悦享”页面
 */
public class AboutUsNewActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_new);
        tvTopTittle.setText("关于我们");
        try {
            // The version comes from the package manager's entry for this app's own package.
            tvVersion.setText("版本号：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version line is left blank instead of showing a
            // partial label.
            tvVersion.setText("");
        }
    }

    @Override
    @OnClick(R.id.about_us_introduce)
    public void onClick(View view) {
        // The address is saved by the home page from its index data.
        String aboutUrl = (String) SharedPreferencesUtils.getParam(this, "about_sdl_url", "");
        // Both a missing key (the default is empty) and an empty saved value end here.
        if (StringUtils.isEmpty(aboutUrl)) {
            showToast("获取数据失败");
        } else {
            // UrlActivity receives the address and title through the extras url and title.
            Intent intent = new Intent(this, UrlActivity.class);
            intent.putExtra("url", aboutUrl);
            intent.putExtra("title", "关于悦享");
            startActivity(intent);
        }
    }
}
