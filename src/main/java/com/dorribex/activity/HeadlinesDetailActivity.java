/*
 * Shows one post, found by the id extra: its author, HTML content, photo grid, related product
 * pager and comment list. The reader can like, collect, comment on, share and, as the author,
 * delete the post. onCreate creates one listener per request kind and then starts the detail and
 * comment requests. Those requests answer independently, so the comment list can appear before the
 * post. Every action is sent through send, which adds the post id. The like and collect listeners
 * flip local flags on success instead of reloading the post. onClick ignores taps until the post
 * has loaded and sends logged-out users to LoginActivity, except for share.
 */
package com.dorribex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.google.gson.reflect.TypeToken;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.adapter.FindHeadLinesPhotoDetailAdapter;
import com.dorribex.adapter.HeadLinesCommentlistAdapter;
import com.dorribex.adapter.HeadlinesDetailGoodsPagerAdapter;
import com.dorribex.dialog.PostedCommentDialog;
import com.dorribex.dialog.ShareGlobalDailog;
import com.dorribex.entity.HeadLines;
import com.dorribex.entity.HeadLinesComment;
import com.dorribex.entity.HttpResult;
import com.dorribex.entity.MessageData;
import com.dorribex.entity.User;
import com.dorribex.http.HttpMethods;
import com.dorribex.http.subscribers.ProgressSubscriber;
import com.dorribex.http.subscribers.SubscriberOnNextListener;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.JsonBuilder;
import com.dorribex.util.ShareReturnBask;
import com.dorribex.util.URLs;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.telrodex.util.StringUtils;
import com.telrodex.widget.CircularImage;
import com.telrodex.widget.MyGridView;
import com.telrodex.widget.MyListView;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.List;

/**
 * 头条详情：内容、图片、相关商品、评论；点赞、收藏、评论、分享、删除自己的帖子
 */
public class HeadlinesDetailActivity extends BaseActivity {
    @BindView(R.id.tv_top_tittle)
    TextView tvTopTittle;
    @BindView(R.id.headlines_detail_scrollView)
    ScrollView headlinesDetailScrollView;
    @BindView(R.id.headlines_detail_user_photo)
    CircularImage headlinesDetailUserPhoto;
    @BindView(R.id.headlines_detail_user_phone)
    TextView headlinesDetailUserPhone;
    @BindView(R.id.headlines_detail_user_time)
    TextView headlinesDetailUserTime;
    @BindView(R.id.headlines_detail_webview)
    WebView headlinesDetailWebview;
    @BindView(R.id.headlines_detail_photo)
    MyGridView headlinesDetailPhoto;
    @BindView(R.id.headlines_detail_goods_layout)
    LinearLayout headlinesDetailGoodsLayout;
    @BindView(R.id.headlines_detail_pinglun_listview)
    MyListView headlinesDetailPinglunListview;
    @BindView(R.id.headlines_detail_pinglun_num)
    TextView headlinesDetailPinglunNum;
    @BindView(R.id.l_have_comment)
    LinearLayout lHaveComment;
    @BindView(R.id.l_no_comment)
    LinearLayout lNoComment;
    @BindView(R.id.tab_home_viewpager)
    AutoScrollViewPager mBannerPager;
    @BindView(R.id.tab_home_banner_layout)
    LinearLayout bannerLayout;
    @BindView(R.id.headlines_detail_delete)
    ImageView headlinesDetailDelete;
    @BindView(R.id.headlines_detail_zan)
    TextView headlinesDetailZan;
    @BindView(R.id.headlines_detail_shoucang)
    TextView headlinesDetailShoucang;

    /**
     * Read once from the intent extra id and attached to every request made by this screen.
     */
    String headlineId;
    /**
     * Null until the detail reply arrives; onClick returns early while it is null, and the
     * listeners use it as the current state.
     */
    HeadLines headLines;
    FindHeadLinesPhotoDetailAdapter photoAdapter;
    HeadLinesCommentlistAdapter commentAdapter;
    PostedCommentDialog commentDialog;
    ShareGlobalDailog shareDialog;
    /**
     * 是否匿名评论，1 匿名
     */
    int hideName = 0;
    /**
     * Each icon gets its bounds set by bounded, because setCompoundDrawables draws a drawable at
     * its bounds, and a drawable with empty bounds is not seen.
     */
    Drawable zanNormalDrawable, zanDrawable, heartNormalDrawable, heartDrawable;

    /**
     * Created once in onCreate and reused for every request of the same kind.
     */
    private SubscriberOnNextListener detailListener, commentListListener, zanListener,
            collectListener, commentListener, deleteListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headlines_detail);
        tvTopTittle.setText("详情");
        headlineId = getIntent().getStringExtra("id");
        zanNormalDrawable = bounded(R.drawable.image_zan_normal);
        zanDrawable = bounded(R.drawable.find_zan);
        heartNormalDrawable = bounded(R.drawable.find_xin_normal);
        heartDrawable = bounded(R.drawable.find_xin);

        photoAdapter = new FindHeadLinesPhotoDetailAdapter(this, 1);
        headlinesDetailPhoto.setAdapter(photoAdapter);
        commentAdapter = new HeadLinesCommentlistAdapter(this);
        headlinesDetailPinglunListview.setAdapter(commentAdapter);
        // 商品卡片高度为屏幕宽度的 2/5
        ViewGroup.LayoutParams params = bannerLayout.getLayoutParams();
        // Integer arithmetic, so a width of 1080 gives (1080 * 2) / 5 = 432 pixels, and 1081 gives
        // 2162 / 5 = 432.
        params.height = MyApplication.getInstance().getScreenWidth() * 2 / 5;
        bannerLayout.setLayoutParams(params);

        detailListener = new SubscriberOnNextListener<HeadLines>() {
            @Override
            public void onNext(HeadLines result) {
                headLines = result;
                // Every view that depends on the post, including the like and collect states, is
                // drawn from this one object.
                showHeadLines();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        commentListListener = new SubscriberOnNextListener<List<HeadLinesComment>>() {
            @Override
            public void onNext(List<HeadLinesComment> comments) {
                commentAdapter.setDataList(comments);
                // Three comments, for example, show as (3) next to the heading.
                headlinesDetailPinglunNum.setText("(" + comments.size() + ")");
                // The comment list and the no-comment layout are visible one at a time, chosen by
                // the size of the list.
                lHaveComment.setVisibility(comments.size() > 0 ? View.VISIBLE : View.GONE);
                lNoComment.setVisibility(comments.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        zanListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());
                // The endpoint was chosen from this same flag, so success flips it. Not liked with
                // 5 likes becomes liked with 6, and liked with 6 becomes not liked with 5.
                if (headLines.getIs_lauds() == 0) {
                    headLines.setIs_lauds(1);
                    headLines.setLauds_number(headLines.getLauds_number() + 1);
                } else {
                    headLines.setIs_lauds(0);
                    headLines.setLauds_number(headLines.getLauds_number() - 1);
                }
                showZan();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        collectListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());
                // Toggles between 0 and 1 to match the collect or cancel endpoint that just
                // succeeded.
                headLines.setIs_collect(headLines.getIs_collect() == 0 ? 1 : 0);
                showCollect();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        commentListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());
                // The text is cleared before the dialog closes, so the reused dialog opens empty.
                // The list is then requested again so the new comment shows.
                commentDialog.clearContent();
                commentDialog.dismiss();
                loadComments();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        deleteListener = new SubscriberOnNextListener<MessageData>() {
            @Override
            public void onNext(MessageData messageData) {
                showToast(messageData.getMessage());
                // After a successful delete the post no longer exists, so the screen closes.
                finish();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        };
        // Two independent requests; either reply can arrive first.
        loadDetail();
        loadComments();
    }

    private Drawable bounded(int id) {
        // The drawable's minimum size becomes its bounds, so the icon is drawn at its own size
        // next to the text.
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    void loadDetail() {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("id", headlineId);
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(detailListener, this, new TypeToken<HttpResult<HeadLines>>() {
        }.getType()), URLs.topDetailApi, builder);
    }

    void loadComments() {
        JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
        builder.putObject("id", headlineId);
        // Unlike loadDetail, this passes an extra false to the subscriber; it is also called again
        // after each comment is posted.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(commentListListener, this, false, new TypeToken<HttpResult<List<HeadLinesComment>>>() {
        }.getType()), URLs.topCommentListApi, builder);
    }

    /**
     * 点赞、收藏、评论、删除共用：带上头条 id 发送
     */
    void send(SubscriberOnNextListener listener, String url, JsonBuilder builder) {
        // Puts the post id onto the caller's builder, so each caller passes a fresh builder from
        // buildRequestParams.
        builder.putObject("id", headlineId);
        // Like, collect, comment and delete replies are all read as MessageData, whose message is
        // shown as a toast.
        HttpMethods.getInstance().postJsonV2(new ProgressSubscriber(listener, this, new TypeToken<HttpResult<MessageData>>() {
        }.getType()), url, builder);
    }

    private void showHeadLines() {
        // An empty or missing title falls back to the same label set in onCreate.
        tvTopTittle.setText(StringUtils.isEmpty(headLines.getTitle()) ? "详情" : headLines.getTitle());
        // The avatar path is joined to the home URL, and the default user picture is used while
        // loading and on failure.
        ImageLodingUtil.fromContext(this).loadImageWithThumbnail(URLs.getHomeUrl() + headLines.getUser_avatar(), headlinesDetailUserPhoto, R.drawable.user_photo, R.drawable.user_photo);
        headlinesDetailUserPhone.setText(headLines.getNick_name());
        headlinesDetailUserTime.setText(headLines.getAdd_time_str());
        // The HTML is loaded with the home URL as base, so relative image and link paths in the
        // content resolve against it.
        headlinesDetailWebview.loadDataWithBaseURL(URLs.getHomeUrl(), headLines.getContent(), "text/html", "utf-8", null);
        photoAdapter.setDataList(headLines.getRelate_img());
        // A null goods list and an empty one both hide the product section; otherwise the pager
        // gets a new adapter on each load.
        if (headLines.getGoods() != null && headLines.getGoods().size() > 0) {
            headlinesDetailGoodsLayout.setVisibility(View.VISIBLE);
            mBannerPager.setAdapter(new HeadlinesDetailGoodsPagerAdapter(this, headLines.getGoods()));
        } else {
            headlinesDetailGoodsLayout.setVisibility(View.GONE);
        }
        // 只有作者本人可以删除
        User user = MyApplication.getInstance().getCurrentUser();
        // A null user or user id hides delete, and a match needs the ids to be equal strings.
        boolean mine = user != null && user.getUser_id() != null && user.getUser_id().equals(headLines.getUser_id());
        headlinesDetailDelete.setVisibility(mine ? View.VISIBLE : View.GONE);
        showZan();
        showCollect();
    }

    private void showZan() {
        headlinesDetailZan.setCompoundDrawables(headLines.getIs_lauds() == 0 ? zanNormalDrawable : zanDrawable, null, null, null);
        headlinesDetailZan.setText(String.valueOf(headLines.getLauds_number()));
    }

    private void showCollect() {
        headlinesDetailShoucang.setCompoundDrawables(headLines.getIs_collect() == 0 ? heartNormalDrawable : heartDrawable, null, null, null);
        headlinesDetailShoucang.setText(headLines.getIs_collect() == 0 ? "收藏" : "已收藏");
    }

    @Override
    @OnClick({R.id.headlines_detail_delete, R.id.headlines_detail_zan, R.id.headlines_detail_shoucang, R.id.headlines_detail_pinglun, R.id.headlines_detail_share})
    public void onClick(View view) {
        // 详情还没有加载出来时不处理
        if (headLines == null) {
            return;
        }
        // Share is the only action a logged-out user can use; the others open LoginActivity and
        // stop.
        if (view.getId() != R.id.headlines_detail_share && !MyApplication.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.headlines_detail_delete:
                // The delete request is sent only from the confirm button; the cancel button's
                // handler does nothing.
                new AlertDialog(this).builder().setTitle("温馨提示").setMsg("帖子删除后，所有帖子相关的内容和评论都会删除，确认删除？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                send(deleteListener, URLs.delTopApi, MyApplication.getInstance().buildRequestParams());
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
            case R.id.headlines_detail_zan:
                // A post that is not yet liked is sent to the like endpoint, and one already liked
                // is sent to the cancel endpoint; zanListener flips the flag once the request
                // succeeds.
                send(zanListener, headLines.getIs_lauds() == 0 ? URLs.topLaudsApi : URLs.cancelLaudsApi, MyApplication.getInstance().buildRequestParams());
                break;
            case R.id.headlines_detail_shoucang:
                // Chooses between collect and cancel-collect in the same way, using is_collect.
                send(collectListener, headLines.getIs_collect() == 0 ? URLs.topCollectsApi : URLs.cancelCollectsApi, MyApplication.getInstance().buildRequestParams());
                break;
            case R.id.headlines_detail_pinglun:
                showCommentDialog();
                break;
            case R.id.headlines_detail_share:
                showShareDialog();
                break;
        }
    }

    private void showCommentDialog() {
        // The dialog is built once and then reused; its listeners are set again on each opening,
        // replacing the earlier ones.
        if (commentDialog == null) {
            commentDialog = new PostedCommentDialog(this, R.style.popup_dialog_style_share);
            commentDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        commentDialog.show();
        commentDialog.showKeyboard();
        commentDialog.setCheckedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means anonymous (1), and unchecked means named (0); the value is read
                // when the comment is sent.
                hideName = isChecked ? 1 : 0;
            }
        });
        commentDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button only closes the dialog; any other click checks the text and
                // then posts it.
                if (v.getId() == R.id.posted_comment_cancle) {
                    commentDialog.dismiss();
                } else if (StringUtils.isEmpty(commentDialog.getContent())) {
                    showToast("请输入评论内容");
                } else {
                    JsonBuilder builder = MyApplication.getInstance().buildRequestParams();
                    builder.putObject("content", commentDialog.getContent());
                    builder.putInt("is_hidename", hideName);
                    send(commentListener, URLs.topCommentApi, builder);
                }
            }
        });
    }

    private void showShareDialog() {
        // A post without share data cannot be shared, and no dialog opens.
        if (headLines.getShare() == null) {
            showToast("暂时无法分享");
            return;
        }
        // Created once, with gravity, outside-touch cancelling and animation set only at that
        // time.
        if (shareDialog == null) {
            shareDialog = new ShareGlobalDailog(this, R.style.popup_dialog_style_share);
            Window window = shareDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowManager(((WindowManager) getSystemService(Context.WINDOW_SERVICE)), null, null);
            shareDialog.setCanceledOnTouchOutside(true);// 点击空白区域取消弹层
            window.setWindowAnimations(R.style.ContactAnimationPreview);
        }
        shareDialog.show();
        shareDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share page is built from the post's share data on each click, so it uses the
                // data as loaded.
                UMWeb web = new UMWeb(headLines.getShare().getUrl());
                web.setTitle(headLines.getShare().getTitle());
                web.setThumb(new UMImage(HeadlinesDetailActivity.this, headLines.getShare().getThumb()));
                web.setDescription(headLines.getShare().getDesc());
                SHARE_MEDIA platform = null;
                switch (v.getId()) {
                    case R.id.rl_layout_qq_share:
                        platform = SHARE_MEDIA.QQ;
                        break;
                    case R.id.rl_layout_qzone_share:
                        platform = SHARE_MEDIA.QZONE;
                        break;
                    case R.id.rl_layout_wechat_share:
                        platform = SHARE_MEDIA.WEIXIN;
                        break;
                    case R.id.rl_layout_wxcircle_share:
                        platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                        break;
                }
                // A click on any view other than the four platform rows leaves platform null and
                // shares nothing, but the dialog is still dismissed.
                if (platform != null) {
                    new ShareAction(HeadlinesDetailActivity.this).withMedia(web).setPlatform(platform).setCallback(new ShareReturnBask()).share();
                }
                shareDialog.dismiss();
            }
        });
    }
}
