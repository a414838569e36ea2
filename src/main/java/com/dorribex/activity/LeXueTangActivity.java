/*
 * Shows the study-hall home screen: a banner image whose container spans the screen width, plus
 * entries that open the sub-screens. onCreate binds views and sets the banner callback. It then
 * reserves a default 640:250 banner area and posts the request. When the response arrives,
 * showTopImage resizes the area to the server's width and height ratio and loads the image. Clicks
 * on the six bound entries all reach onViewClicked, which picks the target screen by view id.
 */
package com.dorribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.dialog.LeXueTangHelpCenterActicityDialog;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.LeXueTang_TopImage;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.URLs;

/**
 * 乐学堂
 */
public class LeXueTangActivity extends BaseActivity {

    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.img_le)
    ImageView imgLe;
    @BindView(R.id.tv_Rookiemustsee)
    TextView tvRookiemustsee;
    @BindView(R.id.tv_Video)
    TextView tvVideo;
    @BindView(R.id.tv_Notice)
    TextView tvNotice;
    @BindView(R.id.tv_Shareposter)
    TextView tvShareposter;
    @BindView(R.id.tv_Help)
    TextView tvHelp;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.l_image)
    LinearLayout lImage;

    private SubscriberOnNextListener infoListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lexuetang);
        ButterKnife.bind(this);
        //乐学堂
        tvTopTittle.setText("乐学堂");

        // Handles the banner response: onNext passes the decoded LeXueTang_TopImage to
        // showTopImage, and onFailure toasts the server message. It must be assigned before
        // loadTopImage, which hands it to the subscriber.
        infoListener = new SubscriberOnNextListener<LeXueTang_TopImage>() {
            @Override
            public void onNext(LeXueTang_TopImage data) {
                showTopImage(data);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        };

        //定义宽高比例
        applyImageSize(640, 250);

        loadTopImage();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Posts the shared request parameters to the study index endpoint with false as
     * ProgressSubscriber's progress flag. The TypeToken makes the body decode as HttpResult
     * wrapping LeXueTang_TopImage.
     */
    void loadTopImage() {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(infoListener, this, false,
                        new TypeToken<HttpResult<LeXueTang_TopImage>>() {
                        }.getType()),
                URLs.studyIndexApi, builder);
    }

    private void showTopImage(LeXueTang_TopImage bean) {
        applyImageSize(bean.getWidth(), bean.getHeight());
        ImageLodingUtil.fromContext(this).loadImageWithThumbnail(bean.getImgurl(), imgLe,
                R.drawable.img_lexuetang_top, R.drawable.img_lexuetang_top);
    }

    /**
     * Scales srcHeight by screenWidth / srcWidth so the container fills the screen width at the
     * source aspect ratio. Multiplying before dividing keeps the ratio from truncating to zero;
     * e.g. a 1080 px screen with 640x250 gives 1080*250/640 = 421. srcWidth must be non-zero,
     * since integer division by zero throws ArithmeticException.
     */
    private void applyImageSize(int srcWidth, int srcHeight) {
        int height = MyApplication.getInstance().getScreenWidth() * srcHeight / srcWidth;
        Log.i("hhhhh        ", MyApplication.getInstance().getScreenWidth() + "d" + height);
        //动态获取LinearLayout 当前的布局参数
        ViewGroup.LayoutParams params = lImage.getLayoutParams();
        //给布局参数设置屏幕的宽度
        params.width = MyApplication.getInstance().getScreenWidth();
        //给布局参数设置准备好的高度
        params.height = height;
        //把参数重新设置给布局
        lImage.setLayoutParams(params);
    }

    /**
     * The new-people and notice entries open the same list screen and differ only in the "type"
     * extra (1 or 2), which that screen uses to choose its title and endpoint.
     */
    @OnClick({R.id.tv_Rookiemustsee, R.id.tv_Video, R.id.tv_Notice, R.id.tv_Shareposter,
            R.id.tv_Help, R.id.bottom_layout})
    public void onViewClicked(View view) {
        Intent intent ;
        switch (view.getId()) {
            case R.id.tv_Rookiemustsee://新人必看界面
                intent = new Intent(LeXueTangActivity.this, LeXueTangNewPeopleActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_Video://乐学堂视频界面
                intent = new Intent(LeXueTangActivity.this, LeXueTangVideoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_Notice://公告通知界面
                intent = new Intent(LeXueTangActivity.this, LeXueTangNewPeopleActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_Shareposter://分享海报界面
                intent = new Intent(LeXueTangActivity.this, LeXueTangSharePosterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_Help://帮助中心
                intent = new Intent(LeXueTangActivity.this, LeXueTangHelpCenterActicityDialog.class);
                startActivity(intent);
                break;
            case R.id.bottom_layout://好友邀请界面
                // Guests are sent to login instead; the break inside the if keeps the invite
                // screen from also starting.
                if (!MyApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(LeXueTangActivity.this, LoginActivity.class));
                    break;
                }
                Intent intentInvite = new Intent(LeXueTangActivity.this, NewInviteFriendsActivity.class);
                startActivity(intentInvite);
                break;
        }
    }
}
