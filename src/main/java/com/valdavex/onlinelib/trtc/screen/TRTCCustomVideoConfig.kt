/*
 * Holds encoder parameters with an explicit width and height, paired with the TRTC call name
 * setVideoEncodeParamEx.
 */
package com.valdavex.onlinelib.trtc.screen

import com.tencent.trtc.TRTCCloudDef

/**
 * 自定义视频编码器分辨率
 */
class TRTCCustomVideoConfig(var params: TRTCCustomVideoEncParam) {
    val api: String = "setVideoEncodeParamEx"

   class TRTCCustomVideoEncParam(var videoWidth:Int,var videoHeight:Int):TRTCCloudDef.TRTCVideoEncParam()
}
