package com.valdavex.onlinelib.entity;

/**
 * 分批签到的一次签到：第几次(signNumber)、计划开始时间(startTime, HH:mm)、是否已开始。
 * 服务器开始一次签到时返回的签到带有批次号(batchNo)。
 */
public class CallSignBean {
    private int signNumber;
    private String startTime;
    private boolean startSigned;
    private String batchNo;

    public CallSignBean(int signNumber, String startTime) {
        this.signNumber = signNumber;
        this.startTime = startTime;
    }

    public int getSignNumber() {
        return signNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean getStartSigned() {
        return startSigned;
    }

    public void setStartSigned(boolean startSigned) {
        this.startSigned = startSigned;
    }

    public String getBatchNo() {
        return batchNo;
    }
}
