/*
 * Flat record of one store task row: id and task_title, store_type and store_img, the quota counts
 * surplus, total_quota and signed_num, status with status_name, the ints how_full, much_back,
 * feedback_status and dilate, and area, start_time, end_time and distance as text. It shares most
 * field names with ShopDetailedEntity.DataBean but has no nested types and no logic.
 */
package com.wz.bigbear.Entity;

/**
 * Store task row of store/list and the search list. id is an int, sent on as the int extra "id".
 */
public class ShopEntity {

    private int id;
    private String task_title;
    private int store_type;
    private String store_img;
    /**
     * Stored independently of total_quota and signed_num; nothing here keeps surplus equal to
     * their difference, so 10 total and 3 signed does not by itself make surplus 7.
     */
    private int surplus;
    private int total_quota;
    private int signed_num;
    private int status;
    private String status_name;
    private int how_full;
    private int much_back;
    /**
     * An int that reads 0 when never set.
     */
    private int feedback_status;
    private int dilate;
    private String area;
    private String start_time;
    private String end_time;
    /**
     * Already text, so sort or compare distances only after parsing the number out of it.
     */
    private String distance;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTask_title() {
        return task_title;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public int getStore_type() {
        return store_type;
    }

    public void setStore_type(int store_type) {
        this.store_type = store_type;
    }

    public String getStore_img() {
        return store_img;
    }

    public void setStore_img(String store_img) {
        this.store_img = store_img;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public int getTotal_quota() {
        return total_quota;
    }

    public void setTotal_quota(int total_quota) {
        this.total_quota = total_quota;
    }

    public int getSigned_num() {
        return signed_num;
    }

    public void setSigned_num(int signed_num) {
        this.signed_num = signed_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public int getHow_full() {
        return how_full;
    }

    public void setHow_full(int how_full) {
        this.how_full = how_full;
    }

    public int getMuch_back() {
        return much_back;
    }

    public void setMuch_back(int much_back) {
        this.much_back = much_back;
    }

    public int getFeedback_status() {
        return feedback_status;
    }

    public void setFeedback_status(int feedback_status) {
        this.feedback_status = feedback_status;
    }

    public int getDilate() {
        return dilate;
    }

    public void setDilate(int dilate) {
        this.dilate = dilate;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
