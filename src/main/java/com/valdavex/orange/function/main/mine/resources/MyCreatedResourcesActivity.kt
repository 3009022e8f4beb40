/*
 * Shows the current user's own resource list in a hosted fragment and lets them add new resources
 * through a bottom dialog. The toolbar's add button opens the dialog, whose choices lead to a WPS
 * guide screen, an image picker, or the system file chooser for PPT, PPTX and PDF files. Picked
 * images go to SharePPTActivity as a list of paths, while a chosen document goes there as a uri
 * once its name passes the suffix check in isPPT. Results come back through onActivityResult,
 * which also reloads the fragment's list for request code 200.
 */
package com.valdavex.orange.function.main.mine.resources

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.FragmentUtils
import com.caimuhao.rxpicker.RxPicker
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.DialogUtil
import com.zenbetor.me2.library.utils.FileUriUtil
import com.zenbetor.me2.library.utils.FragmentManagerUtils
import com.zenbetor.me2.library.utils.L
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.function.main.mine.resources.wps.WPSPPTInfoActivity
import com.valdavex.orange.receiver.share_ppt.SharePPTActivity

import io.reactivex.functions.Consumer

class MyCreatedResourcesActivity : OrangeBaseActivity() {

    /**
     * Held so onActivityResult can ask the fragment to reload; null until initView finds or
     * creates it.
     */
    private var mFragment: MyResourcesFragment? = null

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // If an image pick under this class's tag was still under way when the activity was
        // recreated, picker is called again with the same tag to resubscribe to its result.
        if (RxPicker.isUsing(javaClass.name)) {
            picker()
        }
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.label_userItemResourceManager)
        setRightToolBarSrc(R.mipmap.icon_add_grey) {
            upload()
        }
        // Looking the fragment up first keeps a recreated activity from adding a second copy on
        // top of the one the fragment manager restored.
        mFragment = FragmentManagerUtils.getFragment(supportFragmentManager, MyResourcesFragment::class.java)
        if (null == mFragment) {
            // Created as TEACHER, so the presenter loads the resources this user created rather
            // than bought ones.
            mFragment = MyResourcesFragment.newInstance(MyResourcesFragment.TEACHER)
            FragmentUtils.add(supportFragmentManager, mFragment!!, R.id.fragment_container)
        }
    }

    /**
     * A new bottom dialog is built on every tap; each option dismisses it before acting, and
     * cancel or a touch outside only closes it.
     */
    private fun upload() {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_upload_ppt, null)
        var dialog = Dialog(mContext, R.style.DialogStyle)
        DialogUtil.dialogFromBottomForPhone(dialog)
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.resource_upload_wps).setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(mContext, WPSPPTInfoActivity::class.java))
        }
        view.findViewById<View>(R.id.resource_upload_photo).setOnClickListener {
            dialog.dismiss()
            picker()
        }
        view.findViewById<View>(R.id.resource_upload_ppt).setOnClickListener {
            dialog.dismiss()
            val intent = Intent(Intent.ACTION_GET_CONTENT).also { intent ->
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "application/vnd.ms-powerpoint|application/vnd.openxmlformats-officedocument.presentationml.presentation|application/pdf"
                // EXTRA_MIME_TYPES lists the three accepted types one by one so the chooser can
                // filter on all of them.
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/pdf"))
            }
            // The chosen file comes back in onActivityResult under REQUEST_CODE_FOR_SINGLE_FILE.
            startActivityForResult(intent, REQUEST_CODE_FOR_SINGLE_FILE)
        }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    private fun picker() {
        // Multi-select with limit(1, 16); an empty selection does nothing, otherwise the image
        // paths are copied out in order and passed to SharePPTActivity with no uri.
        RxPicker.of().single(false).limit(1, 16)
                .start(this, javaClass.name).subscribe(Consumer {
                    if (Check.isEmpty(it)) return@Consumer
                    val paths = ArrayList<String>()
                    for (item in it) {
                        paths.add(item.path)
                    }
                    SharePPTActivity.start(this, null, paths)
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results of either request are ignored.
        if (Activity.RESULT_OK != resultCode) return
        if (requestCode == REQUEST_CODE_FOR_SINGLE_FILE && data != null) {
            var uri = data.data!!
            val supportPPT = isPPT(uri.toString())
            // Fall back to the resolved file path when the uri itself has no usable extension
            val file = if (supportPPT) null else FileUriUtil.getFileFromUri(uri)
            if (supportPPT || isPPT(file?.path)) {
                SharePPTActivity.start(this, uri, null)
            } else {
                // Not support
                L.e("PPT uri is -> $uri Authority is -> ${uri.authority}")
                showMsg(getString(R.string.just_ppt))
            }
        } else if (requestCode == 200) {
            // Request code 200 only reloads the list; its result data is not read.
            mFragment?.reRefresh()
        }
    }

    /**
     * Matches by suffix only and is case-sensitive, so deck.PPTX is rejected, and null, as when no
     * file could be resolved, counts as unsupported.
     */
    private fun isPPT(url: String?): Boolean {
        return if (url == null) false else (url.endsWith("ppt") || url.endsWith("pptx") || url.endsWith("pdf"))
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_for_fragment
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

}
