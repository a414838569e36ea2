package com.dorribex.entity;

import java.io.Serializable;

/**
 * A service promise of a goods; type 1 tick, 2 warning, 3 hidden.
 */
public class GoodsServer implements Serializable {

    /**
     * This reads 0 when absent, which is none of 1, 2 or 3.
     */
    private int type;
    private String title;
    private String content;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
