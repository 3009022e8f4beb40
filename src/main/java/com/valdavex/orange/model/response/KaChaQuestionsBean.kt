/*
 * Holds one question's number, mark, type, areas and local HTML content, and moves them across
 * Android Parcels. writeToParcel and CREATOR.createFromParcel must keep the same field order: num,
 * mark, type, a presence flag with count and areas, localOldNum, then a presence flag and the HTML
 * content. areaData and htmlData give non-null views over the nullable backing fields.
 */
package com.valdavex.orange.model.response

import android.os.Parcel
import android.os.Parcelable

class KaChaQuestionsBean(
    var num: Int = 0,
    var mark: Int = 0,
    var type: Int = 0,
    private var areas: MutableList<KaChaAreasBean>? = null,
    var localOldNum: Int = 0,
    private var localHtmlContent: QuestionHtmlResponse? = null
) : Parcelable {

    /**
     * Only the first stored area is exposed; a null or empty list yields a fresh KaChaAreasBean
     * that is not stored.
     */
    var areaData: KaChaAreasBean
        get() = areas?.firstOrNull() ?: KaChaAreasBean()
        set(area) {
            // Setting replaces the whole list with a one-element list, so extra areas read from a
            // parcel are dropped.
            areas = mutableListOf(area)
        }

    var htmlData: QuestionHtmlResponse
        get() = localHtmlContent ?: QuestionHtmlResponse()
        set(data) {
            localHtmlContent = data
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(num)
        parcel.writeInt(mark)
        parcel.writeInt(type)
        // The local copy lets the non-null smart cast hold during the loop.
        val areas = areas
        if (areas != null) {
            // Flag then size lets the reader rebuild the list: two areas write 1, 2, then both
            // areas, while an empty list writes 1, 0 and null writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(areas.size)
            for (area in areas) {
                area.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(localOldNum)
        if (localHtmlContent != null) {
            parcel.writeInt(1)
            localHtmlContent?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KaChaQuestionsBean> = object : Parcelable.Creator<KaChaQuestionsBean> {
            override fun createFromParcel(parcel: Parcel): KaChaQuestionsBean {
                val num = parcel.readInt()
                val mark = parcel.readInt()
                val type = parcel.readInt()
                val areas: MutableList<KaChaAreasBean>?
                if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    val list = ArrayList<KaChaAreasBean>(size)
                    // Counting down from the written size means a size of 0 still gives an empty,
                    // non-null list.
                    while (size != 0) {
                        list.add(KaChaAreasBean.CREATOR.createFromParcel(parcel))
                        size--
                    }
                    areas = list
                } else {
                    areas = null
                }
                val localOldNum = parcel.readInt()
                val localHtmlContent =
                    if (parcel.readInt() != 0) QuestionHtmlResponse.CREATOR.createFromParcel(parcel) else null
                return KaChaQuestionsBean(num, mark, type, areas, localOldNum, localHtmlContent)
            }

            override fun newArray(size: Int): Array<KaChaQuestionsBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
