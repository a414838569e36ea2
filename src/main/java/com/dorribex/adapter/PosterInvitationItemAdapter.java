/*
 * Pages a ViewPager of invitation posters, one per CardItem, and renders each loaded poster into a
 * shareable bitmap. addCardItem grows cardItems and views together so both lists stay the same
 * length. instantiateItem inflates a page, applies the invite code and text colour, sizes the
 * image, and starts a Glide load. The load's callback lays out the banner, captures it into
 * shareBitmap and adds it to bitmapCache. views holds each page's banner layout while the page
 * exists and null otherwise, and getViewAt returns that entry.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dorribex.R;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.dorribex.view.CardItem;
import com.dorribex.view.ImageUtils;
import com.telrodex.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosterInvitationItemAdapter extends PagerAdapter implements CardAdapter {
    private Context context;
    private List<CardItem> cardItems;
    private LayoutInflater inflater;
    /**
     * Index-aligned with cardItems; an entry is the page's banner layout while the page is
     * instantiated, otherwise null.
     */
    private List<View> views;
    /**
     * Keyed by CardItem key; the first bitmap captured for a key is kept, and later captures do
     * not replace it.
     */
    Map<String, Bitmap> bitmapCache;
    Bitmap shareBitmap;

    public PosterInvitationItemAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        views = new ArrayList<>();
        cardItems = new ArrayList<>();
        bitmapCache = new HashMap<>();
    }

    public void addCardItem(CardItem cardItem) {
        // The null placeholder keeps views as long as cardItems, so views.set in instantiateItem
        // and destroyItem stays in range.
        views.add(null);
        cardItems.add(cardItem);
    }

    @Override
    public View getViewAt(int position) {
        return views.get(position);
    }

    @Override
    public int getCount() {
        return cardItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The object is the root view returned by instantiateItem, so an identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Existing pages are kept as they are when notifyDataSetChanged runs, so a changed
        // CardItem does not rebuild its page.
        return POSITION_UNCHANGED;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.poster_invitation_item, container, false);
        final ImageView imageView = view.findViewById(R.id.iv_product_img);
        final LinearLayout bannerLayout = view.findViewById(R.id.layout_banner_item);
        TextView tvMyCode = view.findViewById(R.id.tv_mycode);
        TextView tvYaoqingCode = view.findViewById(R.id.tv_yaoqing_code);
        if (!TextUtils.isEmpty(cardItems.get(position).getInviteCode())) {
            tvYaoqingCode.setText(cardItems.get(position).getInviteCode());
        }
        // Only colour strings of at least seven characters, such as the "#RRGGBB" form, reach
        // Color.parseColor; a shorter value like "#FFF" leaves the layout's colours.
        if (!TextUtils.isEmpty(cardItems.get(position).getTextColor()) && cardItems.get(position).getTextColor().length() >= 7) {
            tvYaoqingCode.setTextColor(Color.parseColor(cardItems.get(position).getTextColor()));
            tvMyCode.setTextColor(Color.parseColor(cardItems.get(position).getTextColor()));
        }

        ViewGroup.LayoutParams linearParams = imageView.getLayoutParams();
        // Width is the screen width less 100dp, and height keeps a 347:560 ratio. For example, on
        // a 1080px screen where 100dp is 300px, the image is 780px wide and 780 * 560 / 347 =
        // 1258px high after integer division.
        linearParams.width = ScreenUtils.getScreenWidth(context) - Util.dpToPx(context, 100);
        linearParams.height = ((ScreenUtils.getScreenWidth(context) - Util.dpToPx(context, 100)) * 560) / 347;
        imageView.setLayoutParams(linearParams);

        String url = URLs.getHomeUrl() + cardItems.get(position).getImagePath();

        // disallowHardwareConfig keeps the bitmap drawable onto the software Canvas that
        // captureView uses; the listener's false returns leave the normal into(imageView) display
        // in place.
        Glide.with(context)
                // 这里可以是String、File、Uri 、Integer、byte[]
                .load(url)
                .apply(RequestOptions.centerCropTransform().placeholder(R.drawable.poster_default_bg)
                        .error(R.drawable.poster_default_bg)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate()
                        .disallowHardwareConfig())
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target
                            , DataSource dataSource, boolean isFirstResource) {
                        Drawable drawable = resource;
                        // Relies on the loaded resource being a BitmapDrawable.
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        imageView.setImageBitmap(bitmap);

                        int width = ScreenUtils.getScreenWidth(context) - Util.dpToPx(context, 100);
                        int height = ((ScreenUtils.getScreenWidth(context) - Util.dpToPx(context, 100)) * 560) / 347;

                        // Lay the banner out at the image size so it can be captured as a bitmap
                        ImageUtils.layoutView(bannerLayout, width, height);
                        // captureView reads the view's current width and height, so the layout
                        // step above must come first; at zero size Bitmap.createBitmap would
                        // throw.
                        shareBitmap = captureView(bannerLayout);
                        if (!bitmapCache.containsKey(cardItems.get(position).getKey())) {
                            bitmapCache.put(cardItems.get(position).getKey(), shareBitmap);
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the error drawable is shown and nothing is captured, so no
                        // bitmapCache entry is made for this key.
                        return false;
                    }
                })
                .into(imageView);


        container.addView(view);
        // The banner layout, not the returned root, is stored, so getViewAt hands out the part
        // that gets captured.
        views.set(position, bannerLayout);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Clearing the slot makes getViewAt return null for pages that are no longer attached.
        views.set(position, null);
    }

    public Map<String, Bitmap> getBitmapCache() {
        return bitmapCache;
    }

    public Bitmap captureView(View view) {
        // Uses the view's current layout size; the white fill drawn first makes transparent areas
        // of the banner come out white in the ARGB_8888 bitmap.
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        c.drawColor(Color.WHITE);
        view.layout(0, 0, width, height);
        view.draw(c);
        return screenshot;
    }
}
