/*
 * Loads the roll-call results for the current room through the model and turns them into a
 * one-line summary plus an ordered map of labelled name lists, which is logged and passed to the
 * view. A failed request, or a result whose roll-call count is zero, reports failure to the view
 * with null data.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.call_sign

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.utils.GsonUtil
import com.zenbetor.me2.library.utils.L
import com.valdavex.onlinelib.entity.response.CallSignResultBean
import com.valdavex.onlinelib.entity.response.CallSignResultResponse
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager

import io.reactivex.functions.Consumer

class CallSignPresenter : CallSignContract.Presenter() {
    internal var mModel: CallSignContract.Model = CallSignModel()
    override fun reqCallSignResult() {
        val room = OnlineManager.getInstance().room
        addDisposable(mModel.reqCallSignResult(room,
            BaseObserver(Consumer<CallSignResultResponse> { response ->
                val callSignTotal = response!!.callSignTotal()
                // With no roll calls there is nothing to group, so the view gets a failure with
                // null summary and map, and the callback stops here.
                if (callSignTotal == 0) {
                    L.e("-----------------没有查询到签到信息--------------------")
                    mView?.resultResponse(false, null, null)
                    return@Consumer
                }
                var total = 0
                //未签到人数
                var unSignTotal = 0
                // LinkedHashMap keeps the labelled groups in the order they appear in signRepList,
                // so the view shows them in that order.
                val appleResult = LinkedHashMap<String, ArrayList<String>>()
                for (item: CallSignResultBean in response.signRepList!!) {
                    if (item.isAllStudent()) {
                        // The all-students entry only supplies the headcount and adds no name list
                        // to the map.
                        total = item.total
                        continue
                    }
                    if (item.isUnSign()) {
                        unSignTotal = item.total
                        appleResult["未签到名单 ${item.total}人"] = ArrayList(item.studentNameList.orEmpty())
                        continue
                    }
                    if (item.reginCount > 0) {
                        // Example: 3 roll calls and reginCount 1 give unSign 2 and a "2次" label;
                        // reginCount 3 gives 0, so that group is left out.
                        val unSign = callSignTotal - item.reginCount
                        if (unSign > 0) {
                            appleResult["${unSign}次未签到名单 ${item.total}人"] =
                                ArrayList(item.studentNameList.orEmpty())
                        }
                    }
                }

                L.e("-----------------${callSignTotal}次签到结果统计--------------------")
                // Example: total 30 and unSignTotal 4 give 26 who signed at least once; if either
                // entry is absent, its value stays 0.
                val result = "合计${total}人，至少签到1次${total - unSignTotal}人"
                L.e(result)
                appleResult.forEach {
                    L.e(it.key)
                    L.e(GsonUtil.GsonString(it.value))
                }
                L.e("-----------------签到结果 end--------------------")
                mView?.resultResponse(true, result, appleResult)
            }, Consumer { error ->
                mView?.resultResponse(false, null, null)
                mView?.showMsg(error!!.message)
            })))
    }
}
