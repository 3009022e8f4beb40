/*
 * Shows the home page: a grade label, a tab strip and a two-page pager with HomeAllFragment first
 * and LessonBySubjectFragment second. On first visibility it shows the stored grade, adds two
 * fixed tabs and asks the presenter to preload subjects. The presenter answers through
 * responseSubjects, which appends one tab per subject and builds the pager adapter once.
 * Reselecting a tab picks the page and tells LessonBySubjectFragment which subject to load, and
 * grade changes seen on resume or by event trigger a new subject request.
 */
package com.valdavex.orange.function.main.home_page

import android.content.Intent
import android.view.View
import butterknife.OnClick
import com.blankj.utilcode.util.BarUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zenbetor.me2.library.customView.ClickSingleTextView
import com.zenbetor.me2.library.customView.NoScrollableViewPager
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.StatusBarUtils
import com.zenbetor.me2.library.utils.adapter.MyFragmentAdapter
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBasePFragment
import com.valdavex.orange.custom_view.SlidingTabLayout
import com.valdavex.orange.function.choice.grade.ChoiceGradeActivity
import com.valdavex.orange.function.choice.subject.ChoiceSubjectActivity
import com.valdavex.orange.function.main.home_page.all.HomeAllFragment
import com.valdavex.orange.function.main.home_page.lesson.LessonBySubjectFragment
import com.valdavex.orange.function.main.home_page.search.GlobalSearchActivity
import com.valdavex.orange.function.main.message.MessageActivity
import com.valdavex.orange.model.event.EventBusSubjectRefresh
import com.valdavex.orange.model.event.EventSetDefaultGrade
import com.valdavex.orange.model.response.SubjectResponse
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePageFragment : OrangeBasePFragment<HomePagePresenter>(), HomePageContract.View {

    companion object {
        /**
         * Read from LocalInfo when the companion is first used and shared by all instances;
         * HomePagePresenter uses GRADE_ID to look up subjects.
         */
        var GRADE_ID = LocalInfo.getGradeId()
        var GRADE_NAME = LocalInfo.getGradeName()
    }

    /**
     * Fixed tab titles placed before the subject tabs; its size is the offset from a tab position
     * to an index in mSubjectList.
     */
    private var defTabData = ArrayList<String>()
    /**
     * Last list given to setViewPager, kept so that a reselected subject tab can be mapped back to
     * its subjectId.
     */
    private var mSubjectList: List<SubjectResponse>? = null
    /**
     * Both fragment references stay null until the pager adapter reports that all pages are
     * loaded, so calls on them before then are skipped.
     */
    private var mHomeAllFragment: HomeAllFragment? = null
    private var mLessonBySubjectFragment: LessonBySubjectFragment? = null

    override fun initPresenter(): HomePagePresenter = HomePagePresenter()

    override fun getContentViewId(): Int = R.layout.fragment_home_page
    override fun isRegisterEventBus(): Boolean = true

    /**
     * Replaces the subject tabs with the list the event carries, on the main thread because it
     * changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusUserMenuRefresh(event: EventBusSubjectRefresh) {
        responseSubjects(event.list)
    }

    /**
     * Reruns the resume check so that a new default grade updates the label and subjects without
     * waiting for a resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusUserMenuRefresh(event: EventSetDefaultGrade) {
        onFragmentResume()
    }

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarCustom(requireView().findViewById(R.id.bar_homePage))
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        setGrade()
        // The fixed titles are added before preloadDBData because the presenter can call
        // responseSubjects synchronously, and setViewPager copies defTabData.
        defTabData.add("全部")
        defTabData.add("公开课")
        mPresenter.preloadDBData()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        BarUtils.setStatusBarLightMode(mActivity, false)
        // Reloads the list and the subjects only when the label differs from GRADE_NAME's label.
        if (requireView().findViewById<ClickSingleTextView>(R.id.tv_homeGrade).text.toString() != gradeLabel(GRADE_NAME)) {
            // Updates the label, reloads the all page if it is loaded, then rebuilds the subject
            // tabs for GRADE_ID through the presenter.
            setGrade()
            mHomeAllFragment?.refreshList()
            mPresenter.requestSubjects()
        }

    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<SlidingTabLayout>(R.id.tab_homePage)
            .setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                }

                // Position 0 shows the all page, and every other tab shows pager page 1, with
                // reqId(-1) for the second fixed tab and the subject's id for later tabs. Example:
                // with subjects A and B the tabs are the two fixed ones then A and B, so
                // reselecting position 3 loads B's subjectId (3 - 2 = 1).
                override fun onTabReselect(position: Int) {
                    L.e(javaClass.name + "-->onTabReselect" + position)
                    if (position == 0) {
                        checkHomePage()
                    } else {
                        // The tab strip has more entries than the pager has pages, so the tab and
                        // the page are set separately.
                        requireView().findViewById<SlidingTabLayout>(R.id.tab_homePage)
                            .setCurrentTab(position)
                        requireView().findViewById<NoScrollableViewPager>(R.id.vp_homePage)
                            .currentItem = 1
                        if (position == 1) {
                            mLessonBySubjectFragment?.reqId(-1)
                        } else {
                            // Subject tabs follow the default tabs
                            mSubjectList?.let {
                                mLessonBySubjectFragment?.reqId(
                                    it[position - defTabData.size].subjectId
                                )
                            }
                        }
                    }
                }
            })
    }


    /**
     * 首页展示
     */
    private fun checkHomePage() {
        requireView().findViewById<SlidingTabLayout>(R.id.tab_homePage).setCurrentTab(0)
        requireView().findViewById<NoScrollableViewPager>(R.id.vp_homePage).currentItem = 0

    }

    private fun setGrade() {
        // Reads the name from LocalInfo directly, not from GRADE_NAME.
        requireView().findViewById<ClickSingleTextView>(R.id.tv_homeGrade).text = gradeLabel(LocalInfo.getGradeName())
    }

    /**
     * Shortens names longer than three characters: "ABCDE" becomes "ABC…", while "ABC" is shown
     * unchanged.
     */
    private fun gradeLabel(gradeName: String) =
        if (gradeName.length > 3) "${gradeName.substring(0, 3)}…" else gradeName

    override fun responseSubjects(subjects: List<SubjectResponse>?) {
        setViewPager(subjects)
    }

    private fun setViewPager(subjects: List<SubjectResponse>?) {
        mSubjectList = subjects
        val mTabData: ArrayList<String> = ArrayList()
        mTabData.addAll(defTabData)
        // A null or empty list leaves only the two fixed tabs.
        if (subjects != null && subjects.isNotEmpty()) {
            for (subject in subjects) {
                mTabData.add(subject.subjectName!!)
            }
        }

        requireView().findViewById<SlidingTabLayout>(R.id.tab_homePage)
            .setTitle(mTabData.toTypedArray() as Array<String>)
        requireView().findViewById<SlidingTabLayout>(R.id.tab_homePage).smoothScrollTo(0, 0)
        // The adapter is built only on the first call; later calls change only the titles and
        // return to the first page.
        if (requireView().findViewById<NoScrollableViewPager>(R.id.vp_homePage).adapter == null) {
            val pagerAdapter = MyFragmentAdapter(
                mActivity,
                childFragmentManager,
                arrayOf(HomeAllFragment::class.java.name, LessonBySubjectFragment::class.java.name),
                object : MyFragmentAdapter.LoadAllDoneListener {
                    override fun loadDone(pagerAdapter: MyFragmentAdapter) {
                        // Fragment references are taken here, once all pages are loaded, and then
                        // the view is reset to the first tab.
                        mHomeAllFragment = pagerAdapter.getFragment(HomeAllFragment::class.java)
                        mLessonBySubjectFragment =
                            pagerAdapter.getFragment(LessonBySubjectFragment::class.java)
                        checkHomePage()
                    }

                })
            requireView().findViewById<NoScrollableViewPager>(R.id.vp_homePage).adapter = pagerAdapter
            // Uses the page count so that both pages stay in memory while either one is shown.
            requireView().findViewById<NoScrollableViewPager>(R.id.vp_homePage).offscreenPageLimit =
                pagerAdapter.count
        } else {
            checkHomePage()

        }
    }

    @OnClick(
        R.id.iv_choiceSubject,
        R.id.iv_homeMessage,
        R.id.tv_homeGrade,
        R.id.tv_homeSearch
    )
    /**
     * Each view opens its own screen; the grade picker starts from the shared GRADE_ID and
     * GRADE_NAME.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_choiceSubject -> {
                ChoiceSubjectActivity.start(mActivity)
            }
            R.id.iv_homeMessage -> {
                startActivity(Intent(mActivity, MessageActivity::class.java))
            }
            R.id.tv_homeGrade -> {
                ChoiceGradeActivity.start(
                    mActivity,
                    GRADE_ID,
                    GRADE_NAME,
                    false,
                    false
                )

            }
            R.id.tv_homeSearch -> {
                startActivity(Intent(mActivity, GlobalSearchActivity::class.java))
            }
        }
    }


}
