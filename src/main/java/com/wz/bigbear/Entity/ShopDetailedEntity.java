/*
 * Wraps one store task's detail in data and defines a separate TextBean that pairs an int id with
 * text. DataBean holds display strings such as store_img, task_title, store_address, start_date
 * and the time texts, two long timestamps, status with its status_name, the ints dilate, how_full,
 * much_back, store_type and surplus, and two id and path pairs. Nothing is derived, and each
 * getter returns what was set.
 */
package com.wz.bigbear.Entity;

/**
 * store/detail answer: {"data":{...}}. start_time2 and end_time2 are Unix seconds.
 */
public class ShopDetailedEntity {

    /**
     * Null until setData is called, so getData().getId() on a fresh object throws.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, the same type as ShopEntity.id, so an id taken from a list row can be compared
         * with this one directly.
         */
        private int id;
        private String store_img;
        private String task_title;
        private String store_address;
        private String start_date;
        /**
         * start_time and end_time are display text beside the numeric start_time2 and end_time2;
         * do comparisons with the longs and show these strings.
         */
        private String start_time;
        private String end_time;
        /**
         * Seconds, not milliseconds: multiply by 1000L before comparing with
         * System.currentTimeMillis or building a java.util.Date, so 60 becomes 60000.
         */
        private long start_time2;
        /**
         * A long, so it can hold values above the int limit of 2147483647; keep the difference
         * end_time2 minus start_time2 in a long as well.
         */
        private long end_time2;
        /**
         * A numeric code with its own status_name text, so the label can be shown without a local
         * lookup.
         */
        private int status;
        private String status_name;
        private int dilate;
        private int how_full;
        /**
         * An int here while CashEntity keeps much_back as a String; convert when moving a value
         * from one to the other.
         */
        private int much_back;
        private int store_type;
        private String the_shop;
        /**
         * Two separate pairs: origid goes with page_url, and program_origid with program_path.
         */
        private String origid;
        private String page_url;
        private String program_origid;
        private String program_path;
        /**
         * An int that reads 0 when never set.
         */
        private int surplus;
        /**
         * A String, unlike the int amounts above, so it prints exactly as stored and has to be
         * parsed before any arithmetic.
         */
        private String max_discount;
        private String platform_name;
        private String platform_img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getStore_address() {
            return store_address;
        }

        public void setStore_address(String store_address) {
            this.store_address = store_address;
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

        public long getStart_time2() {
            return start_time2;
        }

        public void setStart_time2(long start_time2) {
            this.start_time2 = start_time2;
        }

        public long getEnd_time2() {
            return end_time2;
        }

        public void setEnd_time2(long end_time2) {
            this.end_time2 = end_time2;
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

        public int getDilate() {
            return dilate;
        }

        public void setDilate(int dilate) {
            this.dilate = dilate;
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

        public int getStore_type() {
            return store_type;
        }

        public void setStore_type(int store_type) {
            this.store_type = store_type;
        }

        public String getThe_shop() {
            return the_shop;
        }

        public void setThe_shop(String the_shop) {
            this.the_shop = the_shop;
        }

        public String getOrigid() {
            return origid;
        }

        public void setOrigid(String origid) {
            this.origid = origid;
        }

        public String getPage_url() {
            return page_url;
        }

        public void setPage_url(String page_url) {
            this.page_url = page_url;
        }

        public String getProgram_origid() {
            return program_origid;
        }

        public void setProgram_origid(String program_origid) {
            this.program_origid = program_origid;
        }

        public String getProgram_path() {
            return program_path;
        }

        public void setProgram_path(String program_path) {
            this.program_path = program_path;
        }

        public int getSurplus() {
            return surplus;
        }

        public void setSurplus(int surplus) {
            this.surplus = surplus;
        }

        public String getMax_discount() {
            return max_discount;
        }

        public void setMax_discount(String max_discount) {
            this.max_discount = max_discount;
        }

        public String getPlatform_name() {
            return platform_name;
        }

        public void setPlatform_name(String platform_name) {
            this.platform_name = platform_name;
        }

        public String getPlatform_img() {
            return platform_img;
        }

        public void setPlatform_img(String platform_img) {
            this.platform_img = platform_img;
        }
    }

    /**
     * id and text pair shown by DialogTextAdapter.
     */
    public static class TextBean {

        /**
         * An int that reads 0 when never set, so a TextBean built without setId has id 0.
         */
        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
