/*
 * Rate entry that LiteOrm stores in a table named RateResponse, with rateId as its primary key and
 * a getter and setter for each field.
 */
package com.valdavex.orange.model.response;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("RateResponse")
public class RateResponse {

    /**
     * BY_MYSELF leaves key assignment to the app, so rateId must be set before the row is saved;
     * the ORM does not generate it.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String rateId;
    private int amountType;
    private double rechAmount;
    private long rechNum;
    private long giveNum;

    public String getRateId() {
        return rateId;
    }

    public void setRateId(String rateId) {
        this.rateId = rateId;
    }

    public int getAmountType() {
        return amountType;
    }

    public void setAmountType(int amountType) {
        this.amountType = amountType;
    }

    public double getRechAmount() {
        return rechAmount;
    }

    public void setRechAmount(int rechAmount) {
        this.rechAmount = rechAmount;
    }

    public long getRechNum() {
        return rechNum;
    }

    public void setRechNum(long rechNum) {
        this.rechNum = rechNum;
    }

    public long getGiveNum() {
        return giveNum;
    }

    public void setGiveNum(long giveNum) {
        this.giveNum = giveNum;
    }
}
