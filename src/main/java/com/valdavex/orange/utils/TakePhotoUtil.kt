/*
 * Turns camera frames into JPEG files or Bitmaps. save writes the first plane's bytes, cropped to
 * the proxy's crop rectangle by decoding that region and re-encoding it at quality 80. It then
 * stamps an Exif timestamp into the file and, for JPEG frames, copies in the orientation read from
 * the original frame bytes. Image.toBitmap packs the three YUV planes into an NV21 array,
 * compresses that to JPEG and decodes it back. toRotation then turns the result by the given
 * degrees.
 */
package com.valdavex.orange.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.Exif
import com.blankj.utilcode.util.FileIOUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

object TakePhotoUtil {

    private const val IMAGE_QUALITY = 80

    @Throws(IOException::class)
    fun save(image: ImageProxy, savePath: String) {
        FileIOUtils.writeFileFromBytesByStream(savePath, jpegImageToJpegByteArray(image))
        Exif.createFromFileString(savePath).apply {
            attachTimestamp()
            if (image.format == ImageFormat.JPEG) {
                // Orientation is read from the untouched frame bytes, because Bitmap.compress
                // writes no Exif into the cropped copy. rewind is needed because the earlier bulk
                // read left the position at the end.
                val byteBuffer = image.planes[0].buffer
                byteBuffer.rewind()
                val data = ByteArray(byteBuffer.capacity())
                byteBuffer.get(data)
                val exifFromBuffer = Exif.createFromInputStream(ByteArrayInputStream(data))
                orientation = exifFromBuffer.orientation
            }
        }.save()
    }

    private fun jpegImageToJpegByteArray(image: ImageProxy): ByteArray {
        val planes = image.planes
        val buffer = planes[0].buffer
        val data = ByteArray(buffer.capacity())
        buffer.rewind()
        // Bulk get copies the whole capacity from position 0 into data.
        buffer[data]
        return cropByteArray(data, image.cropRect)
    }

    private fun cropByteArray(data: ByteArray, cropRect: Rect?): ByteArray {
        // With no crop rectangle the original bytes are returned as they are, with no re-encoding.
        if (cropRect == null) {
            return data
        }
        val bitmap: Bitmap?
        try {
            // Only the crop region is decoded, not the full frame. Any decoder error is rethrown
            // as a plain Exception.
            val decoder = BitmapRegionDecoder.newInstance(data, 0, data.size, false)!!
            bitmap = decoder.decodeRegion(cropRect, BitmapFactory.Options())
            decoder.recycle()
        } catch (e: Exception) {
            throw Exception("Decode byte array failed with illegal argument.$e")
        }
        if (bitmap == null) {
            throw Exception("Decode byte array failed.")
        }
        val output = ByteArrayOutputStream()
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, output)) {
            throw Exception("Encode bitmap failed.")
        }
        bitmap.recycle()
        val canvasData = output.toByteArray()
        return canvasData
    }


    /**
     * For example, 90 degrees on a 640x480 bitmap returns a 480x640 one.
     */
    fun Bitmap.toRotation(rotationDegrees: Int, recycleOldBM: Boolean = true): Bitmap {
        // 旋转图片 动作
        if (rotationDegrees == 0) {
            return this
        }
        val width: Int = this.width
        val height: Int = this.height
        //创建操作图片用的矩阵对象
        val matrix = Matrix()

        //执行图片的旋转动作
        matrix.postRotate(rotationDegrees.toFloat())
        //创建并返回旋转后的位图对象
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, false).also {
            // createBitmap can return the source itself, so the source is recycled only when a
            // distinct bitmap came back.
            if (recycleOldBM && it != this) {
                recycle()
            }
        }
    }

    fun Image.toBitmap(rotationDegrees: Int): Bitmap {
        val yBuffer = planes[0].buffer
        val uBuffer = planes[1].buffer
        val vBuffer = planes[2].buffer

        // remaining() counts the bytes from each buffer's current position, and the array holds
        // all three planes back to back.
        val ySize = yBuffer.remaining()
        val uSize = uBuffer.remaining()
        val vSize = vBuffer.remaining()

        val nv21 = ByteArray(ySize + uSize + vSize)

        // U and V are swapped
        yBuffer.get(nv21, 0, ySize)
        // NV21 stores chroma as V then U, so the V bytes go right after Y.
        vBuffer.get(nv21, ySize, vSize)
        uBuffer.get(nv21, ySize + vSize, uSize)

        val yuvImage = YuvImage(nv21, ImageFormat.NV21, this.width, this.height, null)
        //压缩
        val out = ByteArrayOutputStream()
        // Encodes the full frame at quality 80 and decodes it back. toRotation gets false, so the
        // decoded bitmap is never recycled here.
        yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), IMAGE_QUALITY, out)

        val imageBytes = out.toByteArray()
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            .toRotation(rotationDegrees, false)
    }

}
