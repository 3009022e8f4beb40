/*
 * Renders image messages as thumbnails through the thumbnail base, using the picture layout, and
 * opens the full picture screen for the message when tapped.
 */
package com.valdavex.im.message.session.viewholder;

import com.valdavex.im.R;
import com.valdavex.im.message.session.actvitiy.IMWatchMessagePictureActivity;

public class IMMsgViewHolderPicture extends IMMsgViewHolderThumbBase {

    @Override
    protected int getContentResId() {
        return R.layout.im_message_item_picture;
    }

    @Override
    protected void onItemClick() {
        IMWatchMessagePictureActivity.start(context, message.getIMMessage());
    }
}
