/*
 * Gathers lottery page state in one object: the prize list, the remaining draw count, a sign flag,
 * chance tasks, sign-in slots and winner lines. Each nested bean is a plain record with getters
 * and setters and no logic. Lists and strings stay null and ints stay 0 until set, so callers
 * should check each list before iterating or indexing it.
 */
package com.wz.bigbear.Entity;

import java.util.List;

/**
 * prize/list answer. draw_num is lowered locally after each draw.
 */
public class CjEntity {

    private List<PrizeBean> prize;
    /**
     * A plain int with no bounds check: lowering it from 0 gives -1, so a caller should confirm it
     * is above 0 before calling setDraw_num with a smaller value.
     */
    private int draw_num;
    /**
     * An int flag that reads 0 when never set.
     */
    private int sign;
    /**
     * Null until set; each entry drives one task row through its status and status_name.
     */
    private List<ChanceBean> chance;
    private List<DrawSignBean> draw_sign;
    /**
     * Null until set; each entry supplies one line of text.
     */
    private List<UserPrizeBean> user_prize;

    public List<PrizeBean> getPrize() {
        return prize;
    }

    public void setPrize(List<PrizeBean> prize) {
        this.prize = prize;
    }

    public int getDraw_num() {
        return draw_num;
    }

    public void setDraw_num(int draw_num) {
        this.draw_num = draw_num;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public List<ChanceBean> getChance() {
        return chance;
    }

    public void setChance(List<ChanceBean> chance) {
        this.chance = chance;
    }

    public List<DrawSignBean> getDraw_sign() {
        return draw_sign;
    }

    public void setDraw_sign(List<DrawSignBean> draw_sign) {
        this.draw_sign = draw_sign;
    }

    public List<UserPrizeBean> getUser_prize() {
        return user_prize;
    }

    public void setUser_prize(List<UserPrizeBean> user_prize) {
        this.user_prize = user_prize;
    }

    /**
     * Same shape as CarryEntity.InfoBean, an img and a title string.
     */
    public static class PrizeBean {

        private String img;
        private String title;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * status 0 leaves the button enabled; status_name is its label.
     */
    public static class ChanceBean {

        private String title;
        /**
         * An int count, 0 when never set; desc and title are free text shown beside it.
         */
        private int num;
        private String desc;
        /**
         * Because an int field starts at 0, a ChanceBean built without a call to setStatus reads
         * as status 0, the enabled case.
         */
        private int status;
        private String status_name;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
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
    }

    /**
     * Sign-in day: id 1 to 7 picks the slot, status 0 is not signed yet.
     */
    public static class DrawSignBean {

        /**
         * An unset id stays 0, which lies outside the 1 to 7 slot range.
         */
        private int id;
        /**
         * Also starts at 0, so an entry whose status was never set reads as not signed.
         */
        private int status;
        private String title;
        private String desc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * One line of the rolling winners text.
     */
    public static class UserPrizeBean {

        /**
         * Null until setText is called.
         */
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
