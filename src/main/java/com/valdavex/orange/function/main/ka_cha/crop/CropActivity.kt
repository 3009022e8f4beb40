/*
 * Full-screen host activity for CropFragment. startActivity packs the photo path, crop type and
 * three flags into positional extras "Intent_args_00" to "Intent_args_04", and initIntent reads
 * them back under the same keys. initView forwards every value except the back-navigation flag to
 * CropFragment.newInstance. A back press can reopen TakePhotoActivity and always clears cached
 * photo files, and finish plays the bottom-out animation to match the bottom-in entry.
 */
package com.valdavex.orange.function.main.ka_cha.crop

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.zenbetor.me2.library.utils.ActivityAnimUtils
import com.zenbetor.me2.library.utils.ClearUtil
import com.zenbetor.me2.library.utils.FragmentManagerUtils
import com.zenbetor.me2.library.utils.ScreenUtil
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.function.main.ka_cha.take_photo.TakePhotoActivity

class CropActivity : OrangeBaseActivity(){

    private var mAutoScan = false


    /**是否返回返回上层TakePhotoActivity*/
    private var mBackTakePhotoActivity = false
    /**
     * Passed on to CropFragment and, on back press, to TakePhotoActivity.
     */
    private var mSendPhotoToKaChaH5 = false
    private var mPhotoPath = ""
    /**
     * Defaults to 1 when the extra is missing; CropFragment gives type 0 a hint view and a fixed
     * aspect ratio.
     */
    private var mCropType = 1

    companion object {
        /**
         * The keys and their order must match initIntent. The new screen slides in from the bottom
         * while the caller stays in place.
         */
        fun startActivity(context: Context, photoPath:String, cropType: Int, backTakePhotoActivity:Boolean = false, autoScan: Boolean = false,sendPhotoToKaChaH5: Boolean = false) {
            ActivityUtils.startActivity(Intent(context, CropActivity::class.java)
                .putExtra("Intent_args_00", photoPath)
                .putExtra("Intent_args_01", cropType)
                .putExtra("Intent_args_02", backTakePhotoActivity)
                .putExtra("Intent_args_03", autoScan)
                .putExtra("Intent_args_04", sendPhotoToKaChaH5)
                , ActivityAnimUtils.getBottomIn(), ActivityAnimUtils.getStay())
        }
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        mPhotoPath = intent.getStringExtra("Intent_args_00").toString()
        mCropType = intent.getIntExtra("Intent_args_01",1)
        mBackTakePhotoActivity = intent.getBooleanExtra("Intent_args_02",false)
        mAutoScan = intent.getBooleanExtra("Intent_args_03",false)
        mSendPhotoToKaChaH5 = intent.getBooleanExtra("Intent_args_04",false)
    }

    override fun initView() {
        super.initView()
        ScreenUtil.setFullScreen(this)
        // The add is skipped when the fragment manager already holds a CropFragment, such as after
        // the activity is recreated, so no second copy is stacked.
        if (FragmentManagerUtils.getFragment(supportFragmentManager, CropFragment::class.java) == null){
            FragmentUtils.add(supportFragmentManager, CropFragment.newInstance(mPhotoPath, mCropType, mAutoScan, mSendPhotoToKaChaH5), R.id.fragment_container)
        }
    }

    override fun getContentViewId() = R.layout.activity_for_fragment


    override fun onBackPressed() {
        // TakePhotoActivity gets the same crop type and H5 flag, so the retaken photo comes back
        // through the same flow. The photo cache is cleared whether or not it is reopened.
        if (mBackTakePhotoActivity)TakePhotoActivity.start(mContext, mCropType, mSendPhotoToKaChaH5)
        ClearUtil.clearCachePhotoFile()
        super.onBackPressed()
    }
    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit animation replaces the default transition.
        ActivityAnimUtils.setBottomOut(this)
    }




}
