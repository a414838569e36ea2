/*
 * Carries one invitation poster record as four String fields, id, color_val, invite_code and img,
 * set and read through plain accessors with no checks. Even the numeric-looking id is a String.
 * img holds a relative path as in the sample, so turning it into a full address is left to
 * whatever code loads the image.
 */
package com.dorribex.entity;

import java.io.Serializable;

public class PostersInvitationBean implements Serializable {

    /**
     * id : 5
     * color_val : #ff0000
     * invite_code : MO7XRW
     * img : templates/mobile/images/t0.png
     */

    private String id;
    private String color_val;
    private String invite_code;
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getColor_val() {
        return color_val;
    }

    public void setColor_val(String color_val) {
        this.color_val = color_val;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
