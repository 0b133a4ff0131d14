/*
 * Wraps a DataBean holding cash and day as doubles, two league member counts as ints and a reward
 * list of strings. Callers reach every value through getData, which stays null until set.
 */
package com.wz.bigbear.Entity;

import java.util.List;

/**
 * my/invite answer: the invite summary in data. reward holds up to four lines of text.
 */
public class MyYqEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Doubles, so display formatting is left to the caller; for example String.format("%.2f",
         * 12.5) gives 12.50.
         */
        private double cash;
        private double day;
        private int league_member_order;
        private int league_member;
        /**
         * It can hold fewer than four entries or be null, so read items by index only after
         * checking the size.
         */
        private List<String> reward;

        public double getCash() {
            return cash;
        }

        public void setCash(double cash) {
            this.cash = cash;
        }

        public double getDay() {
            return day;
        }

        public void setDay(double day) {
            this.day = day;
        }

        public int getLeague_member_order() {
            return league_member_order;
        }

        public void setLeague_member_order(int league_member_order) {
            this.league_member_order = league_member_order;
        }

        public int getLeague_member() {
            return league_member;
        }

        public void setLeague_member(int league_member) {
            this.league_member = league_member;
        }

        public List<String> getReward() {
            return reward;
        }

        public void setReward(List<String> reward) {
            this.reward = reward;
        }
    }
}
