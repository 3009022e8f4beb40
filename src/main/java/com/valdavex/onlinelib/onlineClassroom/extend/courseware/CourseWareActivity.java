/*
 * Shows the user's courseware as a paged grid, filtered by a search keyword and by a subject
 * picked in a popup, and hands the chosen item's id back to the fragment that opened it. start()
 * opens the screen for a result, initView builds the grid adapter and the subject popup, and
 * initRequest starts the first load. Every load goes through request(), which reads the keyword
 * field, mLessonId and the list's current page and passes them to the presenter; the presenter
 * answers through responseData. Tapping an item sets RESULT_OK with its courseware id and closes
 * the screen with a slide-out animation.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.courseware;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zenbetor.me2.library.customView.recycler.XAdapter;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.customView.recycler.XViewHolder;
import com.zenbetor.me2.library.customView.recycler.layout.FullyGridLayoutManager;
import com.zenbetor.me2.library.utils.ActivityAnimUtils;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.CutoutBarUtil;
import com.zenbetor.me2.library.utils.KeyBoardUtils;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.glideutils.GlideUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.base.OnlineBasePActivity;
import com.valdavex.onlinelib.biz.OnlineGradeBiz;
import com.valdavex.onlinelib.entity.CoursewareResourceBean;
import com.valdavex.onlinelib.entity.GradeBean;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍:我的课件列表
 */

public class CourseWareActivity extends OnlineBasePActivity<CourseWarePresenter> implements CourseWareContract.View, XRecyclerView.XRefreshListener, XRecyclerView.XMoreListener {

    /**
     * Request code for startActivityForResult; the calling fragment gets it back with the chosen
     * courseware id.
     */
    public static final int ADDPPT = 0x02b0;

    /**
     * Opens the screen from a fragment with a bottom-in animation, so the result goes back to that
     * fragment; finish() plays the matching bottom-out.
     */
    public static void start(Fragment fragment) {
        ActivityUtils.startActivityForResult(fragment,new Intent(fragment.getContext(), CourseWareActivity.class), ADDPPT, ActivityAnimUtils.getBottomIn(), ActivityAnimUtils.getStay());
    }

    @BindView(R.id.et_cw)
    EditText et_cw;
    @BindView(R.id.rv_list)
    XRecyclerView rv_list;

    /**
     * Subject id sent with every request. Its start value 0 equals the id of the extra entry added
     * first in the popup, so that entry shows as checked until another subject is picked.
     */
    private int mLessonId = 0;

    @Override
    public CourseWarePresenter initPresenter() {
        return new CourseWarePresenter();
    }

    @Override
    protected int getContentViewId() {
        // Tablets use the landscape layout, other devices the portrait one.
        return mIsTablet ? R.layout.activity_course_ware_land : R.layout.activity_course_ware_port;
    }

    /**
     * Subject filter popup, built once in setScreeningPopup; onClick shows it only when it exists.
     */
    EasyPopup qTypePopup;

    @Override
    protected void initView() {
        super.initView();

        //修改适配挖孔屏
        CutoutBarUtil.useCutOutModeLandScape(this, mRootView, rv_list);

        setToolBarTitle(getString(R.string.tv_courseware));

        initAdapter();

        setScreeningPopup();
    }

    private void initAdapter() {
        rv_list.getRecyclerView().setHasFixedSize(true);
        // Three grid columns on tablets, two otherwise.
        rv_list.getRecyclerView().setLayoutManager(new GridLayoutManager(this, mIsTablet ? 3 : 2));
        rv_list.setAdapter(new XAdapter<CoursewareResourceBean>(R.layout.layout_gv_courseware) {
            @Override
            protected void convert(XViewHolder holder, CoursewareResourceBean data) {
                if (data == null) {
                    return;
                }
                GlideUtil.loadOriginalImage(mContext, data.getFaceImg(), (ImageView) holder.getView(R.id.iv_courseware_cover_img), false);
                holder.setText(R.id.tv_courseware_name, data.getCoursewareName());
                // Subtitle joins grade names, lesson type and courseware type with " · ", and
                // drops an empty part together with its separator. For example, grades "A", an
                // empty lesson type and type "C" give "A · C". The courseware type is always
                // appended.
                holder.setText(R.id.tv_courseware_type, String.format("%s%s%s", Check.isEmpty(data.getGradeNames()) ? "" : data.getGradeNames() + " · ", Check.isEmpty(data.getLessonTypeName()) ? "" : data.getLessonTypeName() + " · ", data.getCoursewareTypeName()));
            }
        });
        // Registers this activity for both pull-to-refresh and load-more; both callbacks end up in
        // request().
        rv_list.setRefreshList(this, this);

        rv_list.getAdapter().setOnItemClickListener((adapter, view, position) -> {
            CoursewareResourceBean bean = (CoursewareResourceBean) adapter.getItem(position);
            if (bean == null) {
                return;
            }
            // The caller must read the courseware id back under the same extra key
            // "Intent_args_00".
            setResult(RESULT_OK, new Intent().putExtra("Intent_args_00", bean.getCoursewareId()));
            finish();
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        et_cw.setOnEditorActionListener((v, actionId, event) -> {
            // Searches on a search action, or on an unspecified action that carries a key event;
            // returning false keeps the editor's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                rv_list.refreshData();
                KeyBoardUtils.closeKeybord(et_cw, this);
            }
            return false;
        });
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // First load, using the current keyword and mLessonId.
        rv_list.refreshData();
    }

    @OnClick({R.id.iv_back, R.id.tv_cw_choice})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_cw_choice) {
            if (qTypePopup != null) {
                // Anchors the popup to the tapped choice view, with dp offsets converted to pixels
                // and larger on tablets.
                qTypePopup.showAtAnchorView(view, 2, 4, ScreenUtil.dp2px(mIsTablet ? -8.0 : -6.0), ScreenUtil.dp2px(mIsTablet ? -20.0 : -10.0));
            }
        }
    }

    /**
     * 设置筛选Popup
     */
    public void setScreeningPopup() {
        // Early return keeps the popup and its adapter from being built more than once.
        if (qTypePopup != null) {
            return;
        }
        // The list mixes one String header with GradeBean subjects; convert and the span lookup
        // tell them apart with instanceof.
        List<Object> list = new ArrayList<>();
        list.add(getString(R.string.tv_question_lesson));
        // Extra entry with subject id 0 goes right after the header, so the default mLessonId has
        // a visible, checked choice.
        GradeBean gradeBean = new GradeBean();
        gradeBean.setSubjectId(0);
        gradeBean.setSubjectName("请选择");
        list.add(gradeBean);
        OnlineGradeBiz biz = new OnlineGradeBiz();
        // The remaining entries come from OnlineGradeBiz.findSubjects().
        list.addAll(biz.findSubjects());
        qTypePopup = new EasyPopup(mContext);
        qTypePopup.setContentView(R.layout.popup_qtype)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        RecyclerView rvQsScreening = qTypePopup.getView(R.id.rv_list);
        rvQsScreening.setOverScrollMode(View.OVER_SCROLL_NEVER);
        XAdapter<Object> adapter = new XAdapter<Object>(R.layout.item_question_screening, list) {
            @Override
            protected void convert(XViewHolder holder, Object bean) {
                TextView textView = holder.getView(R.id.qs_title);
                textView.setWidth(ScreenUtil.dp2px(mContext, mIsTablet ? 100.0 : 64.0));
                textView.setTextSize(mIsTablet ? 15f : 13f);
                // The header row is left-aligned and never highlighted.
                if (bean instanceof String) {
                    textView.setGravity(Gravity.LEFT);
                    textView.setPadding(10, 20, 0, 20);
                    textView.setText((String) bean);
                    setCheck(textView, false);
                } else {
                    GradeBean item = (GradeBean) bean;
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(10, 12, 10, 12);
                    // Only the entry whose id equals mLessonId gets the outlined background.
                    setCheck(textView, mLessonId == item.getSubjectId());
                    textView.setText(item.getSubjectName());
                }
            }
        };
        adapter.addChildClickViewIds(R.id.qs_title);
        // Only GradeBean taps count; the header is ignored. A new subject is stored, the popup is
        // redrawn so the highlight moves, and the courseware list is reloaded.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.qs_title) {
                Object bean = adapter1.getItem(position);
                if (bean instanceof GradeBean) {
                    GradeBean gradeBean1 = (GradeBean) bean;
                    // Tapping the subject that is already selected returns early, so the list is
                    // not reloaded twice with the same filter.
                    if (mLessonId == gradeBean1.getSubjectId()) {
                        return;
                    }
                    mLessonId = gradeBean1.getSubjectId();
                    adapter.notifyDataSetChanged();
                    rv_list.refreshData();
                }
            }
        });
        rvQsScreening.setAdapter(adapter);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3);
        rvQsScreening.setLayoutManager(manager);
        // The header spans all three columns and each subject takes one. With the header, the id-0
        // entry and four subjects, the rows are: header, then three, then two.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isHeader = adapter.getItem(position) instanceof String;
                return isHeader ? manager.getSpanCount() : 1;
            }
        });
    }

    public void setCheck(View view, boolean isCheck) {
        // A null background removes the highlight.
        view.setBackground(isCheck ? ContextCompat.getDrawable(mContext, R.drawable.btn_blue_line) : null);
    }

    @Override
    protected boolean isBlueTool() {
        return true;
    }

    @Override
    public void responseData(List<CoursewareResourceBean> list, boolean isHasNextPage) {
        // The presenter passes true on success and false on error, so a success always goes to
        // setData and an error to requestFail.
        if (isHasNextPage) {
            rv_list.setData(list);
        } else {
            rv_list.requestFail();
        }
    }

    private void request() {
        // The keyword is trimmed, so a search of only spaces is sent as an empty keyword.
        mPresenter.getCoursewareList(et_cw.getText().toString().trim(), mLessonId, rv_list.getPage());
    }

    @Override
    public void xRefresh() {
        request();
    }

    @Override
    public void xMoreAsked() {
        request();
    }

    /**
     * Overridden so that every exit, whether back or an item pick, plays the bottom-out animation.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityAnimUtils.setBottomOut(this);
    }
}
