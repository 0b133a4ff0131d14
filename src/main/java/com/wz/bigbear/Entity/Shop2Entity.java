/*
 * One goods record that serves both the list and the detail view: id, goods_name, goods_img and
 * the two prices fit a list row, while banner and content fit the detail view. Getters return
 * exactly what was set.
 */
package com.wz.bigbear.Entity;

import java.util.List;

/**
 * Points-mall goods of goods/list, and the "info" of goods/detail. id is a String here.
 */
public class Shop2Entity {

    /**
     * ShopEntity keeps its id as an int, so do not mix the two types when passing ids between
     * screens.
     */
    private String id;
    private String goods_name;
    private String goods_img;
    /**
     * price is an int while market_price is a double, so values such as 100 and 129.9 sit side by
     * side; convert price to double before comparing them.
     */
    private int price;
    private double market_price;
    /**
     * A list of strings that stays null until set; check it before building a carousel from it.
     */
    private List<String> banner;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public double getMarket_price() {
        return market_price;
    }

    public void setMarket_price(double market_price) {
        this.market_price = market_price;
    }

    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
