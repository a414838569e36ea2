/*
 * Holds the three paths returned for one uploaded picture. Only img_url has a setter, and Evaluate
 * reads that path when it builds its picture array.
 */
package com.dorribex.entity;

import java.io.Serializable;

/**
 * 图片上传的返回: 图片、原图与缩略图的路径
 */
public class ImagePath implements Serializable {
    private String img_url;
    private String img_original;
    private String thumb_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_original() {
        return img_original;
    }

    public String getThumb_url() {
        return thumb_url;
    }
}
