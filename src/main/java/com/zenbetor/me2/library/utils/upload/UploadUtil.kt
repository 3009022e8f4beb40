package com.zenbetor.me2.library.utils.upload

import android.net.Uri
import com.blankj.utilcode.util.Utils
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.qiniu.android.utils.UrlSafeBase64
import com.zenbetor.me2.library.utils.CodingUtils
import com.zenbetor.me2.library.utils.FileUriUtil
import com.zenbetor.me2.library.utils.ThreadPoolManager
import id.zelory.compressor.Compressor
import org.json.JSONObject
import java.io.File
import java.util.UUID

/**
 * Uploads photos and files to Qiniu storage. Each bucket is named by its download base path;
 * the upload token is signed here from the put policy. The completion handler gets, as its key,
 * the uploaded file's download URL (base path + storage key).
 *
 * With the system property orange.server (e.g. "http://127.0.0.1:41234") uploads go to
 * <orange.server>/<upload host>/ instead of Qiniu.
 */
object UploadUtil {
    /** Download base of the classroom bucket. */
    val BASE_YUNSU_PATH = "https://images.company.example/"

    /** Download base of the homework (ka-cha) bucket. */
    val BASE_HOMEWORK_PATH = "https://images.example/"

    private val BUCKETS = mapOf(BASE_YUNSU_PATH to "yunsu", BASE_HOMEWORK_PATH to "homework")
    private const val ACCESS_KEY = "YOUR_QINIU_ACCESS_KEY"
    private const val SECRET_KEY = "YOUR_QINIU_SECRET_KEY"
    private const val TOKEN_LIFETIME_S = 3600
    /** Qiniu's default form-upload host. */
    private const val UP_HOST = "upload.qiniup.com"

    private var uploadManager: UploadManager? = null
    private var uploadServer: String? = null

    /**
     * A token for storing fileName in the bucket of baseUrl. insertOnly false lets the upload
     * replace a file already stored under that name.
     */
    fun getUploadToken(baseUrl: String, fileName: String, insertOnly: Boolean = true): QNUploadToken {
        val bucket = BUCKETS[baseUrl] ?: error("no bucket for $baseUrl")
        val policy = JSONObject()
            .put("scope", if (insertOnly) bucket else "$bucket:$fileName")
            .put("deadline", System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_S)
        if (insertOnly) policy.put("insertOnly", 1)
        val encodedPolicy = UrlSafeBase64.encodeToString(policy.toString())
        val sign = CodingUtils.hmacSha1(encodedPolicy, SECRET_KEY)
        return QNUploadToken(baseUrl, fileName, "$ACCESS_KEY:$sign:$encodedPolicy")
    }

    /**
     * The full form. compressor, when given, shrinks the photo first (off the main thread).
     * isOnline picks nothing here, since token names the bucket and key.
     */
    fun uploadPhoto(
        isOnline: Boolean, compressor: Compressor?, filePath: String, token: QNUploadToken,
        handler: QNUploadCompletionHandler, progressHandler: UpProgressHandler?,
        cancellationSignal: UpCancellationSignal?, position: Int, checkCrc: Boolean
    ) {
        val options = UploadOptions(null, null, checkCrc, progressHandler, cancellationSignal)
        if (compressor == null) {
            put(File(filePath), token, handler, options)
            return
        }
        ThreadPoolManager.getShortPool().execute {
            val file = try {
                compressor.compressToFile(File(filePath))
            } catch (e: Exception) {
                File(filePath)
            }
            put(file, token, handler, options)
        }
    }

    /**
     * Photos of the classroom (isOnline) go to its bucket, the others to the homework bucket,
     * under a new name; position (when not negative) is added to the name.
     */
    fun uploadPhoto(
        isOnline: Boolean, isCompress: Boolean, filePath: String, handler: QNUploadCompletionHandler,
        progressHandler: UpProgressHandler?, cancellationSignal: UpCancellationSignal?,
        position: Int, checkCrc: Boolean
    ) {
        uploadPhoto(
            isOnline, compressor(isCompress), filePath, newToken(isOnline, filePath, position),
            handler, progressHandler, cancellationSignal, position, checkCrc
        )
    }

    fun uploadPhoto(
        isOnline: Boolean, isCompress: Boolean, filePath: String, token: QNUploadToken,
        handler: QNUploadCompletionHandler, progressHandler: UpProgressHandler?,
        cancellationSignal: UpCancellationSignal?
    ) {
        uploadPhoto(isOnline, compressor(isCompress), filePath, token, handler, progressHandler, cancellationSignal, -1, false)
    }

    fun uploadPhoto(
        isOnline: Boolean, filePath: String, handler: QNUploadCompletionHandler,
        cancellationSignal: UpCancellationSignal?, position: Int, checkCrc: Boolean
    ) {
        uploadPhoto(isOnline, false, filePath, handler, null, cancellationSignal, position, checkCrc)
    }

    /** A photo of the app (homework bucket), uncompressed. */
    fun uploadPhoto(
        filePath: String, handler: QNUploadCompletionHandler,
        cancellationSignal: UpCancellationSignal?, position: Int = -1
    ) {
        uploadPhoto(false, filePath, handler, cancellationSignal, position, false)
    }

    /**
     * Uploads the bytes behind uri under a new name that keeps the file's extension. An unreadable
     * uri reports a failed upload.
     */
    fun uploadFile(uri: Uri, handler: QNUploadCompletionHandler, options: UploadOptions?, isOnline: Boolean) {
        val name = FileUriUtil.getName(uri) ?: ""
        val token = newToken(isOnline, name, -1)
        val data = FileUriUtil.loadUri(uri)
        if (data == null) {
            handler.complete(token.fileName, null, null)
            return
        }
        uploadManager().put(data, token.fileName, token.uploadToken, completion(token, handler), options)
    }

    private fun put(file: File, token: QNUploadToken, handler: QNUploadCompletionHandler, options: UploadOptions) {
        uploadManager().put(file, token.fileName, token.uploadToken, completion(token, handler), options)
    }

    private fun completion(token: QNUploadToken, handler: QNUploadCompletionHandler) =
        UpCompletionHandler { key, info, response -> handler.complete(token.baseUrl + key, info, response) }

    private fun compressor(isCompress: Boolean) = if (isCompress) Compressor(Utils.getApp()) else null

    private fun newToken(isOnline: Boolean, localName: String, position: Int): QNUploadToken {
        val extension = localName.substringAfterLast('.', "jpg")
        val suffix = if (position >= 0) "_$position" else ""
        return getUploadToken(if (isOnline) BASE_YUNSU_PATH else BASE_HOMEWORK_PATH, "${UUID.randomUUID()}$suffix.$extension")
    }

    /** Made again whenever the orange.server setting has changed. */
    @Synchronized
    private fun uploadManager(): UploadManager {
        val server = System.getProperty("orange.server")
        if (uploadManager == null || server != uploadServer) {
            uploadServer = server
            val config = Configuration.Builder()
            if (server != null) {
                val host = server.substringAfter("://").trimEnd('/') + "/$UP_HOST/"
                config.zone(FixedZone(arrayOf(host))).useHttps(server.startsWith("https:"))
                    .putThreshhold(Int.MAX_VALUE) // one form upload per file, to the host above
                com.qiniu.android.collect.Config.isUpload = false // no upload logs to Qiniu's log host
            }
            uploadManager = UploadManager(config.build())
        }
        return uploadManager!!
    }
}
