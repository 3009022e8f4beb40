/*
 * Holds one charge record that only has getters: there is no constructor or setter, so the private
 * fields can only be filled by means that write them directly, such as reflection. Amounts are
 * doubles, type and resource fields are int codes, and the time stays an unparsed string.
 */
package com.valdavex.orange.model.response;

public class ChargeRecordResponse {
    private int action;
    private double fromNum;
    private String goodsName;
    private String createTime;
    private int fromResource;
    private int fromType;
    private int toType;
    private int id;
    private double toNum;
    private String fromResourceName;

    public int getAction() {
        return action;
    }

    public double getFromNum() {
        return fromNum;
    }

    public String getGoodsName() {

        return goodsName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFromResource() {
        return fromResource;
    }

    public int getFromType() {
        return fromType;
    }

    public int getToType() {
        return toType;
    }

    public int getId() {
        return id;
    }

    public double getToNum() {
        return toNum;
    }

    public String getFromResourceName() {
        return fromResourceName;
    }
}
