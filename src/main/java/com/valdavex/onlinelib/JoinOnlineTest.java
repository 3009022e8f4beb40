/*
 * Joins a classroom from the activity currently on top, passing the classroom number "58536", a
 * null argument and true to OnlineBeginUtil.
 */
package com.valdavex.onlinelib;

import com.blankj.utilcode.util.ActivityUtils;
import com.valdavex.onlinelib.onlineClassroom.begin.OnlineBeginUtil;

public class JoinOnlineTest {

    public void start() {
        //加入一个课堂
        OnlineBeginUtil onlineBeginUtil = new OnlineBeginUtil();
        onlineBeginUtil.joinOnline(ActivityUtils.getTopActivity(), null, true, "58536");
    }


}
