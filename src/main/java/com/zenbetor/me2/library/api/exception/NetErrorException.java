/*
 * Checked I/O exception that classifies a network failure by an integer type and turns it into
 * text for display. getMessage prefers an explicit message, then a text chosen by the type, then
 * the wrapped throwable's message, and finally a fixed unknown-error text. The three constructors
 * fill different fields, so which of these steps applies depends on how the instance was built.
 */
package com.zenbetor.me2.library.api.exception;

import android.text.TextUtils;

import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.R;

import java.io.IOException;

public class NetErrorException extends IOException {

    public final static int LOGIN_OUT = 401;
    public final static int NOT_FOUND = 404;
    /**
     * 解析数据失败
     */
    public final static int PARSE_ERROR = 0;
    /**
     * 网络问题
     */
    public final static int NO_CONNECT_ERROR = 1;
    /**
     * 无法连接服务器
     */
    public final static int ConnectExceptionError = 7;
    /**
     * 连接超时
     */
    public final static int SocketTimeoutError = 6;
    public final static int OTHER = -99;
    public final static int UNOKE = -1;
    public final static int CUSTOM = -300;


    /**
     * Defaults to NO_CONNECT_ERROR, so an instance built from a message and a cause reports that
     * type.
     */
    private int mErrorType = NO_CONNECT_ERROR;

    private String mErrorMessage;
    private Throwable exception;

    public NetErrorException(String message, int errorCode) {
        super(message);
        mErrorType = errorCode;
        mErrorMessage = message;
    }

    /**
     * Leaves mErrorMessage and exception unset, so getMessage returns the NO_CONNECT_ERROR text,
     * not this message; the cause is held only by the superclass.
     */
    public NetErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * No message goes to the superclass; the text comes later from the type switch or from the
     * wrapped throwable.
     */
    public NetErrorException(Throwable exception, int errorCode) {
        this.exception = exception;
        mErrorType = errorCode;
    }


    @Override
    public String getMessage() {
        // A non-empty explicit message always wins, so an instance built from a message and a code
        // reaches the switch only when that message is empty.
        if (!TextUtils.isEmpty(mErrorMessage)) {
            return mErrorMessage;
        }
        switch (mErrorType) {
            case NO_CONNECT_ERROR:
                return "无连接异常";
            case PARSE_ERROR:
                return "数据解析异常";
            case UNOKE:
                return "当前无网络连接";
            case ConnectExceptionError:
                return "无法连接到服务器，请检查网络连接后再试！";
            case SocketTimeoutError:
                return BaseApp.getAppContext().getString(R.string.time_out);
            case CUSTOM:
                return mErrorMessage;
            case LOGIN_OUT:
                return BaseApp.getAppContext().getString(R.string.login_again);
            // Only this exact server-error text is mapped; any other text leaves the switch and
            // falls through to the generic return below.
            case OTHER:
                try {
                    if (exception.getMessage().equals("HTTP 500 Internal Server Error")) {
                        return "服务器异常，请稍后再试";
                    }
                } catch (Exception e ) {
                    e.printStackTrace();
                }
        }
        // Reached for OTHER without that match and for types with no case, such as 404, which
        // return the wrapped throwable's message; if there is no wrapped throwable, the
        // NullPointerException is caught and the fixed text is returned.
        try {
            return exception.getMessage();
        } catch (Exception e) {
            return "未知错误";
        }
    }


    public int getErrorType() {
        return mErrorType;
    }
}
