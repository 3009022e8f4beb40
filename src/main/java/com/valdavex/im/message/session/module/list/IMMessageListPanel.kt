/*
 * Keeps a chat's message list and its adapter in step. onIncomingMsg merges messages, skips those
 * already shown and re-sorts by time, while onMsgSend appends a message sent here. A chat room
 * status observer is registered in onResume and removed in onPause and onDestroy; it redraws a
 * listed message whose status changes. Adapter events collapse the input panel, resend a failed
 * message and copy text on a long click.
 */
package com.valdavex.im.message.session.module.list

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdavex.im.IMManager
import com.valdavex.im.custom_view.listview.IMMessageListView
import com.valdavex.im.entity.IMGroupMessage
import com.valdavex.im.message.session.module.IMContainer
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

/**
 * The message list of a chat: messages shown once each (by uuid) in time order, those sent here
 * redrawn as their sending goes on (while the screen is shown), a tap collapsing the input panel
 * and a failed message sent again from its alert button.
 */
class IMMessageListPanel(private val container: IMContainer, private val listView: IMMessageListView) {
    /**
     * The adapter holds this same list, so every change to it here must be followed by a notify
     * call.
     */
    private val items = ArrayList<IMGroupMessage>()
    private val adapter = IMMsgAdapter(items)

    /**
     * The observer matches by uuid, so a status update for a message not in the list is ignored.
     */
    private val statusObserver = Observer<ChatRoomMessage> { message ->
        val index = items.indexOfFirst { it.uuid == message.uuid }
        if (index >= 0) {
            adapter.notifyItemChanged(index)
        }
    }

    init {
        listView.layoutManager = LinearLayoutManager(container.activity)
        listView.adapter = adapter
        adapter.eventListener = object : IMMsgAdapter.ViewHolderEventListener {
            override fun onItemClick() {
                container.proxy.shouldCollapseInputPanel()
            }

            override fun onFailedBtnClick(message: IMGroupMessage) {
                IMManager.getMessageManager().sendMessage(message, true)
                // indexOf finds the resent message by equality, and only its row is redrawn.
                adapter.notifyItemChanged(items.indexOf(message))
            }

            override fun onViewHolderLongClick(clickView: View, viewHolderView: View, item: IMGroupMessage): Boolean {
                // Text can be copied where the screen allows long clicks.
                if (!container.proxy.isLongClickEnabled() || !item.isTextMsgType) {
                    return false
                }
                val clipboard = container.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, item.getTextContext()))
                return true
            }
        }
    }

    fun onResume() {
        observeStatus(true)
        // The whole list is redrawn on return, because status changes are not observed while
        // paused.
        adapter.notifyDataSetChanged()
    }

    fun onPause() {
        observeStatus(false)
    }

    fun onDestroy() {
        observeStatus(false)
    }

    private fun observeStatus(register: Boolean) {
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeMsgStatus(statusObserver, register)
    }

    fun onIncomingMsg(messages: List<IMGroupMessage>, needScrollToBottom: Boolean) {
        var added = false
        for (message in messages) {
            // isTheSame decides duplicates against the list, including messages added earlier in
            // this same batch.
            if (items.none { it.isTheSame(message) }) {
                items.add(message)
                added = true
            }
        }
        // When nothing is new, there is no redraw and no scroll.
        if (!added) {
            return
        }
        // Sorting can place new messages between rows already shown, so the whole list is redrawn
        // rather than inserted item by item.
        items.sortBy { it.getTime() }
        adapter.notifyDataSetChanged()
        if (needScrollToBottom) {
            scrollToBottom()
        }
    }

    fun onMsgSend(message: IMGroupMessage) {
        // A message sent here goes straight to the end, with no duplicate check or sort, and the
        // list then scrolls to it.
        items.add(message)
        adapter.notifyItemInserted(items.size - 1)
        scrollToBottom()
    }

    fun scrollToBottom() {
        if (items.isNotEmpty()) {
            listView.scrollToPosition(items.size - 1)
        }
    }
}
