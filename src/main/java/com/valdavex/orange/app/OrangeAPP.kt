/*
 * Runs start-up set-up that depends on which process is running. onCreate stores the instance and
 * context, then chooses an init path by the process-name suffix: the package name for the main
 * process, ":core", or ":mizhu". In every process it also sets the WebView data directory and
 * starts a background thread. In the main process, IM kick-off events are routed to kickOut. A
 * foreground/background listener adds foreground time to the companion's counters, and it starts
 * or stops a keep-alive service while the online class is not over.
 */
package com.valdavex.orange.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.webkit.WebView
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.caimuhao.rxpicker.RxPicker
import com.zenbetor.me2.library.BaseApp
import com.zenbetor.me2.library.api.BaseRetrofitClient
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.glideutils.GlideCatchConfig
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.im.IMManager
import com.valdavex.im.listener.IMEventListener
import com.valdavex.onlinelib.api.OnlineRetrofitClient
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager
import com.valdavex.onlinelib.service.KeepAppAliveService
import com.valdavex.onlinelib.trtc.TRTCUtil
import com.valdavex.onlinelib.trtc.screen.HookTXScreenCaptureActivityUtil
import com.valdavex.orange.R
import com.valdavex.orange.biz.LoginBiz
import com.tencent.smtt.sdk.QbSdk
import me.pqpo.smartcropperlib.SmartCropper
import java.io.InputStream
import kotlin.math.abs

class OrangeAPP(application: Application, tinkerFlags: Int, tinkerLoadVerifyFlag: Boolean, applicationStartElapsedTime: Long, applicationStartMillisTime: Long, tinkerResultIntent: Intent): BaseApp(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent) {
    /**
     * Process-wide state. instance and mContext are only assigned in onCreate, so reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var instance: OrangeAPP
        lateinit var mContext: Context

        //在线课堂使用时间  使用毫秒记录（应用退到后台的时候记录）
        var appUseTimeMills = 0L
        /**
         * Set when the companion is first loaded, and reset to now on every foreground event.
         */
        var appStartTimeMills = TimeUtils.getNowMills()//记录启动时间

        /**
         * Adds the finished spans in appUseTimeMills to the span since appStartTimeMills, then
         * converts the total to whole minutes. For example, 120000 ms stored plus 60000 ms elapsed
         * gives 180000 ms, which is 3.
         */
        fun getUseTimeMin():Long{
            return abs(ConvertUtils.millis2TimeSpan(
                appUseTimeMills  + TimeUtils.getTimeSpanByNow(appStartTimeMills, TimeConstants.MSEC),TimeConstants.MIN))
        }

    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        mContext = BaseApp.getAppContext()
        val currentProcess  = ProcessUtils.getCurrentProcessName()
        // The main process is checked first. Its name ends with the package name, while secondary
        // processes add a ":name" suffix.
        if (currentProcess.endsWith(getApplication().packageName)) {
            initAppForMainProcess()
        }else if(currentProcess.endsWith(":core")){
            // The ":core" process gets only IM. The kick-off listener is skipped here because
            // initIM registers it only in the main process.
            initIM()
        }else if(currentProcess.endsWith(":mizhu")){
            initPublicApp()
            RxPicker.init(GlideUtil())
        }
        // Runs in every process, including ones that match none of the branches above.
        initPWebView()
        initThirdService()
    }

    private fun initPublicApp() {
        OnlineRetrofitClient.initUrl("https://cloud.app.example/online/api/")
        // Images are loaded from where the requests go (BaseRetrofitClient.toServerUrl).
        Glide.get(application).registry.replace(GlideUrl::class.java, InputStream::class.java, object : HttpGlideUrlLoader.Factory() {
            // Each request is rebuilt as a new GlideUrl from the rewritten string before the stock
            // HTTP loader fetches it.
            override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> = object : HttpGlideUrlLoader() {
                override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
                        super.buildLoadData(GlideUrl(BaseRetrofitClient.toServerUrl(model.toStringUrl())), width, height, options)
            }
        })
    }

    private fun initAppForMainProcess() {
        //初始化智能裁剪的边框识别
        try {
            // An UnsatisfiedLinkError from the native detector is swallowed, so start-up goes on
            // without crop edge detection.
            SmartCropper.buildImageDetector(application)
        } catch (e: UnsatisfiedLinkError) {
        }
        initPublicApp()
        // Set after initPublicApp, as a resource id that GlideCatchConfig keeps for user avatars.
        GlideCatchConfig.DEFAULT_USER_HEAD = R.mipmap.def_user_cover
        initIM()
        initOnline()
    }



    /**
     * Bugly starts in every process. The return@Thread leaves only the lambda, so the picker and
     * X5 set-up run in the main process alone.
     */
    private fun initThirdService() {
        Thread {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            initBugly("YOUR_BUGLY_APP_ID")
            if (!ProcessUtils.isMainProcess()) return@Thread
            RxPicker.init(GlideUtil())
            initX5WebCore()
        }.start()
    }

    /**
     * From Android P, processes may not share one WebView data directory, so each non-main process
     * gets its own suffix. The main process keeps the default directory.
     */
    private fun initPWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String = Application.getProcessName()
            if (application.packageName != processName) { //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    //初始化腾讯X5内核
    private fun initX5WebCore() {
        // Lets the X5 core download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(application, object : QbSdk.PreInitCallback{
            override fun onCoreInitFinished() {
            }

            override fun onViewInitFinished(b: Boolean) {
                L.e("X5加载成功："+b)
            }
        })
    }

    private fun initIM() {
        IMManager.init(getApplication())
        // IM is initialized in both the main and ":core" processes, but only the main process
        // reacts to being kicked offline.
        if(ProcessUtils.isMainProcess()){
            val listener = object : IMEventListener(){
                override fun onKickedOffline() {
                    super.onKickedOffline()
                    kickOut()
                }
            }
            IMManager.observeIMListener(listener, true)
        }
    }

    /**
     * Runs the base class's kick-out first, then LoginBiz's own handling.
     */
    override fun kickOut() {
        super.kickOut()
        LoginBiz().kickOut()
    }

    //在线课程初始化
    private fun initOnline() {
        // Only reached from initAppForMainProcess, so time tracking and keep-alive exist only in
        // the main process.
        TRTCUtil.init()
        val listener = object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
                appStartTimeMills = TimeUtils.getNowMills()//记录启动时间
                stopService() // 停止保活
            }

            // Adds the span since the last foreground to appUseTimeMills. The service starts only
            // if OnlineManager reports the class is not over.
            override fun onBackground(activity: Activity?) {
                appUseTimeMills += TimeUtils.getTimeSpanByNow(appStartTimeMills,
                    TimeConstants.MSEC) // 在线课堂时长统计
                if(!OnlineManager.getInstance().isOver()){//如果在线课堂没有结束开始保活
                    startService()
                }
            }
        }
        AppUtils.registerAppStatusChangedListener(listener)
        // The screen-capture hook is only attempted on Android Q and up, and any exception it
        // throws is ignored so start-up continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                HookTXScreenCaptureActivityUtil()
            }catch (e:Exception){
            }
        }
    }

    //是否保活中
    private var mIsServiceAlive = false
    /**
     * Created on the first start and reused after that. It is cleared on stop, so the next start
     * builds a new Intent.
     */
    private var mServiceIntent: Intent? = null

    /**
     * Can run on every background event, and each call sends another start request to the same
     * service.
     */
    private fun startService() {
        if (mServiceIntent == null) {
            mServiceIntent = Intent(application, KeepAppAliveService::class.java)
        }
        application.startService(mServiceIntent)
        mIsServiceAlive = true
    }

    private fun stopService() {
        // Guarded by mIsServiceAlive, so a foreground event with no prior start does nothing.
        if (mIsServiceAlive) {
            application.stopService(mServiceIntent)
            mServiceIntent = null
            mIsServiceAlive = false
        }
    }

}
