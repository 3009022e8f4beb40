/*
 * Wraps one int event code, stored by the constructor and read back by getValue; the constants
 * list the codes in use, and the source-only annotation marks the parameter without reaching the
 * compiled class.
 */
package com.valdavex.orange.model.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventBusType {

    public static final int NONE = 0;           // 无效类型
    public static final int WRONG_DETAILS = 2;  // 信息有误
    public static final int EXIT_FREE_COURSE = 3; // 退出免费课程
    public static final int MIZHUTIME_NOT_ENOUGH = 4; // 觅主时不足
    public static final int PAY_SUCCESS = 5;     // 支付成功

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventBusTypeMode {
    }

    private int value;

    public EventBusType(@EventBusTypeMode int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
