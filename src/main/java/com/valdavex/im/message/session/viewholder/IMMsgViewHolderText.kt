/*
 * Shows a text message whose bubble is drawn on the text view itself, so the container background
 * is cleared. On each bind it sets the bubble drawable, padding and text color by direction,
 * renders the text and reuses the base click and long-press handling.
 */
package com.valdavex.im.message.session.viewholder

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.zenbetor.me2.library.BaseApp
import com.zenbetor.me2.library.utils.ScreenUtil
import com.valdavex.im.R
import com.valdavex.im.custom_view.emoji.IMMoonUtil
import com.valdavex.im.utils.IMOptionConfig

/**
 * Desc 文本消息展示ViewHolder

 */
open class IMMsgViewHolderText : IMMsgViewHolderBase() {

    override fun getContentResId(): Int {
        return R.layout.im_message_item_text
    }

    override fun inflateContentView() {

    }

    /**
     * Returning 0 makes setContent clear the container background, because layoutDirection puts
     * the bubble drawable on the text view itself.
     */
    override fun leftBackground(): Int {
        return 0
    }

    override fun rightBackground(): Int {
        return 0
    }

    override fun bindContentView() {
        layoutDirection()

        val bodyTextView = findViewById(R.id.nim_message_item_text_body) as TextView

        // 文字颜色
        bodyTextView.setTextColor(if (isReceivedMessage()) Color.BLACK else Color.WHITE)

        // The text view takes its own clicks, so the same onItemClick runs as for taps on the
        // container.
        bodyTextView.setOnClickListener ( object : View.OnClickListener{
            override fun onClick(v: View?) {
                onItemClick()
            }
        } )

        // IMMoonUtil receives the message text together with the text view; LinkMovementMethod
        // then lets clickable spans in the text respond to taps.
        IMMoonUtil.identifyFaceExpression(BaseApp.getAppContext(), bodyTextView, getDisplayText(), 0)
        bodyTextView.movementMethod = LinkMovementMethod.getInstance()
        // This is the listener built by setLongClickListener, which refresh calls before
        // bindContentView, so it is already set when this line runs.
        bodyTextView.setOnLongClickListener(longClickListener)
    }

    private fun layoutDirection() {
        val bodyTextView = findViewById(R.id.nim_message_item_text_body) as TextView
        if (isReceivedMessage()) {
            bodyTextView.setBackgroundResource(IMOptionConfig.TALK_MESSAGE_LEFT)
            // Received messages get 15dp of padding on the left and 10dp on the right, with 8dp
            // above and below; sent messages mirror this to match the right-side bubble.
            bodyTextView.setPadding(ScreenUtil.dp2px(15.0), ScreenUtil.dp2px(8.0), ScreenUtil.dp2px(10.0), ScreenUtil.dp2px(8.0))
        } else {
            bodyTextView.setBackgroundResource(IMOptionConfig.TALK_MESSAGE_RIGHT)
            bodyTextView.setPadding(ScreenUtil.dp2px(10.0), ScreenUtil.dp2px(8.0), ScreenUtil.dp2px(15.0), ScreenUtil.dp2px(8.0))
        }
    }

    private fun getDisplayText(): String {
        return message.getTextContext()
    }

}
