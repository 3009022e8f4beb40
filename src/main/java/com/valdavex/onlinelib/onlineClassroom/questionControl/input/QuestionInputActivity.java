/*
 * Lets the user pick questions and hand them back to the fragment that launched this screen for a
 * result. There are three tabs: a public knowledge list, a private exam-paper list and a homework
 * report. On first setup the presenter is asked for grades and question types. Screening lists
 * arriving through getScreeningSuccess are collected in map until all three kinds are present,
 * which builds the filter popup and triggers the first list load. Chosen questions accumulate in
 * checkQuestions, keyed by id in selection order. The current grade, lesson, question type and
 * homework id live in the shared OnlineManager singleton.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.input;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.customView.ClickTextView;
import com.zenbetor.me2.library.customView.recycler.XAdapter;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.customView.recycler.XViewHolder;
import com.zenbetor.me2.library.customView.recycler.layout.FullyGridLayoutManager;
import com.zenbetor.me2.library.utils.ActivityAnimUtils;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.CutoutBarUtil;
import com.zenbetor.me2.library.utils.FragmentManagerUtils;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.adapter.MyFragmentAdapter;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.base.OnlineBasePActivity;
import com.valdavex.onlinelib.entity.GradeBean;
import com.valdavex.onlinelib.entity.QuestionBean;
import com.valdavex.onlinelib.entity.QuestionTypeBean;
import com.valdavex.onlinelib.onlineClassroom.extend.classroomStatistical.homeworkReport.HomeworkReportFragment;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.questionControl.input.questionHomework.QuestionHomeworkFragment;
import com.valdavex.onlinelib.onlineClassroom.questionControl.input.questionPrivate.QuestionPrivateFragment;
import com.valdavex.onlinelib.onlineClassroom.questionControl.input.questionPublic.QuestionPublicFragment;
import com.valdavex.onlinelib.onlineClassroom.questionControl.ka_cha.KaChaActivity;
import com.valdavex.onlinelib.utils.QuestionHtmlUtils;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the refresh and load-more listener of rv_qIList, so both gestures end up in
 * request().
 */
public class QuestionInputActivity extends OnlineBasePActivity<QuestionInputPresenter>
        implements QuestionInputContract.View, XRecyclerView.XRefreshListener, XRecyclerView.XMoreListener {

    /**
     * Request code used by start(); the calling fragment gets RESULT_OK with the selected
     * questions under "Intent_args_00".
     */
    public static final int INPUT_QUESTION = 0x24C;

    /**
     * Launched for result from a fragment so that fragment receives the selection; the bottom-in
     * animation is paired with the bottom-out one applied in finish().
     */
    public static void start(Fragment fragment) {
        ActivityUtils.startActivityForResult(fragment, new Intent(fragment.getContext(), QuestionInputActivity.class),
                INPUT_QUESTION, ActivityAnimUtils.getBottomIn(), ActivityAnimUtils.getStay());
    }

    @Override
    public QuestionInputPresenter initPresenter() {
        return new QuestionInputPresenter();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish() so every exit path, including back and submit, slides out
        // the same way.
        ActivityAnimUtils.setBottomOut(this);
    }

    /**
     * Handed to the cutout utility in initView together with the root view.
     */
    @BindView(R2.id.ll_queInputContent)
    ViewGroup ll_queInputContent;

    /*--设置Tab-*/
    @BindView(R2.id.stl_qITab)
    SlidingTabLayout stl_qITab;
    @BindView(R2.id.vp_qI)
    ViewPager vp_qI;

    private QuestionPublicFragment mPublic;
    private QuestionPrivateFragment mPrivate;

    /**
     * Order must match the fragment class order in initViewPager and the PUBLIC, PRIVATE and
     * HOMEWORK indices below; resolved from the app context when the field is initialised.
     */
    private String[] mTitles = new String[]{
            BaseApp.getAppContext().getString(R.string.que_title_public),
            BaseApp.getAppContext().getString(R.string.que_title_my),
            BaseApp.getAppContext().getString(R.string.que_title_homework)
    };
    /**
     * Tab indices compared against stl_qITab.getCurrentTab() and the tab listener position.
     */
    final int PUBLIC = 0;
    final int PRIVATE = 1;
    final int HOMEWORK = 2;

    /* 知识点题目列表 */
    @BindView(R2.id.rv_qIList)
    XRecyclerView rv_qIList;

    /*---作业响应----*/
    @BindView(R2.id.fl_qIWebHomework)
    FrameLayout fl_qIWebHomework;
    /**
     * Hosted in fl_qIWebHomework; reused or created on demand by showHomeworkFragment.
     */
    private HomeworkReportFragment mHomeworkReportFragment;

    /*---提交作业----*/
    @BindView(R2.id.btn_qISubmit)
    Button btn_qISubmit;
    /**
     * Visible only on tablets (see viewReset); opens KaChaActivity.
     */
    @BindView(R2.id.tv_jumpErrorPaper)
    View tv_jumpErrorPaper;

    /**
     * Holds a flat mix of String section headers, GradeBean and QuestionTypeBean items; shown in
     * the filter popup.
     */
    private XAdapter mScreeningAdapter;
    /**
     * Built lazily on the first screenClick and then reused.
     */
    private EasyPopup qTypePopup;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_question_input;
    }

    @Override
    protected void initView() {
        super.initView();
        // Order matters: the screening adapter exists before any screening result can call
        // setScreeningData, and viewReset needs tv_qIScreen and btn_qISubmit already bound.
        CutoutBarUtil.useCutOutModeLandScape(this, mRootView, ll_queInputContent);
        initScreeningAdater();
        initViewPager();
        viewReset();
        initAdapter();
    }

    boolean firstRequest = true;

    @Override
    protected void initRequest() {
        super.initRequest();
        // Guard so grades and question types are fetched once, even if initRequest runs again
        // later in the lifecycle.
        if (firstRequest) {
            firstRequest = false;
            mPresenter.requestGrades();
            mPresenter.requestQuestionType();
        }
    }

    /**
     * Fragments are created from class names; loadDone caches the public and private instances
     * that refreshTree calls into.
     */
    private void initViewPager() {
        MyFragmentAdapter adapter = new MyFragmentAdapter(mContext, getSupportFragmentManager(),
                new String[]{QuestionPublicFragment.class.getName(), QuestionPrivateFragment.class.getName(), QuestionHomeworkFragment.class.getName()}
                , new MyFragmentAdapter.LoadAllDoneListener() {
            @Override
            public void loadDone(MyFragmentAdapter adapter) {
                mPublic = (QuestionPublicFragment) adapter.getFragment(QuestionPublicFragment.class);
                mPrivate = (QuestionPrivateFragment) adapter.getFragment(QuestionPrivateFragment.class);
            }
        });
        vp_qI.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps all three pages retained, so the cached
        // fragment references stay attached.
        vp_qI.setOffscreenPageLimit(adapter.getCount());
        stl_qITab.setViewPager(vp_qI, mTitles);
        // The screen opens on the homework tab, so the report panel is shown directly to match
        // that page.
        vp_qI.setCurrentItem(HOMEWORK);
        showHomeworkFragment(true);
    }

    /**
     * Tablets get the error-paper link; phones shrink the submit button to 100x30 dp and the tab
     * and filter text to 14.
     */
    private void viewReset() {
        if (mIsTablet) {
            tv_jumpErrorPaper.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams layoutParams = btn_qISubmit.getLayoutParams();
            layoutParams.width = ScreenUtil.dp2px(mContext, 100);
            layoutParams.height = ScreenUtil.dp2px(mContext, 30);
            btn_qISubmit.setLayoutParams(layoutParams);
            stl_qITab.setTextsize(14f);
            tv_qIScreen.setTextSize(14);
            stl_qITab.setIndicatorMargin(0, 0, 0, 3);
        }
    }

    private void initAdapter() {
        rv_qIList.getRecyclerView().setClipToPadding(false);
        // With clipToPadding off, the 100 dp bottom padding lets the last question scroll clear of
        // the bottom edge.
        rv_qIList.getRecyclerView().setPadding(0, 0, 0, SizeUtils.dp2px(100));
        rv_qIList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        rv_qIList.setAdapter(new XAdapter<QuestionBean>(R.layout.lv_item_question) {
            @Override
            protected void convert(XViewHolder holder, QuestionBean item) {
                WebView v = holder.getView(R.id.web_question);
                v.setBackgroundColor(ContextCompat.getColor(mContext, R.color.trans));
                ImageButton ib = holder.getView(R.id.ib_question);
                // Question number is layout position plus one, so the first row is numbered 1.
                QuestionHtmlUtils.setQuestionWebView(v, holder.getLayoutPosition() + 1, item.getQuestionHtml(), item);
                // The icon is recomputed from checkQuestions on every bind, so recycled rows show
                // the right checked state.
                if (checkQuestions.get(item.getId()) == null) {
                    ib.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.choose_n));
                } else {
                    ib.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.choose_h));
                }
            }
        });
        rv_qIList.getAdapter().setOnItemClickListener((adapter, view, i) -> {
            // A row tap passes its icon and isAdd false, which toggles that question in
            // choiceQuestion.
            choiceQuestion((QuestionBean) adapter.getItem(i), view.findViewById(R.id.ib_question), false);
        });
        rv_qIList.setRefreshList(this, this);
    }

    /**
     * The homework panel and the question list are mutually exclusive. The report fragment is
     * looked up first in the field, then in the fragment manager by class. Only if both are
     * missing is a new one created with the current mHomeworkId and added to fl_qIWebHomework.
     */
    private void showHomeworkFragment(boolean isShow) {
        // 显示作业或者显示问题
        fl_qIWebHomework.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rv_qIList.setVisibility(isShow ? View.GONE : View.VISIBLE);
        if (isShow) {
            if (mHomeworkReportFragment == null) {
                mHomeworkReportFragment = FragmentManagerUtils.getFragment(getSupportFragmentManager(), HomeworkReportFragment.class);
                if (mHomeworkReportFragment == null) {
                    mHomeworkReportFragment = HomeworkReportFragment.newInstance(mHomeworkId, true);
                    FragmentUtils.add(getSupportFragmentManager(), mHomeworkReportFragment, R.id.fl_qIWebHomework);
                }
            }
            FragmentUtils.show(mHomeworkReportFragment);
        } else {
            // Only hidden if it was ever created; the public and private tabs can be shown before
            // that.
            if (mHomeworkReportFragment != null) {
                FragmentUtils.hide(mHomeworkReportFragment);
            }
        }
    }

    /**
     * Passed through to the knowledge question request; starts at 1 and is not changed in this
     * class.
     */
    public int mWayId = 1;

    public void requestKnowledgeQuestionList(String typeKey) {
        mPresenter.getKnowledgeQuestionList(rv_qIList, mWayId, typeKey);
    }

    public void requestExamPaperQuestionList(String typeKey) {
        mPresenter.getExamPaperQuestionList(rv_qIList, typeKey);
    }

    private int mHomeworkId;

    /**
     * The id is stored only once the report fragment exists, otherwise the call has no effect.
     * mHomeworkId is also what checkQuestion records for questions added without a check view.
     */
    public void requestHomeworkQuestionList(int homeworkId) {
        // 请求作业报告
        if (mHomeworkReportFragment != null) {
            mHomeworkId = homeworkId;
            mHomeworkReportFragment.changeHomeworkId(homeworkId);
        }
    }

    /**
     * Uses mPublic and mPrivate set in loadDone. On the homework tab nothing is reloaded; the
     * other tabs reload their tree and their question list with an empty type key.
     */
    public void refreshTree() {
        if (stl_qITab.getCurrentTab() == PUBLIC) {
            mPublic.refreshData();
            requestKnowledgeQuestionList("");
        } else if (stl_qITab.getCurrentTab() == PRIVATE) {
            mPrivate.refreshData();
            requestExamPaperQuestionList("");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        stl_qITab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // INVISIBLE rather than GONE keeps the filter button's space, so the tab bar does
                // not shift on the homework tab.
                tv_qIScreen.setVisibility(position == HOMEWORK ? View.INVISIBLE : View.VISIBLE);
                switch (position) {
                    case PUBLIC:
                        setScreeningData(false);
                        showHomeworkFragment(false);
                        break;
                    case PRIVATE:
                        // The private tab builds the filter without the question type section.
                        setScreeningData(true);
                        showHomeworkFragment(false);
                        break;
                    case HOMEWORK:
                        showHomeworkFragment(true);
                        break;
                }
                // Every tab switch asks the list to refresh; on the homework tab request() just
                // stops the refresh indicator.
                rv_qIList.refreshData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Opens the filter popup; hidden on the homework tab.
     */
    @BindView(R2.id.tv_qIScreen)
    ClickTextView tv_qIScreen;

    @Override
    protected boolean isBlueTool() {
        return true;
    }

    @OnClick({R2.id.iv_qIBack, R2.id.btn_qISubmit, R2.id.tv_jumpErrorPaper})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_qIBack) {
            finish();
        } else if (id == R.id.btn_qISubmit) {
            // Alpha is 1 only while at least one question is selected (see choiceQuestion), so an
            // empty selection cannot be submitted.
            if (btn_qISubmit.getAlpha() != 1) return;
            if (!Check.isEmpty(mNewHomeworkIds)) {
                // When questions were added from homework, the most recent homework id becomes the
                // session's homework id.
                OnlineManager.getInstance().mHomeworkId = mNewHomeworkIds.get(mNewHomeworkIds.size() - 1);
            }
            Intent intent = new Intent();
            // The values keep selection order because checkQuestions is a LinkedHashMap.
            intent.putParcelableArrayListExtra("Intent_args_00", new ArrayList<>(checkQuestions.values()));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (id == R.id.tv_jumpErrorPaper) {
            KaChaActivity.start();
        }
    }

    /**
     * isMore is false for pull-to-refresh and true for load-more; the homework tab has no paged
     * list.
     */
    private void request(boolean isMore) {
        int currentTab = stl_qITab.getCurrentTab();
        switch (currentTab) {
            case PUBLIC:
                mPresenter.requestKnowledgeList(rv_qIList, isMore);
                break;
            case PRIVATE:
                mPresenter.requestExamPaperList(rv_qIList, isMore);
                break;
            default:
                rv_qIList.setRefreshing(false);
                break;
        }
    }

    @Override
    public void xRefresh() {
        request(false);
    }

    @Override
    public void xMoreAsked() {
        request(true);
    }

    /*初始数据加载*/
    @Override
    public void responseData(List<QuestionBean> data, boolean isSuccess) {
        // A successful load replaces the list contents; a failure is reported to the list view
        // instead.
        if (isSuccess) {
            rv_qIList.setData(data);
        } else {
            rv_qIList.requestFail();
        }
    }

    /**
     * Keyed by question id, so a question is never held twice. mNewHomeworkIds gets one entry, the
     * homework id current at that moment, for each question added without a check view.
     */
    private Map<Integer, QuestionBean> checkQuestions = new LinkedHashMap<>();
    private List<Integer> mNewHomeworkIds = new ArrayList<>();

    /**
     * 选择到部分题目
     */
    public void choiceQuestion(QuestionBean queBean, ImageButton checkView, boolean isAdd) {
        // isAdd only adds and is a no-op if the question is already selected. A non-null check
        // view toggles. A null view with isAdd false removes.
        if (isAdd) {
            checkQuestion(queBean, checkView);
        } else if (checkView != null) {
            if (checkQuestions.get(queBean.getId()) == null) {
                checkQuestion(queBean, checkView);
            } else {
                unCheckQuestion(queBean, checkView);
            }
        } else {
            unCheckQuestion(queBean, checkView);
        }
        // Example: after three selections the button is opaque and reads the submit label followed
        // by "（3）"; at zero it drops to half alpha.
        btn_qISubmit.setAlpha(checkQuestions.size() > 0 ? 1f : 0.5f);
        btn_qISubmit.setText(String.format("%s（%d）", getString(R.string.btn_question_submit), checkQuestions.size()));
    }

    private void checkQuestion(QuestionBean queBean, ImageButton checkView) {
        // Adding an already-present id does nothing, so duplicate add calls neither change the
        // icon nor append another homework id.
        if (checkQuestions.get(queBean.getId()) == null) {
            checkQuestions.put(queBean.getId(), queBean);
            if (checkView != null) {
                checkView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.choose_h));
            } else {
                // 作业添加题目后添加新的作业id
                mNewHomeworkIds.add(mHomeworkId);
                L.e("add" + mNewHomeworkIds.size());
            }
        }
    }

    /**
     * Removal from the map is unconditional. With no check view, the list is scanned from the end
     * and only the last entry equal to mHomeworkId is dropped. Example: [5, 7, 5] with mHomeworkId
     * 5 becomes [5, 7]. The Integer entry is unboxed, so values are compared; if nothing matches
     * the list is left as is.
     */
    private void unCheckQuestion(QuestionBean item, ImageButton checkView) {
        checkQuestions.remove(item.getId());
        if (checkView == null) {
            for (int i = mNewHomeworkIds.size() - 1; i >= 0; i--) {
                if (mNewHomeworkIds.get(i) == mHomeworkId) {
                    mNewHomeworkIds.remove(i);
                    break;
                }
            }
            L.e("remove" + mNewHomeworkIds.size());
        } else {
            checkView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.choose_n));
        }
    }

    /*
     * 以下为习题筛选
     * */
    final static int GRADE = 1;
    /**
     * GRADE, LESSON and QUE_TYPE serve both as the type codes received in getScreeningSuccess and
     * as the keys of map.
     */
    final static int LESSON = 2;
    final static int QUE_TYPE = 3;

    /**
     * On first use a 3-column grid is built. String headers span the full row and every option
     * takes one column, so each section starts on its own line with options three per row.
     */
    @OnClick(R2.id.tv_qIScreen)
    public void screenClick() {
        if (qTypePopup == null) {
            qTypePopup = new EasyPopup(mContext);
            qTypePopup.setContentView(R.layout.popup_qtype)
                    .setFocusAndOutsideEnable(true)
                    .createPopup();

            RecyclerView rv_list = qTypePopup.getView(R.id.rv_list);
            rv_list.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            rv_list.setAdapter(mScreeningAdapter);
            FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 3);
            rv_list.setLayoutManager(fullyGridLayoutManager);
            fullyGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mScreeningAdapter.getData().get(position) instanceof String ? fullyGridLayoutManager.getSpanCount() : 1;
                }
            });
        }
        // Tablets use the larger negative offsets (-8, -20 dp) versus -6, -10 dp on phones.
        qTypePopup.showAtAnchorView(tv_qIScreen, 2
                , 4, ScreenUtil.dp2px(mIsTablet ? -8 : -6), ScreenUtil.dp2px(mIsTablet ? -20 : -10));

    }

    public void initScreeningAdater() {
        /*---筛选分类---*/
        mScreeningAdapter = new XAdapter<Object>(R.layout.item_question_screening) {
            @Override
            protected void convert(XViewHolder holder, Object item) {
                TextView tv_title = holder.getView(R.id.qs_title);
                tv_title.setWidth(ScreenUtil.dp2px(mContext, mIsTablet ? 100 : 64));
                tv_title.setTextSize(mIsTablet ? 15f : 13f);
                if (item instanceof String) {
                    tv_title.setGravity(Gravity.LEFT);
                    tv_title.setPadding(10, 20, 0, 20);
                    tv_title.setText((String) item);
                    setCheck(tv_title, false);
                } else {
                    tv_title.setGravity(Gravity.CENTER);
                    tv_title.setPadding(10, 12, 10, 12);
                    if (item instanceof GradeBean) {
                        GradeBean bean = (GradeBean) item;
                        if (!bean.isSubject()) {
                            setCheck(tv_title, OnlineManager.getInstance().mGrade_id == bean.getGradeId());
                            tv_title.setText(bean.getGradeName());
                        } else if (bean.isSubject()) {
                            setCheck(tv_title, OnlineManager.getInstance().mLessonId == bean.getSubjectId());
                            tv_title.setText(bean.getSubjectName());
                        }
                    } else if (item instanceof QuestionTypeBean) {
                        setCheck(tv_title, OnlineManager.getInstance().mQuestionType == ((QuestionTypeBean) item).getId());
                        tv_title.setText(((QuestionTypeBean) item).getName());
                    }
                }
            }
        };
        // Each branch returns early when the chosen value is already current, skipping both the
        // reload and the redraw.
        mScreeningAdapter.addChildClickViewIds(R.id.qs_title);
        mScreeningAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.qs_title) {
                Object item = adapter.getItem(position);
                if (item instanceof GradeBean) {
                    GradeBean grade = (GradeBean) item;
                    if (!grade.isSubject()) {
                        if (OnlineManager.getInstance().mGrade_id == grade.getGradeId()) return;
                        OnlineManager.getInstance().mGrade_id = grade.getGradeId();
                        refreshTree();
                    } else {
                        if (grade.isSubject()) {
                            if (OnlineManager.getInstance().mLessonId == grade.getSubjectId()) return;
                            // Changing subject resets the question type to 1 and reloads the type
                            // list from the presenter. On the public tab, setScreeningData then
                            // replaces that 1 with the first type's id, since it is below 2. On
                            // the private tab the value stays 1.
                            OnlineManager.getInstance().mLessonId = grade.getSubjectId();
                            OnlineManager.getInstance().mQuestionType = 1;
                            this.map.put(QUE_TYPE, ((QuestionInputPresenter) mPresenter).getQuestionType());
                            if (stl_qITab.getCurrentTab() == PUBLIC) {
                                setScreeningData(false);
                            }
                            refreshTree();
                        }
                    }
                } else if (item instanceof QuestionTypeBean) {
                    if (OnlineManager.getInstance().mQuestionType == ((QuestionTypeBean) item).getId()) {
                        return;
                    }
                    OnlineManager.getInstance().mQuestionType = ((QuestionTypeBean) item).getId();
                    // A question type change only reloads the question list, not the trees.
                    rv_qIList.refreshData();
                }
                // Redraws all options so the highlight moves to the new choice.
                mScreeningAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setCheck(View v, boolean isCheck) {
        // Checked options get the blue outline; unchecked ones lose any background.
        v.setBackground(isCheck ? ContextCompat.getDrawable(mContext, R.drawable.btn_blue_line) : null);
    }

    /**
     * One-time guard for the initial filter build and first list load in setScreeningData.
     */
    boolean first = true;
    /**
     * Filter collections keyed by GRADE, LESSON and QUE_TYPE; nothing is built until all three
     * keys exist.
     */
    Map<Integer, Collection> map = new ArrayMap<>();

    @Override
    public void getScreeningSuccess(int type, Collection screeningList) {
        if (type == GRADE) {
            map.put(GRADE, screeningList);
        } else if (type == LESSON) {
            map.put(LESSON, screeningList);
        } else if (type == QUE_TYPE) {
            // For question types the passed collection is not stored; the presenter's
            // getQuestionType() result is used instead.
            map.put(QUE_TYPE, ((QuestionInputPresenter) mPresenter).getQuestionType());
        }
        setScreeningData(false);
    }

    /**
     * Returns until map holds all three kinds. Then it builds header, grades, header, lessons,
     * and, unless showWriteQue is set, header and question types.
     */
    public void setScreeningData(boolean showWriteQue) {
        if (map.size() < 3) {
            return;
        }
        List screeningList = new ArrayList();
        screeningList.add(getString(R.string.tv_question_grader));
        screeningList.addAll(map.get(GRADE));
        screeningList.add(getString(R.string.tv_question_lesson));
        screeningList.addAll(map.get(LESSON));
        if (!showWriteQue) {
            screeningList.add(getString(R.string.tv_question_type));
            // A type below 2 is treated as unset and replaced by the first type's id when the list
            // is non-empty. Example: types with ids [4, 6] make it 4.
            if (OnlineManager.getInstance().mQuestionType < 2) {
                List<QuestionTypeBean> typeList = (List<QuestionTypeBean>) map.get(QUE_TYPE);
                if (!Check.isEmpty(typeList))
                    OnlineManager.getInstance().mQuestionType = typeList.get(0).getId();
            }
            screeningList.addAll(map.get(QUE_TYPE));
        }
        mScreeningAdapter.setNewData(screeningList);
        if (first) {
            // Cleared before the recursive call so that call does not repeat this block. The first
            // build re-reads question types, rebuilds the list and runs refreshTree, which loads
            // nothing while the homework tab is current.
            first = false;
            this.map.put(QUE_TYPE, ((QuestionInputPresenter) mPresenter).getQuestionType());
            setScreeningData(false);
            refreshTree();
        }

    }
}
