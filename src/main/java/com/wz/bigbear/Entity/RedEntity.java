/*
 * Describes one red packet: an int status, restrict text, title, an int price and a ready-made
 * validity_time_text, all returned unchanged by the getters.
 */
package com.wz.bigbear.Entity;

/**
 * Red packet row of redpacket/list. Only status 1 shows the use button.
 */
public class RedEntity {

    /**
     * An unset status reads 0, not 1, so such a packet does not get the use button.
     */
    private int status;
    private String restrict;
    private String title;
    /**
     * A whole-number int with no fractional part, unlike the double amounts in UserEntity.
     */
    private int price;
    private String validity_time_text;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRestrict() {
        return restrict;
    }

    public void setRestrict(String restrict) {
        this.restrict = restrict;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getValidity_time_text() {
        return validity_time_text;
    }

    public void setValidity_time_text(String validity_time_text) {
        this.validity_time_text = validity_time_text;
    }
}
