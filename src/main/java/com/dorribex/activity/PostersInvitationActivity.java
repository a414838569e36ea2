/*
 * Shows invitation posters fetched from the server as swipeable cards in a ViewPager and shares
 * the visible poster to one of four social platforms. onCreate builds the adapter and the response
 * listener, then requests posters only when the network is available; the listener hands the list
 * to setupPosters and keeps it in posters, whose order must match the pager pages. A share click
 * stores the platform in shareMedia and opens the permission screen. onActivityResult then either
 * closes the activity or calls shareCurrentPoster, which finds the current page's bitmap in the
 * adapter's cache by poster id and shares it.
 */
package com.dorribex.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.PosterInvitationItemAdapter;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.PostersInvitationBean;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.ShareReturnBask;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.dorribex.view.CardItem;
import com.dorribex.view.ShadowTransformer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.telrodex.common.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：分享邀请注册的海报
 */

public class PostersInvitationActivity extends BaseActivity {


    // region Params

    @BindView(R.id.btn_back)
    ImageButton btnBack;  //返回按钮
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;     //顶部标题
    @BindView(R.id.rl_layout_qq_share)
    RelativeLayout rlLayoutQqShare;    //QQ分享
    @BindView(R.id.rl_layout_qzone_share)
    RelativeLayout rlLayoutQzoneShare;   //qq空间分享
    @BindView(R.id.rl_layout_wechat_share)
    RelativeLayout rlLayoutWechatShare;   //微信分享
    @BindView(R.id.rl_layout_wxcircle_share)
    RelativeLayout rlLayoutWxcircleShare;   //微信朋友圈分享
    @BindView(R.id.layout_share_dialog)
    LinearLayout layoutShareDialog;    //分享弹出框
    @BindView(R.id.viewPager)
    ViewPager mViewPager;  //滑动海报VIEWPAGER
    @BindView(R.id.layout_viewpager)
    RelativeLayout layoutViewpager;
    @BindView(R.id.layout_qrcode)
    RelativeLayout layoutQrcode;

    /**
     * Created in onCreate before any request is sent, so it already exists when the response
     * listener calls setupPosters.
     */
    PosterInvitationItemAdapter adapter;   //海报适配器
    private ShadowTransformer pageTransformer;   //动画实现器
    /**
     * Set by onViewClicked before the permission screen opens and read only after its result
     * returns, so it must be set first or the share has no platform.
     */
    SHARE_MEDIA shareMedia;        //分享平台
    /**
     * Holds the posters in the same order as the adapter's cards; shareCurrentPoster indexes it
     * with the pager's current item, so position i must be posters.get(i).
     */
    List<PostersInvitationBean> posters = new ArrayList<>(); //设置海报列表

    /**
     * Declared without a type argument; onCreate assigns a listener typed for a list of posters.
     */
    SubscriberOnNextListener posterListener;    //获取海报接口监听


    // PERMISSIONS
    static final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * 请求状态码
     */
    int permissionRequestCode = 1229;

 // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_invite);
        ButterKnife.bind(this);
        tvTopTittle.setText("分享专属海报");
        tvTopTittle.setTextColor(getResources().getColor(R.color.co_666666));
        // TextView.setTextSize(float) takes scaled pixels, so this is 18sp.
        tvTopTittle.setTextSize(18);
        // Must exist before loadPosters runs, because the listener's setupPosters adds cards to
        // it.
        adapter = new PosterInvitationItemAdapter(this);
        posterListener = new SubscriberOnNextListener<List<PostersInvitationBean>>() {
            @Override
            public void onNext(List<PostersInvitationBean> postersInvitationBeen) {
                // The list is emptied on every response. A null or empty response leaves it empty
                // and does not touch the pager.
                posters.clear();
                if (postersInvitationBeen != null && postersInvitationBeen.size() > 0) {
                    setupPosters(postersInvitationBeen);
                    // Added after the cards are built and in the same order, which keeps pager
                    // positions and list indexes aligned.
                    posters.addAll(postersInvitationBeen);
                }
            }

            // Failures are ignored; the pager stays empty and share clicks then find no cached
            // bitmap.
            @Override
            public void onFailure(String error) {

            }
        };
        // With no network no request is made, so the screen shows no posters.
        if (Util.isNetworkAvailable(this)) {
            loadPosters(true);
        }

    }


    //region private Method

    private void setupPosters(List<PostersInvitationBean> posters) {
        // One card per poster, carrying its invite code, colour value, image and id. The id is the
        // key shareCurrentPoster later uses to find the poster's bitmap.
        for (int x = 0; x < posters.size(); x++) {
            adapter.addCardItem(new CardItem(posters.get(x).getInvite_code(), posters.get(x).getColor_val(), posters.get(x).getImg(), posters.get(x).getId()));
        }
        pageTransformer = new ShadowTransformer(mViewPager, adapter);
        // Keeps every page alive off screen; for example, 5 posters give a limit of 5, so no card
        // is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(posters.size());
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        // Converts 25dp to pixels with the display density; at density 2.0 this gives a 50 px gap,
        // and the cast drops any fraction.
        mViewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, mDisplayMetrics));
        mViewPager.setAdapter(adapter);
        // Scaling is switched on only after the adapter is attached to the pager.
        pageTransformer.enableScaling(true);
    }


    /**
     * 分享海报
     */
    private void shareCurrentPoster() {
        // If no bitmap has been cached yet, the method returns without sharing and shows nothing
        // to the user.
        if (adapter.getBitmapCache() != null && adapter.getBitmapCache().size() > 0) {
            // The current page index picks the poster, and its id is the cache key. A poster whose
            // image has not been cached is skipped.
            if (adapter.getBitmapCache().containsKey(posters.get(mViewPager.getCurrentItem()).getId())) {
                Bitmap posterBitmap = adapter.getBitmapCache().get(posters.get(mViewPager.getCurrentItem()).getId());
                UMImage thumb = new UMImage(this, posterBitmap);
                // Asks the share library to shrink the image by scaling.
                thumb.compressStyle = UMImage.CompressStyle.SCALE;   //大小压缩
                thumb.setTitle("海报分享");
                // The image serves as its own thumbnail.
                thumb.setThumb(thumb);
                // Uses the platform chosen by the last click. ShareReturnBask receives the outcome
                // of the share.
                new ShareAction(this).setPlatform(shareMedia)
                        .withText("海报分享").setCallback(new ShareReturnBask())
                        .withMedia(thumb)
                        .share();

            }
        }
    }

    /**
     * 请求海报数据
     */
    private void loadPosters(boolean isLoading) {
        // Starts from the app's common request parameters and adds the current user's id.
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("user_id", MyApplication.getInstance().getCurrentUserId());
        // The TypeToken gives the parser the full response shape, so posterListener receives the
        // poster list. isLoading is passed on to ProgressSubscriber.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(posterListener, PostersInvitationActivity.this, isLoading, new TypeToken<HttpResult<List<PostersInvitationBean>>>() {
        }.getType()), URLs.homePosterApi, builder);

    }


    /**
     * 申请存储权限
     */
    private void requestStoragePermission() {
        // The result comes back to onActivityResult under permissionRequestCode, and sharing
        // continues only from there.
        PermissionsActivity.startForResult(this, permissionRequestCode, permissions);
    }

    // endregion


    //ButterKnife实现点击
    @OnClick({R.id.rl_layout_qq_share, R.id.rl_layout_qzone_share, R.id.rl_layout_wechat_share, R.id.rl_layout_wxcircle_share})
    public void onViewClicked(View view) {
        // Each branch records the platform before requesting permission, because the actual share
        // runs later, after the permission result arrives.
        switch (view.getId()) {
            case R.id.rl_layout_qq_share:     //分享到QQ
                shareMedia = SHARE_MEDIA.QQ;
                requestStoragePermission();
                break;
            case R.id.rl_layout_qzone_share:     //分享到QQ空间
                shareMedia = SHARE_MEDIA.QZONE;
                requestStoragePermission();
                break;
            case R.id.rl_layout_wechat_share:     //分享到微信
                shareMedia = SHARE_MEDIA.WEIXIN;
                requestStoragePermission();
                break;
            case R.id.rl_layout_wxcircle_share:      //分享到微信朋友圈
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                requestStoragePermission();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share library first, whatever the request code, so it can
        // finish its own platform callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // For the permission request, result 1 closes this activity through AppManager and result
        // 0 goes on to share. Any other code does nothing.
        if (requestCode == permissionRequestCode && resultCode == 1) {
            AppManager.getInstance().finishCurrentActivity();
        } else if (requestCode == permissionRequestCode && resultCode == 0) {
            shareCurrentPoster();
        }
    }
}
