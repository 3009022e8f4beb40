package com.valdavex.orange.receiver

import com.zenbetor.me2.library.utils.L
import com.valdavex.orange.model.event.EventBusType
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 *    @description 自定义通知接收器
 */
object PushMessageReceiver {

    private val TYPE_PAY = "pay_result"
    private val TYPE_ORANGE_TIME = "time_enough"
    private val PUSH_TYPE = "push_type"

    /**
     * 监听自定义通知
     */
    private val customNotification = Observer<CustomNotification>() { notification ->
        if (notification.sessionType == SessionTypeEnum.P2P) {
            val content = notification.content
            if (content != null) {
                // The substring check skips JSON parsing for content that cannot carry the key,
                // and malformed JSON is dropped silently by the catch below.
                if (content.contains(PUSH_TYPE)) {
                    try {
                        val jo = JSONObject(content)
                        if (jo.length() > 0) {
                            val type = jo.optString(PUSH_TYPE)
                            type?.let {
                                print(content)
                                // Reads the value stored under the key named by the type itself:
                                // {"push_type":"pay_result","pay_result":"ok"} gives type
                                // pay_result and s ok. optString returns an empty string when a
                                // key is missing.
                                val s = jo.optString(type)
                                toDoCustomNotification(type, s)
                            }
                        }
                    } catch (e: JSONException) {
                    }
                }
            }
        }
    }

    fun print(content: String) {
        L.d(this::class.java.simpleName, content)
    }

    /**
     * 注册观察者
     */
    fun register() {
        print("register")
        NIMSDK.getMsgServiceObserve().observeCustomNotification(customNotification, true)
    }


    /**
     * 解注册观察者
     */
    fun unRegister() {
        print("unRegister")
        NIMSDK.getMsgServiceObserve().observeCustomNotification(customNotification, false)
    }

    fun toDoCustomNotification(type: String, content: String) {
        // The payload is only logged. Listeners receive code 5 for pay_result and 4 for
        // time_enough, and any other type is ignored.
        when (type) {
            TYPE_PAY -> {
                //二维码充值结果
                print("二维码充值：$content")
                EventBus.getDefault().post(EventBusType(5))
            }
            TYPE_ORANGE_TIME -> {
                print("听课结束橙时光不足：$content")
                EventBus.getDefault().post(EventBusType(4))
            }
            else -> {
            }
        }
    }
}
