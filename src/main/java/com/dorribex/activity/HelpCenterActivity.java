/*
 * Help screen with four tiles: about, questions, customer service and a new-user guide. The about
 * link is read first from shared preferences under "about_sdl_url"; when that is empty, a tap on
 * the about tile posts a request, and the reply's URL both fills aboutUrl and opens UrlActivity
 * with share extras. The questions and guide tiles open LeXueTangNewPeopleActivity with a "type"
 * extra of 3 or 1. onCreate must bind views before adjustLayoutSize, because that method reads the
 * bound tile layouts.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.AboutDorriBexBean;
import com.dorribex.entity.HttpResult;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.util.SharedPreferencesUtils;

public class HelpCenterActivity extends BaseActivity {
    /**
     * Built once in onCreate and reused by every requestAboutUrl call, so all about-link replies
     * go through the same onNext.
     */
    private SubscriberOnNextListener subscriber;
    /**
     * Empty string means the link is still unknown. Later code compares it with equals, so it must
     * never be null; the preference lookup supplies "" as its default for that reason.
     */
    String aboutUrl = "";
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.tv_About)
    TextView tvAbout;
    @BindView(R.id.tv_Question)
    TextView tvQuestion;
    @BindView(R.id.tv_Kefu)
    TextView tvKefu;
    @BindView(R.id.tv_People)
    TextView tvPeople;
    @BindView(R.id.l1)
    RelativeLayout l1;
    @BindView(R.id.l2)
    RelativeLayout l2;
    @BindView(R.id.l3)
    RelativeLayout l3;
    @BindView(R.id.l4)
    RelativeLayout l4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        ButterKnife.bind(this);
        tvTopTittle.setText("帮助中心");
        aboutUrl = (String) SharedPreferencesUtils.getParam(HelpCenterActivity.this, "about_sdl_url", "");
        subscriber = new SubscriberOnNextListener<AboutDorriBexBean>() {
            @Override
            public void onNext(AboutDorriBexBean hardContent) {
                // Only the first reply that arrives while the link is unknown opens the page. A
                // later reply finds aboutUrl already set and is ignored, so the page is not opened
                // twice.
                if (aboutUrl.equals("")) {
                    aboutUrl = hardContent.getAbout_sdl_url();
                    Intent intent = new Intent(HelpCenterActivity.this, UrlActivity.class);
                    intent.putExtra("url", hardContent.getAbout_sdl_url());
                    intent.putExtra("title", "关于悦享");
                    intent.putExtra("share", 1);
                    intent.putExtra("share_url", hardContent.getAbout_sdl_url());
                    intent.putExtra("share_title", "悦享");
                    intent.putExtra("share_thumb", "");
                    intent.putExtra("share_desc", "悦享创新型直供商品特卖及轻松创业平台，快来看看吧！");
                    startActivity(intent);
                }

            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        adjustLayoutSize();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 调整item的宽高
     */
    private void adjustLayoutSize() {

        // Tile height is half of what is left after subtracting the spacing dimension from the
        // screen width. Example: a 1080 px screen with 20 px spacing gives (1080 - 20) / 2 = 530
        // px.
        int itemHeight = (MyApplication.getInstance().getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.help_center_spacing)) / 2;

        // The one params object taken from l1 is applied to all four tiles. Each tile therefore
        // ends up full screen width and itemHeight tall.
        ViewGroup.LayoutParams layoutParams = l1.getLayoutParams();
        layoutParams.width = MyApplication.getInstance().getScreenWidth();
        layoutParams.height = itemHeight;
        l1.setLayoutParams(layoutParams);
        l2.setLayoutParams(layoutParams);
        l3.setLayoutParams(layoutParams);
        l4.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.tv_About, R.id.tv_Question, R.id.tv_Kefu, R.id.tv_People})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_About:
                // A known link opens the page straight away with the same extras that onNext uses.
                // An unknown link starts a network request instead, and the page opens only when
                // the reply arrives.
                if (!aboutUrl.equals("")) {
                    Intent intent = new Intent(HelpCenterActivity.this, UrlActivity.class);
                    intent.putExtra("url", aboutUrl);
                    intent.putExtra("title", "关于悦享");
                    intent.putExtra("share", 1);
                    intent.putExtra("share_url", aboutUrl);
                    intent.putExtra("share_title", "悦享");
                    intent.putExtra("share_thumb", "");
                    intent.putExtra("share_desc", "悦享创新型直供商品特卖及轻松创业平台，快来看看吧！");
                    startActivity(intent);
                } else {
                    requestAboutUrl();
                }
                break;
            case R.id.tv_Question:
                Intent pintent = new Intent(this, LeXueTangNewPeopleActivity.class);
                pintent.putExtra("type", 3);
                startActivity(pintent);
                break;
            case R.id.tv_Kefu:
                Util.openCustomerService(HelpCenterActivity.this);
                break;
            case R.id.tv_People:
                Intent qintent = new Intent(this, LeXueTangNewPeopleActivity.class);
                qintent.putExtra("type", 1);
                startActivity(qintent);
                break;
        }
    }

    /**
     * Posts a JSON body from the application's builder to the wap-link endpoint.
     * ProgressSubscriber parses the reply as HttpResult<AboutDorriBexBean> and passes it to
     * subscriber.
     */
    void requestAboutUrl() {
        JsonBuilder builder = MyApplication.getInstance().createJsonBuilder();
        HttpMethods.getInstance()
                .postJsonV2(new ProgressSubscriber(subscriber, HelpCenterActivity.this, true, new TypeToken<HttpResult<AboutDorriBexBean>>() {
                }.getType()), URLs.getWapLinkApi, builder);
    }


}
