/*
 * Carries a rate id, a channel string and a rate type, all set in the constructor and read through
 * getters with no setters. The constants hold the channel strings and rate-type codes a caller
 * passes in.
 */
package com.valdavex.orange.model.request;

public class GetPingXXRequest {
    public static final String CHANNEL_ALIPAY = "alipay";
    public static final String CHANNEL_FREE = "";
    public static final String PAY_FREE_SUCCESS = "200";
    public static final String CHANNEL_WECHAT = "wx";
    public static final String CHANNEL_QRCODE = "qrcode";

    /**
     * The constructor stores rateType as given and does not check it against these codes.
     */
    public static final int PAY_TYPE_ICON = 1;
    public static final int PAY_TYPE_COURSE = 11;
    public static final int PAY_TYPE_COURSEWARE = 12;

    private String rateId;
    private String channel;
    private int rateType;

    // rateType 必传 1：订阅icon
    // channel 名字
    public GetPingXXRequest(String rateId, String channel, int rateType) {
        this.rateId = rateId;
        this.channel = channel;
        this.rateType = rateType;
    }

    public String getRateId() {
        return rateId;
    }

    public String getChannel() {
        return channel;
    }

    public int getRateType() {
        return rateType;
    }
}
