/*
 * Renders file messages with the file item layout and the head image shown; its content inflation
 * and binding hooks do nothing.
 */
package com.valdavex.im.message.session.viewholder;

import com.valdavex.im.R;

public class IMMsgViewHolderFile extends IMMsgViewHolderBase {

    @Override
    protected int getContentResId() {
        return R.layout.im_message_item_file;
    }

    @Override
    protected void inflateContentView() {

    }

    @Override
    protected void bindContentView() {

    }

    @Override
    protected boolean isShowHeadImage() {
        return true;
    }
}
