/*
 * Clears and measures cached data. clearCache wipes the database but keeps the stored user, then
 * requests grades again and deletes the app's cache and files directories and the image caches. It
 * finishes by clearing the SDK caches. getCacheSize adds up the Glide photo cache and three SDK
 * log locations and returns the total as a megabyte string.
 */
package com.valdavex.orange.biz

import com.blankj.utilcode.util.CleanUtils
import com.bumptech.glide.Glide
import com.zenbetor.me2.library.utils.ClearUtil
import com.zenbetor.me2.library.utils.Database.DBUtil
import com.zenbetor.me2.library.utils.FileUriUtil
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.glideutils.GlideCatchUtil
import com.valdavex.im.IMManager
import com.valdavex.onlinelib.trtc.TRTCUtil
import com.valdavex.orange.app.OrangeAPP
import com.valdavex.orange.model.entity.UserInfoBean
import com.tencent.smtt.utils.TbsLog

object CacheBiz {
    //清除缓存
    fun  clearCache(){
        try {
   //缓存清除 保留用户信息
            val user = DBUtil.saveGetDB(null,UserInfoBean::class.java)
            DBUtil.getInstance().deleteDatabase()
            DBUtil.getInstance().insert(user)
            (GradeBiz()).requestGradeToDB(null)  //设置年级信息
            CleanUtils.cleanInternalCache()
            CleanUtils.cleanInternalFiles()
            CleanUtils.cleanExternalCache()
            ClearUtil.clearCachePhotoFile()
            GlideCatchUtil.getInstance().clearCacheDiskSelf()
            GlideCatchUtil.getInstance().clearCacheMemory()
            // A failure in any earlier step jumps to the catch and skips the remaining steps.
            L.i("缓存清除成功")
            // SDK caches are cleared here if every earlier step succeeded; an exception skips
            // the remaining steps, and the catch still clears the SDK caches.
            clearSDKCache()
        }catch (e:Exception){
            L.e("缓存清除异常：$e")
            e.printStackTrace()
            clearSDKCache()
        }
    }

    //SDK 缓存清除
     fun clearSDKCache(){
        // The first failing SDK step ends this method, so the later SDK caches stay uncleared and
        // only a generic message is logged.
        try {
            IMManager.clearCache()
            FileUriUtil.delete(TbsLog.getTbsLogFilePath())//腾讯
            TRTCUtil.clearCache()
            L.i("SDK缓存清除成功")
        }catch (e:Exception){
            L.e("SDK缓存清除异常")
        }
    }

    //获取缓存大小
    fun getCacheSize():String{
        // Each length is in bytes, and all four are added before formatting.
        val length1 = FileUriUtil.getTotalFileLength(Glide.getPhotoCacheDir(OrangeAPP.mContext))
        val length2 = FileUriUtil.getTotalFileLength(TbsLog.getTbsLogFilePath())//腾讯
        val length3 = FileUriUtil.getTotalFileLength(IMManager.SDKLogPath)
        val length4 = FileUriUtil.getTotalFileLength(TRTCUtil.getSDKLogPath())
        val allLength = length1+length2+length3+length4
        L.e("""
            缓存计算 length--
            Glide：$length1
            tbs：$length2
            im:$length3
            rtc:$length4
            总计：$allLength
        """.trimIndent())
        // The total is always formatted in MB, whatever its size.
        return FileUriUtil.formatFileSize(allLength, FileUriUtil.SizeUnit.MB)

    }
}
