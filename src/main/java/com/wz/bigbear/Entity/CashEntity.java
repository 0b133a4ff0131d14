/*
 * Flat record of one cashback row: store_img, store_name, ctime, order_sn, a numeric order_status
 * next to a text status, and much_back. Getters return the fields exactly as set, with no
 * conversion.
 */
package com.wz.bigbear.Entity;

/**
 * Cashback row of my/cash. status and much_back are shown as text.
 */
public class CashEntity {

    private String store_img;
    private String store_name;
    private String ctime;
    private String order_sn;
    /**
     * An int, so it reads 0 when never set, while status, a String, stays null.
     */
    private int order_status;
    private String status;
    /**
     * Held as a String, so it prints exactly as stored; parse it before any arithmetic. ShopEntity
     * and ShopDetailedEntity keep a field of the same name as an int.
     */
    private String much_back;

    public String getStore_img() {
        return store_img;
    }

    public void setStore_img(String store_img) {
        this.store_img = store_img;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMuch_back() {
        return much_back;
    }

    public void setMuch_back(String much_back) {
        this.much_back = much_back;
    }
}
