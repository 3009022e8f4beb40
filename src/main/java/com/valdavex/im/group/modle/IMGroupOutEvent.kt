/*
 * Carries why the current user left a group, with each reason tied to an integer code.
 */
package com.valdavex.im.group.modle

class IMGroupOutEvent(val reason: TIMGroupOutReason){
    enum class TIMGroupOutReason(val value: Int) {
        UNKNOWN(-1),            // 未知原因
        GROUP_DISMISSED(0),     // 群被解散
        KICK_OUT_BY_MANAGER(1), // 被管理员踢出群

        ;

        /**
         * Searches the constants in order; a code with no match gives UNKNOWN.
         */
        fun typeOfValue(value: Int): TIMGroupOutReason {
            for (item in values()) {
                if (item.value == value) {
                    return item
                }
            }
            return UNKNOWN
        }
    }
}
