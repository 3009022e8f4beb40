package com.valdavex.onlinelib.entity;

import java.util.List;

/**
 * 删除白板页上的对象：要删除的对象 key 列表
 */
public class DeleteBoardObject {
    private List<String> objectKeys;

    public DeleteBoardObject(List<String> objectKeys) {
        this.objectKeys = objectKeys;
    }

    public List<String> getObjectKeys() {
        return objectKeys;
    }
}
