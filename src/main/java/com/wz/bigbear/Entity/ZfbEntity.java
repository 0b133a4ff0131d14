/*
 * Model of the saved Alipay account answer, with the account and the real name nested under user,
 * read by the bind screen to prefill its form.
 */
package com.wz.bigbear.Entity;

/**
 * my/getAlipay answer: the saved Alipay account in user.
 */
public class ZfbEntity {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Both strings keep the answer's key names, so renaming a field breaks the match with its key.
     */
    public static class UserBean {

        private String alipay_account;
        private String alipay_real_name;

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
    }
}
