package com.dorribex.util;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web link (title, thumbnail URL, description) through the share board: WeChat, Moments,
 * QQ or Qzone; the outcome is shown as a toast.
 */
public class ShareUtil {

    public static void showShare(Activity activity, String title, String imageUrl, String url, String content) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, imageUrl));
        web.setDescription(content);
        // Only these four platforms appear on the board. Every share gets a fresh callback.
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new ShareReturnBask())
                .open();
    }

    /**
     * Same as showShare, with the arguments passed straight through.
     */
    public static void shareLink(Activity activity, String title, String thumbUrl, String url, String desc) {
        showShare(activity, title, thumbUrl, url, desc);
    }
}
