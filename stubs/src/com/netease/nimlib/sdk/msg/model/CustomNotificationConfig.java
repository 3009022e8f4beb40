/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): how a custom notification
 * is delivered. The stand-in has no push service, so enablePush changes nothing.
 */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomNotificationConfig implements Serializable {
    public boolean enablePush = true;
}
