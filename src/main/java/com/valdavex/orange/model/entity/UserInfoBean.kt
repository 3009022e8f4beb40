/*
 * Holds the logged-in user's profile as one LiteOrm table row, and every instance carries the
 * fixed primary key 1. Getters turn null or empty server values into empty strings, "0" or
 * localised labels. Derived properties turn the numeric authen code and the money fields into
 * display text. The companion reads and writes the stored row through DBUtil.saveGetDB. When the
 * same userId logs in again, save keeps the organisation chosen earlier; for a different user it
 * applies the new grade through saveGrade, which updates HomePageFragment statics and LocalInfo,
 * can rewrite the stored row, and then posts EventSetDefaultGrade.
 */
package com.valdavex.orange.model.entity

import android.content.Context
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.Database.DBUtil
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.litesuits.orm.db.annotation.Mapping
import com.litesuits.orm.db.annotation.PrimaryKey
import com.litesuits.orm.db.annotation.Table
import com.litesuits.orm.db.enums.AssignType
import com.litesuits.orm.db.enums.Relation
import com.valdavex.orange.R
import com.valdavex.orange.app.OrangeAPP
import com.valdavex.orange.function.main.home_page.HomePageFragment
import com.valdavex.orange.model.event.EventSetDefaultGrade
import com.valdavex.orange.utils.MoneyUtil
import org.greenrobot.eventbus.EventBus

@Table("UserInfoBean")
class UserInfoBean {

    /**
     * The app assigns this key rather than the database, and it is always 1.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private val id = 1

    var userId: Long = 0
    var userIdentity = 0
    var nickname: String? = ""
        get() = field ?: ""
    var cloudUsrAccount = ""
    var cloudUsrId = ""

    var account = ""

    var userPhone: String? = ""
        get() {
            if (field == null) field = ""
            return field
        }
    var orgId = 0

    var orgName: String? = ""
        get() = field ?: ""

    /**
     * Rounds mizhuTime, read through its getter so that empty becomes "0", to the nearest Long;
     * for example "12.6" gives 13, and a non-numeric string is caught and yields 0.
     */
    val orangeTime: Long

    get() {
        return try {
            Math.round(mizhuTime!!.toDouble())
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            return 0
        }

    }

    var mizhuTime: String? = ""

    get() {
        // A null or empty stored value reads as "0", so orangeTime can parse it.
        if (Check.isEmpty(field)) {
            return "0"
        } else {
            return field
        }
    }

    var token = ""

    var photoPath: String? = ""
        get() = field ?: ""
    var gradeId = 0
    var gradeName = ""
    var sex: String? = ""
        get() {
            val sexStr = ""
            // Only "M" and "F" map to localised labels from the app context; any other value, null
            // or empty gives an empty string.
            if (Check.isEmpty(field).not()) {
                if ("M" == field) {
                    return OrangeAPP.mContext.getString(R.string.sex_m)
                } else if ("F" == field) {
                    return OrangeAPP.mContext.getString(R.string.sex_f)
                }
            }
            return sexStr
        }
    var context: String? = ""
        get() = field ?: ""
    var userCode = ""

    var subjectId = 0
        private set

    var integ = 0L
    var mizhuCoin = 0.0
        private set

    var mizhuFrozen = 0.0
        private set

    var authen = 0

    var authenStatus: String? = null
        private set

    var booktoken = ""
    var txtoken = ""

    var studentCount = 0
        private set

    var userKeep = 0

    var isWXBinding = 0

    var password: String? = ""
        get() {
            if (field == null) field = ""
            return field
        }

    /**
     * Stored as a one-to-many LiteOrm relation to UserOrgBean rows.
     */
    @Mapping(Relation.OneToMany)
    var orgRelList: ArrayList<UserOrgBean>? = null
        private set

    /**
     * -1 means no organisation has been chosen yet; getCheckOrg then falls back to the first entry
     * of orgRelList.
     */
    var checkOrgId = -1

    /** Whether the user is an organisation (the server's user data says so). */
    var isOrgUser = false

    /**
     * The authen codes are 0 for not certified, 1 in progress, 2 passed and 3 failed; both 0 and 3
     * still need certification.
     */
    val isNeedCertification get() = (authen == 0) || (authen == 3)

    val isCertificationIn get() = (authen == 1)

    val isCertificationPass get() = (authen == 2)

    fun hasOrgListByUser() = (orgRelList != null) && (orgRelList!!.isNotEmpty())

    /**
     * Returns the first entry when checkOrgId is -1, otherwise the entry whose orgId matches. It
     * returns null when the list is null or empty or no entry matches.
     */
    fun getCheckOrg(): UserOrgBean? {
        orgRelList?.let {
            if (it.isNotEmpty()) {
                if (checkOrgId == -1) return it[0]
                it.forEach {
                    if (it.orgId == checkOrgId) return it
                }
            }
        }
        return null
    }

    fun getCertificationState(context: Context): String {

        // A non-empty authenStatus from the server overrides the code-based label, and codes
        // outside 0..3 yield an empty string.
        if (Check.isEmpty(authenStatus).not()) return authenStatus!!

        var label = ""
        when (authen) {
            0 -> label = context.getString(R.string.no_authen)

            1 -> label = context.getString(R.string.authening)

            2 -> label = context.getString(R.string.certified)

            3 -> label = context.getString(R.string.authen_failed)
        }
        return label
    }

    fun getStudentTotal() = MoneyUtil.formatLookCount(studentCount)

    fun isCollected() = (userKeep == 1)

    fun setCollectStatus(collect: Boolean) {
        userKeep = if (collect) 1 else 0
    }

    /**
     * Adds the withdrawable and frozen amounts before formatting; for example 10.5 + 2.0 passes
     * 12.5 to addComma.
     */
    val userInfoIncome get() = MoneyUtil.addComma((mizhuCoin + mizhuFrozen))

    val canWithdrawIncome get() = MoneyUtil.addComma(mizhuCoin)

    fun getContextNormal(): String {
        if (Check.isEmpty(context)) {
            // Fixed fallback introduction, shown when context is null or empty.
            return "教师还未向大家介绍自己哦！"
        } else {
            return context!!
        }
    }

    fun isBindWX() = (isWXBinding == 0)

    companion object {

        fun get(): UserInfoBean {
            // Reads the stored bean by passing a null object to saveGetDB.
            return DBUtil.saveGetDB(null, UserInfoBean::class.java)
        }

        fun save(loginBean: UserInfoBean): UserInfoBean {
            val lastUserInfo = get()
            // When the same user logs in again, the earlier checked organisation is kept unless
            // the new bean already carries one. A different user gets their grade applied without
            // a separate DB write, because the row is saved just below.
            if (lastUserInfo.userId == loginBean.userId) {
                if (loginBean.checkOrgId == -1) loginBean.checkOrgId = lastUserInfo.checkOrgId
            } else {
                saveGrade(loginBean.gradeId, loginBean.gradeName, false)
            }
            return DBUtil.saveGetDB(loginBean, UserInfoBean::class.java)
        }

        fun saveGrade(gradeId: Int, gradeName: String, saveInfoToDB: Boolean) {
            // A gradeId of 0 counts as unset: nothing is updated and no event is posted.
            if (gradeId == 0) return

            HomePageFragment.GRADE_ID = gradeId
            HomePageFragment.GRADE_NAME = gradeName

            LocalInfo.saveGrade(gradeId, gradeName)

            // save is called with a bean read back from storage, so its userId matches and save
            // does not call saveGrade again, which avoids recursion.
            if (saveInfoToDB) {
                val lastUserInfo = get()
                lastUserInfo.gradeId = gradeId
                lastUserInfo.gradeName = gradeName
                save(lastUserInfo)
            }
            // Posted last, so subscribers see the statics and LocalInfo already updated.
            EventBus.getDefault().post(EventSetDefaultGrade())
        }
    }

}
