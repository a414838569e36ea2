/*
 * Adapts a list of friend-circle groups, each holding a list of member entries, into an
 * ExpandableListView with one header row per group and one member row per child. Every count and
 * lookup reads groupList, the list given to the constructor, so later changes to that list show up
 * once the view refreshes. getGroupView decides each header's visibility from its count string and
 * from displayType. getChildView fills the avatar, name, level badges and either an income figure
 * or, in group 1, a call button that leads to callPhone. Rows are recycled through holders kept in
 * each view's tag.
 */
package com.dorribex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorribex.R;
import com.telrodex.widget.CircularImage;
import com.dorribex.entity.MyFriendCircleBean;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class MyFriendCircleListAdapter extends BaseExpandableListAdapter {

    private Context context;

    // 显示类型 为 "0" 时只填充前两个分组
    String displayType = "";

    List<MyFriendCircleBean.DataBean> dataList = new ArrayList<>();
    /**
     * The constructor stores the caller's own list here rather than a copy, so counts and lookups
     * always reflect its current contents.
     */
    List<MyFriendCircleBean.DataBean.ListBeanX> groupList = new ArrayList<>();

    ExpandableListView listView;
    /**
     * Overwritten on every child bind with that row's number, so it only ever holds the number of
     * the row bound last.
     */
    String mobilePhone = "";

    public MyFriendCircleListAdapter(List<MyFriendCircleBean.DataBean.ListBeanX> dataList, Context context, ExpandableListView listView, String displayType) {
        this.groupList = dataList;
        this.context = context;
        this.listView = listView;
        this.displayType = displayType;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group's getList() must be non-null; an empty list gives a group with no children.
        return groupList.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves; children are numbered within their group, so children
        // of different groups share ids.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        final GroupViewHolder gholder;
        // Inflate once and cache the lookups in the tag; a recycled view reuses its holder, so
        // each visibility and text set below must be reset for every position.
        if (convertView == null) {
            gholder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend_circle_group, parent, false);
            gholder.titleText = (TextView) convertView
                    .findViewById(R.id.tvNameGroup_friend_circle);
            gholder.indicator = (ImageView) convertView
                    .findViewById(R.id.ivCheckGroup_friend_circle);
            gholder.countText = (TextView) convertView
                    .findViewById(R.id.tvNameGroup_friend_number);
            gholder.layoutGroup = (RelativeLayout) convertView
                    .findViewById(R.id.layout_group);
            gholder.groupView = convertView
                    .findViewById(R.id.group_view);
            convertView.setTag(gholder);
        } else {
            gholder = (GroupViewHolder) convertView.getTag();
        }

        // A group whose count string is exactly "0" is hidden together with its divider view, and
        // any other value shows it. This runs first so the displayType branch below can still hide
        // the divider of group 1.
        if(groupList.get(groupPosition).getCount().equals("0")){
            gholder.layoutGroup.setVisibility(View.GONE);
            gholder.groupView.setVisibility(View.GONE);
        }else{
            gholder.layoutGroup.setVisibility(View.VISIBLE);
            gholder.groupView.setVisibility(View.VISIBLE);
        }

        // In mode "0" only positions 0 and 1 are filled in, and group 1 also loses its divider,
        // overriding the VISIBLE set just above.
        if (displayType.equals("0")) {
            if(groupPosition<2){
                if(groupPosition==1){
                    gholder.groupView.setVisibility(View.GONE);
                }
                gholder.titleText.setText(groupList.get(groupPosition).getTitle());
                // The count gets the 人 suffix, so a count of "12" reads 12人.
                gholder.countText.setText(groupList.get(groupPosition).getCount()+"人");
                // The arrow points down when the group is expanded and right when it is collapsed.
                if (isExpanded) {
                    gholder.indicator.setImageResource(R.drawable.friend_circle_down);
                } else {
                    gholder.indicator.setImageResource(R.drawable.friend_circle_right);
                }

                // The count label stays hidden for the first two groups in either mode.
                if(groupPosition==0||groupPosition==1){
                    gholder.countText.setVisibility(View.GONE);

                }else{
                    gholder.countText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            gholder.titleText.setText(groupList.get(groupPosition).getTitle());
            gholder.countText.setText(groupList.get(groupPosition).getCount()+"人");
            if (isExpanded) {
                gholder.indicator.setImageResource(R.drawable.friend_circle_down);
            } else {
                gholder.indicator.setImageResource(R.drawable.friend_circle_right);
            }

            // Outside mode "0", the count label is hidden for groups 0 and 1 and shown from group
            // 2 on.
            if(groupPosition==0||groupPosition==1){
                gholder.countText.setVisibility(View.GONE);

            }else{
                gholder.countText.setVisibility(View.VISIBLE);
            }
        }



        return convertView;
    }

    /**
     * Shared by all binds and replaced on each getChildView call, so it only describes the row
     * bound most recently.
     */
    MyFriendCircleBean.DataBean.ListBeanX.ListBean currentChild = new MyFriendCircleBean.DataBean.ListBeanX.ListBean();

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder cholder;
        if (convertView == null) {
            cholder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend_circle_child, parent, false);
            cholder.avatar = (CircularImage) convertView.findViewById(R.id.ivCheckGood_friend_circle);
            cholder.nameText = (TextView) convertView.findViewById(R.id.tv_friend_name);
            cholder.levelText = (TextView) convertView.findViewById(R.id.tv_leshang);
            cholder.supplierText = (TextView) convertView.findViewById(R.id.tv_supplier);
            cholder.registerTimeText = (TextView) convertView.findViewById(R.id.tv_register_time);
            cholder.incomeLabel = (TextView) convertView.findViewById(R.id.tv_shouyi);
            cholder.incomeText = (TextView) convertView.findViewById(R.id.tv_shouyi_money);
            cholder.callPhoneText = (TextView) convertView.findViewById(R.id.tv_call_phone);
            cholder.childLayout = (RelativeLayout) convertView.findViewById(R.id.childLayout);
            convertView.setTag(cholder);
        } else {
            cholder = (ChildViewHolder) convertView.getTag();
        }

        currentChild = groupList.get(groupPosition).getList().get(childPosition);
        // A null child hides the row's content layout instead of filling it.
        if(currentChild!=null&&!currentChild.equals("")){
            cholder.childLayout.setVisibility(View.VISIBLE);
            // A null or empty avatar path falls back to the default image; otherwise the path is
            // appended to the home URL, with the default drawable passed for both image arguments.
            if (currentChild.getAvatar() != null && !currentChild.getAvatar().equals("")) {
                ImageLodingUtil.fromContext(context).loadImageWithThumbnail(URLs.getHomeUrl() + currentChild.getAvatar(), cholder.avatar, R.drawable.default_moren, R.drawable.default_moren);
            } else {
                cholder.avatar.setImageResource(R.drawable.default_moren);
            }

            cholder.nameText.setText(currentChild.getNick_name());
            // The registration time is shown after the 注册： label.
            cholder.registerTimeText.setText("注册："+currentChild.getReg_time());
            cholder.incomeText.setText(currentChild.getTotol_money());

            // level must be non-null. One entry fills only the level badge and hides supplierText,
            // two entries fill both badges, and any other size changes neither badge.
            List<MyFriendCircleBean.DataBean.ListBeanX.ListBean.LevelBean> level = currentChild.getLevel();
            //判断等级是一级还是兩級
            if(level.size()==1){
                cholder.supplierText.setVisibility(View.GONE);
                //获取level中的颜色
                String level_color = level.get(0).getLevel_color();
                String level_name = level.get(0).getLevel_name();
                // Color.parseColor accepts forms such as "#FF8800", giving 0xFFFF8800, and throws
                // IllegalArgumentException for a string it cannot read.
                int level_get_color = Color.parseColor(level_color);//转化为颜色
                // The badge background must be a GradientDrawable or this cast fails. mutate()
                // gives this view its own drawable state, so recoloring it does not recolor other
                // rows inflated from the same resource.
                GradientDrawable levelBg = (GradientDrawable) cholder.levelText.getBackground().mutate();
                levelBg.setColor(level_get_color);//设置背景颜色
                cholder.levelText.setText(level_name);
            }else if(level.size()==2){
                cholder.supplierText.setVisibility(View.VISIBLE);
                //获取level中的颜色
                String level_color = level.get(0).getLevel_color();
                String level_name = level.get(0).getLevel_name();
                int level_get_color = Color.parseColor(level_color);//转化为颜色
                GradientDrawable levelBg = (GradientDrawable) cholder.levelText.getBackground().mutate();
                levelBg.setColor(level_get_color);//设置背景颜色
                cholder.levelText.setText(level_name);


                //获取level中的颜色
                String level_color1 = level.get(1).getLevel_color();
                // The second entry drives supplierText the same way, through its own mutated
                // background.
                String level_name1 = level.get(1).getLevel_name();
                int level_get_color1 = Color.parseColor(level_color1);//转化为颜色
                GradientDrawable levelBg1 = (GradientDrawable) cholder.supplierText.getBackground().mutate();
                levelBg1.setColor(level_get_color1);//设置背景颜色
                cholder.supplierText.setText(level_name1);
            }

            mobilePhone = currentChild.getMobile_phone();
            if (groupPosition == 1) {//带有电话拨打的位置
                // Copied into a final local so the listener keeps this row's number after the
                // mobilePhone field is overwritten by the next bind.
                final String phone = mobilePhone;
                // Group 1 rows swap the income label and amount for the call button.
                cholder.incomeLabel.setVisibility(View.GONE);
                cholder.incomeText.setVisibility(View.GONE);
                cholder.callPhoneText.setVisibility(View.VISIBLE);
                // A new listener is attached on every bind, so a recycled row dials the number of
                // the row it now shows.
                cholder.callPhoneText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone(phone);
                    }
                });
            } else {
                // Other groups restore the income views and hide the call button, undoing what a
                // recycled group-1 row had set.
                cholder.incomeLabel.setVisibility(View.VISIBLE);
                cholder.incomeText.setVisibility(View.VISIBLE);
                cholder.callPhoneText.setVisibility(View.GONE);
            }
        }else{
            cholder.childLayout.setVisibility(View.GONE);
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list report clicks on every child row.
        return true;
    }

    /**
     * groupView is hidden along with layoutGroup when the count is "0", and on its own for group 1
     * in mode "0".
     */
    class GroupViewHolder {
        RelativeLayout layoutGroup;
        ImageView indicator;
        TextView titleText;
        TextView countText;
        View groupView;
    }

    class ChildViewHolder {
        CircularImage avatar;
        TextView nameText;
        TextView levelText;
        TextView supplierText;
        TextView registerTimeText;
        TextView incomeLabel;
        TextView incomeText;
        TextView callPhoneText;
        RelativeLayout childLayout;
    }

    //拨打电话
    public void callPhone(final String phone) {
        new AlertDialog(context).builder().setMsg(phone).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).setPositiveButton("拨打", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                context.startActivity(intent);
            }
        }).show();
    }

}
