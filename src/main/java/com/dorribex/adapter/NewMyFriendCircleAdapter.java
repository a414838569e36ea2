/*
 * Adapter over MyFriendCircleBean.DataBean entries whose rows each hold a
 * PinnedHeaderExpandableListView. getView inflates item_my_friend_circle_new and binds a new
 * holder when no row is passed in. For a reused row it takes the holder back from the view tag.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorribex.R;
import com.dorribex.entity.MyFriendCircleBean;
import com.dorribex.view.PinnedHeaderExpandableListView;

public class NewMyFriendCircleAdapter extends AdapterBase<MyFriendCircleBean.DataBean> {

    private Context context;

    MyFriendCircleListAdapter listAdapter;

    public NewMyFriendCircleAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null convert view means a new row. Its holder is stored as the view tag so that later
        // reuse can read it back without another lookup.
        if (null == view) {
            view = View.inflate(getContext(), R.layout.item_my_friend_circle_new, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.expand_listview)
        PinnedHeaderExpandableListView expandListview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
