/*
 * Expandable list adapter for a browsing history: groups are keyed entries of dataList, and their
 * children are goods shown with name, price, image and a share button. In edit mode check icons
 * appear, and one click listener handles the child, group, select-all and delete buttons. It
 * updates the selected flags through FootMarkBiz, mirrors selections as "group,child" position
 * strings in selectedIds, and reports the overall state to the OnFootMarkChangeListener. Delete
 * asks for confirmation, collects goods ids from the selected positions and hands them to
 * MyFootMarkActivity. Sharing opens one reused dialog that sends the child's share data to the
 * chosen platform.
 */
package com.dorribex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorribex.R;
import com.dorribex.activity.MyFootMarkActivity;
import com.dorribex.dialog.ShareGlobalDailog;
import com.dorribex.entity.AppDownloadShareBean;
import com.dorribex.entity.MyFootMarkBean;
import com.dorribex.service.FootMarkBiz;
import com.dorribex.service.OnFootMarkChangeListener;
import com.dorribex.util.ImageLodingUtil;
import com.dorribex.util.URLs;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.telrodex.util.ToastUtil;
import com.zf.iosdialog.widget.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class MyFootMarkListAdapter extends BaseExpandableListAdapter {

    //分享对话框
    ShareGlobalDailog shareDialog;
    //调用分享的activity
    private Activity activity;
    //是否全选
    private boolean allSelected = false;
    //数据列表
    List<MyFootMarkBean.DataBean> dataList = new ArrayList<>();
    //记录已选中的组和子项
    List<String> selectedIds = new ArrayList<>();
    //传递事件的监听器
    OnFootMarkChangeListener listener;
    //标识是否是编辑模式
    private boolean editMode = false;

    String[] shareUrls;
    String[] titles;

    public MyFootMarkListAdapter(Activity activity){
        this.activity = activity;
    }
    //刷新数据
    public void setData(List<MyFootMarkBean.DataBean> dataList, boolean edit){
        // A null list keeps the current data, but edit mode is still updated and the list redrawn.
        if(null != dataList){
            // The given list is stored by reference, so appendData later adds to the caller's
            // list.
            this.dataList = dataList;
        }
        this.editMode = edit;
        notifyDataSetChanged();
    }
    //增加数据
    public void appendData(List<MyFootMarkBean.DataBean> dataList, boolean edit){
        if(null != dataList){
            // addAll grows whichever list setData stored last.
            this.dataList.addAll(dataList);
        }
        this.editMode = edit;
        notifyDataSetChanged();
    }
    //得到当前的数据
    public List<MyFootMarkBean.DataBean> getDataList() {
        // Returns the live list, so changes the caller makes show at the next redraw.
        return dataList;
    }

    //添加监听器
    public void setOnFootMarkChangeListener(OnFootMarkChangeListener l){
        this.listener = l;
    }

    //返回事件监听器
    public View.OnClickListener getClickListener() {
        // Child and group icons get this listener inside the adapter; the select-all and delete
        // cases only run if a caller attaches it to views with those ids, which this adapter never
        // does.
        return clickListener;
    }

    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group must have a non-null value list, since its size is read here and in the
        // listener.
        return dataList.get(groupPosition).getValue().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).getValue().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, so the list view cannot match rows across data changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }
    //组部分
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        View view;
        if (null == convertView) {
            holder = new GroupViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_foot_mark_group, parent, false);
            holder.tvGroupName = (TextView) view.findViewById(R.id.tvNameGroup);
            holder.ivCheckGroup = (ImageView) view.findViewById(R.id.ivCheckGroup);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GroupViewHolder) convertView.getTag();
        }
        //设置组名
        holder.tvGroupName.setText(dataList.get(groupPosition).getKey());
        //编辑模式下才显示选择框
        if (editMode) {
            holder.ivCheckGroup.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheckGroup.setVisibility(View.GONE);
        }
        boolean groupSelected = dataList.get(groupPosition).isGroupSelected();
        // The group icon's tag is the bare group position, which the listener reads back with
        // Integer.parseInt.
        holder.ivCheckGroup.setTag(groupPosition);
        FootMarkBiz.updateCheckIcon(groupSelected, holder.ivCheckGroup);
        holder.ivCheckGroup.setOnClickListener(clickListener);
        return view;
    }

    //children部分
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        View view;
        if (null == convertView) {
            holder = new ChildViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_foot_mark_child, parent, false);
            holder.ivCheck = (ImageView) view.findViewById(R.id.ivCheckGood);
            holder.tvName = (TextView) view.findViewById(R.id.tvItemChild);
            holder.ivGoods = (ImageView) view.findViewById(R.id.ivGoods);
            holder.tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            holder.ivShare = (ImageView) view.findViewById(R.id.ivShareBtn);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
            view = convertView;
        }
        final MyFootMarkBean.DataBean.ValueBean valueBean = dataList.get(groupPosition).getValue().get(childPosition);
        final AppDownloadShareBean share = valueBean.getShare();
        //设置文本
        if (null != valueBean) {
            holder.tvName.setText(valueBean.getGoods_name());
            holder.tvPrice.setText(valueBean.getShop_price());
            ImageLodingUtil.fromContext(activity).loadImageWithThumbnail(URLs.getHomeUrl() + valueBean.getGoods_img(), holder.ivGoods, R.drawable.loading_img, R.drawable.loading_img);
        }
        boolean childSelected = dataList.get(groupPosition).getValue().get(childPosition).isChildSelected();
        // For group 2, child 0 the tag is "2,0". Entries in selectedIds use the same form, so they
        // point at positions rather than goods ids and only match the right goods while dataList
        // keeps its order.
        String idStr = groupPosition + "," + childPosition;
        holder.ivCheck.setTag(idStr);
        FootMarkBiz.updateCheckIcon(childSelected, holder.ivCheck);

        holder.ivCheck.setOnClickListener(clickListener);

        if (editMode) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }

        //分享按钮
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share bean was captured at bind time, so a recycled row shares the goods it
                // currently shows.
                showShareDialog(share);
            }
        });
        return view;
    }
    //子项可被选中
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //数据改变
    private void notifyFootMarkChanged() {
        // Without a listener, a selection change only redraws the list.
        if (null != listener) {
            listener.onSelectionChanged(allSelected);
        }
    }

    //按钮事件监听器
    View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressWarnings("unchecked")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivCheckGood:
                    String childTag = String.valueOf(v.getTag());
                    // Only tags that contain a comma are treated as child positions; any other tag
                    // is ignored.
                    if (childTag.contains(",")) {
                        String[] split = childTag.split(",");
                        // After parsing, toggleChild updates the child's flag and returns the
                        // overall selected state. The child's flag read afterwards decides whether
                        // the position is added to selectedIds or removed.
                        int gPos = Integer.parseInt(split[0]);
                        int cPos = Integer.parseInt(split[1]);
                        //用于记录选中的行信息 "组位置,子项位置"
                        String idStr = gPos + "," + cPos;
                        //更新适配器和集合
                        allSelected = FootMarkBiz.toggleChild(dataList, gPos, cPos);
                        //编辑集合
                        if (dataList.get(gPos).getValue().get(cPos).isChildSelected()) {
                            //选中
                            selectedIds.add(idStr);
                        } else {
                            // remove takes out only the first matching string.
                            selectedIds.remove(idStr);
                        }
                        notifyFootMarkChanged();
                        notifyDataSetChanged();
                    }
                    break;
                case R.id.ivCheckGroup:
                    //组按钮
                    int gPosition = Integer.parseInt(String.valueOf(v.getTag()));
                    // The group's flag before toggling decides the direction: a selected group
                    // removes all of its children's positions, and an unselected one adds them.
                    if (dataList.get(gPosition).isGroupSelected()) {
                        //被选中
                        for (int i = 0; i < dataList.get(gPosition).getValue().size(); i++) {
                            String idStr = gPosition + "," + i;
                            // removeAll with a singleton removes every copy, since earlier child
                            // taps may have added the same position already.
                            selectedIds.removeAll(Collections.singleton(idStr));
                        }
                    } else {
                        //组没被选中
                        for (int i = 0; i < dataList.get(gPosition).getValue().size(); i++) {
                            String idStr = gPosition + "," + i;
                            selectedIds.add(idStr);
                        }
                    }
                    // The toggle comes after the list update because the branch above had to read
                    // the old group flag.
                    allSelected = FootMarkBiz.toggleGroup(dataList, gPosition);
                    notifyFootMarkChanged();
                    notifyDataSetChanged();
                    break;
                case R.id.ivSelectAll:
                    //所有组
                    allSelected = FootMarkBiz.selectAll(dataList, allSelected, (ImageView) v);
                    // selectAll gets the current state and the tapped icon and returns the new
                    // state. A true result adds every position, and false empties the list.
                    if (allSelected) {
                        //如果已经全选
                        for (int i = 0; i < dataList.size(); i++) {
                            for (int j = 0; j < dataList.get(i).getValue().size(); j++) {
                                String idStr = i + "," + j;
                                // Positions already in the list are added again; the delete step
                                // removes such duplicates.
                                selectedIds.add(idStr);
                            }
                        }
                    } else {
                        //未全选就为空
                        selectedIds.clear();
                    }
                    notifyDataSetChanged();
                    break;
                case R.id.btnDelete:
                    if (null != selectedIds && !selectedIds.equals("")) {
                        //先去重
                        HashSet set = new HashSet(selectedIds);
                        List<String> idListDis = new ArrayList<>(set);
                        // Sorted by group, then child, so that the activity, which removes from the
                        // end of this list, removes later rows before the rows in front of them.
                        Collections.sort(idListDis, new Comparator<String>() {
                            @Override
                            public int compare(String a, String b) {
                                // Positions are compared as numbers, so "2,3" sorts before "10,0",
                                // which plain string order would reverse.
                                String[] x = a.split(","), y = b.split(",");
                                int g = Integer.parseInt(x[0]) - Integer.parseInt(y[0]);
                                return g != 0 ? g : Integer.parseInt(x[1]) - Integer.parseInt(y[1]);
                            }
                        });
                        // selectedIds is replaced by the sorted, distinct list, so the activity
                        // gets positions in the same order as the ids string.
                        selectedIds.clear();
                        selectedIds.addAll(idListDis);
                        //提示删除
                        confirmDelete(selectedIds, idListDis.size());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //弹出对话框提示是否删除
    private void confirmDelete(final List<String> selectedIds,int size){
        // The count in the message is the number of distinct selected positions.
        String msg = "确定要将这" + size+"件商品删除？";
        new com.zf.iosdialog.widget.AlertDialog(activity).builder().setMsg(msg)
                .setNegativeButton("取消", new View.OnClickListener() {
                    // Cancel leaves selections as they are.
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进行删除
                deleteGoods(selectedIds);
            }
        }).show();
    }

    //删除商品
    private void deleteGoods(List<String> selectedIds){
        // Slot i holds the goods id of selectedIds entry i, so the array keeps the list's order
        // even though the loop runs from the end.
        String[] goodsId = new String[selectedIds.size()];
        //倒序取出选中商品的id
        for(int i=selectedIds.size()-1;i>=0;i--){
            String selectedId = selectedIds.get(i);
            if(selectedId.contains(",")){
                String[] ids = selectedId.split(",");
                int groupId = Integer.parseInt(ids[0]);
                int valueId = Integer.parseInt(ids[1]);
                MyFootMarkBean.DataBean.ValueBean value = dataList.get(groupId).getValue().get(valueId);
                // After the loop, Arrays.toString joins the ids with brackets, so ids "12" and
                // "15" give "[12, 15]". The activity is then cast to MyFootMarkActivity to receive
                // that string and the positions, so it must be one.
                goodsId[i] = value.getId();
            }
        }
        //拼接商品id
        String str = Arrays.toString(goodsId);
        //回调Activity来删除商品
        ((MyFootMarkActivity)activity).deleteFootMarks(str,selectedIds);
    }

    //清空编辑页面数据
    public void clearData(){
        //清空原有的数据
        dataList.clear();
        //通知列表刷新
        notifyDataSetChanged();
    }
    //弹出分享窗口
    private void showShareDialog(final AppDownloadShareBean share) {
        // The dialog is created and styled only on the first share tap and reused after that.
        if (shareDialog == null) {
            shareDialog = new ShareGlobalDailog(activity, R.style.popup_dialog_style_share);
            Window window = shareDialog.getWindow();
            // 设置显示位置
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager m = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            window.setWindowManager(m, null, null);
            shareDialog.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.ContactAnimationPreview);
        }
        // The click listener is set again after each show so it uses the share data of the row
        // tapped most recently.
        shareDialog.show();
        shareDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web card is built from the share bean's url, title, thumbnail and
                // description each time a view in the dialog is tapped.
                UMWeb web = new UMWeb(share.getUrl());
                web.setTitle(share.getTitle());
                UMImage image = new UMImage(activity, share.getThumb());
                web.setThumb(image);
                web.setDescription(share.getDesc());
                // A tap on any other view in the dialog builds the card but neither shares nor
                // closes the dialog.
                switch (v.getId()) {
                    case R.id.rl_layout_wechat_share:
                        new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener).share();
                        shareDialog.dismiss();
                        break;
                    case R.id.rl_layout_wxcircle_share:
                        new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener).share();
                        shareDialog.dismiss();
                        break;
                    case R.id.rl_layout_qq_share:
                        new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener).share();
                        shareDialog.dismiss();
                        break;
                    case R.id.rl_layout_qzone_share:
                        new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.QZONE)
                                .setCallback(shareListener).share();
                        shareDialog.dismiss();
                        break;
                }
            }
        });
    }
    //分享回调
    private UMShareListener shareListener = new UMShareListener() {

        // Starting a share does nothing; the other three callbacks each show a toast for success,
        // failure or cancel.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.show(activity, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.show(activity, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.show(activity, "分享取消了");
        }
    };
    //组件辅助类
    class GroupViewHolder {
        /**
         * Each holder keeps a row's child views in the row's tag, so recycled rows skip
         * findViewById.
         */
        TextView tvGroupName;
        ImageView ivCheckGroup;
    }
    //children辅助类
    class ChildViewHolder {
        ImageView ivCheck,ivGoods,ivShare;
        TextView tvName,tvPrice;
    }
}
