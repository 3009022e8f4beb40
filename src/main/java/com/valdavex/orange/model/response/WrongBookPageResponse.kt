/*
 * A scanned page with its image size, rotation, score and recognized questions, made Parcelable so
 * it can be passed between Android components. writeToParcel and the private Parcel constructor
 * must handle the fields in the same order. The questions list is written as a presence flag, then
 * its size, then each item. Helper getters report whether any questions exist, count them, fetch
 * one by index and join their image URLs.
 */
package com.valdavex.orange.model.response

import android.os.Parcel
import android.os.Parcelable

import com.zenbetor.me2.library.utils.Check

import org.jsoup.helper.StringUtil

class WrongBookPageResponse constructor(): Parcelable {
    var pageId:Int=0
    var useTime:String?=null
    var previewImage:String?=""
    var photoScore:Int=0
    var width:Int=0
    var height:Int=0
    var angle:Int=0
    var questions:ArrayList<KaChaQuestionsBean>?=null
    var singleQuestionMode: Boolean = false

    /**
     * Must stay non-null, because the Parcel constructor asserts it with !! when reading.
     */
    var localPhotoPath = ""

    constructor(pageId: Int, useTime: String?, previewImage: String?, photoScore: Int, width: Int, height: Int,
                angle: Int, questions: ArrayList<KaChaQuestionsBean>?, singleQuestionMode: Boolean,
                localPhotoPath: String) : this() {
        this.pageId = pageId
        this.useTime = useTime
        this.previewImage = previewImage
        this.photoScore = photoScore
        this.width = width
        this.height = height
        this.angle = angle
        this.questions = questions
        this.singleQuestionMode = singleQuestionMode
        this.localPhotoPath = localPhotoPath
    }

    private constructor(parcel: Parcel) : this() {
        pageId = parcel.readInt()
        useTime = parcel.readString()
        previewImage = parcel.readString()
        photoScore = parcel.readInt()
        width = parcel.readInt()
        height = parcel.readInt()
        angle = parcel.readInt()
        // A flag of 0 means the list was null. Otherwise the size follows, and each bean is
        // decoded in order by its own CREATOR.
        questions = if(parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<KaChaQuestionsBean>(size)
            for(index in 0 until size) {
                list.add(KaChaQuestionsBean.CREATOR.createFromParcel(parcel))
            }
            list
        } else {
            null
        }
        // The boolean travels as an int, with 1 meaning true.
        singleQuestionMode = parcel.readInt() != 0
        localPhotoPath = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageId)
        parcel.writeString(useTime)
        parcel.writeString(previewImage)
        parcel.writeInt(photoScore)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(angle)
        // For example, two questions write 1, 2 and then two bean records. A null list writes only
        // 0, which keeps null distinct from an empty list, since an empty list writes 1 and then
        // 0.
        if(null != questions) {
            parcel.writeInt(1)
            parcel.writeInt(questions!!.size)
            for (item in questions!!) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if(singleQuestionMode) 1 else 0)
        parcel.writeString(localPhotoPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when the questions list holds at least one entry according to Check.isEmpty.
     */
    val isScanSuccess: Boolean get() {
        return !Check.isEmpty(questions)
    }

    val questionsSize: Int get() {
        return if(null == questions || questions!!.isEmpty()) {
            0
        } else {
            questions!!.size
        }
    }

    fun getQuestion(position:Int): KaChaQuestionsBean? {
        // Returns null when position is not below the size; with three questions, position 3 gives
        // null.
        return if(questionsSize > position && questions != null) {
            questions!![position]
        } else {
            null
        }
    }

    /**
     * Joins each non-null question's image URL with commas, such as "a.jpg,b.jpg". A null or empty
     * list gives an empty string.
     */
    val questionsPhotoUrl: String get() {
        val urlList = ArrayList<String>()
        if(questions != null) {
            for (item in questions!!) {
                if(item != null) {
                    urlList.add(item.areaData.imgUrl!!)
                }
            }
         }
        return StringUtil.join(urlList, ",")
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Android looks up when
     * recreating this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<WrongBookPageResponse> {
        override fun createFromParcel(parcel: Parcel): WrongBookPageResponse {
            return WrongBookPageResponse(parcel)
        }

        override fun newArray(size: Int): Array<WrongBookPageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
