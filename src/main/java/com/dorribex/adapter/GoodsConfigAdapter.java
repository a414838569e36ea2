/*
 * Lists key and value pairs from GoodsConfigBean objects, one row per bean, with the key and value
 * in two text views. The list is held by reference. setConfigs swaps it and notifies observers so
 * the attached view rebuilds its rows, and getView recycles rows through the MyViewHolder kept as
 * each view's tag.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.entity.GoodsConfigBean;

import java.util.List;

public class GoodsConfigAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Must be non-null before the adapter view asks for getCount, which calls size() on it.
     */
    private List<GoodsConfigBean> configs;

    public GoodsConfigAdapter(Context context, List<GoodsConfigBean> configs) {
        //得到LayoutInflater的对象
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.configs = configs;
    }

    public void setConfigs(List<GoodsConfigBean> configs) {
        this.configs = configs;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return configs.size();
    }

    @Override
    public Object getItem(int position) {
        return configs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            // The row is inflated with no parent, so the layout's root layout parameters from XML
            // are not applied.
            convertView = inflater.inflate(R.layout.config_listview_item, null);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        GoodsConfigBean configBean = configs.get(position);
        holder.keyView.setText(configBean.getKeyProp());
        holder.valueView.setText(configBean.getValue());
        return convertView;
    }

    /**
     * Looks up the two text views once per inflated row, so later binds skip findViewById.
     */
    class MyViewHolder {

        TextView keyView;
        TextView valueView;

        public MyViewHolder(View view) {
            keyView = (TextView) view.findViewById(R.id.tv_config_key);
            valueView = (TextView) view.findViewById(R.id.tv_config_value);
        }
    }
}
