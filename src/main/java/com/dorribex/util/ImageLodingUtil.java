/*
 * Wraps Glide to load image URLs into ImageViews with placeholder and error drawables, center
 * cropping and no fade animation. The variants differ in disk caching, in a 10% thumbnail pass and
 * in resizing the target view to the image's aspect ratio. Every instance method starts a new
 * Glide request bound to the context held from construction. The static downloadImage fetches a
 * URL through the HTTP service on an IO thread, writes the bytes into the public DCIM folder and
 * then asks the media scanner to index the new file.
 */
package com.dorribex.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dorribex.R;
import com.dorribex.http.HttpMethods;
import com.telrodex.util.ImageUtil;
import com.telrodex.util.ScreenUtils;
import com.telrodex.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.schedulers.Schedulers;

public class ImageLodingUtil {

    /**
     * Passed to Glide.with by every instance loader except loadImageScaled, so those requests
     * follow this context's lifecycle.
     */
    Context context;

    public ImageLodingUtil(Context context) {
        this.context = context;
    }

    /**
     * Builds a new instance on every call; nothing is cached between calls.
     */
    public static ImageLodingUtil fromContext(Context context) {
        return new ImageLodingUtil(context);
    }

    /**
     * Shows drawable id while loading and iderror on failure, using Glide's default disk cache
     * strategy.
     */
    public void loadImage(String url, ImageView view, int id, int iderror) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.centerCropTransform().placeholder(id).error(iderror).centerCrop().dontAnimate())
                .into(view);
    }
    /**
     * DiskCacheStrategy.RESOURCE stores the decoded, transformed result, so a later load at the
     * same size skips decoding and cropping.
     */
    public void loadImageCached(String url, ImageView view, int id, int iderror) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.centerCropTransform().placeholder(id).error(iderror).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().dontAnimate())
                .into(view);
    }
    /**
     * thumbnail(0.1f) runs the same request at one tenth of the target size alongside the full
     * load and shows it until the full image arrives.
     */
    public void loadImageWithThumbnail(String url, ImageView view, int id, int iderror) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.centerCropTransform().placeholder(id).error(iderror).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().dontAnimate())
                .thumbnail(0.1f)
                .into(view);
    }

    /**
     * Same request as loadImageWithThumbnail.
     */
    public void loadImageWithThumbnailAlt(String url, ImageView view, int id, int iderror) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.centerCropTransform().placeholder(id).error(iderror).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().dontAnimate())
                .thumbnail(0.1f)
                .into(view);
    }
    /**
     * Same request as loadImageWithThumbnail.
     */
    public void loadImageWithThumbnailSecond(String url, ImageView view, int id, int iderror) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.centerCropTransform().placeholder(id).error(iderror).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().dontAnimate())
                .thumbnail(0.1f)
                .into(view);
    }
    /**
     * Loads like loadImageWithThumbnail, then switches the view to FIT_XY and sets its height so
     * the image fills the content width at its own aspect ratio.
     */
    public void loadImageFitWidth(String url, ImageView view, int id, int iderror) {
        Glide.with(this.context)
                .load(url)
                .thumbnail(0.1f)
                .apply(RequestOptions.centerCropTransform().placeholder(id).error(iderror).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().dontAnimate())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false here and below lets Glide still put the drawable or the
                        // error image into the view itself.
                        if (view == null) return false;
                        // 防止设置多次
                        if (view.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            view.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        // Content width leaves out horizontal padding; vertical padding is added
                        // back to the height below.
                        float width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();

                        float scale = (float) width / (float) resource.getIntrinsicWidth();
                        // Example: a 1080 px wide view with 20 px side padding gives width 1040; a
                        // 520x300 drawable gives scale 2.0 and height 600 plus top and bottom
                        // padding.
                        int height = Math.round(resource.getIntrinsicHeight() * scale) + view.getPaddingTop() + view.getPaddingBottom();
                        params.height = height;
                        view.setLayoutParams(params);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).into(view);
    }
    /**
     * Uses loading_img as both placeholder and error image, with RESOURCE caching and a 10%
     * thumbnail; the prefixed paths built in LoadLocalImageUtil load through here.
     */
    public void loadImageWithPlaceholder(String url,ImageView view){
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.centerCropTransform().placeholder(R.drawable.loading_img).error(R.drawable.loading_img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().dontAnimate())
                .thumbnail(0.1f)
                .into(view);
    }

    /**
     * Uses the application context of the passed context rather than the field, so the request
     * does not follow an activity's lifecycle. The view shows loading_img while loading and on
     * failure; on success it is sized to the full screen width.
     */
    public void loadImageScaled(String url, ImageView view, Context context) {
        Glide.with(context.getApplicationContext()).load(url).thumbnail(0.1f)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        view.setImageResource(R.drawable.loading_img);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        view.setImageResource(R.drawable.loading_img);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Sizes come from the drawable itself, so any drawable type, GIFs
                        // included, can be shown.
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();

                        // Height keeps the image's aspect ratio at screen width: on a 1080 px
                        // screen a 500x250 drawable gives 1080 * 250 / 500 = 540.
                        int realHeight = ScreenUtils.getScreenWidth(context) * height / width;
                        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
                        params.height = realHeight;
                        params.width = ScreenUtils.getScreenWidth(context);
                        view.setImageDrawable(resource);

                    }
                });
    }

    /**
     * Downloads on an IO thread and is observed there too (the call adapter is synchronous), so
     * saveBody writes the file off the main thread; ToastUtil posts its toasts to the main thread.
     */
    public static void downloadImage(String url, Context context) {
        HttpMethods.getInstance().getMovieService().fetchUrl(url)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(context, "保存失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The service emits the response body here, so it is cast back before
                        // saving.
                        saveBody((ResponseBody) o);
                    }

                    public void saveBody(ResponseBody body) {
                        InputStream is = null;
                        // Copies the stream to the file in 2048-byte chunks until read returns -1.
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            is = body.byteStream();
                            // 获取系统相册地址
                            File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            // mkdir creates only the last folder level and its result is not
                            // checked.
                            if (!dcimDir.exists()){
                                // 没文件夹时创建
                                dcimDir.mkdir();
                            }
                            File file = new File(dcimDir.getAbsolutePath(), ImageUtil.createImageFileName());
                            fos = new FileOutputStream(file);
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();

                            ToastUtil.showToast(context, "保存成功");
                            // 通知相册更新
                            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            // The scanner broadcast makes the new file appear in the gallery.
                            scanIntent.setData(Uri.fromFile(file));
                            context.sendBroadcast(scanIntent);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A read or write failure shows the same failure toast as a failed
                            // request.
                            ToastUtil.showToast(context, "保存失败");
                        } finally {
                            // Each close has its own try, so a failure closing the input stream
                            // still lets the output stream be closed.
                            try {
                                if (is != null) is.close();
                            } catch (IOException e) {
                            }
                            try {
                                if (fos != null) fos.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                });
    }

}
