/*
 * Shows a paged, refreshable list of either lessons or resources for the organisation the user
 * currently has checked, with a search bar and a drop-down popup for switching organisation. The
 * type passed through getBundle decides both the adapter in initAdapter and the API call in
 * request. XRecyclerView drives loading: its refresh and load-more callbacks call request, and the
 * observer's result goes back to the list through responseData. mOrgId, mSearchContent and
 * mReqGrade hold the query state; each resume compares them with the stored user info and reloads
 * when they are stale.
 */
package com.valdavex.orange.function.main.student.org

import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.blankj.utilcode.util.KeyboardUtils
import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.customView.ClickSingleImageView
import com.zenbetor.me2.library.customView.ClickSingleTextView
import com.zenbetor.me2.library.customView.NoEmojiEditText
import com.zenbetor.me2.library.customView.RTextView
import com.zenbetor.me2.library.customView.recycler.XAdapter
import com.zenbetor.me2.library.customView.recycler.XRecyclerView
import com.zenbetor.me2.library.customView.recycler.XViewHolder
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.KeyBoardUtils
import com.zenbetor.me2.library.utils.ScreenUtil
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.valdavex.orange.R
import com.valdavex.orange.adapter.LessonAdapter
import com.valdavex.orange.adapter.ResourcesAdapter
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.app.base.OrangeBaseFragment
import com.valdavex.orange.function.main.home_page.HomePageFragment
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.model.entity.UserOrgBean
import com.valdavex.orange.model.event.EventUserOrgChanged
import com.valdavex.orange.model.request.SerLessonListByOrgRequest
import com.zyyoona7.lib.EasyPopup

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

class ContentListByOrgFragment : OrangeBaseFragment(), XRecyclerView.XRefreshListener, XRecyclerView.XMoreListener {
    private var mAdapter: XAdapter<UserOrgBean>? = null
    private var mOrgId: Int = 0
    private var mPopup: EasyPopup? = null
    /**
     * Only LESSONS and RESOURCES are handled; any other value leaves the list without an adapter
     * and makes request send nothing.
     */
    private var mType: Int = LESSONS
    private var mKeyboardUtils: KeyBoardUtils? = null
    /**
     * Grade sent with each request, kept as a snapshot so refreshByEmptyOrUserChanged can tell
     * when HomePageFragment.GRADE_ID has changed since the last load.
     */
    private var mReqGrade = HomePageFragment.GRADE_ID
    /**
     * The committed search term sent with requests; it changes only on the search action or on
     * cancel, never while the user is typing.
     */
    private var mSearchContent: String = ""

    override fun initIntent(bundle: Bundle) {
        super.initIntent(bundle)
        // The key must match the one written by getBundle; a missing key yields 0, which matches
        // neither type.
        mType = bundle.getInt("Intent_args_00")
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        initOrgVisible()
        initAdapter()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Runs on every resume, so an organisation, grade or user change made elsewhere is picked
        // up here and reloads the list.
        setCheckedOrg()
        if (mKeyboardUtils == null) {
            mKeyboardUtils = KeyBoardUtils()
        }
        // Registered on each resume and unregistered on pause, so keyboard hides are only handled
        // while the fragment is showing.
        mKeyboardUtils?.registerKeyboardListener(mActivity, object : KeyBoardUtils.OnKeyboardListener {
            override fun onKeyboardShow(p0: Int) {}

            override fun onKeyboardHide(p0: Int) {
                keyboardHide()
            }
        })
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        mKeyboardUtils?.unRegister()
        keyboardHide()
    }

    /**
     * An open bar with no committed term closes; otherwise the field is reset to the committed
     * term and uncommitted edits are dropped, e.g. committed "math", typed "mathx", keyboard
     * hidden, and the field shows "math" again.
     */
    private fun keyboardHide() {
        if (!isSearchOpen()) {
            return
        }

        if (Check.isEmpty(mSearchContent)) {
            searchOpen(false)
        } else {
            reSetSearchContent()
        }
    }

    private fun initOrgVisible() {
        view!!.findViewById<RTextView>(R.id.tv_orgList).visibility = View.VISIBLE
        view!!.findViewById<ClickSingleImageView>(R.id.iv_searchIcon).visibility = View.VISIBLE
    }

    override fun initListener() {
        super.initListener()
        view!!.findViewById<NoEmojiEditText>(R.id.et_search).hint = getString(R.string.hint_search)

        // Focus comes first, then searchOpen refills the committed term, then the keyboard is
        // shown for that field.
        view!!.findViewById<ClickSingleImageView>(R.id.iv_searchIcon).setOnClickListener {
            view!!.findViewById<NoEmojiEditText>(R.id.et_search).requestFocus()
            searchOpen(true)
            KeyboardUtils.showSoftInput(mActivity)
        }

        view!!.findViewById<ClickSingleTextView>(R.id.tv_searchCancel).setOnClickListener {
            searchOpen(false)
            view!!.findViewById<NoEmojiEditText>(R.id.et_search).setText("")
            KeyboardUtils.hideSoftInput(mActivity)
            // Reloads only when a term had been committed, so cancelling a bar that was never
            // searched does not refetch.
            if (mSearchContent != "") {
                mSearchContent = ""
                view!!.findViewById<XRecyclerView>(R.id.rv_list).refreshData()
            }
        }

        view!!.findViewById<NoEmojiEditText>(R.id.et_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val trim: String = view!!.findViewById<NoEmojiEditText>(R.id.et_search).text.toString().trim()
                if (Check.isEmpty(trim)) {
                    return@setOnEditorActionListener true
                }
                view!!.findViewById<NoEmojiEditText>(R.id.et_search).clearFocus()
                // Set before refreshData so the request built from it carries the new term.
                mSearchContent = trim
                KeyboardUtils.hideSoftInput(mActivity)
                view!!.findViewById<XRecyclerView>(R.id.rv_list).refreshData()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun reSetSearchContent() {
        view!!.findViewById<NoEmojiEditText>(R.id.et_search).setText(mSearchContent)
        // Puts the cursor after the restored text.
        view!!.findViewById<NoEmojiEditText>(R.id.et_search).setSelection(mSearchContent.length)
    }

    private fun isSearchOpen(): Boolean = view!!.findViewById<ConstraintLayout>(R.id.rl_search).visibility == View.VISIBLE

    /**
     * The search bar and the org label with search icon are shown exclusively: opening hides the
     * label and icon, closing shows them.
     */
    private fun searchOpen(open: Boolean) {
        view!!.findViewById<RTextView>(R.id.tv_orgList).visibility = if (open) View.GONE else View.VISIBLE
        if (open) {
            reSetSearchContent()
        }
        view!!.findViewById<ClickSingleImageView>(R.id.iv_searchIcon).visibility = if (open) View.GONE else View.VISIBLE
        view!!.findViewById<ConstraintLayout>(R.id.rl_search).visibility = if (open) View.VISIBLE else View.GONE
    }

    private fun setCheckedOrg() {
        val checkOrg: UserOrgBean? = UserInfoBean.get().getCheckOrg()
        // With no checked org, or the same one as loaded, the list is only reloaded when stale; a
        // new org, e.g. mOrgId 0 then checked org 7, sets mOrgId to 7, shows its name and reloads.
        if (checkOrg == null || mOrgId == checkOrg.orgId) {
            refreshByEmptyOrUserChanged()
            return
        }
        mOrgId = checkOrg.orgId
        view!!.findViewById<RTextView>(R.id.tv_orgList).text = checkOrg.orgName
        view!!.findViewById<XRecyclerView>(R.id.rv_list).refreshData()
    }

    private fun refreshByEmptyOrUserChanged() {
        // Reloads when the list is empty, the grade changed, or the list's tag, which holds the
        // user id of the last load, differs from the current user; grade and tag are updated
        // before refreshData so the request uses them.
        if (view!!.findViewById<XRecyclerView>(R.id.rv_list).isDataEmpty || mReqGrade != HomePageFragment.GRADE_ID || view!!.findViewById<XRecyclerView>(R.id.rv_list).tag != LocalInfo.getUserId()) {
            mReqGrade = HomePageFragment.GRADE_ID
            view!!.findViewById<XRecyclerView>(R.id.rv_list).tag = LocalInfo.getUserId()
            view!!.findViewById<XRecyclerView>(R.id.rv_list).refreshData()
        }
    }

    private fun initAdapter() {
        view!!.findViewById<XRecyclerView>(R.id.rv_list).recyclerView.setHasFixedSize(true)
        view!!.findViewById<XRecyclerView>(R.id.rv_list).recyclerView.layoutManager = LinearLayoutManager(mActivity)

        // The adapter and empty-state image follow mType.
        when (mType) {
            LESSONS -> {
                view!!.findViewById<XRecyclerView>(R.id.rv_list).setAdapter(LessonAdapter(mActivity, null))
                view!!.findViewById<XRecyclerView>(R.id.rv_list).setEmptyContent(R.mipmap.empty_lesson_inset)
            }
            RESOURCES -> {
                view!!.findViewById<XRecyclerView>(R.id.rv_list).setAdapter(ResourcesAdapter(mActivity, null))
                view!!.findViewById<XRecyclerView>(R.id.rv_list).setEmptyContent(R.mipmap.empty_resource_inset)
            }
        }
        // This fragment receives both the refresh and load-more callbacks, and both go to request.
        view!!.findViewById<XRecyclerView>(R.id.rv_list).setRefreshList(this@ContentListByOrgFragment, this@ContentListByOrgFragment)
    }

    private fun responseData(data: List<*>?, success: Boolean) {
        if (success) {
            // On success the list takes the data; on failure the list is told the request failed.
            view!!.findViewById<XRecyclerView>(R.id.rv_list).setData(data)
        } else {
            view!!.findViewById<XRecyclerView>(R.id.rv_list).requestFail()
        }
    }

    private fun request() {
        // A single entry keyed "gradeIds" holding the grade as text, e.g. grade 3 gives
        // {"gradeIds": "3"}.
        val gradeIds: MutableMap<String, String> = ArrayMap()
        gradeIds.put("gradeIds", mReqGrade.toString())

        // The page is read from the list at call time, so the same method serves refresh and
        // load-more.
        val request = SerLessonListByOrgRequest(mSearchContent, view!!.findViewById<XRecyclerView>(R.id.rv_list).page, mOrgId, gradeIds)
        when (mType) {
            LESSONS -> ApiRetrofit.getInstance().getLessonListByOrg(request, getBaseObserver())
            RESOURCES -> ApiRetrofit.getInstance().getResourceListByOrg(request, getBaseObserver())
        }
    }

    private fun getBaseObserver(): BaseObserver<*> {
        // A new observer per call; errors mark the list as failed and show the throwable's
        // message.
        return BaseObserver(Consumer<List<*>> {
            responseData(it, true)
        }, Consumer<Throwable> { throwable ->
            responseData(null, false)
            showMsg(throwable?.message)
        })
    }

    override fun xRefresh() = request()

    override fun xMoreAsked() = request()

    /**
     * Bound through ButterKnife to the org label.
     */
    @OnClick(R.id.tv_orgList)
    fun clickView(v: View) {
        when (v.id) {
            R.id.tv_orgList -> showOrgListPopup()
        }
    }

    private fun showOrgListPopup() {
        // The popup, its list and adapter are built once and reused on later opens.
        if (mPopup == null) {
            mPopup = EasyPopup(mActivity)
                    .setContentView(R.layout.popup_org_list, ScreenUtil.getScreenWidth(mActivity), 0)
                    .createPopup()
            val contentView: View? = mPopup?.contentView

            // Tapping the popup background closes it.
            contentView?.findViewById<View>(R.id.bg_org_list)?.setOnClickListener {
                mPopup?.dismiss()
            }

            val recyclerView = contentView?.findViewById<RecyclerView>(R.id.rv_orgList)
            recyclerView?.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(mActivity)
            }

            mAdapter = object : XAdapter<UserOrgBean>(R.layout.item_org) {
                override fun convert(helper: XViewHolder, item: UserOrgBean) {
                    helper.setText(R.id.tv_orgName, item.orgName)
                    // The current mOrgId is drawn in the dark orange colour with the check icon;
                    // other rows use the plain colour.
                    helper.setTextColor(R.id.tv_orgName, ContextCompat.getColor(context, if (item.orgId == mOrgId) R.color.orange_dark else R.color.C_333333))
                    helper.setVisible(R.id.iv_orgChoice, item.orgId == mOrgId)
                }
            }
            recyclerView?.adapter = mAdapter

            // A different org is written to the stored user, saved, applied through setCheckedOrg,
            // and then announced; the popup closes whether or not the choice changed.
            mAdapter?.setOnItemClickListener { adapter, _, position ->
                (adapter.data[position] as UserOrgBean).apply {
                    if (orgId != mOrgId) {
                        //当先选择的机构与快捷菜单中展示的机构不同时，重写修改
                        UserInfoBean.get().apply {
                            checkOrgId = (adapter.data[position] as UserOrgBean).orgId
                        }.let { userInfo ->
                            //保存用户
                            UserInfoBean.save(userInfo)
                            //修改界面显示
                            setCheckedOrg()
                            //保存并更新界面后抛出事件
                            EventBus.getDefault().post(EventUserOrgChanged())
                        }
                    }
                    mPopup?.dismiss()
                }
            }
        }

        // Rows are rebuilt from the stored org list on every open, so changes to it show up; a
        // null list leaves the popup empty.
        mAdapter?.data?.clear()
        UserInfoBean.get().orgRelList?.let {
            mAdapter?.data?.addAll(it)
        }

        mAdapter?.notifyDataSetChanged()

        // Drops down below the org label.
        mPopup?.showAsDropDown(view!!.findViewById<RTextView>(R.id.tv_orgList))
    }

    override fun doDestroy() {
        super.doDestroy()
        // Unregistered here as well as on pause.
        mKeyboardUtils?.unRegister()
    }

    companion object {
        const val LESSONS = 1
        const val RESOURCES = 2

        /**
         * Writes the key that initIntent reads; pass LESSONS or RESOURCES.
         */
        fun getBundle(type: Int): Bundle = Bundle().apply {
            putInt("Intent_args_00", type)
        }
    }

    override fun getContentViewId(): Int = R.layout.fragment_org_content_list
}
