/*
 * One method whose boolean says whether preview should open or close.
 */
package com.valdavex.onlinelib.onlineClassroom.online.mode.listener;

/**
 * 学生摄像头预览控制
 */
public interface StudentCameraPreviewListener {

    void studentCameraPreviewControl(boolean open);
}
