package com.dorribex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A second-level category with its third-level children.
 */
public class Cat1 implements Serializable {

    private String name;
    /**
     * The third-level categories listed under this name, in response order.
     */
    private List<CatBean> child;

    public String getName() {
        return name;
    }

    public List<CatBean> getChild() {
        return child;
    }
}
