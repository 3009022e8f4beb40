/*
 * Fetches question HTML for a photographed page or a single question, and submits chosen questions
 * to the wrong-question book, reporting each outcome through mView. requestQuestionInfo sends an
 * image string to mModel.getQuestionByImg and writes each returned item into the htmlData of the
 * matching question in the WrongBookPageResponse. wrongBookCommit later reads that htmlData for
 * subjectId and id, so it depends on the fetch having filled it first. Every request is registered
 * through addDisposable.
 */
package com.valdavex.orange.function.main.ka_cha.result.questions.base

import android.util.ArrayMap

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.api.response.EmptyBean
import com.zenbetor.me2.library.utils.GsonUtil
import com.zenbetor.me2.library.utils.L
import com.valdavex.orange.model.request.GetQuestionByImgRequest
import com.valdavex.orange.model.request.UploadWrongQuestionRequest
import com.valdavex.orange.model.request.WrongBookCommitRequest
import com.valdavex.orange.model.request.WrongPageQuestionRequest
import com.valdavex.orange.model.request.WrongQuestionsRequest
import com.valdavex.orange.model.response.GetQuestionByImgResponse
import com.valdavex.orange.model.response.KaChaQuestionsBean
import com.valdavex.orange.model.response.WrongBookPageResponse

import io.reactivex.functions.Consumer

import org.jsoup.helper.StringUtil

class QuestionsResultPresenter : QuestionsResultContract.Presenter() {

    /**
     * Internal and mutable, so the model can be replaced from inside the module.
     */
    internal var mModel: QuestionsResultContract.Model = QuestionsResultModel()

    override fun requestQuestionInfo(data: WrongBookPageResponse, reqData: ArrayMap<Int, String>?) {
        // Used only for the elapsed-time log, which uses integer division, so 2500 ms is logged as
        // 2 seconds.
        val startTime: Long = System.currentTimeMillis()
        // With no reqData, single mode sends previewImage (the !! throws if it is null) and page
        // mode sends questionsPhotoUrl. With reqData, its values are joined in the map's iteration
        // order, so values "a" and "b" become "a,b".
        val img: String = if (reqData == null) {
            if (data.singleQuestionMode)
                data.previewImage!!
            else
                data.questionsPhotoUrl
        } else {
            StringUtil.join(reqData.values, ",")
        }

        L.e("根据图片获取试题详情:$img")
        // The second request argument is 3 in single mode and 0 otherwise.
        addDisposable(mModel.getQuestionByImg(
                GetQuestionByImgRequest(img, if (data.singleQuestionMode) 3 else 0),
                BaseObserver(mView, Consumer<GetQuestionByImgResponse> {
                    val list = it.qsList

                    // A null list and an empty list both end with the same error message and
                    // loadFail.
                    if (list != null) {
                        L.e("返回试题详情数量：" + list.size + " " + data.questionsSize)
                        L.e("搜索耗时：" + (System.currentTimeMillis() - startTime) / 1000 + "秒")
                        if (list.isEmpty()) {
                            mView?.showMsg("数据返回异常")
                            mView?.loadFail()
                            return@Consumer
                        }
                        // Single mode accepts any non-empty count. Where getQuestion(i) finds
                        // nothing, a new bean is appended, and a missing questions list starts
                        // from a fresh one that is stored back at the end.
                        if (data.singleQuestionMode) {
                            val questionsList = data.questions ?: ArrayList<KaChaQuestionsBean>()

                            for (i in list.indices) {
                                var info = data.getQuestion(i)
                                if (info == null) {
                                    info = KaChaQuestionsBean()
                                    questionsList.add(info)
                                }

                                info.htmlData = list[i]!!
                            }

                            data.questions = questionsList
                            mView?.loadQuestionHtmlContent()
                        } else {
                            // Page mode accepts the result only if its size equals questionsSize
                            // or the reqData size. For example, 2 results for a 2-entry reqData
                            // pass even when the page has 5 questions. Indexes with no question
                            // are skipped by the safe call.
                            if (list.size == data.questionsSize || (reqData != null && list.size == reqData.size)) {
                                for (i in list.indices) {
                                    val info = data.getQuestion(i)
                                    info?.htmlData = list[i]!!
                                }

                                mView?.loadQuestionHtmlContent()
                            } else {
                                mView?.showMsg("数据返回异常")
                                mView?.loadFail()
                            }
                        }
                    } else {
                        mView?.showMsg("数据返回异常")
                        mView?.loadFail()
                    }
                }, Consumer {
                    mView?.showMsg(it.message)
                    mView?.loadFail()
                })))
    }

    override fun wrongBookCommit(data: WrongBookPageResponse, num: Int) {
        // Nothing is sent if no question exists at num.
        val info = data.getQuestion(num)
        if (info != null) {
            val question = info.htmlData

            if (data.singleQuestionMode) {
                // 仅第一题上传图片及宽高，其余题目参数为空
                wrongBookCommitBySingleMode(
                        if (num == 0)
                            UploadWrongQuestionRequest(question.subjectId, data.width, data.height, data.previewImage, question.id)
                        else
                            UploadWrongQuestionRequest(question.subjectId, 0, 0, "", question.id),
                        num)
                return
            } else {
                // Builds the nested request: the question's area rectangle and a one-element image
                // list, wrapped in a one-element page list under pageId and then under the
                // question's subject.
                val areaData = info.areaData
                val imageRequestData = WrongQuestionsRequest(data.pageId, num, areaData.x, areaData.y, areaData.width, areaData.height, listOf(areaData.imgUrl!!))
                val questionsCommitRequestData = listOf(WrongPageQuestionRequest(data.pageId, listOf(imageRequestData)))
                L.e("上传错题内容：" + GsonUtil.GsonString(questionsCommitRequestData))
                val wrongBookCommitRequestData = WrongBookCommitRequest(question.subjectId, questionsCommitRequestData)
                // Only success is handled here, and it passes num back to the view.
                addDisposable(mModel.wrongBookCommit(wrongBookCommitRequestData,
                        BaseObserver(Consumer<EmptyBean> { mView?.wrongBookCommitSuccess(num) })))
            }
        }
    }

    /**
     * 单题库提交错题
     *
     * @param req 提交错题入参
     * @param num 向下传递的试题索引
     */
    private fun wrongBookCommitBySingleMode(req: UploadWrongQuestionRequest, num: Int) {
        // On failure this path shows the message but does not call loadFail.
        addDisposable(mModel.uploadWrongQuestion(req, BaseObserver(Consumer<EmptyBean> { mView?.wrongBookCommitSuccess(num) }, Consumer<Throwable> { mView?.showMsg(it.message) })))
    }
}
