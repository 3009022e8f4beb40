/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): observers of the custom
 * notifications that other accounts (or the server) send to this one.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StandInLink;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public class MsgServiceObserve {
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        StandInLink.CUSTOM_NOTIFICATIONS.observe(observer, register);
    }
}
