/*
 * Generic response envelope holding a result code, a prompt message, a payload that may be held in
 * either of two fields, and an extra value. Success and logout are judged only by comparing the
 * code with two constants.
 */
package com.zenbetor.me2.library.api.response;

import java.io.Serializable;

/**
 * 服务器返回数据的基类
 */
public class HttpResult<T> implements Serializable {

    public final static int RESULT_SUCCESS = 0;
    public final static int RESULT_TOKEN_LOGIN_OUT = -100;

    private int result;
    //提醒信息
    private String msg;

    private T data; //返回值
    private T returnData;

    private T other; //扩展返回值

    public int getResult() {
        return result;
    }

    /**
     * Returns a boxed Boolean; result defaults to 0, which equals RESULT_SUCCESS, so an envelope
     * whose code was never set counts as success.
     */
    public Boolean isResultSuccess() {
        return result == RESULT_SUCCESS;
    }

    public Boolean isLoginOut() {
        return result == RESULT_TOKEN_LOGIN_OUT;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        // Prefers data, then returnData, then a new EmptyBean through an unchecked cast, so the
        // result is never null.
        return data == null ? (returnData == null ? (T) new EmptyBean() : returnData) : data;
    }

    public T getOther() {
        return other;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setReturnData(T returnData) {
        this.returnData = returnData;
    }
}
