/*
 * Fallback holder the factory returns for unregistered message types; it shows the unknown-message
 * layout with the head image and binds no content.
 */
package com.valdavex.im.message.session.viewholder;

import com.valdavex.im.R;

public class IMMsgViewHolderUnknown extends IMMsgViewHolderBase {

    @Override
    protected int getContentResId() {
        return R.layout.im_message_item_unknown;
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
