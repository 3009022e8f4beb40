package com.valdavex.onlinelib.entity;

import java.util.List;

/**
 * 分页数据：当前页的列表
 */
public class PageInfo<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
