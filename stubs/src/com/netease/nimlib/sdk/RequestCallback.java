/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): the result of a request to
 * the server, called on the Android main thread. onFailed gets the server's code (e.g. 302 bad
 * account or token, 404 no such room, 403 not allowed, 13004 muted, 13006 room muted), onException
 * an error of the link itself.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
