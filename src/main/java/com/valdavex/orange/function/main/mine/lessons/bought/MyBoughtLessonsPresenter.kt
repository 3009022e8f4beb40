/*
 * Drives the bought-lessons screen by turning view requests into model calls and sending each
 * result back to the view through BaseObserver callbacks. Every subscription is handed to
 * addDisposable. The three memory-state flows also share the single memoryDisposable slot, and
 * each one disposes the previous request first, so only the newest memory request can update the
 * view. Turning the notification on without a bound WeChat account first reloads user info and
 * checks the binding again before calling setMemoryStateNotification.
 */
package com.valdavex.orange.function.main.mine.lessons.bought

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.api.DisposableManager
import com.zenbetor.me2.library.api.response.EmptyBean
import com.valdavex.orange.biz.LoginBiz
import com.valdavex.orange.model.entity.MemoryStateBean
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.model.request.MyLessonRequest
import com.valdavex.orange.model.response.LessonResponse
import com.valdavex.orange.utils.sharepref.OrangeLocalInfo
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class MyBoughtLessonsPresenter : MyBoughtLessonsContract.Presenter() {

    /**
     * Holds only the latest memory-state request; it is disposed and replaced whenever a new one
     * starts.
     */
    private var memoryDisposable: Disposable? = null

    private val mModel: MyBoughtLessonsContract.Model = MyBoughtLessonsModel()

    override fun requestData(req: MyLessonRequest) {
        addDisposable(mModel.myBoughtLessonList(req, BaseObserver(
                Consumer<List<LessonResponse>> {
                    mView?.responseData(it, true)
                },
                Consumer {
                    // On failure the view gets a null list with success false, then the error
                    // message.
                    mView?.responseData(null, false)

                    mView?.showMsg(it.message)
                }
        )))
    }

    override fun refundApply(lessonId: String, position: Int) {
        // mView is passed into BaseObserver and no failure consumer is given; success reports the
        // position so the view can update that row.
        addDisposable(mModel.refundApply(lessonId, BaseObserver(
                mView,
                Consumer<EmptyBean> {
                    mView?.refundApplySuccess(position)
                }
        )))
    }

    override fun changeMemoryState(open: Boolean) {
        // Only turning the notification on while WeChat is unbound needs the user-info round trip;
        // turning it off, or turning it on when already bound, goes straight to the server call.
        if (!LoginBiz.isBindWeChat() && open) {
            DisposableManager.dispose(memoryDisposable)
            memoryDisposable = mModel.getUserInfo(BaseObserver(
                    Consumer<UserInfoBean> {
                        UserInfoBean.save(it)

                        // Checked again after the fresh user info is saved; if it is still
                        // unbound, the view is told that turning it on failed.
                        if (LoginBiz.isBindWeChat()) {
                            setMemoryStateNotification(open)
                        } else {
                            mView?.openMemoryFailUnboundWX()
                        }
                    },
                    Consumer {
                        // The view is refreshed even when the user-info request fails.
                        mView?.setMemoryState()

                        mView?.showMsg(it.message)
                    }
            ))

            addDisposable(memoryDisposable)
        } else {
            setMemoryStateNotification(open)
        }
    }

    override fun checkMemoryState() {
        // No state cached locally yet: fetch it from the server
        if (OrangeLocalInfo.getMemoryVideoState() == -1) {
            DisposableManager.dispose(memoryDisposable)
            // A default MemoryStateBean is sent and the returned status is cached, so later calls
            // find a value other than -1 and skip the request.
            memoryDisposable = mModel.setMemoryStateNotification(MemoryStateBean(), BaseObserver(
                    Consumer<MemoryStateBean> {
                        OrangeLocalInfo.saveMemoryVideoState(it.status)

                        mView?.setMemoryState()
                    }
            ))

            addDisposable(memoryDisposable)
        } else {
            mView?.setMemoryState()
        }
    }

    override fun setMemoryStateNotification(open: Boolean) {
        DisposableManager.dispose(memoryDisposable)
        // Success caches the returned status, and both outcomes call setMemoryState, so the view
        // is refreshed whether or not the change was saved.
        memoryDisposable = mModel.setMemoryStateNotification(MemoryStateBean(open), BaseObserver(
                Consumer<MemoryStateBean> {
                    OrangeLocalInfo.saveMemoryVideoState(it.status)

                    mView?.setMemoryState()
                },
                Consumer {
                    mView?.setMemoryState()

                    mView?.showMsg(it.message)
                }
        ))

        addDisposable(memoryDisposable)
    }

}
