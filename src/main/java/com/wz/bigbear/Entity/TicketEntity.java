/*
 * Describes one ticket with string text and date fields, an int type, an int count and three
 * strings, appid, origid and page_url. It only stores and returns values, and checks nothing.
 */
package com.wz.bigbear.Entity;

public class TicketEntity {

    /**
     * id is a String here, unlike the int ids in OrderEntity. Numeric ordering or arithmetic on it
     * therefore needs parsing first.
     */
    private String id;
    private String ticket_title;
    private String ticket_img;
    private int ticket_type;
    /**
     * date_start and date_end are plain strings. Nothing checks their format or that the start
     * comes before the end.
     */
    private String date_start;
    private String date_end;
    /**
     * ticket_type and join_num are ints, so both read 0 when absent.
     */
    private int join_num;
    private String origid;
    private String appid;
    private String page_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTicket_title() {
        return ticket_title;
    }

    public void setTicket_title(String ticket_title) {
        this.ticket_title = ticket_title;
    }

    public String getTicket_img() {
        return ticket_img;
    }

    public void setTicket_img(String ticket_img) {
        this.ticket_img = ticket_img;
    }

    public int getTicket_type() {
        return ticket_type;
    }

    public void setTicket_type(int ticket_type) {
        this.ticket_type = ticket_type;
    }

    public String getDate_start() {
        return date_start;
    }

    public void setDate_start(String date_start) {
        this.date_start = date_start;
    }

    public String getDate_end() {
        return date_end;
    }

    public void setDate_end(String date_end) {
        this.date_end = date_end;
    }

    public int getJoin_num() {
        return join_num;
    }

    public void setJoin_num(int join_num) {
        this.join_num = join_num;
    }

    public String getOrigid() {
        return origid;
    }

    public void setOrigid(String origid) {
        this.origid = origid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPage_url() {
        return page_url;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }
}
