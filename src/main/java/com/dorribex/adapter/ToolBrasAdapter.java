/*
 * Fills the home toolbar's item cells, each with a name and a square icon, through the list-style
 * getView of AdapterBase. A new cell is inflated only when no convertView is offered, and its
 * holder is kept in the view tag so recycled cells skip the id lookups. Each call sizes the icon
 * from screen width and loads it with Glide from the home base URL plus the item's image path.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.ToolbarsBean;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;

/**
 * 首页工具栏 适配器
 */
public class ToolBrasAdapter extends AdapterBase<ToolbarsBean> {

    public ToolBrasAdapter(Context c) {
        super(c);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled convertView already carries its holder in the tag, set when it was first
        // inflated.
        if (null == convertView) {
            // 加载布局
            convertView = View.inflate(getContext(), R.layout.home_toolbars_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ToolbarsBean toolbarItem = getItem(position);
        holder.toolbarsItemTv.setText(toolbarItem.getName());
        // Screen width less a 200dp margin, split five ways; e.g. 1080px with dip2px giving 600
        // yields (1080-600)/5 = 96px.
        int width = (MyApplication.getInstance().getScreenWidth() - Util.dip2px(getContext(),200)) / 5;
        ViewGroup.LayoutParams params1 = holder.toolbarsItemImage.getLayoutParams();
        params1.width = width;
        params1.height = width;
        holder.toolbarsItemImage.setLayoutParams(params1);
        // The same drawable serves as placeholder and error image; disallowHardwareConfig requests
        // a non-hardware bitmap.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.loading_img)
                .error(R.drawable.loading_img)
                .disallowHardwareConfig()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                ;
        // thumbnail(0.5f) first shows a half-size version of the same image while the full one
        // loads.
        Glide.with(getContext())
                .load(URLs.getHomeUrl() + toolbarItem.getImg())
                .apply(options)
                .thumbnail(0.5f)
                .into(holder.toolbarsItemImage);

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.toolbars_item_image)
        ImageView toolbarsItemImage;
        @BindView(R.id.toolbars_item_tv)
        TextView toolbarsItemTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
