/*
 * Carries home screen data: banner ads, program categories each holding its own child entries, an
 * ElmBean with elm_origid and elm_page_ur, a group_qrcode, and the tywc int and wtlhd string.
 * Nested types are plain records; ProgramClassBean nests ChildrenBean one level deeper so every
 * category owns its entry list. Lists and strings stay null and ints stay 0 until set.
 */
package com.wz.bigbear.Entity;

import java.util.List;

/**
 * index/index answer. The banner hands each AdveBean itself to the image loader, which shows its img.
 */
public class HomeEntity {

    /**
     * Null until set, and the list order is kept as given; check it before passing it to the
     * banner.
     */
    private List<AdveBean> adve;
    private List<ProgramClassBean> program_class;
    private ElmBean elm;
    private String group_qrcode;
    /**
     * Same name and type as UserEntity.tywc, and wtlhd and group_qrcode below are repeated there
     * as well; it reads 0 when never set.
     */
    private int tywc;
    private String wtlhd;

    public List<AdveBean> getAdve() {
        return adve;
    }

    public void setAdve(List<AdveBean> adve) {
        this.adve = adve;
    }

    public List<ProgramClassBean> getProgram_class() {
        return program_class;
    }

    public void setProgram_class(List<ProgramClassBean> program_class) {
        this.program_class = program_class;
    }

    public ElmBean getElm() {
        return elm;
    }

    public void setElm(ElmBean elm) {
        this.elm = elm;
    }

    public String getGroup_qrcode() {
        return group_qrcode;
    }

    public void setGroup_qrcode(String group_qrcode) {
        this.group_qrcode = group_qrcode;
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

    /**
     * url_type 0 opens url in WebActivity with name as its title.
     */
    public static class AdveBean {

        private String img;
        private String name;
        private String url;
        /**
         * Because an int starts at 0, an AdveBean whose url_type was never set falls into the case
         * that opens url in WebActivity.
         */
        private int url_type;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getUrl_type() {
            return url_type;
        }

        public void setUrl_type(int url_type) {
            this.url_type = url_type;
        }
    }

    /**
     * One category: class_name plus its children list, which stays null until set.
     */
    public static class ProgramClassBean {

        private String class_name;
        private List<ChildrenBean> children;

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * One entry inside a category: icon, program_name, origid and page_url, the same origid
         * and page_url pairing that ShopDetailedEntity.DataBean uses.
         */
        public static class ChildrenBean {

            private String icon;
            private String program_name;
            private String origid;
            private String page_url;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getProgram_name() {
                return program_name;
            }

            public void setProgram_name(String program_name) {
                this.program_name = program_name;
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
        }
    }

    /**
     * The key elm_page_ur is spelled without the final l.
     */
    public static class ElmBean {

        private String elm_origid;
        /**
         * The getter and setter keep the same shortened spelling, so a rename has to change the
         * field and both accessors together.
         */
        private String elm_page_ur;

        public String getElm_origid() {
            return elm_origid;
        }

        public void setElm_origid(String elm_origid) {
            this.elm_origid = elm_origid;
        }

        public String getElm_page_ur() {
            return elm_page_ur;
        }

        public void setElm_page_ur(String elm_page_ur) {
            this.elm_page_ur = elm_page_ur;
        }
    }
}
