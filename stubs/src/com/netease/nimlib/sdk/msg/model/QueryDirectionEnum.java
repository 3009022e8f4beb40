/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): which way a history query
 * goes from its anchor time.
 */
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
