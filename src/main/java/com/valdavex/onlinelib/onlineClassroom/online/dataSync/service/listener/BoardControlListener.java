package com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.listener;

import com.valdavex.onlinelib.entity.Board;

import java.util.List;

/**
 * 控制白板数据的状态回调接口
 */
public interface BoardControlListener {

    /**
     * 切换ppt
     *
     * @param pptIds
     */
    void changePPT(List<Object> pptIds);

    /**
     * ppt 切换页面
     *
     * @param infos
     * @param pageIndex
     */
    void changePage(Board infos, int pageIndex);

    /**
     * 切换白板模式
     *
     * @param pageMode true为ppt模式 false为课堂模式
     */
    void changePageMode(boolean pageMode);

    /**
     * Takes no arguments, so whatever page it applies to has to come from the implementer's own
     * state.
     */
    void clearPageData();

    /**
     * ppt同步状态
     *
     * @param resourceId ppt资源ID
     * @param status     当前状态
     * @param url        图片地址
     * @param data
     */
    void pptSyncState(String resourceId, int status, float data, int pageIndex, String url);

    /**
     * 清空白板
     */
    void deletePPTALLBoardSuccess();


    /**
     * 上传问题
     */
    void upLoadQuestions();

    /**
     * 根据id拉取问题
     */
    void getQuestionById(String questionId);

}
