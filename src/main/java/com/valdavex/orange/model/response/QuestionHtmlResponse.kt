/*
 * Carries one question's HTML with its subject, knowledge ids and id, plus a commitSuccess flag,
 * and implements Parcelable so it can be passed between Android components. writeToParcel and
 * Creator.createFromParcel must stay in step: five values, four passed through the constructor and
 * the flag set afterwards.
 */
package com.valdavex.orange.model.response

import android.os.Parcel
import android.os.Parcelable

class QuestionHtmlResponse : Parcelable {
    var subjectId: Int = 0
    var questionHtml: String = ""
    var knowledgeIds: String = ""
    var id: Int = 0
    var commitSuccess: Boolean = false


    constructor() {}

    constructor(subjectId: Int, questionHtml: String, knowledgeIds: String, id: Int) {
        this.subjectId = subjectId
        this.questionHtml = questionHtml
        this.knowledgeIds = knowledgeIds
        this.id = id
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: Int, String, String, Int, Int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.subjectId)
        dest.writeString(this.questionHtml)
        dest.writeString(this.knowledgeIds)
        dest.writeInt(this.id)
        // The flag travels as 1 or 0, and createFromParcel treats any nonzero value as true.
        dest.writeInt(if (this.commitSuccess) 1 else 0)
    }

    class Creator : Parcelable.Creator<QuestionHtmlResponse> {
        override fun createFromParcel(source: Parcel): QuestionHtmlResponse {
            return QuestionHtmlResponse(source.readInt(), source.readString()!!, source.readString()!!, source.readInt())
                .apply { commitSuccess = source.readInt() != 0 }
        }

        override fun newArray(size: Int): Array<QuestionHtmlResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionHtmlResponse> = Creator()
    }
}
