/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): an observer of the SDK's
 * events. The stand-in calls onEvent on the Android main thread.
 */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
