package com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.listener;

import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction;

import java.util.List;

/**
 * 白板信息更新的监听
 */
public interface SyncRTSBoardObserver {

    /**
     * 同步PPT Transaction 到UI上
     *
     * @param pageId
     * @param transactions
     */
    void onSyncPathTransaction(String pageId, List<Transaction> transactions);

    /**
     * 照片文件上传成功
     *
     * @param originPath 临时地址
     * @param newPath    新地址
     */
    void onPhotoUpLoadSuccess(String pageId, String originPath, String newPath);

    /**
     * 同步切换页面后的重新绘制
     *
     * @param pageId
     * @param transactions
     */
    void onSyncPhotoTransaction(String pageId, List<Transaction> transactions);

    /**
     * 上传图片成功后上传path的回调
     *
     * @param pageId
     * @param originPath
     * @param newPath
     */
    void onPathUpLoadSuccess(String pageId, String originPath, String newPath);

    /**
     * 删除path
     *
     * @param pageId
     * @param ids
     */
    void onSyncDeleteObjects(String pageId, List<String> ids);

    /**
     * 同步到空白板
     *
     * @param pageId
     */
    void onSyncEmptyBoard(String pageId);

}
