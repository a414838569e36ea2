/*
 * Collects what the user enters for one goods review: goods id and thumb, text, a float star level
 * and the uploaded pictures. Every scalar field has a setter, and getGoodsEvaluateImages turns the
 * picture list into a JSON array of paths.
 */
package com.dorribex.entity;

import org.json.JSONArray;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The review the user writes for one goods of an order.
 */
public class Evaluate implements Serializable {

    private String goods_id;
    private String goods_thumb;
    private String evaluateContent;
    private float starLevel;
    /**
     * Starts as an empty list, and the getter returns this same list, so callers add uploads to it
     * directly. The shown code never sets it to null.
     */
    private List<ImagePath> goodsEvaluate = new ArrayList<>();// 上传的评价图片

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public float getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(float starLevel) {
        this.starLevel = starLevel;
    }

    public List<ImagePath> getGoodsEvaluate() {
        return goodsEvaluate;
    }

    /**
     * The uploaded pictures' paths, as sent in "comment_img".
     */
    public JSONArray getGoodsEvaluateImages() {
        // Builds a fresh array on each call, with one img_url per ImagePath in list order. Two
        // uploads with paths a.jpg and b.jpg give ["a.jpg","b.jpg"]; an empty list gives [].
        JSONArray images = new JSONArray();
        for (ImagePath imagePath : goodsEvaluate) {
            images.put(imagePath.getImg_url());
        }
        return images;
    }
}
