/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): a request under way; its
 * callback, set now or later, gets the result once.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
