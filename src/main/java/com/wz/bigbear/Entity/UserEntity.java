/*
 * Groups the user profile with settings. UserBean carries identity strings, cash and balance
 * doubles and league and points ints; WebConfigBean carries service_qrcode; and the top level
 * repeats tywc, wtlhd and group_qrcode as HomeEntity does. Every member is a plain field behind a
 * getter and setter.
 */
package com.wz.bigbear.Entity;

/**
 * my/userinfo answer. cash and balance are amounts shown with two decimals.
 */
public class UserEntity {

    /**
     * Null until setUser is called, so check it before reading profile fields.
     */
    private UserBean user;
    /**
     * Null until set, so getWeb_config().getService_qrcode() on a fresh object throws.
     */
    private WebConfigBean web_config;
    private int tywc;
    private String wtlhd;
    private String group_qrcode;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public WebConfigBean getWeb_config() {
        return web_config;
    }

    public void setWeb_config(WebConfigBean web_config) {
        this.web_config = web_config;
    }

    public int getTywc() {
        return tywc;
    }

    public void setTywc(int tywc) {
        this.tywc = tywc;
    }

    public String getWtlhd() {
        return wtlhd;
    }

    public void setWtlhd(String wtlhd) {
        this.wtlhd = wtlhd;
    }

    public String getGroup_qrcode() {
        return group_qrcode;
    }

    public void setGroup_qrcode(String group_qrcode) {
        this.group_qrcode = group_qrcode;
    }

    public static class UserBean {

        private String head_icon;
        private String nickname;
        private String phone;
        /**
         * Doubles, so printing them raw can show float noise; String.format("%.2f", 3.1) gives
         * 3.10, which keeps the two-decimal display.
         */
        private double cash;
        private double balance;
        /**
         * The same names and types as league_member and league_member_order in
         * MyYqEntity.DataBean.
         */
        private int league_member;
        private int league_member_order;
        /**
         * An int here, while IntegralEntity.points is text.
         */
        private int points;

        public String getHead_icon() {
            return head_icon;
        }

        public void setHead_icon(String head_icon) {
            this.head_icon = head_icon;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public double getCash() {
            return cash;
        }

        public void setCash(double cash) {
            this.cash = cash;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public int getLeague_member() {
            return league_member;
        }

        public void setLeague_member(int league_member) {
            this.league_member = league_member;
        }

        public int getLeague_member_order() {
            return league_member_order;
        }

        public void setLeague_member_order(int league_member_order) {
            this.league_member_order = league_member_order;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }
    }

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
