/*
 * Groups an InfoBean of record fields and a WebConfigBean holding one string, all reached through
 * plain getters and setters with no logic or checks. Unset int and long fields read 0, while unset
 * strings and lists read null. Callers must therefore test for null before using any string or
 * list, and a 0 cannot be told apart from a missing value. The nested beans are static, so each
 * can be built without an outer instance.
 */
package com.wz.bigbear.Entity;

import java.util.List;

public class DetailedEntity {

    /**
     * The setter stores the reference it is given and the getter returns that same object. Changes
     * made through getInfo are therefore seen by every holder of this entity.
     */
    private InfoBean info;
    /**
     * Typed with this file's own WebConfigBean, not the UpData class of the same simple name.
     */
    private WebConfigBean web_config;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public WebConfigBean getWeb_config() {
        return web_config;
    }

    public void setWeb_config(WebConfigBean web_config) {
        this.web_config = web_config;
    }

    /**
     * Field declarations are scattered among the accessors. Java member order has no effect, so
     * moving them is harmless. Each accessor name keeps the field's underscores, as
     * getProgram_path does for program_path.
     */
    public static class InfoBean {

        /**
         * store_type, how_full, much_back and the feedback counts are ints, each 0 when never set.
         */
        private int store_type;
        private String task_title;
        private String store_img;
        private String start_date;
        private String start_time;
        private String end_time;
        private int how_full;
        private int much_back;
        private int feedback_pic_num;
        private int feedback_text_num;
        private String store_address;
        /**
         * order_status is one of two separate status ints. order_status2 further down is stored
         * independently, and nothing here keeps the two in step.
         */
        private int order_status;
        private String alipay_account;
        private String alipay_real_name;
        private String program_appid;
        private String order_sn_img;
        private String order_img;
        private String comment_img;
        /**
         * djs is a long, unlike the int fields around it, so it can hold values beyond int range.
         * djs_name is a separate string stored beside it.
         */
        private long djs;
        private String djs_name;
        private String program_origid;
        private String takeaway_order_number;
        private String suggestion;
        private int machine_audit;
        /**
         * Both screenshot lists use OrderScreenshotBean as their element type, each element a url
         * string and a name string. A null list and an empty list are distinct states to anyone
         * reading these getters.
         */
        private List<OrderScreenshotBean> order_screenshot;
        private List<OrderScreenshotBean> evaluation_screenshot;

        public String getProgram_path() {
            return program_path;
        }

        public void setProgram_path(String program_path) {
            this.program_path = program_path;
        }

        /**
         * program_path, program_appid and program_origid are three independent strings. Nothing
         * here requires one to be set when another is.
         */
        private String program_path;

        public double getAmount_deduction() {
            return amount_deduction;
        }

        public void setAmount_deduction(double amount_deduction) {
            this.amount_deduction = amount_deduction;
        }

        /**
         * amount_deduction is the only floating-point field, so sums or equality checks on it
         * carry the usual double rounding. reason_deduction is set separately and is not tied to
         * it.
         */
        private double amount_deduction;

        public String getReason_deduction() {
            return reason_deduction;
        }

        public void setReason_deduction(String reason_deduction) {
            this.reason_deduction = reason_deduction;
        }

        private String reason_deduction;
        /**
         * grounds_rejection is a plain string. is_edit and order_status2 are ints that read 0 when
         * absent.
         */
        private String grounds_rejection;
        private int is_edit;
        private int order_status2;

        public String getGrounds_rejection() {
            return grounds_rejection;
        }

        public void setGrounds_rejection(String grounds_rejection) {
            this.grounds_rejection = grounds_rejection;
        }

        public int getIs_edit() {
            return is_edit;
        }

        public void setIs_edit(int is_edit) {
            this.is_edit = is_edit;
        }

        public int getOrder_status2() {
            return order_status2;
        }

        public void setOrder_status2(int order_status2) {
            this.order_status2 = order_status2;
        }

        public String getTask_reminder() {
            return task_reminder;
        }

        public void setTask_reminder(String task_reminder) {
            this.task_reminder = task_reminder;
        }

        /**
         * task_reminder is declared after its accessors like several other fields here.
         * feedback_status defaults to 0.
         */
        private String task_reminder;
        private int feedback_status;

        public int getFeedback_status() {
            return feedback_status;
        }

        public void setFeedback_status(int feedback_status) {
            this.feedback_status = feedback_status;
        }

        public String getProgram_origid() {
            return program_origid;
        }

        public void setProgram_origid(String program_origid) {
            this.program_origid = program_origid;
        }

        public String getTakeaway_order_number() {
            return takeaway_order_number;
        }

        public void setTakeaway_order_number(String takeaway_order_number) {
            this.takeaway_order_number = takeaway_order_number;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }

        public int getMachine_audit() {
            return machine_audit;
        }

        public void setMachine_audit(int machine_audit) {
            this.machine_audit = machine_audit;
        }

        public List<OrderScreenshotBean> getOrder_screenshot() {
            return order_screenshot;
        }

        /**
         * Stores the caller's list itself rather than a copy. Later additions or removals on that
         * list show up through getOrder_screenshot, and setEvaluation_screenshot works the same
         * way.
         */
        public void setOrder_screenshot(List<OrderScreenshotBean> order_screenshot) {
            this.order_screenshot = order_screenshot;
        }

        public List<OrderScreenshotBean> getEvaluation_screenshot() {
            return evaluation_screenshot;
        }

        public void setEvaluation_screenshot(List<OrderScreenshotBean> evaluation_screenshot) {
            this.evaluation_screenshot = evaluation_screenshot;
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

        public String getTask_title() {
            return task_title;
        }

        public void setTask_title(String task_title) {
            this.task_title = task_title;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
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

        public String getStore_address() {
            return store_address;
        }

        public void setStore_address(String store_address) {
            this.store_address = store_address;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getAlipay_account() {
            return alipay_account;
        }

        public void setAlipay_account(String alipay_account) {
            this.alipay_account = alipay_account;
        }

        public String getAlipay_real_name() {
            return alipay_real_name;
        }

        public void setAlipay_real_name(String alipay_real_name) {
            this.alipay_real_name = alipay_real_name;
        }

        public String getProgram_appid() {
            return program_appid;
        }

        public void setProgram_appid(String program_appid) {
            this.program_appid = program_appid;
        }

        public String getOrder_sn_img() {
            return order_sn_img;
        }

        public void setOrder_sn_img(String order_sn_img) {
            this.order_sn_img = order_sn_img;
        }

        public String getOrder_img() {
            return order_img;
        }

        public void setOrder_img(String order_img) {
            this.order_img = order_img;
        }

        public String getComment_img() {
            return comment_img;
        }

        public void setComment_img(String comment_img) {
            this.comment_img = comment_img;
        }

        public long getDjs() {
            return djs;
        }

        public void setDjs(long djs) {
            this.djs = djs;
        }

        public String getDjs_name() {
            return djs_name;
        }

        public void setDjs_name(String djs_name) {
            this.djs_name = djs_name;
        }

        /**
         * One screenshot entry made of two strings, url and name. Both are null until set.
         */
        public static class OrderScreenshotBean {

            private String url;
            private String name;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Has the same two fields as OrderScreenshotBean. The evaluation_screenshot list above is
         * typed with OrderScreenshotBean, not with this class.
         */
        public static class EvaluationScreenshotBean {

            private String url;
            private String name;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Holds only service_qrcode. It is a different class from UpData.WebConfigBean despite the
     * shared simple name, so imports must name the right outer class.
     */
    public static class WebConfigBean {

        private String service_qrcode;

        public String getService_qrcode() {
            return service_qrcode;
        }

        public void setService_qrcode(String service_qrcode) {
            this.service_qrcode = service_qrcode;
        }
    }
}
