/*
 * Wraps one InfoBean holding img and title strings, reached through getInfo; each getter returns
 * the stored field and each setter replaces it.
 */
package com.wz.bigbear.Entity;

/**
 * prize/carry answer: the prize drawn, in info.
 */
public class CarryEntity {

    /**
     * Null until setInfo is called, so getInfo().getTitle() on a fresh object throws.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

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
}
