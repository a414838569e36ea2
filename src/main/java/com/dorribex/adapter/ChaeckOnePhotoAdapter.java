/*
 * Builds a grid of uploaded photos ending in an add cell, with at most six photos. When the list
 * is full, getCount stops counting the extra cell. getView renders index photos.size() as the add
 * button and lower indexes as rounded thumbnails with a delete badge. Both taps report back
 * through CheckPhoto together with photoType, so one listener can handle several such grids. Cells
 * are square and sized from the screen width and the column count.
 */
package com.dorribex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.ImagePath;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;
import com.telrodex.widget.RoundImageView;

import java.util.List;

public class ChaeckOnePhotoAdapter extends BaseAdapter {
    /**
     * getView casts this to Activity for the add cell, so an Activity must be passed in.
     */
    Context context;
    CheckPhoto photoListener;
    /**
     * Passed back unchanged in every callback, so a listener shared by several grids can tell
     * which one fired.
     */
    int photoType;

    private List<ImagePath> photos;

    /**
     * Photo limit; reaching it drops the add cell from the count.
     */
    int maxCount = 6;
    int columns;


    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show on
     * the next redraw.
     */
    public ChaeckOnePhotoAdapter(Context context, List<ImagePath> photos, int columns, int photoType) {
        this.context = context;
        this.photos = photos;
        this.columns = columns;
        this.photoType = photoType;
    }

    @Override
    public int getCount() {
        // For example, two photos count as 3 cells with the add button at index 2, and six photos
        // count as exactly 6.
        if (photos.size() == maxCount) {
            return photos.size();
        }
        return photos.size() + 1;
    }

    public void setPhotoListener(CheckPhoto photoListener) {
        this.photoListener = photoListener;
    }

    @Override
    public Object getItem(int position) {
        return getImagePath(position);
    }

    /**
     * Throws for the add-cell index, because that index equals photos.size().
     */
    public ImagePath getImagePath(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // convertView is replaced by a newly inflated layout on every call, so a recycled row is
        // never reused.
        if (photos.size() == position) {
            convertView = ((Activity) context).getLayoutInflater()
                    .inflate(R.layout.item_photo_add_layout, null);
            ImageView addImage = (ImageView) convertView.findViewById(R.id.grid_add_image);

            addImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // photoListener must be set through setPhotoListener before this cell can be
                    // tapped.
                    photoListener.onAddPhoto(photoType);
                }
            });

            // When six photos are shown, the add cell and its image are both hidden.
            if (photos.size() == maxCount) {
                convertView.setVisibility(View.GONE);
                addImage.setVisibility(View.GONE);
            } else {
                convertView.setVisibility(View.VISIBLE);
            }

            int screenWidth = MyApplication.getInstance().getScreenWidth();
            ViewGroup.LayoutParams lp = addImage.getLayoutParams();
            // The same size rule applies to both cell kinds: (screen width minus 80 dp) divided by
            // columns, with the height set equal to the width.
            lp.width = (screenWidth - Util.dip2px(context, 80)) / columns;
            lp.height = lp.width;
            addImage.setLayoutParams(lp);
        } else {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_photo_list_view, null);
            holder.image = (RoundImageView) convertView
                    .findViewById(R.id.grid_item_iv);
            holder.deleteImage = (ImageView) convertView.findViewById(R.id.delete_image);
            convertView.setTag(holder);

            int screenWidth = MyApplication.getInstance().getScreenWidth();
            ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
            lp.width = (screenWidth - Util.dip2px(context, 80)) / columns;
            lp.height = lp.width;
            holder.image.setLayoutParams(lp);

            // The full URL is the home URL with the photo's relative img_url appended.
            ImageLodingUtil.fromContext(context).loadImageWithThumbnail(URLs.getHomeUrl() + getImagePath(position).getImg_url(), holder.image, R.drawable.loading_img, R.drawable.loading_img);

            holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the grid's photoType and the captured index of this photo.
                    photoListener.onDeletePhoto(photoType, position);
                }
            });
        }
        return convertView;
    }

    private class Holder {
        private RoundImageView image;
        private ImageView deleteImage;
    }

    public interface CheckPhoto {
        public void onAddPhoto(int photoType);

        public void onDeletePhoto(int photoType, int position);
    }
}
