/*
 * Wraps the NetEase NIM SDK for the app, using the account, token and login flag stored in
 * LocalInfo. init configures the client; login performs one-time SDK setup on the main process and
 * then authenticates. Listeners passed to observeIMListener are kept in an IMListenerManager that
 * is created lazily, and the online-status observer installed during setup calls onKickedOffline
 * on all of them. Results of login go to an optional IMRequestCallback, and message and group work
 * is handed to the IMMessageManager and IMGroupManager singletons. The expected order is init at
 * startup, then login, then logOut.
 */
package com.valdavex.im

import android.content.Context
import com.blankj.utilcode.util.ProcessUtils
import com.zenbetor.me2.library.utils.FileUriUtil
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.valdavex.im.group.IMGroupManager
import com.valdavex.im.listener.IMEventListener
import com.valdavex.im.listener.IMListenerManager
import com.valdavex.im.listener.IMRequestCallback
import com.valdavex.im.message.IMMessageManager
import com.valdavex.im.message.attachment.IMCustomAttachParser
import com.valdavex.im.utils.IMOptionConfig
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.LoginInfo

object IMManager {
    /**
     * One-time setup flag; it is cleared on the first pass in the main process, so later logins do
     * not register a second attachment parser or status observer, which would notify listeners
     * twice.
     */
    private var initIM = true
    val IMAccount: String
        get() = LocalInfo.getIMAccount()
    private val IMToken: String
        get() = LocalInfo.getIMToken()
    val nickName: String
        get() = LocalInfo.getNickName()
    val faceUrl: String
        get() = LocalInfo.getPhotoPath()

    /**
     * Stays null until the first registration, so unregister calls made before then are skipped by
     * the safe call.
     */
    private var mListenerManager: IMListenerManager<IMEventListener>? = null

    val SDKLogPath:String
        get() = IMOptionConfig.sDKLogPath

    fun printO(message: String) {
        L.e(javaClass.simpleName,message)
    }

    // 打印错误回调信息
    fun printOError(message: String,code:Int,desc:String?) {
        L.e(javaClass.simpleName,"$message，错误码：$code，错误描述:$desc")
    }

    fun observeIMListener(listener: IMEventListener,register:Boolean) {
        // The manager is created only on a register call, so removing a listener when no manager
        // exists does nothing.
        if (mListenerManager == null && register) {
            mListenerManager = IMListenerManager();
        }
        mListenerManager?.observeTIMListener(javaClass.simpleName,listener, register)
    }

    fun init(context: Context){
        /**
         * SDK初始化（启动后台服务，若已经存在用户登录信息，SDK将完成自动登录）
         */
        NIMClient.config(context,null, IMOptionConfig.sDKOptions)
    }

    /**
     * Called on every login; outside the main process the flag stays true and none of the setup
     * runs.
     */
    private fun initIM(){
        if (initIM && ProcessUtils.isMainProcess()) {
            initIM = false
            //初始化NIMClient
            NIMClient.initSDK()
            // 初始化消息提醒配置
            setToggleNotification(false)
            //注册自定义消息附件解析器
            NIMSDK.getMsgService().registerCustomAttachmentParser(IMCustomAttachParser())
            //监听登录状态
            NIMSDK.getAuthServiceObserve().observeOnlineStatus(object : Observer<StatusCode> {
                override fun onEvent(statusCode: StatusCode) {
                    // Only statuses for which the SDK gives up auto-login reach listeners;
                    // statuses the SDK will retry do not.
                    if (statusCode.wontAutoLoginForever()) {
                        mListenerManager?.getAllListener()?.forEach { it.onKickedOffline() }
                    }
                }
            }, true)
        }
    }

    fun setToggleNotification(open:Boolean){
        // 初始化消息提醒配置
        NIMClient.toggleNotification(open)
    }

    fun clearCache(){
        //清空消息数据库(删除所有会话和聊天记录)
        NIMSDK.getMsgService().clearMsgDatabase(true)
        //清空缓存、图片、语音、视频等文件
        FileUriUtil.delete(IMOptionConfig.sDKLogPath)
    }

    fun getMessageManager(): IMMessageManager {
        return IMMessageManager
    }

    fun getGroupManager(): IMGroupManager {
        return IMGroupManager
    }


    fun login() {
        login(null)
    }

    /**
     * The checks run in order: app login, stored credentials, current SDK status, then the network
     * login. Each local failure returns early through onException, and a LOGINED status reports
     * success without sending a new request.
     */
    fun login(callback: IMRequestCallback<LoginInfo>?) {
        initIM();
        if (!LocalInfo.isLogin()) {
            printO("应用账号未登录")
            callback?.onException(Throwable("应用账号未登录"))
            return
        }

        val account = IMAccount
        val token = IMToken
        if (account.isNullOrEmpty() || token.isNullOrEmpty()) {
            printO("无可用登录数据")
            callback?.onException(Throwable("无可用登录数据"))
            return
        }

        val loginInfo = LoginInfo(account, token)
        val status = NIMClient.getStatus()
        if (status == StatusCode.LOGINED) {
            printO("IM账号已登录")
            callback?.onSuccess(loginInfo)
            return
        }

        printO("IM账号 status is $status")
        NIMSDK.getAuthService().login(loginInfo)
            .setCallback(object : IMRequestCallback<LoginInfo>(){
                override fun onResult(isSuccess: Boolean, code: Int, result: LoginInfo?, exception: Throwable) {
                    if (isSuccess) {
                        // 登录成功
                        printO("云信登录成功")
                        // Success passes the locally built loginInfo rather than the SDK's result.
                        callback?.onSuccess(loginInfo)
                    } else {
                        // 登录失败
                        printOError("云信登录失败",code,exception.message)
                        // SDK failures go through onResult with the raw code and exception, unlike
                        // the local checks, which use onException.
                        callback?.onResult(isSuccess, code, result, exception)
                    }
                }
            })
    }

    fun logOut(){
        unInit()
        NIMSDK.getAuthService().logout()
    }

    fun unInit() {

    }
}
