package com.valdavex.onlinelib.onlineClassroom.online.group.chatRoom.panel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.zenbetor.me2.library.utils.KeyBoardUtils;
import com.valdavex.im.message.IMGroupMessageBuilder;
import com.valdavex.im.message.session.actions.IMBaseAction;
import com.valdavex.im.message.session.module.IMContainer;
import com.valdavex.onlinelib.R;

import java.util.List;

/**
 * The chat room's input bar: the text field and its send button, and the panel of extra actions
 * (a picture) that the "more" button opens. Sending goes through the container's proxy.
 */
public class ChatRoomInputPanel {
    private final IMContainer container;
    private final List<IMBaseAction> actions;
    private final EditText editTextMessage;
    private final ViewGroup actionPanel;

    /**
     * Set by the screen when the keyboard opens over this bar.
     */
    public boolean isKeyboardShowed = false;

    public ChatRoomInputPanel(IMContainer container, View root, List<IMBaseAction> actions) {
        this.container = container;
        this.actions = actions;
        editTextMessage = root.findViewById(R.id.editTextMessage);
        actionPanel = root.findViewById(R.id.chat_actionPanel);
        for (IMBaseAction action : actions) {
            action.container = container;
            ImageView icon = new ImageView(root.getContext());
            icon.setImageResource(action.getIconResId());
            icon.setContentDescription(root.getContext().getString(action.getTitleId()));
            icon.setOnClickListener(v -> action.onClick());
            actionPanel.addView(icon);
        }
        root.findViewById(R.id.buttonSendMessage).setOnClickListener(v -> sendText());
        root.findViewById(R.id.switchLayout).setOnClickListener(v -> {
            if (actionPanel.getVisibility() == View.VISIBLE) {
                hideActionPanelLayout();
            } else {
                KeyBoardUtils.closeKeybord(editTextMessage, container.getActivity());
                actionPanel.setVisibility(View.VISIBLE);
                container.getProxy().onInputPanelExpand();
            }
        });
    }

    private void sendText() {
        String text = editTextMessage.getText().toString().trim();
        if (TextUtils.isEmpty(text)) return;
        if (container.getProxy().sendMessage(IMGroupMessageBuilder.INSTANCE.createTextMessage(container.getAccount(), text))) {
            editTextMessage.setText("");
        }
    }

    public void hideActionPanelLayout() {
        actionPanel.setVisibility(View.GONE);
    }

    /**
     * The chat room has no emoji panel; the action panel is the only one to close.
     */
    public void hideEmojiLayout() {
    }

    /**
     * Closes the keyboard and the action panel.
     */
    public void collapse(boolean immediately) {
        KeyBoardUtils.closeKeybord(editTextMessage, container.getActivity());
        isKeyboardShowed = false;
        hideActionPanelLayout();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IMBaseAction action : actions) {
            action.onActivityResult(requestCode, resultCode, data);
        }
    }
}
