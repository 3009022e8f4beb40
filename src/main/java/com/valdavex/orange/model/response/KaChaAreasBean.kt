/*
 * Describes an OCR crop area kept in a 720-wide reference space and converts it to screen pixels
 * and to a crop image URL. localRectSize scales the stored box to the screen width and caches it
 * in mRect. updateAreas compares a new screen rect with that cache, so localRectSize must be read
 * first or mRect!! throws. When the area changes, createCropImageUrl rebuilds imgUrl from the page
 * preview and localChanged is set. writeToParcel and Creator must keep the same field order.
 */
package com.valdavex.orange.model.response

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.ScreenUtil

//OCR识别区域参数
class KaChaAreasBean (
    var imgUrl: String? = null,
    var x: Int = 0,
    var y: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var rotate: Int = 0,

    //用来标识是否需要重新处理imgUrl
    var localChanged: Boolean = false
) : Parcelable {
    var mRect: Rect? = null

    val localRectSize: Rect
        get() {

            // For example, a 1080-pixel-wide screen gives scale 1.5, so x 100 maps to 150 pixels.
            val scale = ScreenUtil.getScreenWidth() / PHOTO_SIZE
            val localX = scale * x
            val localY = scale * y
            val localWidth = scale * width
            val localHeight = scale * height
            mRect = Rect(
                localX.toInt(),
                localY.toInt(),
                (localX + localWidth).toInt(),
                (localY + localHeight).toInt()
            )
            return mRect!!
        }

    fun updateAreas(
        data: WrongBookPageResponse,
        photoW: Int,
        rect: Rect
    ): KaChaAreasBean {
        //新区域未包含原区域时重新计算
        if (!rect.contains(mRect!!)) {
            // Dividing by this scale maps screen pixels back to the 720 space; photoW 1440 gives
            // scale 2, so rect.left 300 becomes x 150.
            val scale = photoW / PHOTO_SIZE
            //图片显示的大小
            x = (rect.left / scale).toInt()
            y = (rect.top / scale).toInt()
            width = ((rect.right - rect.left) / scale).toInt()
            height = ((rect.bottom - rect.top) / scale).toInt()
            createCropImageUrl(data)
            this.localChanged = true
        }

        return this

    }

    fun createCropImageUrl(data: WrongBookPageResponse) {
        // Scales the 720-space box up to the page's own width, so data.width 1440 doubles every
        // value, then appends width, height, x and y in that order.
        val scale = data.width / PHOTO_SIZE
        var imgPathNew = data.previewImage + "/gravity/NorthWest/rotate/-0.0/crop/"
        imgPathNew += ("!" + width * scale + "x"
                + height * scale + "a" + x * scale + "a"
                + y * scale)
        imgUrl = imgPathNew
        L.e("imgUrl changed:$imgUrl")
    }

    companion object {
        const val PHOTO_SIZE = 720F

        @JvmField
        val CREATOR: Parcelable.Creator<KaChaAreasBean> = Creator()

        fun createNewAreas(data: WrongBookPageResponse, photoW: Int, photoH: Int): KaChaAreasBean {

            // The new area is centred and half the photo in each dimension; a 720 by 1000 photo
            // gives w 360, h 500 and scale 1, so x is 180 and y is 250.
            val w = photoW / 2
            val h = photoH / 2
            val scale = photoW / PHOTO_SIZE
            val areasBean = KaChaAreasBean()
            //显示图片的大小（0,0）从左上角开始计算
            areasBean.x = ((photoW - w) / 2 / scale).toInt()
            areasBean.y = ((photoH - h) / 2 / scale).toInt()
            areasBean.width = (w / scale).toInt()
            areasBean.height = (h / scale).toInt()
            areasBean.createCropImageUrl(data)
            areasBean.localChanged = true
            return areasBean
        }
    }

    class Creator : Parcelable.Creator<KaChaAreasBean> {
        override fun createFromParcel(parcel: Parcel): KaChaAreasBean {
            // Reads fields in the order writeToParcel writes them; mRect is not parcelled, so it
            // stays null after this.
            return KaChaAreasBean(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<KaChaAreasBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgUrl)
        parcel.writeInt(x)
        parcel.writeInt(y)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(rotate)
        // The flag is written as 1 or 0 to match the != 0 read in Creator.
        parcel.writeInt(if (localChanged) 1 else 0)
    }

}
