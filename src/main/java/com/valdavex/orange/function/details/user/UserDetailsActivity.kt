/*
 * Shows one user's profile: it reads an id from the launching intent, asks the presenter for that
 * user's info, and fills the header, intro, bottom sheet and tabbed content lists once a non-null
 * response arrives. An app-bar offset listener keeps a three-value collapse state and restyles the
 * toolbar only when it enters or leaves COLLAPSED. setMenu reads that state together with the
 * collected flag of the loaded info. The full intro sits in a bottom sheet that starts hidden, and
 * a dimming view follows the sheet's state. initView must run before initListener, because it
 * creates the lateinit bottomSheetBehavior that initListener uses.
 */
package com.valdavex.orange.function.details.user

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import butterknife.OnClick

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.StatusBarUtils
import com.zenbetor.me2.library.utils.StringUtils
import com.zenbetor.me2.library.utils.adapter.FragmentBundleBean
import com.zenbetor.me2.library.utils.adapter.MyFragmentAdapter
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBasePActivity
import com.valdavex.orange.biz.KeepBiz
import com.valdavex.orange.custom_view.CollapsingToolbarLayoutState
import com.valdavex.orange.function.details.user.fragment_info.ContentListByUserFragment
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.utils.DetailsToolbarMenuUtil
import com.valdavex.orange.utils.MobUtils

import kotlinx.android.synthetic.main.activity_user_details.*

class UserDetailsActivity : OrangeBasePActivity<UserDetailsPresenter>(),UserDetailsContract.View {
    // Parsed with toLong in several places, so an id that is not numeric throws
    // NumberFormatException at the first request.
    private lateinit var mDetailsId : String
    // Stays null until responseUserInfo receives non-null info; setMenu and initViewPager return
    // early while it is null.
    private var mInfo : UserInfoBean ?= null
    // Starts as EXPANDED to match the setToolBarStatus(false) styling applied in initView.
    private var state = CollapsingToolbarLayoutState.EXPANDED
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    override fun initPresenter(): UserDetailsPresenter = UserDetailsPresenter()

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // A missing extra throws here, so launches must put the id under this same key, as the
        // companion startActivity does.
        mDetailsId = intent.getStringExtra("Intent_args_00") ?: throw NullPointerException()
    }

    override fun getContentViewId(): Int = R.layout.activity_user_details

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarCustom(bar_user)
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar_userDetails)
        val lp = bg_toolbar.layoutParams
        // The toolbar is pushed down by the status-bar margin, so its background must cover both.
        // For example, a 150 px toolbar dimension plus a 60 px status bar gives 210 px.
        lp.height = resources.getDimensionPixelSize(R.dimen.toolbar_h)+BarUtils.getStatusBarHeight()
        toolbar_userDetails.setNavigationOnClickListener {
            finish()
        }

        setToolBarStatus(false)

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet_userDetails)
        bottomSheetBehavior.isHideable = true
        // STATE_HIDDEN only works because isHideable was set on the line above.
        hideBottomSheet()
    }

    override fun initRequest() {
        super.initRequest()
        mPresenter.requestUserInfo(mDetailsId.toLong())
    }

    override fun initListener() {
        super.initListener()
        appbar_userDetails.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // An offset of 0 means the app bar is fully expanded.
                if (verticalOffset == 0) {
                    // The toolbar style is switched only when entering or leaving COLLAPSED.
                    // Offsets inside one band do nothing, so repeated callbacks do not restyle the
                    // toolbar.
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) setToolBarStatus(false)
                        state = CollapsingToolbarLayoutState.EXPANDED
                    }
                } else {
                    val abs = Math.abs(verticalOffset)
                    // Offsets are negative while scrolling up. With a totalScrollRange of 300, an
                    // offset of -300 counts as COLLAPSED and -120 as INTERNEDIATE.
                    if (abs >= appBarLayout.totalScrollRange) {
                        if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                            state = CollapsingToolbarLayoutState.COLLAPSED
                            setToolBarStatus(true)
                        }
                    } else {
                        if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                            // Moving from COLLAPSED to the middle band restores the expanded
                            // styling. Coming from EXPANDED only records the new state.
                            if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                                state = CollapsingToolbarLayoutState.INTERNEDIATE
                                setToolBarStatus(false)
                            } else {
                                state = CollapsingToolbarLayoutState.INTERNEDIATE
                            }
                        }
                    }
                }
            }
        })
        toolbar_userDetails.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.action_collect -> {
                        // The target is the inverse of the current collected flag. This throws if
                        // the info has not loaded yet.
                        val isCollect = !(mInfo ?: throw NullPointerException()).isCollected()
                        KeepBiz().keepUser(mContext, isCollect, mDetailsId.toLong(), item) {
                            // The local flag and the menu icon change only when the keep call
                            // reports success, so a failed request leaves both untouched.
                            if (it) {
                                (mInfo ?: throw NullPointerException()).setCollectStatus(isCollect)
                                setMenu()
                            }
                        }
                    }
                    R.id.action_share ->{
                        mInfo?.let {
                            // Organisations share their org name with type 3; individuals share
                            // their nickname with type 1.
                            MobUtils.showShareDialog(this@UserDetailsActivity,
                                    if (it.isOrgUser) it.orgName else it.nickname,
                                    StringUtils.html(it.context).toString(),
                                    it.photoPath, it.userId.toString(),
                                    if (it.isOrgUser) 3 else 1)
                        }
                    }
                }
                // Returning false reports the menu click as not consumed.
                return false
            }
        })
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // A drag down to the collapsed position is sent straight on to hidden, so in
                    // practice the sheet is either expanded or hidden.
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        hideBottomSheet()
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        bg_bottomSheet.visibility = View.GONE
                    }
                    else -> {
                        // The dimming background shows for every state except hidden, including
                        // dragging and settling.
                        bg_bottomSheet.visibility = View.VISIBLE
                    }
                }
            }

        })
    }

    private fun showBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun hideBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    // Collapsed styling uses a grey back icon, a light status bar, a white scrim, the compact
    // title row and no gradient or tab line. Expanded styling reverses each of these. Every call
    // also redraws the menu.
    private fun setToolBarStatus(collapsed: Boolean) {
        toolbar_userDetails.setNavigationIcon(if (collapsed) R.mipmap.back_grey else R.mipmap.back_w)
        BarUtils.setStatusBarLightMode(this, collapsed)
        setMenu()
        if (collapsed) {
            collapsingToolbar_userDetails.setContentScrimColor(ContextCompat.getColor(mContext, R.color.white_6F))
            ll_titleUser.visibility = View.VISIBLE
            bg_toolbar.background = null
            tab_line.visibility = View.GONE
        } else {
            collapsingToolbar_userDetails.setContentScrimColor(ContextCompat.getColor(mContext, R.color.transparent))
            ll_titleUser.visibility = View.GONE
            bg_toolbar.background = ContextCompat.getDrawable(mContext, R.drawable.bg_gradient_details)
            tab_line.visibility = View.VISIBLE
        }
    }

    // The second argument is true whenever the bar is not COLLAPSED, as read from state at the
    // time of the call. Before any info has loaded, no menu is set.
    internal fun setMenu() {
        if (mInfo == null) {
            return
        }
        DetailsToolbarMenuUtil.setMenu(toolbar_userDetails,state != CollapsingToolbarLayoutState.COLLAPSED,(mInfo ?: throw NullPointerException()).isCollected())
    }

    @OnClick(
            R.id.click_showAllContext,
            R.id.ll_titleUser,
            R.id.bg_bottomSheet)
    // One ButterKnife handler serves three views: the show-all link opens the sheet, tapping the
    // dim background closes it, and the compact title row re-expands the app bar.
    fun expandedAppBar(v: View) {
        when (v.id) {
            R.id.click_showAllContext -> {
                showBottomSheet()
            }
            R.id.bg_bottomSheet -> {
                hideBottomSheet()
            }
            R.id.ll_titleUser -> {
                appbar_userDetails.setExpanded(true)
            }
        }
    }

    // The adapter check makes the pager build only once per screen, even if user info arrives more
    // than once. It also waits until info exists.
    private fun initViewPager() {
        if (vp_userDetails.adapter != null) {
            return
        }
        if (mInfo == null) {
            return
        }
        val isOrg = mInfo?.isOrgUser ?: throw NullPointerException()
        var fragmentList = ArrayList<FragmentBundleBean>()
        val fragmentName = ContentListByUserFragment::class.java.name
        // Page order is type 1, then type 3 for organisations only, then type 2. The title arrays
        // below must follow the same order and count.
        fragmentList.add(FragmentBundleBean(fragmentName, ContentListByUserFragment.getBundle(mDetailsId.toLong(),1)))
        if (isOrg) {
            fragmentList.add(FragmentBundleBean(fragmentName, ContentListByUserFragment.getBundle(mDetailsId.toLong(),3)))
        }
        fragmentList.add(FragmentBundleBean(fragmentName, ContentListByUserFragment.getBundle(mDetailsId.toLong(),2)))


        vp_userDetails.adapter = MyFragmentAdapter(mContext, supportFragmentManager, fragmentList)
        // Setting the limit to the page count keeps every page alive instead of recreating them on
        // swipe.
        vp_userDetails.offscreenPageLimit = fragmentList.size

        if (isOrg) {
            tab_userDetails.setViewPager(vp_userDetails, arrayOf("课程", "师资", "资源"))
        } else {
            tab_userDetails.setViewPager(vp_userDetails, arrayOf("课程", "资源"))
        }
    }

    // A null response is ignored, so the content and tab areas stay hidden.
    override fun responseUserInfo(info: UserInfoBean?) {
        if (info != null) {
            mInfo = info
            val isOrg = info.isOrgUser

            // The header background depends on whether the user is an organisation.
            bg_user.background = ContextCompat.getDrawable(mContext, if (isOrg) R.mipmap.bg_top_user_org else R.mipmap.bg_top_user_per)
            setMenu()
            GlideUtil.loadUserHead(mContext, info.photoPath, iv_userCover, true)
            GlideUtil.loadUserHead(mContext, info.photoPath, title_userCover, true)
            tv_userNickName.text = info.nickname
            title_NickName.setText(info.nickname)
            tv_userBehindNick.text = info.orgName
            if (isOrg) {
                tv_bottomSheetTitle.text = "机构简介"
            } else {
                tv_bottomSheetTitle.text = "教师简介"
            }

            // The org-name line is hidden for organisations. For individuals it shows only when
            // the text is non-empty.
            if (isOrg){
                tv_userBehindNick.visibility = View.GONE
            }else{
                if (!Check.isEmpty(tv_userBehindNick.text.toString())){
                    tv_userBehindNick.visibility = View.VISIBLE}
                else{
                    tv_userBehindNick.visibility = View.GONE
                }
            }
            tv_userIntro.text = info.getContextNormal()
            // Show the "show all" button once the laid-out intro turns out to be ellipsized
            tv_userIntro.post {
                // The check is posted so it runs after layout. It shows the show-all link only if
                // the last visible line is ellipsized, and does nothing when no layout exists yet.
                val layout = tv_userIntro.getLayout()
                if (layout != null) {
                    val lineCount = tv_userIntro.lineCount
                    if (lineCount > 0) {
                        if (layout.getEllipsisCount(lineCount - 1) > 0) {
                            click_showAllContext.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // The bottom sheet repeats the same intro without the line limit of the header text.
            tv_bottomSheetContext.text = info.getContextNormal()
            tv_userStudentTotal.text = info.getStudentTotal()
            cl_userDetails.visibility = View.VISIBLE
            rl_userTab.visibility = View.VISIBLE
            // The pager is built last, after mInfo is set, so that initViewPager's null guard
            // passes.
            initViewPager()
        }
    }


    companion object {
        fun startActivity(context: Context, detailsId: String) {
            // Closes any open instance of this screen before starting a new one, so only one user
            // details screen is kept.
            ActivityUtils.finishActivity(UserDetailsActivity::class.java)
            context.startActivity(Intent(context, UserDetailsActivity::class.java).putExtra("Intent_args_00",detailsId))
        }
    }
}
