/*
 * Lets the user edit one profile text field, picked by an integer extra, then sends the new value
 * to the server and stores it locally. start puts the type into the intent, initIntent reads it
 * back, and initView uses it to choose the title, starting text, length limit and hint. A text
 * watcher compares the trimmed input with the starting text to enable or dim the toolbar submit
 * text. submit sends the trimmed text and, only on success, writes it into the saved user info and
 * closes the screen.
 */
package com.valdavex.orange.function.main.mine.info.edit

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.api.response.EmptyBean
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.valdavex.orange.R
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.model.request.ModifyUserInfoRequest

import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_edit_info.*

class EditInfoActivity : OrangeBaseActivity() {

    // Stays -1 when the extra is missing; then initView sets no title, starting text or filter,
    // and the hint is empty.
    private var mModifyType = -1 // 0 昵称 ；1简介
    // Starting text taken from the stored user info; null for an unknown type or an unset field.
    private var mDefaultContent: String? = null

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        mModifyType = intent.getIntExtra("Intent_args_00", -1)
    }

    override fun initView() {
        super.initView()

        var content: String? = null

        when (mModifyType) {
            0 -> {
                setToolBarTitle("修改昵称")
                content = UserInfoBean.get().nickname
                // LengthFilter also applies to pasted text and to setText, so a longer stored
                // nickname would be cut to 15 characters when shown.
                et_info.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))

            }
            1 -> {
                setToolBarTitle("修改简介")
                content = UserInfoBean.get().context
                et_info.setLines(5)
                et_info.gravity = Gravity.TOP
                et_info.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(60))
            }
        }

        setRightToolBarText(R.string.submit, View.OnClickListener {
            submit()
        })

        val hint = when (mModifyType) {
            0 -> "例：小小橙"
            1 -> "教师简介..."
            else -> ""
        }
        et_info.hint = hint
        // Kept untrimmed, so a stored value with surrounding spaces never equals the trimmed input
        // and any edit enables submit.
        mDefaultContent = content
        if (mDefaultContent != null)
            et_info.setText(mDefaultContent)
        // Puts the cursor after the prefilled text.
        et_info.setSelection(et_info.length())

        // Submit starts disabled because the field still holds the unchanged starting text.
        canEdit(false)
    }

    override fun initListener() {
        super.initListener()
        // 输入框的监听
        et_info.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setClearIconVisible(if (s!!.length > 0) true else false)
                if (Check.isEmpty(et_info.text.toString())) {
                    canEdit(false)
                } else {
                    val s1 = et_info.text.toString()
                    // Only this comparison trims; for example, with default "abc", typing "abc "
                    // trims to "abc" and keeps submit disabled.
                    if (s1.trim() == mDefaultContent) {
                        canEdit(false)
                    } else {
                        canEdit(true)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The clear icon shows only while the field has focus and is not empty.
        et_info.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                setClearIconVisible(if (et_info.text!!.length > 0) true else false)
            else setClearIconVisible(false)
        }

        // Clearing goes through onTextChanged, which hides the icon and disables submit.
        icon_delete.setOnClickListener { et_info.setText("") }
    }

    override fun filterViewByIds(): Array<View> = arrayOf(icon_delete)

    /**
     * 输入框内容清除按钮的显示逻辑
     */
    private fun setClearIconVisible(visible: Boolean) {
        icon_delete.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun submit() {
        KeyboardUtils.hideSoftInput(this)
        val content = et_info.text.toString().trim()
        // The request is built from the trimmed text and the type; BaseObserver routes the result
        // to the success or error consumer.
        ApiRetrofit.getInstance().modifyUserInfo(ModifyUserInfoRequest.getModifyUserInfoByEdit(content, mModifyType),
                BaseObserver(this, Consumer<EmptyBean> {
                    // The cached bean is changed and saved again; the nickname is also stored
                    // separately through LocalInfo.
                    val me2Obj = UserInfoBean.get()
                    when (mModifyType) {
                        0 -> { // 修改昵称
                            me2Obj.nickname = content
                            LocalInfo.saveNickName(content)
                        }

                        1 -> { // 修改简介
                            me2Obj.context = content
                        }
                    }
                    UserInfoBean.save(me2Obj)
                    finish()
                }, Consumer<Throwable> { t -> showMsg(t.message) }))

    }

    // 判断文本框里的字符串是否可以提交
    private fun canEdit(can: Boolean) {
        toolBarTVSubtitle.isEnabled = can
        // Dims to 0.2 alpha while disabled so the state is visible.
        toolBarTVSubtitle.alpha = if (can) 1f else 0.2f
    }

    override fun doDestroy() {
        super.doDestroy()
        KeyboardUtils.hideSoftInput(this)
    }

    override fun isShowToolbar(): Boolean = true

    override fun getContentViewId(): Int = R.layout.activity_edit_info

    companion object {

        fun start(modifyType: Int) {

            // Uses the current top activity as the context.
            ActivityUtils.startActivity(Intent(ActivityUtils.getTopActivity(), EditInfoActivity::class.java)
                    .putExtra("Intent_args_00", modifyType))
        }
    }
}
