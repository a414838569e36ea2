/*
 * Shows CatBean entries as grid cells with a name and an image. Each cell is sized so three fit
 * across the screen once 110dp is set aside. Holders are reused through the view tag, and the
 * image is loaded from URLs.getHomeUrl() plus the entry's image path.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorribex.MyApplication;
import com.dorribex.R;
import com.dorribex.entity.CatBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.dorribex.util.Util;

public class ClassifyRightDetailAdapter extends AdapterBase<CatBean> {

    public ClassifyRightDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.classify_right_detail_item, null);
            holder = new HomeViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.img_hotstyle);
            holder.title = (TextView) convertView.findViewById(R.id.tv_hotstyle);
            holder.layout=(RelativeLayout)convertView.findViewById(R.id.right_detail_layout);
            convertView.setTag(holder);
        } else {
            holder = (HomeViewHolder) convertView.getTag();
        }
        CatBean catBean=getItem(position);
        holder.title.setText(catBean.getName());
        // Integer division truncates the result. For example, on a 1080 px screen where dip2px
        // returns 330, the width is (1080-330)/3 = 250 px and the height set below is 310 px.
        int width=(MyApplication.getInstance().getScreenWidth()-Util.dip2px(getContext(),110.0F))/3;
        ViewGroup.LayoutParams layout=holder.layout.getLayoutParams();
        layout.width=width;
        layout.height=width+60;
        // Assigning the params back is what makes the resized cell take effect on the next layout
        // pass.
        holder.layout.setLayoutParams(layout);
        ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + catBean.getImg(), holder.image, R.drawable.loading_img, R.drawable.loading_img);
        return convertView;
    }

    private class HomeViewHolder {
        public   ImageView image;
        public   TextView title;
        RelativeLayout layout;
    }
}
