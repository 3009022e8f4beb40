/*
 * Builds a profile edit request in which modifyType names the one field being changed, and the
 * factory sets only that field.
 */
package com.valdavex.orange.model.request

class ModifyUserInfoRequest {

    companion object {
        //修改昵称
        const val EDIT_NICKNAME = 0
        //修改我的说我，简介
        const val EDIT_MY_CONTEXT = 1
        //修改用户头像
        const val EDIT_USER_PHOTO = 2
        //修改用户性别
        const val EDIT_SEX = 3
        //修改用户年级
        const val EDIT_GENDER = 4
        //修改学校
        const val EDIT_SCHOOL = 5

        /**
         * 传入需要修改的内容，返回对应类型Request
         *
         * @param newValue
         */
        fun getModifyUserInfoByEdit(newValue: String, modifyType: Int): ModifyUserInfoRequest {
            val request = ModifyUserInfoRequest()
            request.modifyType = modifyType
            // Only the field matching modifyType is filled. An unrecognised type still records
            // modifyType, but every field keeps its default.
            when (modifyType) {
                EDIT_NICKNAME -> request.nickname = newValue
                EDIT_MY_CONTEXT -> request.context = newValue
                EDIT_USER_PHOTO -> request.photoPath = newValue
                EDIT_SEX -> request.sex = newValue
                // EDIT_GENDER fills gradeId. newValue must be a decimal integer, or toInt throws
                // NumberFormatException. For example, "3" gives gradeId 3.
                EDIT_GENDER -> {
                    request.gradeId = newValue.toInt()
                }
                // The same parsing rule applies: "12" sets schoolId to 12, and a non-number
                // throws.
                EDIT_SCHOOL -> {
                    request.schoolId = newValue.toInt()
                }
            }
            return request
        }
    }

    /**
     * Stays -1 until the factory sets a type. The factory never sets userPhone.
     */
    var modifyType = -1
    var nickname: String? = null
    var sex: String? = null
    var userPhone: String? = null
    var schoolId: Int = 0
    var gradeId: Int = 0
    var context: String? = null
    var photoPath: String? = null
}
