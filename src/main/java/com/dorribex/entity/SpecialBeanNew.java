/*
 * Read-only home section: type picks the layout, the title and desc fields with their colour
 * strings fill its header, and datainfo holds its items.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A home section; type 1 has no title, 2 to 4 are title styles.
 */
public class SpecialBeanNew implements Serializable {

    private int type;
    private String title;
    private String title_color;
    private String desc;
    private String desc_color;
    /**
     * Note the types: more is a single DatainfoBean, while the list named datainfo holds
     * HomeListBean items.
     */
    private DatainfoBean more;// 更多
    private List<HomeListBean> datainfo;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_color() {
        return title_color;
    }

    public String getDesc() {
        return desc;
    }

    public String getDesc_color() {
        return desc_color;
    }

    public DatainfoBean getMore() {
        return more;
    }

    public List<HomeListBean> getDatainfo() {
        return datainfo;
    }
}
