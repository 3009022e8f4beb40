/*
 * Stand-in for ShareSDK (not served on the registry): hands out the platforms by name, for the
 * app's MobUtils.getPlatform.
 */
package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private ShareSDK() {
    }

    /** The platform of that name (QQ.NAME or Wechat.NAME), or null for any other name. */
    public static Platform getPlatform(String name) {
        if (QQ.NAME.equals(name)) {
            return new QQ();
        }
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        return null;
    }
}
