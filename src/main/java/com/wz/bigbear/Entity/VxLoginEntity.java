/*
 * Model of the WeChat login answer that the caller reads after HttpUtil hands over the JSON text
 * of "data". Everything sits under info: the session token, the WeChat ids, the profile name and
 * avatar, and is_regedit, which decides whether the login is complete or the phone must still be
 * bound. The class only holds values; it has no checks and does no parsing of its own.
 */
package com.wz.bigbear.Entity;

/**
 * weixin/weixin answer. is_regedit 0 means the phone still has to be bound.
 */
public class VxLoginEntity {

    /**
     * Null until set; a reader must check it before calling the InfoBean getters.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Field names keep the answer's snake_case keys as they stand, so a renamed field would stop
     * matching its key.
     */
    public static class InfoBean {

        private String token;
        private String unionid;
        private String openid;
        /**
         * An int that is never set stays 0, which reads the same as "phone still has to be bound".
         */
        private int is_regedit;
        private String nickname;
        private String headimgurl;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public int getIs_regedit() {
            return is_regedit;
        }

        public void setIs_regedit(int is_regedit) {
            this.is_regedit = is_regedit;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }
}
