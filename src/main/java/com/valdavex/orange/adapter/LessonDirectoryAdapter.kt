/*
 * Drives an expandable two-level lesson directory, where group rows are classrooms and child rows
 * are video, courseware or answer-card entries under them. The adapter routes each node to one of
 * two providers by type, and both providers read a shared lesson object that setInfo must push to
 * all three holders. Tapping a collapsed group checks login, start state and purchase rights. It
 * then joins the live class, fetches children once through the API and expands, or expands the
 * children it already has. Expanding may post an event to play the group's representative video,
 * and tapping a child plays it, opens courseware or opens an answer card.
 */
package com.valdavex.orange.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.customView.SelectorImageView
import com.zenbetor.me2.library.utils.AnimationUtil
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.ToastUtil
import com.valdavex.onlinelib.onlineClassroom.begin.OnlineBeginUtil
import com.valdavex.orange.R
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.biz.LoginBiz
import com.valdavex.orange.function.details.lesson.answer_card.AnswerCardActivity
import com.valdavex.orange.function.details.resource.ResourceDetailsActivity
import com.valdavex.orange.model.entity.BaseLessonChildEntity
import com.valdavex.orange.model.event.EventPlayVideo
import com.valdavex.orange.model.response.ClassroomResponse
import com.valdavex.orange.model.response.LessonChildAnswerCardResponse
import com.valdavex.orange.model.response.LessonChildCourseWareResponse
import com.valdavex.orange.model.response.LessonChildVideoResponse
import com.valdavex.orange.model.response.LessonDirectoryChildrenResponse
import com.valdavex.orange.model.response.LessonResponse

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

/**
 * toMutableList gives the adapter its own list to insert into and remove from on expand and
 * collapse, so the caller's list is left unchanged.
 */
class LessonDirectoryAdapter(
    var mInfo: LessonResponse,
    data: List<BaseNode>,
    onLesson: OnlineBeginUtil.OnlineBeginListener?
) : BaseNodeAdapter(data.toMutableList()), LoadMoreModule {
    /**
     * Kept as fields so setInfo can reach the providers after init has registered them.
     */
    var mGroupNodeProvider: GroupNodeProvider
    var mChildNodeProvider: ChildNodeProvider

    init {
        mGroupNodeProvider = GroupNodeProvider(mInfo, onLesson)
        mChildNodeProvider = ChildNodeProvider(mInfo)
        // The values getItemType returns must equal these providers' itemViewType, TYPE_GROUP and
        // TYPE_CHILD, or rows find no provider.
        addNodeProvider(mGroupNodeProvider)
        addNodeProvider(mChildNodeProvider)
    }

    /**
     * All three references must be replaced together, or a provider keeps reading the old lesson's
     * purchase, playing-video and classroom data. Rows already on screen are not rebound here.
     */
    fun setInfo(info: LessonResponse) {
        mInfo = info
        mGroupNodeProvider.mInfo = info
        mChildNodeProvider.mInfo = info
    }

    /**
     * Reuses the normal group click path, with its login, purchase and loading checks, by clicking
     * the row's view. When getViewByPosition returns no view for that position, nothing happens.
     */
    fun expandDefClassroom(position: Int) {
        val groupView = getViewByPosition(position, R.id.group_lessonDirectoryGroup)
        groupView?.performClick()
    }

    /**
     * Only ClassroomResponse nodes are groups. Every other node goes to ChildNodeProvider, which
     * casts it to BaseLessonChildEntity.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val type = when (data[position]) {
            is ClassroomResponse -> TYPE_GROUP
            else -> TYPE_CHILD
        }
        return type
    }

    /**
     * 课时目录（父条目）Provider
     */
    class GroupNodeProvider(
        var mInfo: LessonResponse,
        var mListener: OnlineBeginUtil.OnlineBeginListener?
    ) : BaseNodeProvider() {

        /**
         * 父条目类型
         */
        override val itemViewType: Int
            get() = TYPE_GROUP

        /**
         * 正在请求子数据的课时id
         */
        private val mRequestingIds = HashSet<Any?>()

        /**
         * 父布局id
         */
        override val layoutId: Int
            get() = R.layout.item_lesson_directory_group

        /**
         * 设置父条目数据
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, data: BaseNode) {
            val bean = data as ClassroomResponse
            // The top connector is hidden on the first row and the bottom one on the last group.
            // The number shown is one-based, so positionNumber 2 displays "课时3".
            helper.setVisible(R.id.view_courseTopLine, helper.layoutPosition != 0)
                .setVisible(R.id.view_courseBottomLine, !bean.isLastGroup)
                .setText(R.id.tv_courseNumber, "课时${bean.positionNumber + 1}")
                .setText(R.id.tv_courseTheme, bean.classroomName)
                .setText(R.id.tv_courseTeacher, bean.teacherName)
                .setText(R.id.tv_courseTime, bean.startTime)
            /* 正在直播或已结束时隐藏开课时间，否则显示 */
            helper.setGone(R.id.tv_courseTime, bean.isLiving() || bean.isDone())
            /* 是否显示课程视频收起或展开按钮 */
            helper.setVisible(R.id.check_courseButton, bean.haveVideo && !bean.isExpanded)
            /* 正在直播的课程按钮亮起 */
            helper.setEnabled(R.id.tv_courseTheme, !bean.isLiving())
                .setEnabled(R.id.tv_courseTeacher, !bean.isLiving())
                .setGone(R.id.tv_courseLiving, !bean.isLiving())
            // The point is checked when the group is expanded or live, while the button is checked
            // only when it is live.
            helper.getView<SelectorImageView>(R.id.check_coursePoint)
                .setChecked(bean.isExpanded || bean.isLiving())
            helper.getView<SelectorImageView>(R.id.check_courseButton).setChecked(bean.isLiving())
            /* 根据展开或直播状态修改背景 */
            helper.getView<View>(R.id.bg_rectangle)
                .setBackground(
                    ContextCompat.getDrawable(
                        context,
                        if (bean.isExpanded || bean.isLiving()) R.drawable.bg_fbefe7_rectangle
                        else R.drawable.bg_f7f7f7_rectangle
                    )
                )
            /* 根据展开或直播状态修改条目背景 */
            helper.getView<View>(R.id.rl_lessonGroup)
                .setBackground(
                    ContextCompat.getDrawable(
                        context,
                        when {
                            // Expanded is tested before living, so an expanded live group gets the
                            // top-only rounded variant that joins its child rows, whose last row
                            // uses the bottom-only variant.
                            bean.isExpanded -> R.drawable.bg_fbefe7_radius_5_only_top
                            bean.isLiving() -> R.drawable.bg_fbefe7_radius_5
                            else -> R.drawable.bg_f7f7f7_radius_5
                        }
                    )
                )
        }

        /**
         * 点击父条目，展开或收起
         */
        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            val bean = data as ClassroomResponse
            if (bean.isExpanded) { /* 如果当前是展开的，收起列表 */
                // Collapsing needs no login or purchase check.
                getAdapter()!!.collapse(position)
            } else { /* 未展开 */
                /* 判断用户是否登录 */
                if (!LoginBiz.loginCheck(context)) return
                // Becomes false when the not-started toast was shown. It then suppresses the
                // need-buy toast so only one message appears, and it is passed on as isShowToast.
                var start: Boolean = true
                /* 未开课且没有视频时提示未开课 */
                if (bean.isNoStart() && !bean.haveVideo) {
                    start = false
                    ToastUtil.show(R.string.toast_lesson_no_start)
                }
                /* 判断用户是否购买该堂课程 */
                if (!mInfo.canLookChildDetails()) {
                    if (start) {
                        ToastUtil.show(R.string.toast_lesson_need_buy)
                    }
                    return
                }
                // A live group opens the online class and does not load or expand its children.
                if (bean.isLiving()) {
                    /* 当前课时正在直播，进入直播 */
                    OnlineBeginUtil().joinOnline(context, mListener, false, bean.classroomId)
                } else {
                    /* 判断是否已经请求过子数据 */
                    if (!bean.responseChildDataSuccess) {
                        // HashSet.add returns false for an id already in flight, so repeated taps
                        // during loading start no second request. The id is removed in the
                        // request's completion Action.
                        if (!mRequestingIds.add(bean.classroomId)) return
                        /* 显示加载中 */
                        helper.setGone(R.id.check_courseButton, true)
                        // The loading view is handed over so the completion Action can stop its
                        // animation.
                        requestChildrenData(
                            helper.getView(R.id.loadingView), position, bean, start
                        )
                    } else {
                        /* 包含子数据时展开 */
                        if (bean.childData.size > 0) {
                            // When a fetch succeeded with zero children, a tap does nothing
                            // visible.
                            expandView(position, bean)
                        }
                    }
                }
            }
        }

        /**
         * 请求课时下包含的课程内容
         */
        private fun requestChildrenData(
            loadingView: View,
            position: Int,
            bean: ClassroomResponse,
            isShowToast: Boolean
        ) {
            // The loading view is shown and animated before the request and hidden again by
            // cancelLoad.
            loadingView.visibility = View.VISIBLE
            loadingView.startAnimation(
                AnimationUtils.loadAnimation(
                    context, R.anim.loading_animation /* 开始加载动画 */
                )
            )
            // The Consumer handles the response, and the Action clears the in-flight id and stops
            // the loading animation.
            ApiRetrofit.getInstance().getLessonDirectoryChildren(
                bean.classroomId,
                BaseObserver(object : Consumer<LessonDirectoryChildrenResponse?> {
                    override fun accept(response: LessonDirectoryChildrenResponse?) {
                        // On a null response the success flag stays false, so the next tap
                        // requests again.
                        if (response != null) {
                            /* 请求子数据成功，防止重复加载 */
                            bean.responseChildDataSuccess = true
                            // Children are appended to the group's own childData, which the
                            // adapter's expand inserts under the group.
                            bean.childData.addAll(
                                response.getAll(
                                    bean.positionNumber,
                                    isShowToast
                                )
                            )
                            /* 包含子数据时展开 */
                            val currentPosition = getAdapter()!!.getItemPosition(bean)
                            // The group's position is looked up again because the list may have
                            // changed while the request ran, so the clicked position can be stale.
                            // A result below 0 means the group is no longer in the list, and it is
                            // not expanded.
                            if (bean.childData.size > 0 && currentPosition >= 0) {
                                expandView(currentPosition, bean)
                            }
                        }
                    }
                }, Action {
                    mRequestingIds.remove(bean.classroomId)
                    cancelLoad(loadingView)
                })
            )
        }

        /**
         * 展开课时包含的课程
         */
        private fun expandView(position: Int, groupItem: ClassroomResponse) {
            // The video event is posted only when nothing is playing yet and the group has video.
            // When mInfo.haveVideo returns null, only the expansion happens.
            getAdapter()!!.expand(position)
            /* 播放代表该课时的视频 */
            if (Check.isEmpty(mInfo.playingVideoId) && groupItem.haveVideo) {
                val representVideo: LessonChildVideoResponse? =
                    mInfo.haveVideo(groupItem)
                if (representVideo != null) {
                    EventBus.getDefault().post(EventPlayVideo(representVideo))
                }
            }
        }

        /**
         * 请求完毕后停止加载动画
         */
        private fun cancelLoad(loadingView: View?) {
            // A null view is skipped; otherwise the animation is cancelled before the view is
            // hidden.
            if (loadingView != null) {
                AnimationUtil.cancelAnimation(loadingView)
                loadingView.visibility = View.GONE
            }
        }
    }

    /**
     * 课时目录（子条目）Provider
     */
    class ChildNodeProvider(
        var mInfo: LessonResponse
    ) : BaseNodeProvider() {

        /**
         * 子条目类型
         */
        override val itemViewType: Int
            get() = TYPE_CHILD

        /**
         * 子布局id
         */
        override val layoutId: Int
            get() = R.layout.item_lesson_directory_child

        /**
         * 设置子条目数据
         */
        override fun convert(helper: BaseViewHolder, data: BaseNode) {
            // The last child of a group uses the bottom-rounded variant, which closes the card
            // begun by the expanded group's top-rounded background.
            val bean = data as BaseLessonChildEntity
            helper.getView<View>(R.id.bg)
                .setBackground(
                    ContextCompat.getDrawable(
                        context,
                        if (bean.isLastChildByGroup) R.drawable.bg_fbefe7_radius_5_only_bottom
                        else R.drawable.bg_fbefe7
                    )
                )
            // groupPositionNumber indexes classroomInfoList, so that list must be non-null and
            // long enough or this throws. The line is hidden under the last group.
            helper.setVisible(
                R.id.view_lessonLine,
                !mInfo.classroomInfoList!![bean.groupPositionNumber].isLastGroup
            )
            // The type icon and the video checkbox are both reset before the branches, so a
            // recycled row does not keep the previous entry's state.
            val isVideoType = bean is LessonChildVideoResponse
            helper.setVisible(R.id.iv_lessonChildType, !isVideoType)
                .setVisible(R.id.check_lessonChildVideo, false)
            when {
                isVideoType -> {
                    /* 当前视频是否正在播放 */
                    val isVideoPlaying =
                        mInfo.playingVideoId == (bean as LessonChildVideoResponse).classroomVideoId
                    helper.getView<SelectorImageView>(R.id.check_lessonChildVideo)
                        .setChecked(isVideoPlaying)
                    helper.setText(R.id.tv_lessonChildTheme, bean.getClassroomName())
                        .setEnabled(R.id.tv_lessonChildTheme, !isVideoPlaying)
                        .setVisible(R.id.check_lessonChildVideo, true)
                }
                // Courseware and answer cards show a fixed icon in place of the video checkbox.
                bean is LessonChildCourseWareResponse -> {
                    helper.setText(R.id.tv_lessonChildTheme, bean.getCoursewareName())
                    helper.setImageDrawable(
                        R.id.iv_lessonChildType,
                        ContextCompat.getDrawable(context, R.mipmap.icon_resource_ppt)
                    )
                }
                bean is LessonChildAnswerCardResponse -> {
                    helper.setText(R.id.tv_lessonChildTheme, bean.getCardName())
                    helper.setImageDrawable(
                        R.id.iv_lessonChildType,
                        ContextCompat.getDrawable(context, R.mipmap.icon_resource_answer_card)
                    )
                }
            }
        }

        /**
         * 子条目点击
         */
        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            val bean = data as BaseLessonChildEntity
            when {
                bean is LessonChildVideoResponse -> {
                    // When the lesson still needs buying, the toast is shown but the play event is
                    // posted anyway.
                    if (mInfo.needBuyLesson()) { /* 未购买课程时提示 */
                        ToastUtil.show(R.string.toast_watch_video_need_buy)
                    }
                    EventBus.getDefault().post(
                        EventPlayVideo(
                            bean as LessonChildVideoResponse
                        )
                    )
                }
                bean is LessonChildCourseWareResponse -> {
                    /* 打开课件详情，是否可查看由课程权限决定 */
                    val courseId = (bean as LessonChildCourseWareResponse).coursewareId
                    // coursewareId is force-unwrapped, so a courseware entry without an id throws.
                    // Access is decided by canLookChildDetails.
                    ResourceDetailsActivity.startActivity(
                        context, courseId!!, mInfo.canLookChildDetails()
                    )
                }
                bean is LessonChildAnswerCardResponse -> {
                    when {
                        // Teachers are checked first, so they get the report message whether or
                        // not the lesson is bought.
                        mInfo.isTeacher -> {
                            /* 老师登录时提示到后台查看作业报告 */
                            ToastUtil.show("请使用电脑或平板登录后台http://admin.example/portal查看作业报告")
                        }
                        mInfo.needBuyLesson() -> { /* 未购买课程时提示 */
                            ToastUtil.show("请先完成购买后再参与答题")
                        }
                        else -> {
                            val cardName = (bean as LessonChildAnswerCardResponse).getCardName()
                            val cardId = bean.answerCardId
                            val lessonId = mInfo.lessonId
                            // The group's classroomId is found through groupPositionNumber, so it
                            // depends on classroomInfoList having the same order as the groups.
                            val groupId = mInfo.classroomInfoList!![bean.groupPositionNumber].classroomId
                            AnswerCardActivity.start(
                                context, cardName, cardId, lessonId, groupId
                            )
                        }
                    }
                }
            }
        }
    }
}
