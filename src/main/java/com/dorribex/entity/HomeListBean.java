package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A block of a home section; type 1 one image, 2 horizontal slide, 3 three images,
 * 4 more images, 5 goods grid, 6 vertical goods list.
 */
public class HomeListBean implements Serializable {

    /**
     * This reads 0 when absent, which matches none of 1 to 6.
     */
    private int type;
    private List<DatainfoBean> list;

    public int getType() {
        return type;
    }

    public List<DatainfoBean> getList() {
        return list;
    }
}
