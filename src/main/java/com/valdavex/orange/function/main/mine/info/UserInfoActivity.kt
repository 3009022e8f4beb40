/*
 * Shows the user's profile from UserInfoBean and lets the user change the photo, nickname, sex,
 * school, grade and teacher introduction. Most fields open other activities. Photo and sex changes
 * go through UserInfoPresenter, which calls modifyUserInfoSuccess when done so the screen reloads.
 * A new photo goes from the picker or camera to a crop step, then to onActivityResult with
 * UCrop.REQUEST_CROP, then to the presenter. Because setData runs in onResume, edits saved on
 * other screens appear when the user returns.
 */
package com.valdavex.orange.function.main.mine.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import butterknife.OnClick
import com.caimuhao.rxpicker.RxPicker
import com.caimuhao.rxpicker.utils.CameraHelper
import com.caimuhao.rxpicker.utils.CropHelper
import com.zenbetor.me2.library.customView.ProfileImg
import com.zenbetor.me2.library.customView.RTextView
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBasePActivity
import com.valdavex.orange.function.account.set.phone.SetPhoneActivity
import com.valdavex.orange.function.choice.grade.ChoiceGradeActivity
import com.valdavex.orange.function.choice.school.ChoiceSchoolActivity
import com.valdavex.orange.function.main.mine.info.edit.EditInfoActivity
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.utils.OrangeDialogUtils
import com.yalantis.ucrop.UCrop

/**
 * Request code passed to CameraHelper.take and matched in onActivityResult, so it must differ from
 * UCrop.REQUEST_CROP and from 201 there.
 */
const val CAMERA_REQUEST = 1
class UserInfoActivity : OrangeBasePActivity<UserInfoPresenter>(), UserInfoContract.View {
    /**
     * Set once the user is sent to edit the nickname, after which clickView skips the phone check
     * for this activity. It is also saved in onSaveInstanceState so it survives recreation.
     */
    private var checkPhoneSuccess:Boolean = false
    /**
     * Reloaded from UserInfoBean on each setData, and clickView reads it for the grade, so it
     * relies on onResume having run first.
     */
    private lateinit var mInfo: UserInfoBean
    override fun initPresenter(): UserInfoPresenter = UserInfoPresenter()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read back in onRestoreInstanceState.
        outState.putBoolean("Intent_args_00", checkPhoneSuccess)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        checkPhoneSuccess = savedInstanceState.getBoolean("Intent_args_00")
        // If RxPicker still reports a pick in use under this class name, the subscription is made
        // again so the chosen image still reaches the crop step after recreation.
        if (RxPicker.isUsing(javaClass.name)){
            changeUserIcon()
        }
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.toolbar_user_info)
    }

    override fun getContentViewId(): Int = R.layout.activity_user_info

    override fun isShowToolbar(): Boolean = true

    override fun onResume() {
        super.onResume()
        setData()
    }

    private fun setData(){
        // Read fresh on each call so values saved by the presenter or by other screens are shown.
        mInfo = UserInfoBean.get();
        // The intro group is only made visible here. Without certification it keeps whatever
        // visibility the layout gives it.
        if (mInfo.isCertificationPass){
            val group = findViewById<Group>(R.id.group_teacherIntro)
            group.visibility = View.VISIBLE
        }
        GlideUtil.loadUserHead(mContext, mInfo.photoPath, findViewById<ProfileImg>(R.id.iv_userCover),true)

        findViewById<TextView>(R.id.tv_nickName).text = mInfo.nickname
        findViewById<TextView>(R.id.tv_account).text = mInfo.account
        findViewById<TextView>(R.id.tv_sex).text = mInfo.sex
        findViewById<TextView>(R.id.tv_school).text = mInfo.orgName
        findViewById<TextView>(R.id.tv_grade).text = mInfo.gradeName
        findViewById<TextView>(R.id.tv_teacherIntro).text = mInfo.context
        // Once a school is set, the row is disabled and its drawable cleared, so the school cannot
        // be chosen again from this screen.
        if (!Check.isEmpty(findViewById<TextView>(R.id.tv_school).text.toString())){
            findViewById<RTextView>(R.id.labelItem_school).isEnabled = false
            findViewById<TextView>(R.id.tv_school).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

    }

    override fun modifyUserInfoSuccess() {
        setData()
    }

    @OnClick(value = [
        R.id.labelItem_userPhoto,
        R.id.labelItem_nickName,
        R.id.labelItem_gender,
        R.id.labelItem_school,
        R.id.labelItem_grade,
        R.id.labelItem_teacherIntro])
    fun clickView(v: View){


        when(v.id){
            R.id.labelItem_userPhoto -> {
                // The first listener opens the gallery picker and the second takes a camera photo.
                // Both end in CropHelper.toCropByAvatar.
                OrangeDialogUtils().choiceDialog(this,View.OnClickListener({
                    changeUserIcon()
                }), View.OnClickListener { CameraHelper.take(this@UserInfoActivity, CAMERA_REQUEST) })
            }
            R.id.labelItem_nickName -> {
                // When mustCheckPhone holds and no nickname edit has started yet, a user with no
                // phone gets the bind hint dialog and a user with a phone is sent to
                // SetPhoneActivity.
                if (mPresenter.mustCheckPhone() && !checkPhoneSuccess){
                    if (Check.isEmpty(UserInfoBean.get().userPhone)){
                        OrangeDialogUtils().bindPhoneHintDialog(mContext, 2)
                    }else{
                        SetPhoneActivity.start(true)
                    }

                } else{
                    changeNickName()
                }

            }
            R.id.labelItem_gender -> {
                // "M" or "F" goes to the presenter, which writes it to UserInfoBean.sex on success
                // and triggers setData.
                OrangeDialogUtils().choiceDialog(this, getString(R.string.sex_m), getString(R.string.sex_f),
                        View.OnClickListener { mPresenter.modifySex("M") },
                        View.OnClickListener { mPresenter.modifySex("F") })
            }
            R.id.labelItem_school -> {
                startActivity(Intent(mContext, ChoiceSchoolActivity::class.java))
            }
            R.id.labelItem_grade -> {
                val gradeId = mInfo.gradeId
                ChoiceGradeActivity.start(mContext, gradeId, mInfo.gradeName, true, false)
            }

            R.id.labelItem_teacherIntro ->{
                EditInfoActivity.start(1)
            }
        }

    }

    private fun changeNickName(){
        // Set before launching so that later nickname taps go straight to editing.
        checkPhoneSuccess = true
        EditInfoActivity.start(0)
    }

    private fun changeUserIcon(){
        // Only the first picked image is cropped, and an empty result does nothing.
        RxPicker.of().start(this, javaClass.name).subscribe { images ->
            if (Check.isEmpty(images)) return@subscribe

            CropHelper.toCropByAvatar(this, images[0].path)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera results are cropped from CameraHelper.takeImagePath, and crop results upload the
        // output path. Request code 201 goes on to nickname editing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CAMERA_REQUEST -> {
                    CropHelper.toCropByAvatar(this@UserInfoActivity, CameraHelper.takeImagePath)
                }

                UCrop.REQUEST_CROP ->{
                    // With no output Uri, handling ends without any message.
                    val resultUri = UCrop.getOutput(data!!) ?: return
                    mPresenter.modifyUserPhoto(resultUri.path!!)
                }

                201 ->{
                    changeNickName()
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // Crop errors are only logged, and nothing is shown to the user.
            val error = UCrop.getError(data!!)
            L.e("剪裁失败"+error!!.message)
        }


    }


}
