/*
 * Fills a list of tag rows from a map whose "searchHistory" and "HotSearch" entries each hold a
 * "lable" list of strings and a "type" title. getView chooses which entry a row shows, sets the
 * title and the delete icon, then rebuilds the row's tag group with one TextView per string. The
 * adapter talks to the rest of the app only through the shared Handler. The delete icon sends what
 * 2, and a tag click sends what 1 with the tag's text as obj. Each tag view carries the array of
 * every tag in its row, and LableClickListener uses that array to highlight the clicked tag.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.view.MyViewGroup;
import com.telrodex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品查询控件
 */
public class SearchGoodsHistoryAdapter extends BaseAdapter {
    private Context context;
    /**
     * getView reads only the "searchHistory" and "HotSearch" keys, and getCount returns the number
     * of keys, so with both present the list has two rows.
     */
    private Map<String, HashMap<String, Object>> searchData;
    /**
     * Receives what 1 (the selected tag's text) and what 2 (delete history); the adapter only
     * sends to it.
     */
    private Handler handler;

    public SearchGoodsHistoryAdapter(Handler mHandler, Context context, Map<String, HashMap<String, Object>> searchData) {
        this.handler = mHandler;
        this.context = context;
        this.searchData = searchData;
    }

    @Override
    public int getCount() {
        return searchData.size();
    }

    @Override
    public Object getItem(int position) {
        return searchData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        ArrayList<String> dataList;
        String type = "";
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.check_goods_attribute_item, null, true);
            viewHolder = new ViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.img_household);
            viewHolder.deleteView = (ImageView) convertView.findViewById(R.id.search_del);
            viewHolder.tagGroup = (MyViewGroup) convertView.findViewById(R.id.myviewgroup);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (searchData != null) {

            // Row 0 shows history when a "searchHistory" entry exists, otherwise hot search, and
            // every later row shows hot search. With both keys present, row 0 is history and row 1
            // is hot; with only "HotSearch", the single row is hot.
            if (position == 0) {
                //首行：有历史记录时显示历史，否则显示热门
                if (searchData.get("searchHistory") == null) {
                    //true == 热门
                    dataList = (ArrayList<String>) searchData.get("HotSearch").get("lable");
                    type = (String) searchData.get("HotSearch").get("type");
                } else {
                    //false == 历史
                    dataList = (ArrayList<String>) searchData.get("searchHistory").get("lable");
                    type = (String) searchData.get("searchHistory").get("type");
                }
            } else {
                //默认热门
                dataList = (ArrayList<String>) searchData.get("HotSearch").get("lable");
                type = (String) searchData.get("HotSearch").get("type");
            }

            viewHolder.titleView.setText(type);
            // The delete icon is shown only when the title equals "历史搜索" exactly; a null, empty or
            // different title hides it.
            if (StringUtils.isEmpty(type) || !type.equals("历史搜索")) {
                viewHolder.deleteView.setVisibility(View.GONE);
            } else {
                viewHolder.deleteView.setVisibility(View.VISIBLE);
            }

            //删除历史搜索控件响应事件
            viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            });


            // Old tags are cleared first, so a reused row is refilled with the current data.
            viewHolder.tagGroup.removeAllViews();
            if (viewHolder.tagGroup.getChildCount() == 0) {
                //设置视图TextVIew内容
                final TextView[] mTextArray = new TextView[dataList.size()];

                // Margins and padding are raw pixels. Padding is set after setBackgroundResource
                // because a background drawable with its own padding can replace the view's
                // padding.
                for (int i = 0; i < dataList.size(); i++) {
                    TextView temp = new TextView(context);
                    temp.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                    params.setMargins(10, 10, 10, 10);
                    temp.setLayoutParams(params);
                    mTextArray[i] = temp;
                    mTextArray[i].setBackgroundResource(R.drawable.edit_search_bg_ffffff);
                    mTextArray[i].setPadding(25, 15, 25, 15);
                    mTextArray[i].setText(dataList.get(i));
                    mTextArray[i].setTag(i);
                    viewHolder.tagGroup.addView(mTextArray[i]);
                }
                // This second pass runs only once the array is full, so each tag can store the
                // complete row array, which replaces the index tag set in the first loop.
                for (int j = 0; j < mTextArray.length; j++) {
                    mTextArray[j].setTag(mTextArray);
                    mTextArray[j].setOnClickListener(new LableClickListener(type));
                }
            }
        }
        return convertView;
    }

    /**
     * Cached in the row view's tag so a reused row skips the findViewById lookups.
     */
    public class ViewHolder {
        TextView titleView;
        ImageView deleteView;
        MyViewGroup tagGroup;
    }

    /**
     * 标签点击监听
     */
    class LableClickListener implements View.OnClickListener {
        private String type;

        public LableClickListener(String type) {
            this.type = type;
        }

        /**
         * Loops over every tag in the row: the clicked one gets the eeeeee background and sends
         * its text as message what 1, and the others go back to ffffff. Text stays black either
         * way, so only the background marks the selection, and rebuilding the row on the next bind
         * drops it.
         */
        @Override
        public void onClick(View v) {
            //获取所有textView文本对象
            TextView[] allTextView = (TextView[]) v.getTag();
            TextView curTextView = (TextView) v;
            for (int j = 0; j < allTextView.length; j++) {
                //遍历所有TextView 如果当前的textView 是选中状态 则更换颜色.
                if (curTextView.equals(allTextView[j])) {
                    allTextView[j].setBackgroundResource(R.drawable.edit_search_bg_eeeeee);
                    allTextView[j].setTextColor(Color.parseColor("#000000"));
                    allTextView[j].setPadding(25, 15, 25, 15);

                    //向其他页面传递选中标签数据
                    Message msg = new Message();
                    msg.obj = allTextView[j].getText().toString();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } else {
                    allTextView[j].setBackgroundResource(R.drawable.edit_search_bg_ffffff);
                    allTextView[j].setTextColor(Color.parseColor("#000000"));
                    allTextView[j].setPadding(25, 15, 25, 15);
                }
            }
        }
    }
}
