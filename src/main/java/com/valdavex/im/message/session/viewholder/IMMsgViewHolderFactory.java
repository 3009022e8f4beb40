/*
 * Maps each message type to the view holder class that renders it, with text, image, file and
 * notification registered when the class loads. Lookups for any unregistered type fall back to the
 * unknown holder. The view type count therefore counts that fallback as one extra slot beyond the
 * map.
 */
package com.valdavex.im.message.session.viewholder;

import com.valdavex.im.entity.IMGroupMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.HashMap;
import java.util.Map;

public class IMMsgViewHolderFactory {
    private static Map<MsgTypeEnum, Class<? extends IMMsgViewHolderBase>> viewHolders = new HashMap<>();

    static {
        register(MsgTypeEnum.text, IMMsgViewHolderText.class);
        register(MsgTypeEnum.image, IMMsgViewHolderPicture.class);
        register(MsgTypeEnum.file, IMMsgViewHolderFile.class);
        register(MsgTypeEnum.notification, IMMsgViewHolderNotification.class);
    }

    public static void register(MsgTypeEnum msgType, Class<? extends IMMsgViewHolderBase> viewHolder) {
        viewHolders.put(msgType, viewHolder);
    }

    /**
     * The type is read twice, once for the key check and once for the fetch. Any unmapped type
     * yields the unknown holder rather than null.
     */
    public static Class<? extends IMMsgViewHolderBase> getViewHolderByType(IMGroupMessage message) {
        if (viewHolders.containsKey(message.getMsgType())) {
            return viewHolders.get(message.getMsgType());
        }

        return IMMsgViewHolderUnknown.class;
    }

    public static int getViewTypeCount() {
        // With the four static registrations this returns 5. Registering an already mapped type
        // replaces its class and leaves the count unchanged.
        return viewHolders.size() + 1; // 1 为未知类型
    }
}
