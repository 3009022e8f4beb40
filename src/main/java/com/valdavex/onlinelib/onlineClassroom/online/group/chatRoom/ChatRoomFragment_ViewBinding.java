/*
 * Finds the nine views that ChatRoomFragment uses in its root view and stores them in its fields,
 * then nulls them all on unbind.
 */
package com.valdavex.onlinelib.onlineClassroom.online.group.chatRoom;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdavex.im.custom_view.listview.IMMessageListView;
import com.valdavex.onlinelib.R;

public class ChatRoomFragment_ViewBinding implements Unbinder {
  private ChatRoomFragment target;

  public ChatRoomFragment_ViewBinding(ChatRoomFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class throws at once, with the
    // field name in the message, rather than leaving the field null.
    target.messageListView = Utils.findRequiredViewAsType(source, R.id.messageListView, "field 'messageListView'", IMMessageListView.class);
    target.check_studentMute = Utils.findRequiredViewAsType(source, R.id.check_studentMute, "field 'check_studentMute'", CheckedTextView.class);
    target.textMessageLayout = Utils.findRequiredViewAsType(source, R.id.textMessageLayout, "field 'textMessageLayout'", RelativeLayout.class);
    target.fl_message = Utils.findRequiredViewAsType(source, R.id.fl_message, "field 'fl_message'", FrameLayout.class);
    // view_online_et is declared as a plain View, so it is found without a class check.
    target.view_online_et = Utils.findRequiredView(source, R.id.view_online_et, "field 'view_online_et'");
    target.messageActivityBottomLayout = Utils.findRequiredViewAsType(source, R.id.messageActivityBottomLayout, "field 'messageActivityBottomLayout'", LinearLayout.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switchLayout, "field 'switchLayout'", FrameLayout.class);
    target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", EditText.class);
    target.buttonSendMessage = Utils.findRequiredViewAsType(source, R.id.buttonSendMessage, "field 'buttonSendMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRoomFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what the fragment's null checks rely on after unbind, for example on
    // messageActivityBottomLayout in the delayed hide and on check_studentMute in setMuteChanged.
    target.messageListView = null;
    target.check_studentMute = null;
    target.textMessageLayout = null;
    target.fl_message = null;
    target.view_online_et = null;
    target.messageActivityBottomLayout = null;
    target.switchLayout = null;
    target.editTextMessage = null;
    target.buttonSendMessage = null;
  }
}
