/*
 * Holds a user's identity-verification record: the authen state code, real_name, id_card, two id
 * card image fields and a why_not text. The sample and the comment below list authen codes 0 to 3,
 * but the int field accepts any value, so callers should handle other codes. Every method is a
 * plain accessor with no validation.
 */
package com.dorribex.entity;

import java.io.Serializable;

//	{"error":0,"message":"您还没实名认证","content":{"authen":0,"id_card":"","id_card_positive":"","id_card_opposite":"","why_not":""},"msgTye":2,"act":"authen_info"}
public class Verified implements Serializable {


    /**
     * authen : 0   0 草稿 1 审核通过 2 审核中 3 审核拒绝
     * id_card :
     * id_card_positive :
     * id_card_opposite :
     * why_not :
     */
    private String real_name;//真实姓名

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    /**
     * A primitive int, so a response without this key leaves 0, the same value the list above
     * gives for its first state.
     */
    private int authen;
    private String id_card;
    private String id_card_positive;
    private String id_card_opposite;//对面
    /**
     * Empty in the sample for a user who has not been verified, so callers cannot rely on it
     * holding text.
     */
    private String why_not;

    public int getAuthen() {
        return authen;
    }

    public void setAuthen(int authen) {
        this.authen = authen;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getId_card_positive() {
        return id_card_positive;
    }

    public void setId_card_positive(String id_card_positive) {
        this.id_card_positive = id_card_positive;
    }

    public String getId_card_opposite() {
        return id_card_opposite;
    }

    public void setId_card_opposite(String id_card_opposite) {
        this.id_card_opposite = id_card_opposite;
    }

    public String getWhy_not() {
        return why_not;
    }

    public void setWhy_not(String why_not) {
        this.why_not = why_not;
    }
}
