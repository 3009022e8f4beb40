/*
 * Renders attachment messages as sized thumbnails with a progress overlay. inflateContentView must
 * run before bindContentView, because binding uses the thumbnail and progress views it looks up.
 * Binding loads the thumbnail path if set, else the original file path, else a default drawable
 * while it requests a download of the attachment. The download callback reloads and refreshes only
 * if the holder still shows the same message. refreshStatus sets the alert button and progress
 * overlay from send and transfer state.
 */
package com.valdavex.im.message.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbetor.me2.library.utils.FileUriUtil;
import com.valdavex.im.IMManager;
import com.valdavex.im.R;
import com.valdavex.im.custom_view.imageview.IMMsgThumbImageView;
import com.valdavex.im.listener.IMRequestCallback;
import com.valdavex.im.utils.IMStringUtil;
import com.valdavex.im.utils.media.IMBitmapDecoder;
import com.valdavex.im.utils.media.IMImageUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;

public abstract class IMMsgViewHolderThumbBase extends IMMsgViewHolderBase {
    protected IMMsgThumbImageView thumbnail;
    protected View progressCover;
    protected TextView progressLabel;

    public IMMsgViewHolderThumbBase() {
    }

    @Override
    protected void inflateContentView() {
        thumbnail = (IMMsgThumbImageView) findViewById(R.id.message_item_thumb_thumbnail);
        this.setProgressBar((ProgressBar) this.findViewById(R.id.message_item_thumb_progress_bar));
        this.progressCover = this.findViewById(R.id.message_item_thumb_progress_cover);
        this.progressLabel = (TextView) this.findViewById(R.id.message_item_thumb_progress_text);
    }

    protected void bindContentView() {
        final FileAttachment msgAttachment = (FileAttachment) this.message.getAttachment();
        String path = msgAttachment.getPath();
        String thumbPath = msgAttachment.getThumbPath();
        if (!TextUtils.isEmpty(thumbPath)) {
            this.loadThumbnailImage(thumbPath, false, msgAttachment.getExtension());
        } else if (!TextUtils.isEmpty(path)) {
            this.loadThumbnailImage(path, true, msgAttachment.getExtension());
        } else {
            this.loadThumbnailImage((String) null, false, msgAttachment.getExtension());
            // Only attachments in the transferred or default state are downloaded here, so failed
            // or transferring ones are not requested again on every bind.
            if (this.message.getAttachStatus() == AttachStatusEnum.transferred || this.message.getAttachStatus() == AttachStatusEnum.def) {
                // Captures the message bound now, so a late callback is ignored once the holder
                // has been rebound to another message.
                final Object boundMessage = this.message;
                IMManager.INSTANCE.getMessageManager().downloadAttachment(this.message.getIMMessage(), true, new IMRequestCallback<Void>() {
                    @Override
                    public void onResult(boolean newWork, int code, Void result, Throwable exception) {
                        if (newWork && boundMessage == IMMsgViewHolderThumbBase.this.message) {
                            loadThumbnailImage(msgAttachment.getThumbPath(), false, msgAttachment.getExtension());
                            refreshStatus();
                        }

                    }
                });
            }
        }

        // Runs at once whatever the download does; the download callback calls it again after
        // reloading.
        this.refreshStatus();
    }

    private void refreshStatus() {
        FileAttachment attachment = (FileAttachment) this.message.getAttachment();
        // The alert button is changed only when neither path exists; otherwise it keeps whatever
        // state it already had.
        if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) {
            if (this.message.getAttachStatus() != AttachStatusEnum.fail && !this.message.isFailStatus()) {
                this.setAlertButtonVisibility(View.GONE);
            } else {
                this.setAlertButtonVisibility(View.VISIBLE);
            }
        }

        // && binds tighter than ||, so the overlay shows while sending, or for a received message
        // still transferring.
        if (this.message.isSendingStatus() || this.isReceivedMessage() && this.message.getAttachStatus() == AttachStatusEnum.transferring) {
            this.progressCover.setVisibility(View.VISIBLE);
            this.setProgressBarVisibility(View.VISIBLE);
            this.progressLabel.setVisibility(View.VISIBLE);
            this.progressLabel.setText(IMStringUtil.getPercentString(this.getAdapter().getProgress(this.message)));
        } else {
            this.progressCover.setVisibility(View.GONE);
            this.setProgressBarVisibility(View.GONE);
            this.progressLabel.setVisibility(View.GONE);
        }

    }

    private void loadThumbnailImage(String path, boolean fromFile, String extension) {
        // Sizing runs before loading so the view has its final bounds; the max edge is passed as
        // both the width and height limit.
        this.setImageSize(path);
        if (path != null) {
            this.thumbnail.loadAsPath(path, this.getImageMaxEdge(), this.getImageMaxEdge(), this.maskBg(), extension);
        } else {
            this.thumbnail.loadAsResource(R.drawable.im_image_default, this.maskBg());
        }

    }

    private void setImageSize(String thumbPath) {
        int[] bounds = null;
        if (thumbPath != null) {
            bounds = IMBitmapDecoder.decodeBound(FileUriUtil.getFileFromPath(thumbPath));
        }

        // Falls back to the attachment's stored width and height when there is no path or decoding
        // gave no bounds, but only for image messages.
        if (bounds == null && this.message.isImageMsgType()) {
            ImageAttachment attachment = (ImageAttachment) this.message.getAttachment();
            bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
        }

        // If no bounds were found, the thumbnail keeps its previous layout size.
        if (bounds != null) {
            IMImageUtil.ImageSize imageSize = IMImageUtil.getThumbnailDisplaySize(bounds[0], bounds[1], this.getImageMaxEdge(), this.getImageMinEdge());
            this.setLayoutParams(imageSize.width, imageSize.height, this.thumbnail);
        }

    }

    private int maskBg() {
        return R.drawable.im_message_item_round_bg;
    }

    /**
     * The cast truncates: a container width of 640 gives 640 * 0.446875 = 286, and the minimum
     * edge gives 640 * 0.2375 = 152.
     */
    public int getImageMaxEdge() {
        return (int) ((double) this.getContainerW() * 0.446875D);
    }

    public int getImageMinEdge() {
        return (int) ((double) this.getContainerW() * 0.2375D);
    }
}
