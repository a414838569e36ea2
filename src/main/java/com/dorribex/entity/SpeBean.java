/*
 * One spec group: sp_name titles it and values lists its choices, each a ValuesBean that carries
 * its own goods id and selection state.
 */
package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A spec group of a goods and its values.
 */
public class SpeBean implements Serializable {

    private String sp_name;
    private List<ValuesBean> values;

    public String getSp_name() {
        return sp_name;
    }

    public List<ValuesBean> getValues() {
        return values;
    }

    /**
     * One choice of the group; is_checked is an int, so an absent value reads as 0, the selectable
     * state.
     */
    public static class ValuesBean implements Serializable {

        private String sp_value_name;
        private String goods_id;// 此规格的商品id
        private int is_checked;// 0 可选, 1 已选, -1 不可选

        public String getSp_value_name() {
            return sp_value_name;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public int getIs_checked() {
            return is_checked;
        }
    }
}
