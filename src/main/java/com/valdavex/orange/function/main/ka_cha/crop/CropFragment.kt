/*
 * Crop screen that loads a photo, lets the user crop and rotate it, then hands the cropped file to
 * CropPresenter for upload. It has two modes. With autoScan, the iv_cropScanFull view crops in
 * place; otherwise a CustomUCropFragment is added under fragmentGroup_Crop and reports back
 * through onCropFinish. Both paths meet in onCropResult, which shows the result, marks the submit
 * button's tag and calls uploadPhoto. The presenter answers through uploadResponse, and a true tag
 * lets a later press re-upload without cropping again.
 */
package com.valdavex.orange.function.main.ka_cha.crop

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import butterknife.OnClick

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.FragmentUtils
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.StorageUtil
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBasePFragment
import com.valdavex.orange.function.main.ka_cha.crop.fragment.CustomUCropFragment
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.model.AspectRatio

import kotlinx.android.synthetic.main.fragment_crop.view.*

import java.io.File

class CropFragment: OrangeBasePFragment<CropPresenter>(),
        CropContract.View, UCropFragmentCallback{

    private var mAutoScan = false
    private var mSendPhotoToKaChaH5 = false
    private var mPhotoPath = ""
    /**
     * Target file for the crop, replaced on every initCrop call; both crop modes write here and
     * uploadPhoto sends this path.
     */
    private var mCropPath = ""
    private var mCropType = 1
    /**
     * Set only when mAutoScan is false, which is why later calls on it use ?.
     */
    private var mCropFragment : CustomUCropFragment? = null

    companion object {
        /**
         * These keys differ from CropActivity's: here autoScan is "02" and the H5 flag is "03".
         * initIntent must read them under the same keys.
         */
        fun newInstance(photoPath:String, cropType: Int, autoScan: Boolean=false, sendPhotoToKaChaH5: Boolean=false) = CropFragment().apply{
            arguments = Bundle().apply {
                putString("Intent_args_00", photoPath)
                putInt("Intent_args_01", cropType)
                putBoolean("Intent_args_02", autoScan)
                putBoolean("Intent_args_03", sendPhotoToKaChaH5)
            }
        }
    }

    override fun initPresenter() = CropPresenter()
    /**
     * Left empty; progress is shown through crop_loading and group_loading instead.
     */
    override fun loadingProgress(showLoader: Boolean) {}

    override fun initIntent(bundle: Bundle) {
        super.initIntent(bundle)
        mPhotoPath = bundle.getString("Intent_args_00").toString()
        mCropType = bundle.getInt("Intent_args_01", 1)
        mAutoScan = bundle.getBoolean("Intent_args_02",false)
        mSendPhotoToKaChaH5 = bundle.getBoolean("Intent_args_03",false)
        L.e("开始裁剪:${mPhotoPath}")
    }


    override fun initView() {
        super.initView()
        // Type 0 shows tv_point_singMode; the same type also fixes the uCrop aspect ratio in
        // initCrop.
        if(mCropType == 0) view!!.tv_point_singMode.visibility = View.VISIBLE
        initCrop(mPhotoPath)
    }

    /**是否再载入图片路径，如果路径为空就认为载入中*/
    private fun isLoading() =  Check.isEmpty(mPhotoPath) || view!!.crop_loading.visibility == View.VISIBLE

    override fun getContentViewId() =  R.layout.fragment_crop


    /**设置图片路径，并开始图片没裁切*/
    fun initCrop(photoPath: String){
        mPhotoPath = photoPath
        // An empty path leaves crop_loading visible and returns early, so isLoading stays true.
        // Submit and rotate then do nothing until a non-empty path is passed in.
        if (Check.isEmpty(mPhotoPath)){
            view!!.crop_loading.visibility = View.VISIBLE
            return
        }
        view!!.crop_loading.visibility = View.GONE
        L.e("裁剪前的图片size："+ FileUtils.getSize(mPhotoPath))
        mCropPath = StorageUtil.getCreateNewImageStoragePath()
        val sourceUri = Uri.fromFile(File(mPhotoPath))
        val saveUri = Uri.fromFile(File(mCropPath))

        if (mAutoScan){
            view!!.iv_cropScanFull.visibility = View.VISIBLE
            view!!.iv_cropScanFull.setImageToCrop(sourceUri, saveUri)
        }else{
            view!!.fragmentGroup_Crop.visibility = View.VISIBLE
            // The bottom controls are hidden because this screen's own rotate and submit buttons
            // drive the crop fragment.
            val options = UCrop.Options().apply {
                setHideBottomControls(true)
                setShowCropGrid(false)
                setFreeStyleCropEnabled(true)
                setDimmedLayerColor(Color.parseColor("#66222222"))
                setCropFrameColor(ContextCompat.getColor(mActivity, R.color.orange_light))
                setCompressionQuality(65)
                // For type 0 the only option is width 1 to height 0.5, a 2:1 frame, selected at
                // index 0.
                if (mCropType == 0) setAspectRatioOptions(0, AspectRatio(null, 1f, 0.5f))
            }
            val extras = Bundle().apply {
                putParcelable(UCrop.EXTRA_INPUT_URI, sourceUri)
                putParcelable(UCrop.EXTRA_OUTPUT_URI, saveUri)
                // uCrop reads its input URI, output URI and options from these extras, so the crop
                // is saved to mCropPath.
                putAll(options.optionBundle)
            }

            mCropFragment = CustomUCropFragment.newInstance(extras)
            // Routes the crop result to onCropFinish.
            mCropFragment!!.setCallback(this)
            FragmentUtils.add(childFragmentManager, mCropFragment!!, com.valdavex.me2.cloundclass.wenmeng.R.id.fragmentGroup_Crop)
        }
    }

    @OnClick(R.id.btn_cropSubmit, R.id.iv_crop_rotate, R.id.iv_crop_cancel)
    fun onClick(v: View) {
        when (v.id) {
            com.valdavex.me2.cloundclass.wenmeng.R.id.btn_cropSubmit -> {
                if (isLoading()) return
                // A true tag means a crop already succeeded, so only the upload is retried.
                // Otherwise the crop runs first and its callback starts the upload.
                if (view!!.btn_cropSubmit.tag != null && (view!!.btn_cropSubmit.tag as Boolean)) uploadPhoto()
                else {
                    // Locks submit and rotate before cropping, so a second tap cannot start
                    // another crop while one is running.
                    startUploadViewChange(true)
                    if (mAutoScan) view!!.iv_cropScanFull.cropAndSaveImage(mPhotoPath, mCropPath,object : BitmapCropCallback{
                        override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int)=onCropResult(true)
                        override fun onCropFailure(t: Throwable) = onCropResult(false)
                    })
                    else mCropFragment?.cropAndSaveImage()
                }
            }
            // Delegates to the activity so its back handling runs: reopening the photo screen and
            // clearing the cache.
            R.id.iv_crop_cancel -> mActivity.onBackPressed()
            com.valdavex.me2.cloundclass.wenmeng.R.id.iv_crop_rotate -> {
                if (isLoading()) return
                if(mAutoScan){
                    // Rotation in autoScan mode finishes in the listener. Until then the overlay
                    // stays visible, which makes isLoading block further taps, and the rotate
                    // button stays dimmed.
                    view!!.crop_loading.visibility = View.VISIBLE
                    view!!.iv_crop_rotate.clickAlpha(false)
                    view!!.iv_cropScanFull.rotateByAngle(-90,object : View.OnClickListener{
                        override fun onClick(v: View) {
                            view!!.crop_loading.visibility = View.GONE
                            view!!.iv_crop_rotate.clickAlpha(true)
                        }
                    })
                }else mCropFragment?.rotate()
            }
        }
    }

    private fun uploadPhoto(){
        startUploadViewChange(true)
        // Uploads the cropped file, not the original, and switches the label to the uploading
        // text.
        mPresenter.uploadPhoto(mCropPath, mCropType, mSendPhotoToKaChaH5)
        setUploadState(true)
    }



    private fun startUploadViewChange(upload: Boolean){
        // Posted to the UI thread so it can be called from any thread. true locks the controls and
        // shows group_loading; false restores them so the user can try again.
        mActivity.runOnUiThread {
            if (upload){
                view!!.btn_cropSubmit.isEnabled = false
                view!!.iv_crop_rotate.clickAlpha(false)
                view!!.btn_cropSubmit.visibility = View.INVISIBLE
                view!!.group_loading.visibility = View.VISIBLE
            }else{
                view!!.btn_cropSubmit.isEnabled = true
                view!!.iv_crop_rotate.clickAlpha(true)
                view!!.btn_cropSubmit.visibility = View.VISIBLE
                view!!.group_loading.visibility = View.GONE
            }
        }
    }

    private fun setUploadState(upload: Boolean){
        if(upload) view!!.tv_crop_loadingState.text = "上传中"
        else view!!.tv_crop_loadingState.text = "识别中"
    }

    override fun uploadResponse(success: Boolean) {
        // On success the label changes to the recognition text and the controls stay locked. On
        // failure they unlock, and because the tag is still true, the next press re-uploads
        // without cropping.
        if (success) setUploadState(false)
        else startUploadViewChange(false)
    }

    private fun onCropResult(success: Boolean) {
        if (success) {
            // The crop view is hidden or removed, and the saved file is shown in iv_cropResult
            // instead.
            if (mAutoScan) view!!.iv_cropScanFull.visibility = View.GONE
            else mCropFragment?.let { FragmentUtils.remove(it) }
            view!!.iv_cropResult.setImageURI(Uri.parse(mCropPath))
            view!!.iv_cropResult.visibility = View.VISIBLE
            view!!.btn_cropSubmit.tag = true
            L.e("裁剪后图片大小："+FileUtils.getSize(mCropPath))
            uploadPhoto()
        }else uploadResponse(false)
    }

    override fun onCropFinish(result: UCropFragment.UCropResult?) {
        // Any result code other than RESULT_OK counts as a failed crop.
        result?.let {  onCropResult(result.mResultCode == Activity.RESULT_OK) }
    }

}
