/*
 * Shows an image message's picture on a black background, fitted to the screen. start puts the
 * message into the intent and onCreate reads it back. The picture is decoded from the attachment's
 * local path, or downloaded first when the attachment has no path yet. A tap anywhere finishes the
 * activity.
 */
package com.valdavex.im.message.session.actvitiy

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.valdavex.im.IMManager
import com.valdavex.im.listener.IMRequestCallback
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Shows the picture of an image message whole, downloading it first when it isn't here yet. A tap
 * closes it.
 */
class IMWatchMessagePictureActivity : AppCompatActivity() {
    private lateinit var imageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageView = ImageView(this)
        imageView.setBackgroundColor(Color.BLACK)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setOnClickListener { finish() }
        setContentView(imageView)

        // The intent must carry an IMMessage whose attachment is a FileAttachment; anything else
        // fails these casts.
        val message = intent.getSerializableExtra(EXTRA_MESSAGE) as IMMessage
        val attachment = message.attachment as FileAttachment
        if (attachment.path != null) {
            show(attachment.path)
        } else {
            // Once the download succeeds, the path is read from the attachment again. Nothing is
            // shown if the download fails or the activity is finishing.
            IMManager.getMessageManager().downloadAttachment(message, false, object : IMRequestCallback<Void>() {
                override fun onResult(isSuccess: Boolean, code: Int, result: Void?, exception: Throwable) {
                    if (isSuccess && !isFinishing) {
                        show(attachment.path)
                    }
                }
            })
        }
    }

    private fun show(path: String?) {
        // decodeFile gives null for a file it cannot read or decode, and the view is then left
        // empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(path))
    }

    companion object {
        private const val EXTRA_MESSAGE = "message"

        @JvmStatic
        fun start(context: Context, message: IMMessage) {
            val intent = Intent(context, IMWatchMessagePictureActivity::class.java)
            intent.putExtra(EXTRA_MESSAGE, message)
            // A context that is not an activity, such as the application, needs a new task to
            // start an activity.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
