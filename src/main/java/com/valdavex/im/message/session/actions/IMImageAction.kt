/*
 * Lets the user pick an image with the system picker. onClick starts the pick, and
 * onActivityResult copies the chosen content into the activity's cache directory and sends it to
 * the container's account as an image message.
 */
package com.valdavex.im.message.session.actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import com.valdavex.im.R
import com.valdavex.im.message.IMGroupMessageBuilder
import java.io.File

/**
 * Sends a picture: the user picks an image, which is copied into the app's cache and sent to the
 * chat as an image message.
 */
class IMImageAction : IMBaseAction(R.drawable.im_action_image, R.string.im_action_image) {

    override fun onClick() {
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        activity.startActivityForResult(pick, REQUEST_PICK_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        // Results for other requests, a cancelled pick or a pick with no URI stop here.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || uri == null) {
            return
        }
        val file = copyToCache(uri) ?: return
        sendMessage(IMGroupMessageBuilder.createImageMessage(container.account, file))
    }

    private fun copyToCache(uri: Uri): File? {
        val resolver = activity.contentResolver
        // The file extension comes from the content's MIME type, so image/png gives png; jpg is
        // used when the type is unknown.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri)) ?: "jpg"
        val file = File(activity.cacheDir, "im_image_${System.currentTimeMillis()}.$extension")
        // If the resolver cannot open the content, the method returns null and no message is sent.
        val input = resolver.openInputStream(uri) ?: return null
        // Both streams are closed by use, even when the copy throws.
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    companion object {
        const val REQUEST_PICK_IMAGE = 0x1101
    }
}
