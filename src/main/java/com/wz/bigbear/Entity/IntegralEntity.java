package com.wz.bigbear.Entity;

/**
 * Points record row of points/list. points is text, shown as is (for example "+10").
 */
public class IntegralEntity {

    private String info;
    private String points;
    private String ctime;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
