package com.valdavex.onlinelib.entity;

import java.io.Serializable;

/**
 * 老师的语音批注（作业详情里的一条）。只作为 TeacherPostil 的列表元素出现，这里没有读取它的内容。
 */
public class VoicePostil implements Serializable {
}
