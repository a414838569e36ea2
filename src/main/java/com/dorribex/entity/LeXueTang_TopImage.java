package com.dorribex.entity;

import java.io.Serializable;

/**
 * The top picture of 乐学堂; imgurl is a full URL.
 */
public class LeXueTang_TopImage implements Serializable {

    /**
     * Both read 0 when absent, so guard before using them as a ratio.
     */
    private int width;
    private int height;
    private String imgurl;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImgurl() {
        return imgurl;
    }
}
