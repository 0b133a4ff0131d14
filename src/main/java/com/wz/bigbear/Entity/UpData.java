/*
 * Wraps a WebConfigBean that holds two int version bounds, a URL string, update text and a
 * weixin_audit string. It only stores and returns these values, with no comparison or validation.
 */
package com.wz.bigbear.Entity;

public class UpData {

    private WebConfigBean web_config;

    public WebConfigBean getWeb_config() {
        return web_config;
    }

    public void setWeb_config(WebConfigBean web_config) {
        this.web_config = web_config;
    }

    /**
     * A different class from DetailedEntity.WebConfigBean despite the same simple name.
     */
    public static class WebConfigBean {

        /**
         * The upper-case field names carry into the accessors, as in getANDROID_MAX_VERSION. Both
         * bounds read 0 when unset, so a 0 bound cannot be told apart from a missing one.
         */
        private int ANDROID_MAX_VERSION;
        private int ANDROID_MIN_VERSION;
        private String ANDROID_URL;
        private String APP_UPDATE_CONTENT;
        private String weixin_audit;

        public String getWeixin_audit() {
            return weixin_audit;
        }

        public void setWeixin_audit(String weixin_audit) {
            this.weixin_audit = weixin_audit;
        }

        public int getANDROID_MAX_VERSION() {
            return ANDROID_MAX_VERSION;
        }

        public void setANDROID_MAX_VERSION(int ANDROID_MAX_VERSION) {
            this.ANDROID_MAX_VERSION = ANDROID_MAX_VERSION;
        }

        public int getANDROID_MIN_VERSION() {
            return ANDROID_MIN_VERSION;
        }

        public void setANDROID_MIN_VERSION(int ANDROID_MIN_VERSION) {
            this.ANDROID_MIN_VERSION = ANDROID_MIN_VERSION;
        }

        public String getANDROID_URL() {
            return ANDROID_URL;
        }

        public void setANDROID_URL(String ANDROID_URL) {
            this.ANDROID_URL = ANDROID_URL;
        }

        public String getAPP_UPDATE_CONTENT() {
            return APP_UPDATE_CONTENT;
        }

        public void setAPP_UPDATE_CONTENT(String APP_UPDATE_CONTENT) {
            this.APP_UPDATE_CONTENT = APP_UPDATE_CONTENT;
        }
    }
}
