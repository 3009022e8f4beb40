/*
 * Loads the lesson into the view and, once per presenter, follows it with a JSON expand package
 * fetched through a plain OkHttp call. It also requests charges, splits the classroom directory
 * into the first three entries and the rest, and loads playback records that it caches on each
 * video bean. When LoginBiz.isBindWeChat() is true, it sends notices 30 seconds after init and
 * whenever playback stops. Model results reach mView through BaseObserver consumers.
 */
package com.valdavex.orange.function.details.lesson

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.api.BaseRetrofitClient
import com.zenbetor.me2.library.api.RxJavaUtils
import com.zenbetor.me2.library.api.response.EmptyBean
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.GsonUtil
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.valdavex.orange.biz.LoginBiz
import com.valdavex.orange.model.request.GetPingXXRequest
import com.valdavex.orange.model.request.SendWXNoticeRequest
import com.valdavex.orange.model.request.UpdateVideoTimeRequest
import com.valdavex.orange.model.response.ClassroomResponse
import com.valdavex.orange.model.response.GetVideoRecordResponse
import com.valdavex.orange.model.response.LessonChildVideoResponse
import com.valdavex.orange.model.response.LessonExpandUtilResponse
import com.valdavex.orange.model.response.LessonResponse

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * These are the type values that getLessonDirectory accepts. SIZE_DEFAULT_MAX_SHOW is both the
 * type for the first part and that part's length of 3.
 */
const val SIZE_ALL = 0 // 全部目录
const val SIZE_OTHERS = 1 // 其他目录

// 只显示3个目录
const val SIZE_DEFAULT_MAX_SHOW = 3

class LessonDetailsPresenter : LessonDetailsContract.Presenter() {

    // 避免重复请求
    private var firstRequestExpand = true

    internal var mModel: LessonDetailsContract.Model = LessonDetailsModel()

    /**
     * Set when playback starts and read when it stops. It is not cleared after the stop notice.
     */
    var playVideoTime = "" // 正在播放的视频的起始时间(ms)

    override fun init(lessonId: String) {
        if (LoginBiz.isBindWeChat()) {
            // Sends a type-3 notice for the lesson 30 seconds after init, ignoring both result and
            // error. If the timer is disposed before it fires, no notice goes out.
            addDisposable(Observable.timer(30, TimeUnit.SECONDS)
                .compose(RxJavaUtils.applySchedulers())
                .subscribe(Consumer {
                    mModel.sendVideoWXNotice(SendWXNoticeRequest(3).apply {
                        this.lessonId = lessonId
                    }, BaseObserver(object : Consumer<EmptyBean> {
                        override fun accept(t: EmptyBean?) {
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(t: Throwable) {
                        }
                    })).let { disposable -> addDisposable(disposable) }
                }))
        }
    }

    override fun getInfo(lessonId: String) {
        // The view gets the lesson before the expand package is requested. A failure only shows
        // the error message.
        addDisposable(mModel.getInfo(lessonId, BaseObserver(mView, object : Consumer<LessonResponse> {
            override fun accept(response: LessonResponse) {
                mView?.responseInfo(response)
                getExpandUtil(lessonId) // 获取课程扩展包
            }
        }, object : Consumer<Throwable> {
            override fun accept(t: Throwable?) {
                mView?.showMsg(t?.message)
            }
        })))
    }

    /**
     * Kept so that cancelRequest can cancel the OkHttp call, which no disposable tracks.
     */
    private var callExpandUtil: Call? = null
    private fun getExpandUtil(lessonId: String) {
        // The flag is cleared before the request starts, so at most one fetch happens per
        // presenter, even if that fetch fails.
        if (!firstRequestExpand) return
        firstRequestExpand = false
        callExpandUtil = OkHttpClient().newCall(Request.Builder().url(BaseRetrofitClient.toServerUrl("https://binary.example/lesson/$lessonId.json")).build())
        // OkHttp runs this callback on a background thread, so responseExpandUtil reaches the view
        // off the main thread. Network failures are ignored.
        callExpandUtil?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // A missing body becomes an empty string. Any exception from parsing or from
                    // the view call is swallowed by the catch below.
                    val json = response.body()?.string() ?: ""
                    L.e("课程扩展包资料：$json")
                    val util = GsonUtil.GsonToBean(json, LessonExpandUtilResponse::class.java)
                    util?.run {
                        if (Check.isEmpty(shopname) || Check.isEmpty(shopurl)) return
                        // Any of the three markers counts as a web link. For example, a shopurl of
                        // "pages/shop" counts because it contains "/".
                        isWebUrl = shopurl.contains("http") || shopurl.contains("/") || shopurl.contains("{")
                        mView?.responseExpandUtil(this)
                    }
                } catch (e: Exception) {
                }
            }
        })
    }

    override fun cancelRequest() {
        // The OkHttp call needs its own cancel in addition to the base cancellation.
        super.cancelRequest()
        callExpandUtil?.cancel()
    }

    override fun getPingCharge(request: GetPingXXRequest) {
        addDisposable(mModel.getPingCharge(request, BaseObserver(mView, object : Consumer<String> {
            override fun accept(response: String) {
                mView?.getPingChargeSuccess(response)
            }
        }, object : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                mView?.showMsg(t.message)
            }
        })))
    }

    override fun getLessonDirectory(
            info: LessonResponse,
            type: Int,
            response: ((List<ClassroomResponse>) -> Unit)
    ) {
        // With no scheduler, just, map and subscribe run synchronously, so response is invoked
        // before this method returns.
        val disposable = Observable.just(info)
                .map(object : Function<LessonResponse, List<ClassroomResponse>> {
                    override fun apply(t: LessonResponse): List<ClassroomResponse> {
                        // A null or empty list yields an empty list for every type.
                        if (info.classroomInfoList.isNullOrEmpty()) return info.classroomInfoList ?: emptyList()
                        val responses = ArrayList<ClassroomResponse>()
                        val children = info.classroomInfoList!!

                        when (type) {
                            // With five classrooms, SIZE_ALL returns all five with index 4 flagged
                            // last. SIZE_DEFAULT_MAX_SHOW returns indexes 0 to 2 with index 2
                            // flagged last. SIZE_OTHERS returns indexes 3 and 4 with index 4
                            // flagged last. Any other type returns an empty list.
                            SIZE_ALL -> {
                                responses.addAll(children)
                            }
                            SIZE_OTHERS -> {
                                // The flags live on the shared ClassroomResponse objects in info.
                                // This line clears the last-group mark that the first-three call
                                // put on index 2 once the rest are shown. The SIZE_OTHERS and
                                // SIZE_DEFAULT_MAX_SHOW branches read indexes 0 to 2, so they need
                                // at least three classrooms.
                                children[SIZE_DEFAULT_MAX_SHOW - 1].isLastGroup = false
                                for (i in SIZE_DEFAULT_MAX_SHOW until children.size) {
                                    responses.add(children[i])
                                }
                            }
                            SIZE_DEFAULT_MAX_SHOW -> {
                                for (i in 0 until SIZE_DEFAULT_MAX_SHOW) {
                                    responses.add(children[i])
                                }
                            }
                        }
                        // 是否是最后一个分组
                        if (responses.isNotEmpty()) {
                            responses[responses.size - 1].isLastGroup = true
                        }
                        return responses
                    }
                })
                .subscribe(object : Consumer<List<ClassroomResponse>> {
                    override fun accept(t: List<ClassroomResponse>) {
                        response.invoke(t)
                    }
                })
        addDisposable(disposable)
    }

    override fun getVideoRecord(bean: LessonChildVideoResponse) {
        if (!LocalInfo.isLogin()) return
        // A record already stored on the bean is reused without a network call.
        if (bean.recordResponse != null) {
            mView?.getVideoRecordSuccess(bean)
            return
        }
        // classroomId and classroomVideoId must be non-null, since !! throws otherwise. The
        // response is stored on the bean, so the next call for the same bean takes the cached
        // path.
        addDisposable(mModel.getVideoRecord(bean.classroomId!!, bean.classroomVideoId!!, BaseObserver(object : Consumer<GetVideoRecordResponse> {
            override fun accept(response: GetVideoRecordResponse) {
                bean.recordResponse = response
                mView?.getVideoRecordSuccess(bean)
            }
        }, object : Consumer<Throwable> {
            override fun accept(t: Throwable?) {
                mView?.showMsg(t?.message)
            }
        })))
    }

    override fun updateVideoTime(req: UpdateVideoTimeRequest) {
        mModel.updateVideoTime(req, BaseObserver(object : Consumer<EmptyBean> {
            override fun accept(t: EmptyBean?) {
            }
        }))
    }

    override fun playVideoState(lessonId: String, classroomId: String, play: Boolean) {
        if (!LoginBiz.isBindWeChat()) return
        if (play) {
            playVideoTime = "${System.currentTimeMillis()}"
        } else {
            // 回传数据
            mModel.sendVideoWXNotice(SendWXNoticeRequest(2).apply {
                sTime = playVideoTime
                eTime = "${System.currentTimeMillis()}"
                this.classroomId = classroomId
                this.lessonId = lessonId
            }, BaseObserver(object : Consumer<EmptyBean> {
                override fun accept(t: EmptyBean?) {
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                }
            }))
        }
    }


}
