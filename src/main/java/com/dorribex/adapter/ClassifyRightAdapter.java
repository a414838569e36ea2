/*
 * Shows each Cat1 as a named block holding a grid of its child CatBean entries. Each grid is
 * backed by a new ClassifyRightDetailAdapter. Tapping a cell starts CommodityDisplayActivity with
 * that child's id as the "cat_id" extra. setImageUrl stores a path that only row 0 loads, appended
 * to URLs.getHomeUrl(), and then refreshes the list.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.activity.CommodityDisplayActivity;
import com.dorribex.entity.Cat1;
import com.dorribex.entity.CatBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.telrodex.widget.MyGridView;

public class ClassifyRightAdapter extends AdapterBase<Cat1> {

    String imageUrl;

    public ClassifyRightAdapter(Context context) {
        super(context);
    }

    public void setImageUrl(String url){
        this.imageUrl=url;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored: every call inflates a new row and builds a new grid adapter.
        View view = View.inflate(getContext(), R.layout.list_classify_right_item, null);
        LinearLayout  layout =(LinearLayout)view.findViewById(R.id.ll_list_background);
        ImageView imageView = (ImageView) view.findViewById(R.id.list_classify_top_item_image);
        TextView  name=(TextView)view.findViewById(R.id.list_classify_right_item_name);
        MyGridView gv = (MyGridView) view.findViewById(R.id.list_classify_right_item_gridview);
        // Declared final so the click listener below can read it.
        final Cat1 cat= getItem(position);
        name.setText(cat.getName());
        // Both branches hide the layout. The only difference is that row 0 also starts an image
        // load into imageView.
        if( position == 0){
            layout.setVisibility(View.GONE);
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl() + imageUrl, imageView, R.drawable.loading_img, R.drawable.loading_img);
        }else{
            layout.setVisibility(View.GONE);
        }
        ClassifyRightDetailAdapter classifyRightDetailAdapter=new ClassifyRightDetailAdapter(getContext());
        gv.setAdapter(classifyRightDetailAdapter);
        classifyRightDetailAdapter.setData(cat.getChild());
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent detailintent=new Intent(getContext(),CommodityDisplayActivity.class);
                // The grid's click position indexes cat.getChild(), the same list given to the
                // grid adapter, so cell i maps to child i.
                detailintent.putExtra("cat_id", ((CatBean) cat.getChild().get(position)).getId());
                getContext().startActivity(detailintent);
            }
        });
        return view;
    }
}
