/*
 * Lists orders awaiting evaluation. Each row shows the order number and either one goods item
 * directly or up to three goods thumbnails in a grid, with shengLueHao shown when the order has
 * three or more. A click on tvGoEvaluate goes through OrderListListener to the OrderOperating set
 * by setOperating, passing the row position. getView casts the context to Activity to read the
 * display density, so any order whose goods count is not one needs an Activity context.
 */
package com.dorribex.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.Order;
import com.dorribex.entity.ShopCartListBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.telrodex.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class OrderEvaluateAdapter extends AdapterBase<Order> {
    /**
     * Callback for evaluate clicks. It must be set through setOperating before a click, because
     * onClick calls it directly.
     */
    OrderOperating operating;
    public OrderEvaluateAdapter(Context context) {
        super(context);
    }
    public void setOperating(OrderOperating operating){
        this.operating = operating;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        if(convertView == null){
            convertView = View.inflate(getContext(),R.layout.item_order_evaluate_list,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Order bean = getItem(position);
        viewHolder.orderItemTvOrderCode.setText("订单号:"+bean.getOrder_sn());
        // A new EvaluatePhotoAdapter is created on every getView call, so the grid never shares an
        // adapter with another row. Only the multi-goods branch uses it.
        EvaluatePhotoAdapter adapter = new EvaluatePhotoAdapter(getContext());
        // Exactly one goods item uses the single-goods layout; zero or several goods take the grid
        // branch.
        if(bean.getGoods_list().size() == 1){
            viewHolder.evaluateOneGoodsLayout.setVisibility(View.VISIBLE);
            viewHolder.evaluateMoreGoodsLayout.setVisibility(View.GONE);
            ShopCartListBean.GoodsBean goodsBean = bean.getGoods_list().get(0);
            ImageLodingUtil.fromContext(getContext()).loadImageWithThumbnail(URLs.getHomeUrl()+goodsBean.getGoods_thumb(),viewHolder.orderItemImagePic,R.drawable.loading_img,R.drawable.loading_img);
            viewHolder.orderItemTvGoodsName.setText(goodsBean.getGoods_name());
        }else{
            viewHolder.evaluateOneGoodsLayout.setVisibility(View.GONE);
            viewHolder.evaluateMoreGoodsLayout.setVisibility(View.VISIBLE);
            adapter.clear();
            List<ShopCartListBean.GoodsBean> goodsList = new ArrayList<>();
            goodsList.clear();
            // The grid shows at most three goods. For an order of five, items 0 to 2 are shown and
            // shengLueHao becomes visible; exactly three also shows it. For two, both are shown
            // and shengLueHao is hidden.
            if(bean.getGoods_list().size()>=3){
                goodsList.add(bean.getGoods_list().get(0));
                goodsList.add(bean.getGoods_list().get(1));
                goodsList.add(bean.getGoods_list().get(2));
                viewHolder.shengLueHao.setVisibility(View.VISIBLE);
            }else {
                goodsList.addAll(bean.getGoods_list());
                viewHolder.shengLueHao.setVisibility(View.GONE);
            }
            adapter.addData(goodsList);
            viewHolder.orderItemViewgroup.setAdapter(adapter);
            // Sizes are given in dp and converted with the display density. At density 2.0 the
            // grid is 216*2 = 432 px wide, and each column and the grid height are 70*2 = 140 px.
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(dm);
            float density = dm.density;
            int gridviewWidth = (int) (216 * density);
            int itemWidth = (int) (70 * density);

            // These are LinearLayout params, and the height equals one column width, so the grid
            // shows a single row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    gridviewWidth, itemWidth);
            viewHolder.orderItemViewgroup.setLayoutParams(params);
            viewHolder.orderItemViewgroup.setColumnWidth(itemWidth);
            // Spacing is 6 raw pixels and is not scaled by density. NO_STRETCH keeps each column
            // at exactly itemWidth.
            viewHolder.orderItemViewgroup.setHorizontalSpacing(6);
            viewHolder.orderItemViewgroup.setStretchMode(GridView.NO_STRETCH);
            viewHolder.orderItemViewgroup.setNumColumns(3);
        }
        // A new listener captures this row's position on each call, so a recycled view reports the
        // position it currently shows.
        viewHolder.tvGoEvaluate.setOnClickListener(new OrderListListener(position));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.order_item_tv_order_code)
        TextView orderItemTvOrderCode;
        @BindView(R.id.order_item_image_pic)
        ImageView orderItemImagePic;
        @BindView(R.id.order_item_tv_goods_name)
        TextView orderItemTvGoodsName;
        @BindView(R.id.evaluate_one_goods_layout)
        LinearLayout evaluateOneGoodsLayout;
        @BindView(R.id.order_item_viewgroup)
        MyGridView orderItemViewgroup;
        @BindView(R.id.evaluate_more_goods_layout)
        LinearLayout evaluateMoreGoodsLayout;
        @BindView(R.id.tv_go_evaluate)
        TextView tvGoEvaluate;
        @BindView(R.id.shengluehao)
        ImageView shengLueHao;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the row position given at creation. onClick only reacts to the tv_go_evaluate id,
     * which is the only view it is attached to here.
     */
    private class OrderListListener implements View.OnClickListener{
        int  position;
        public OrderListListener(int position){
            this.position = position;
        }
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_go_evaluate:
                    operating.onEvaluateClick(position);
                    break;
            }
        }
    }
    /**
     * Receives the adapter position of the clicked row, which the receiver can turn back into an
     * Order with getItem.
     */
    public interface OrderOperating{
        void onEvaluateClick(int position);
    }

}
