/*
 * Draws one chat message row with its avatar, nickname, role badge, time header, send-status
 * indicators, click handling and a content area that subclasses fill. inflate runs once per
 * holder: it looks up the shared views, inflates the subclass layout into the content container
 * and then calls inflateContentView. refresh runs for each bound item: it stores the message, runs
 * the shared setters in a fixed order and finishes with bindContentView. Subclasses supply the
 * content layout and binding, and can override isMiddleItem, the bubble backgrounds and
 * isShowHeadImage. Clicks and long presses go to the adapter's eventListener when one is set.
 */
package com.valdavex.im.message.session.viewholder

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.zenbetor.me2.library.customView.RTextView
import com.valdavex.im.R
import com.valdavex.im.base.ui.IMViewHolder
import com.valdavex.im.custom_view.imageview.IMHeadImageView
import com.valdavex.im.entity.IMGroupMessage
import com.valdavex.im.message.session.module.list.IMMsgAdapter
import com.valdavex.im.utils.IMOptionConfig
import com.valdavex.im.utils.IMTimeUtil

/**
 * Desc 会话窗口消息列表项
 */
abstract class IMMsgViewHolderBase : IMViewHolder() {

    /**
     * Rebuilt on every refresh by setLongClickListener and attached to the content container;
     * subclasses can attach the same instance to their own views so long presses there take the
     * same route.
     */
    protected var longClickListener: View.OnLongClickListener? = null

    /**
     * Both avatars exist in the layout, and setHeadImageView shows at most one of them, chosen by
     * who sent the message.
     */
    private var avatarLeft: IMHeadImageView? = null
    private var avatarRight: IMHeadImageView? = null

    // 时间戳
    private var timeTextView: TextView? = null

    // 昵称
    private var nameTextView: TextView? = null

    // 内容容器
    // 主要内容区域
    private var contentContainer: FrameLayout? = null

    // 发送状态闹钟
    private var alertButton: View? = null

    // 发送状态进度
    private var progressBar: ProgressBar? = null

    // message
    protected lateinit var message: IMGroupMessage

    // adapter
    override fun getAdapter(): IMMsgAdapter {
        // The cast assumes this holder is only used by an IMMsgAdapter, since eventListener and
        // needShowTime are read from it.
        return adapter as IMMsgAdapter
    }

    /**
     * Middle items hide the avatar, nickname and role badge, and setContent centers their content
     * without setting a bubble background.
     */
    protected open fun isMiddleItem(): Boolean {
        return false
    }

    /**
     * setContent applies this drawable to the content container for sent messages; returning 0
     * clears the container background.
     */
    protected open fun rightBackground(): Int {
        return IMOptionConfig.TALK_MESSAGE_RIGHT
    }

    protected open fun leftBackground(): Int {
        return IMOptionConfig.TALK_MESSAGE_LEFT
    }

    /**
     * 设置控件 FrameLayout.LayoutParams 的 gravity
     */
    private fun setGravity(view: View, gravity: Int) {
        // The cast requires the view's parent to be a FrameLayout; the gravity is written into the
        // existing params object.
        val params = view.layoutParams as FrameLayout.LayoutParams

        params.gravity = gravity
    }

    /**
     * ************************ 功能：批量设置控件宽高 *******************************
     */
    protected fun setLayoutParams(width: Int, height: Int, vararg views: View) {
        // Every view gets the same width and height, and the params are assigned back so the view
        // requests a new layout.
        for (view in views) {
            val params = view.layoutParams
            params.width = width
            params.height = height

            view.layoutParams = params
        }
    }

    /**
     * ************************* 功能：子类加载内容布局 id 文件 *************************
     */
    protected abstract fun getContentResId(): Int


    /**
     * ************************* 功能：子类初始化内容区域各控件 *************************
     */
    protected abstract fun inflateContentView()

    /**
     * ************************ 功能：子类绑定内容数据 ****************************
     */
    protected abstract fun bindContentView()

    /**
     * 长按事件响应处理
     *
     * @return true 消息被处理，不再向下传递； false 未处理，会再向下传递
     */
    protected fun onItemLongClick(): Boolean {
        // default implement do nothing.
        return false
    }

    protected fun setProgressBar(progressBar: ProgressBar) {
        this.progressBar = progressBar
    }

    //设置进度条显示隐藏
    protected fun setProgressBarVisibility(visibility: Int) {
        progressBar?.let {
            it.visibility = visibility
        }
    }

    //设置闹钟显示隐藏
    protected fun setAlertButtonVisibility(visibility: Int) {
        alertButton?.let {
            it.visibility = visibility
        }
    }

    //点击事件的回调，子类重写此方法做自定义响应
    protected open fun onItemClick() {
        // By default this forwards to the adapter listener without the message; subclasses
        // override it to react per message type.
        if (getAdapter().eventListener != null) {
            getAdapter().eventListener.onItemClick()
        }
    }

    /**
     * ************************ UI相关 ****************************
     */
    override fun getResId(): Int {
        return R.layout.im_message_item
    }

    /**
     * Subclass views are looked up only after the View.inflate call below has added the content
     * layout to the container, so inflateContentView must come last.
     */
    override fun inflate() {
        timeTextView = findViewById(R.id.message_item_time) as TextView
        avatarLeft = findViewById(R.id.message_item_portrait_left) as IMHeadImageView
        avatarRight = findViewById(R.id.message_item_portrait_right) as IMHeadImageView
        alertButton = findViewById(R.id.message_item_alert)
        progressBar = findViewById(R.id.message_item_progress) as ProgressBar
        icon_teacher = findViewById(R.id.icon_teacher) as RTextView

        nameTextView = findViewById(R.id.message_item_nickname) as TextView
        // container
        contentContainer = findViewById(R.id.message_item_content) as FrameLayout

        nameIconView = findViewById(R.id.message_item_name_icon) as ImageView
        nameLayoutContainer = findViewById(R.id.message_item_name_layout) as LinearLayout


        // inflate content view
        View.inflate(view.context, getContentResId(), contentContainer)

        inflateContentView()

    }

    // 数据刷新
    override fun refresh(item: Any) {
        // Every item bound here is cast to IMGroupMessage, and all the setters below read this
        // field, so it must be assigned first.
        this.message = item as IMGroupMessage

        // 背景以及内容Gravity
        setHeadImageView()
        setTeacherIcon()
        setNameTextView()
        setTimeTextView()
        setStatus()
        setOnClickListener()
        setLongClickListener()
        // bindContentView runs after setContent, so a subclass can change what the shared setup
        // did, such as the container background.
        setContent()

        // 内容区域
        bindContentView()

    }

    /**
     * Rebinds the current message through the same refresh path, for example after its send status
     * changed.
     */
    fun refreshCurrentItem() {
        message?.let {
            refresh(message)
        }
    }


    private fun setStatus() {

        message.let {

            // A failed message shows the alert, and a sending message shows the progress bar; any
            // other status hides both.
            val showAlert = it.isFailStatus

            val showProgress = it.isSendingStatus

            //判断发送失败
            setAlertButtonVisibility(if (showAlert) View.VISIBLE else View.GONE)

            //判断正在发送
            setProgressBarVisibility(if (showProgress) View.VISIBLE else View.GONE)
        }
    }

    protected fun isReceivedMessage(): Boolean {
        return !message.isSelfSend
    }

    private fun setHeadImageView() {
        // For a received message avatarLeft is the one to show and avatarRight is hidden; for a
        // sent message the two swap.
        val leftHead = if (isReceivedMessage()) avatarLeft else avatarRight
        val rightHead = if (isReceivedMessage()) avatarRight else avatarLeft
        rightHead!!.visibility = View.GONE

        if (!isShowHeadImage()) {
            //先判断是否需要显示头像
            leftHead!!.visibility = View.GONE
        } else if (isMiddleItem()) {
            //通知类不需要显示头像
            leftHead?.visibility = View.GONE
        } else {

            leftHead?.visibility = View.VISIBLE
            leftHead?.loadAvatar(message.getSenderFaceUrl())
        }

    }

    protected open fun isShowHeadImage(): Boolean {
        return true
    }

    private fun setTeacherIcon() {
        // Owner is checked before administrator, so a message with both flags gets the owner label
        // on an enabled badge; administrators alone get the other label on a disabled badge.
        if (!isReceivedMessage() || isMiddleItem()) {
            icon_teacher?.visibility = View.GONE
        } else {
            // 判断角色类型
            message.run {

                if (isOwnerRole) {
                    icon_teacher?.text = "主讲"
                    icon_teacher?.isEnabled = true
                    icon_teacher?.visibility = View.VISIBLE
                } else if (isAdministratorRole) {
                    icon_teacher?.text = "助教"
                    icon_teacher?.isEnabled = false
                    icon_teacher?.visibility = View.VISIBLE
                } else {
                    icon_teacher?.visibility = View.GONE
                }
            }
        }
    }

    private var icon_teacher: RTextView? = null


    private fun setTimeTextView() {


        // The adapter decides per message whether a time header appears, and the shown text comes
        // from IMTimeUtil.
        val show = getAdapter().needShowTime(message)

        if (show) {
            timeTextView?.visibility = View.VISIBLE

            val time: String = IMTimeUtil.getTimeShowString(message.getTime(), false)

            timeTextView?.text = time
        } else {
            timeTextView?.visibility = View.GONE
        }

    }


    private fun setOnClickListener() {

        // The failed-send alert is wired only when the adapter has a listener, and it passes this
        // message so the listener can act on that item.
        if (getAdapter().eventListener != null) {
            alertButton!!.setOnClickListener ( object :View.OnClickListener{
                override fun onClick(v: View?) {
                    getAdapter().eventListener.onFailedBtnClick(message)}
            })
        }

        // 内容区域点击事件响应
        contentContainer?.setOnClickListener (object :View.OnClickListener{
            override fun onClick(v: View?) {
                onItemClick()
            }
        })

    }

    private fun setLongClickListener() {
        // When the subclass hook returns false, the press goes to the adapter listener with the
        // container, the whole item view and the message, and the event is consumed; with no
        // listener it is not consumed.
        longClickListener = View.OnLongClickListener {
            if (!onItemLongClick()) {
               if (getAdapter().eventListener != null) {
                   getAdapter().eventListener
                           .onViewHolderLongClick(contentContainer, view, message);


                   return@OnLongClickListener true
               } else {
                   return@OnLongClickListener false
               }
            }

            false
        }

        contentContainer?.setOnLongClickListener(longClickListener)
    }

    fun setNameTextView() {

        //中间和自己的都不显示昵称
        if (isReceivedMessage() && !isMiddleItem()) {
            nameTextView?.visibility = View.VISIBLE
            nameTextView?.text = message!!.getSenderNickName()
        } else {

            nameTextView?.visibility = View.INVISIBLE

        }


    }

    protected fun isShowBubble(): Boolean {
        return true
    }

    private var nameLayoutContainer: LinearLayout? = null

    private var nameIconView: ImageView? = null

    private fun setContent() {

        // 有气泡或为中间项时才调整内容区域
        if (isShowBubble() || isMiddleItem()) {
            val messageItemContentParent = view.findViewById<View>(R.id.message_item_body) as LinearLayout
            // 刷新方向
            val directIndex = if (isReceivedMessage()) 0 else 3
            val content = messageItemContentParent.getChildAt(directIndex)
            if (content != contentContainer) {
                messageItemContentParent.removeView(contentContainer)
                messageItemContentParent.addView(contentContainer, directIndex)
            }
            // 刷新背景和Gravity
            if (isMiddleItem()) {
                setGravity(messageItemContentParent, Gravity.CENTER)
            } else if (isReceivedMessage()) {
                setGravity(messageItemContentParent, Gravity.LEFT)

                contentContainer?.setBackgroundResource(leftBackground())
            } else {
                setGravity(messageItemContentParent, Gravity.RIGHT)
                contentContainer?.setBackgroundResource(rightBackground())
            }

        }
    }

    /**
     * The result is cast to whatever type the call site expects, so a mismatched view type fails
     * with ClassCastException where the value is used.
     */
    protected fun <T : View> findViewById(id: Int): T {
        return view.findViewById<View>(id) as T
    }

}
