/*
 * Adds nothing to ClassroomInfo and gives it a separate name.
 */
package com.valdavex.onlinelib.entity;

public class TimeSwitchResponse extends ClassroomInfo{
}
