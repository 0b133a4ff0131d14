/*
 * Carries one order record as a flat set of fields with getters and setters and no logic. Unlike
 * DetailedEntity.InfoBean, its two screenshot fields are single strings rather than lists. It also
 * adds several int identifiers and display strings. A few fields are declared below their
 * accessors, which Java allows without any effect.
 */
package com.wz.bigbear.Entity;

public class OrderEntity {
    public String getMachine_audit_name() {
        return machine_audit_name;
    }

    public void setMachine_audit_name(String machine_audit_name) {
        this.machine_audit_name = machine_audit_name;
    }

    /**
     * machine_audit_name is a string stored beside the int machine_audit. Setting one does not
     * update the other, so an instance built by hand must keep them consistent.
     */
    private String machine_audit_name;

    public int getMachine_audit() {
        return machine_audit;
    }

    public void setMachine_audit(int machine_audit) {
        this.machine_audit = machine_audit;
    }

    private int machine_audit;

    public long getDjs() {
        return djs;
    }

    public void setDjs(long djs) {
        this.djs = djs;
    }

    /**
     * djs is a long like its counterpart in DetailedEntity.InfoBean, while the ids below are ints.
     * Each id can therefore hold at most 2147483647, and an unset id reads 0.
     */
    private long djs;

    private int id;
    private int agency_id;
    private int merchant_id;
    private int store_id;
    private int task_id;
    private int middleman_id;
    private int sales_id;
    private int store_type;
    private String takeaway_order_number;
    /**
     * order_screenshot and evaluation_screenshot are single strings here. Code that moves values
     * between this class and DetailedEntity.InfoBean must convert between a string and a list of
     * OrderScreenshotBean.
     */
    private String order_screenshot;
    private String evaluation_screenshot;
    private String suggestion;
    private int user_id;
    private String nickname;
    private String user_icon;
    /**
     * Three separate status fields exist: the int order_status, the string status and the string
     * order_status_name further down. No code here links them, so each must be set on its own.
     */
    private int order_status;
    private String status;
    /**
     * ctime is a String while utime is a long. The two times cannot be compared directly without
     * converting one of them.
     */
    private String ctime;
    private long utime;
    private String task_title;
    private String store_img;
    private int how_full;
    private int much_back;
    private int feedback_pic_num;
    private int feedback_text_num;
    private String order_status_name;

    public int getFeedback_status() {
        return feedback_status;
    }

    public void setFeedback_status(int feedback_status) {
        this.feedback_status = feedback_status;
    }

    /**
     * feedback_status reads 0 when never set, the same as an explicit 0.
     */
    private int feedback_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAgency_id() {
        return agency_id;
    }

    public void setAgency_id(int agency_id) {
        this.agency_id = agency_id;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getMiddleman_id() {
        return middleman_id;
    }

    public void setMiddleman_id(int middleman_id) {
        this.middleman_id = middleman_id;
    }

    public int getSales_id() {
        return sales_id;
    }

    public void setSales_id(int sales_id) {
        this.sales_id = sales_id;
    }

    public int getStore_type() {
        return store_type;
    }

    public void setStore_type(int store_type) {
        this.store_type = store_type;
    }

    public String getTakeaway_order_number() {
        return takeaway_order_number;
    }

    public void setTakeaway_order_number(String takeaway_order_number) {
        this.takeaway_order_number = takeaway_order_number;
    }

    public String getOrder_screenshot() {
        return order_screenshot;
    }

    public void setOrder_screenshot(String order_screenshot) {
        this.order_screenshot = order_screenshot;
    }

    public String getEvaluation_screenshot() {
        return evaluation_screenshot;
    }

    public void setEvaluation_screenshot(String evaluation_screenshot) {
        this.evaluation_screenshot = evaluation_screenshot;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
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

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public long getUtime() {
        return utime;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    public String getTask_title() {
        return task_title;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public String getStore_img() {
        return store_img;
    }

    public void setStore_img(String store_img) {
        this.store_img = store_img;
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

    public int getFeedback_pic_num() {
        return feedback_pic_num;
    }

    public void setFeedback_pic_num(int feedback_pic_num) {
        this.feedback_pic_num = feedback_pic_num;
    }

    public int getFeedback_text_num() {
        return feedback_text_num;
    }

    public void setFeedback_text_num(int feedback_text_num) {
        this.feedback_text_num = feedback_text_num;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public void setOrder_status_name(String order_status_name) {
        this.order_status_name = order_status_name;
    }
}
