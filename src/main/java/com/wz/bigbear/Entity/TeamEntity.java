/*
 * Holds one invited member: head_icon, phone and ctime as strings and order_num as an int, each
 * read and written through a plain getter and setter.
 */
package com.wz.bigbear.Entity;

/**
 * Invited member row of my/invite_team.
 */
public class TeamEntity {

    private String head_icon;
    private String phone;
    private String ctime;
    /**
     * Reads 0 when never set, so such a member shows no orders.
     */
    private int order_num;

    public String getHead_icon() {
        return head_icon;
    }

    public void setHead_icon(String head_icon) {
        this.head_icon = head_icon;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }
}
