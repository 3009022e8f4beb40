/*
 * Delivers the classroom code to a listener. It first uses a code cached in shared preferences
 * when the same user saved it today, and otherwise clears the given text view and fetches a new
 * code from the server, caching it together with the current user id and the time.
 */
package com.valdavex.onlinelib.biz;

import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.GsonUtil;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.entity.CourseCode;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;

public class CreateCodeBiz {

    public interface CreateCodeListener {
        void codeSuccess(String code);
    }

    /** 当天缓存有效
     * 1.读sp缓存
     * 2.不匹配code为空，重新请求
     * 3.请求的直接赋值
     */
    public void getCode(TextView tvClassroomCode, CreateCodeBiz.CreateCodeListener listener) {
        /*1.读sp缓存*/
        CourseCode courseCode = GsonUtil.GsonToBean(
                (String) OnlineLocalInfo.getRemoteData("COURSE_CODE", ""), CourseCode.class);
        // The cache counts only when both checks pass: the stored user id equals the current one,
        // and the stored fetch time falls on today. A missing or unparsable cache gives null and
        // forces a fetch.
        if (courseCode != null
                && courseCode.getUserId() == OnlineLocalInfo.getUserId()
                && TimeUtils.isToday(courseCode.getGetTime())) {
            if (listener != null) {
                listener.codeSuccess(courseCode.getCourseCode());
            }
        } else {
            /*2.不匹配code为空，重新请求*/
            tvClassroomCode.setText("");
        }
        //然后才去请求课堂号
        if (Check.isEmpty(tvClassroomCode.getText().toString())) {
            // The request is made whenever the text view is empty. On a cache hit the listener has
            // already been called, so if the caller's view is still empty the listener is called a
            // second time with the freshly fetched code. The saved entry makes later calls made
            // the same day hit the cache.
            OnlineRetrofitClient.getInstance().getCode(new BaseObserver<>(bean -> {
                /*3.请求的直接赋值*/
                OnlineLocalInfo.saveRemoteData("COURSE_CODE", GsonUtil.GsonString(new CourseCode(bean.getClassroomCode(), OnlineLocalInfo.getUserId(), System.currentTimeMillis())));
                if (listener != null) {
                    listener.codeSuccess(bean.getClassroomCode());
                }
            }));
        }
    }
}
