/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): the SDK's entry. Its
 * services talk to the stand-in server through StandInLink.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(AuthService.class, new AuthService());
        SERVICES.put(AuthServiceObserver.class, new AuthServiceObserver());
        SERVICES.put(MsgService.class, new MsgService());
        SERVICES.put(MsgServiceObserve.class, new MsgServiceObserve());
        SERVICES.put(ChatRoomService.class, new ChatRoomService());
        SERVICES.put(ChatRoomServiceObserver.class, new ChatRoomServiceObserver());
    }

    private NIMClient() {
    }

    /** Keeps the context and options. A LoginInfo here would log in by itself; the app passes none. */
    public static void config(Context context, LoginInfo info, SDKOptions options) {
        StandInLink.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        StandInLink.options = options != null ? options : new SDKOptions();
    }

    /** Makes the storage of attachments ready. */
    public static void initSDK() {
        StandInLink.storage("image");
        StandInLink.storage("thumb");
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        Object instance = SERVICES.get(service);
        if (instance == null) {
            throw new IllegalArgumentException("no stand-in for " + service.getName());
        }
        return (T) instance;
    }

    public static StatusCode getStatus() {
        return StandInLink.status();
    }

    /** The stand-in posts no status-bar notices for messages, so there is nothing to switch. */
    public static void toggleNotification(boolean on) {
    }
}
