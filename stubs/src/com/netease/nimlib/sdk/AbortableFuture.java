/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): the future of a longer
 * request (login, entering a room, a download).
 */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
}
