/*
 * sourceType 2 selects the picker; any other value, including the default 0, selects the
 * take-photo activity.
 */
package com.valdavex.orange.model.entity

class KaChaH5TakePhotoBean : KaChaH5CallBackBean() {


    private var sourceType: Int = 0

    val isUseTakePhotoActivity: Boolean
        get() = sourceType != 2

    val isUsePickerPhoto: Boolean
        get() = sourceType == 2
}
