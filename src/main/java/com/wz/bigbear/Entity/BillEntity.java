/*
 * Holds one nested user with three strings, head_icon, nickname and program_qrcode, which the
 * getters and setters read and replace with no conversion or checks.
 */
package com.wz.bigbear.Entity;

/**
 * my/poster answer: the user shown on the poster.
 */
public class BillEntity {

    /**
     * Null until setUser is called, so a chained call such as getUser().getNickname() on a fresh
     * object throws; check it first.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {

        private String head_icon;
        private String nickname;
        private String program_qrcode;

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

        public String getProgram_qrcode() {
            return program_qrcode;
        }

        public void setProgram_qrcode(String program_qrcode) {
            this.program_qrcode = program_qrcode;
        }
    }
}
