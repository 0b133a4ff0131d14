package com.wz.bigbear.Entity;

import java.util.List;

/**
 * One page of a list answer: {"list":[...]}. list is null when the key is missing.
 */
public class PageList<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
