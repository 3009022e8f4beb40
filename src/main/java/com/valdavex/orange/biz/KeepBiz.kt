/*
 * Adds or removes a favourite for a user, a lesson or a resource through the app's API, reporting
 * the outcome through a callback. Each public method first checks login and network, then disables
 * the menu item that triggered it and sends the request. A new observer is built for each request,
 * and it re-enables that item and passes true or false to the callback. If the check fails, the
 * method returns at once: the item stays as it was and the callback is never called.
 */
package com.valdavex.orange.biz

import android.content.Context
import android.view.MenuItem

import com.blankj.utilcode.util.NetworkUtils
import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.api.response.EmptyBean
import com.zenbetor.me2.library.utils.ToastUtil
import com.valdavex.orange.api.ApiRetrofit

import io.reactivex.functions.Consumer

class KeepBiz {
    /**
     * 收藏用户
     */
    fun keepUser(context: Context, keep: Boolean, userId: Long?, item: MenuItem, response: (success: Boolean) -> Unit) {
        if (cantSetting(context)) return

        // Keeping the item disabled blocks a second tap from sending a duplicate request;
        // setKeepUserResult turns it back on whichever way the request ends.
        item.isEnabled = false
        // When keep is true the add call is made; when false the remove call is made. Both take an
        // observer of the same shape.
        if (keep) ApiRetrofit.getInstance().keepUser(userId!!, getKeepBaseObserver(item, response))
        else ApiRetrofit.getInstance().rmKeepUser(userId!!, getKeepBaseObserver(item, response))
    }

    /**
     * This is the one place where the item is re-enabled and the caller is told the result, so
     * success and error take the same path.
     */
    private fun setKeepUserResult(success: Boolean, item: MenuItem, response: (success: Boolean) -> Unit) {
        item.isEnabled = true
        response.invoke(success)
    }

    /**
     * The first consumer handles a successful response and the second handles an error.
     */
    private fun getKeepBaseObserver(item: MenuItem, response: (success: Boolean) -> Unit): BaseObserver<EmptyBean> {
        return BaseObserver(
            Consumer {
                setKeepUserResult(true, item, response)
            },
            Consumer {
                setKeepUserResult(false, item, response)
                // The toast shows only after the item is re-enabled and the callback has run.
                ToastUtil.show(it.message)
            }
        )
    }

    /**
     * 收藏课程
     */
    fun keepLesson(context: Context, keep: Boolean, lessonId: String?, item: MenuItem, response: (success: Boolean) -> Unit) {
        if (cantSetting(context)) return

        item.isEnabled = false
        if (keep) ApiRetrofit.getInstance().keepLesson(lessonId, getKeepBaseObserver(item, response))
        else ApiRetrofit.getInstance().rmKeepLesson(lessonId, getKeepBaseObserver(item, response))
    }

    /**
     * 收藏资源
     */
    fun keepResource(context: Context, keep: Boolean, courseWareId: String?, item: MenuItem, response: (success: Boolean) -> Unit) {
        if (cantSetting(context)) return

        item.isEnabled = false
        if (keep) ApiRetrofit.getInstance().keepResource(courseWareId, getKeepBaseObserver(item, response))
        else ApiRetrofit.getInstance().rmKeepResource(courseWareId, getKeepBaseObserver(item, response))
    }


    /**
     * This is true when LoginBiz reports no login or the device has no network connection.
     */
    private fun cantSetting(context: Context) = !LoginBiz.loginCheck(context) || !NetworkUtils.isConnected()
}
