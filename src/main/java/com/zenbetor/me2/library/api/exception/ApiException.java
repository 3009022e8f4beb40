/*
 * Unchecked exception that carries a server message together with the numeric result code, so
 * callers can branch on the code.
 */
package com.zenbetor.me2.library.api.exception;

/**
 * 服务器返回的错误信息异常
 */
public class ApiException extends RuntimeException{
    private int resultCode = -1;

    public ApiException(String msg, int resultCode) {
        super(msg);
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
