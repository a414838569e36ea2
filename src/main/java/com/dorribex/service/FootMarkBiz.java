/*
 * Keeps a two-level selection of MyFootMarkBean.DataBean groups and their child values consistent,
 * changing the passed list in place. selectAll flips the master state, repaints the check icon and
 * copies the new state to every group and child. toggleChild and toggleGroup flip one entry, bring
 * the group flag in line with its children, and return whether every group is now selected so the
 * caller can update the master checkbox. countSelected counts the selected children.
 */
package com.dorribex.service;

import android.widget.ImageView;

import com.dorribex.R;
import com.dorribex.entity.MyFootMarkBean;

import java.util.List;

/**
 * @类说明： 全选 与 反选
 */
public class FootMarkBiz {
    /**
     * isSelected is the current master state and the return value is the new one to store; passing
     * true clears every group and child and returns false.
     */
    public static boolean selectAll(List<MyFootMarkBean.DataBean> allItems, boolean isSelected, ImageView ivCheckAll) {
        //取反 由全选变全不选
        isSelected = !isSelected;
        updateCheckIcon(isSelected, ivCheckAll);
        //遍历所有的集合 把所有的标志位都设为取反后的值
        for (int i = 0; i < allItems.size(); i++) {
            allItems.get(i).setGroupSelected(isSelected);
            for (int j = 0; j < allItems.get(i).getValue().size(); j++) {
                allItems.get(i).getValue().get(j).setChildSelected(isSelected);
            }
        }
        return isSelected;
    }

    //判断是否所有组都已选中
    private static boolean isAllGroupSelected(List<MyFootMarkBean.DataBean> allItems) {
        for (int i = 0; i < allItems.size(); i++) {
            if (!allItems.get(i).isGroupSelected()) { // 只要组中一个没勾选，那么全选就没勾选
                return false;
            }
        }
        // An empty list gets true.
        return true;
    }

    //判断组内子项是否全部选中
    private static boolean isAllChildSelected(List<MyFootMarkBean.DataBean.ValueBean> goods) {
        for (int i = 0; i < goods.size(); i++) {
            if (!goods.get(i).isChildSelected()) {
                return false;
            }
        }
        // An empty child list gets true.
        return true;
    }

    /**
     * 子列表选中 / 反选
     */
    public static boolean toggleChild(List<MyFootMarkBean.DataBean> subitems, int groupPosition, int childPosition) {
        boolean chidIsSelected = !subitems.get(groupPosition).getValue().get(childPosition).isChildSelected();
        //反选
        subitems.get(groupPosition).getValue().get(childPosition).setChildSelected(chidIsSelected);
        // E.g. with three children, selecting the last unchecked one marks the group, and
        // unchecking any one of them clears it.
        boolean groupIsAllSelected = isAllChildSelected(subitems.get(groupPosition).getValue());
        subitems.get(groupPosition).setGroupSelected(groupIsAllSelected); // 子条目全中，组才能中
        return isAllGroupSelected(subitems);
    }

    /**
     * 组列表选中 / 反选
     */
    public static boolean toggleGroup(List<MyFootMarkBean.DataBean> subitems, int groupPosition) {
        boolean groupIsSelected = !subitems.get(groupPosition).isGroupSelected();
        subitems.get(groupPosition).setGroupSelected(groupIsSelected);
        for (int j = 0; j < subitems.get(groupPosition).getValue().size(); j++) {
            subitems.get(groupPosition).getValue().get(j).setChildSelected(groupIsSelected);
        }
        return isAllGroupSelected(subitems);
    }


    /**
     * 当isSelected变化时 checkbox状态跟随变化
     */
    public static boolean updateCheckIcon(boolean isSelected, ImageView img) {
        if (isSelected) {
            img.setImageResource(R.drawable.foot_mark_select_icon);
        } else {
            img.setImageResource(R.drawable.foot_mark_unselect_icon);
        }
        return isSelected;
    }

    /**
     * 计算选中的件数
     */
    public static String[] countSelected(List<MyFootMarkBean.DataBean> allItems) {
        // Returns a one-element array with the count as text, e.g. two selected children in one
        // group and one in another give {"3"}.
        String[] num = new String[1];
        int count = 0;
        for (int i = 0; i < allItems.size(); i++) {
            for (int j = 0; j < allItems.get(i).getValue().size(); j++) {
                if (allItems.get(i).getValue().get(j).isChildSelected()) {
                    count ++;
                }
            }
        }
        num[0] = count + "";
        return num;
    }
}
