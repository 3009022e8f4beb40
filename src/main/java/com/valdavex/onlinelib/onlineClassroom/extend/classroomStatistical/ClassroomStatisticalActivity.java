/*
 * Shows a full-screen page with two tabs, class statistics and a homework report, each a
 * web-backed fragment in a pager that cannot be swiped. start() packs the current room and
 * homework id from OnlineManager into the intent, and initIntent reads them back under the same
 * keys. initView builds both fragment bundles from those values, so it depends on initIntent
 * having run first. Pages change only through the segment tab control, via the listener set in
 * initListener, and the screen opens and closes with bottom-slide animations.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.classroomStatistical;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.customView.NoScrollableViewPager;
import com.zenbetor.me2.library.utils.ActivityAnimUtils;
import com.zenbetor.me2.library.utils.CutoutBarUtil;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.adapter.FragmentBundleBean;
import com.zenbetor.me2.library.utils.adapter.MyFragmentAdapter;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.base.OnlineBaseActivity;
import com.valdavex.onlinelib.onlineClassroom.extend.classroomStatistical.classStatistical.ClassStatisticalFragment;
import com.valdavex.onlinelib.onlineClassroom.extend.classroomStatistical.homeworkReport.HomeworkReportFragment;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;

import java.util.ArrayList;
import java.util.List;

/**
* 名称：学生提交情况界面
*/
public class ClassroomStatisticalActivity extends OnlineBaseActivity {
    @BindView(R2.id.vp_class_statistics)
    NoScrollableViewPager vp_class_statistics;
    @BindView(R2.id.stl_statistical_homework)
    SegmentTabLayout stl_statistical_homework;
    private String mLessonId;
    public int mSelectHomeworkId;
    /**
     * Tab labels in page order: index 0 is the statistics page and index 1 the homework report,
     * matching the fragment list built in initView.
     */
    private String[] mTitles = {BaseApp.getAppContext().getString(R.string.tv_classroom_statistical),BaseApp.getAppContext().getString(R.string.tv_homework_report)};


    /**
     * Puts the room value under Intent_args_00 and the current homework id under Intent_args_01;
     * these keys must match the ones read in initIntent.
     */
    public static void start(Context context) {
        ActivityUtils.startActivity(new Intent(context, ClassroomStatisticalActivity.class)
                .putExtra("Intent_args_00", OnlineManager.getInstance().getRoom())
                .putExtra("Intent_args_01",OnlineManager.getInstance().mHomeworkId), ActivityAnimUtils.getBottomIn(), ActivityAnimUtils.getStay());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_classroom_statistical;
    }

    @Override
    protected void initIntent(Intent intent) {
        mLessonId = getIntent().getStringExtra("Intent_args_00");
        // Falls back to 0 when the extra is absent.
        mSelectHomeworkId = getIntent().getIntExtra("Intent_args_01", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        CutoutBarUtil.useCutOutModeLandScape(this, mRootView, vp_class_statistics);
        stl_statistical_homework.setTabData(mTitles);
        // On non-tablet screens the tab control is fixed at 150 x 30 dp; the cast requires its
        // parent to be a RelativeLayout.
        if(!mIsTablet){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) stl_statistical_homework.getLayoutParams();
            layoutParams.width = ScreenUtil.dp2px(mContext,150d);
            layoutParams.height = ScreenUtil.dp2px(mContext,30d);
            stl_statistical_homework.setLayoutParams(layoutParams);
        }
        List<FragmentBundleBean> list = new ArrayList<>(2);
        list.add(new FragmentBundleBean(ClassStatisticalFragment.class.getName(), ClassStatisticalFragment.getBundle(mLessonId)));
        // Passing false as the insert flag loads the report without the export parameter.
        list.add(new FragmentBundleBean(HomeworkReportFragment.class.getName(), HomeworkReportFragment.getBundle(mSelectHomeworkId,false)));
        vp_class_statistics.setAdapter(new MyFragmentAdapter(mContext,getSupportFragmentManager(),list));
        // A limit equal to the page count (2 here) keeps both fragments and their web views alive
        // when the other tab is shown, so neither page reloads on a switch.
        vp_class_statistics.setOffscreenPageLimit(list.size());
        // Swiping is turned off so the pager follows only the tab control.
        vp_class_statistics.setNoScroll(true);
    }

    @OnClick(R2.id.iv_toolbar_back)
    public void click(View view) {
        finish();
    }

    @Override
    protected void initListener() {
        super.initListener();
        stl_statistical_homework.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions map one-to-one onto pager pages because mTitles and the fragment
                // list share the same order.
                vp_class_statistics.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the bottom-out transition replaces the default exit,
        // pairing with the bottom-in used by start().
        ActivityAnimUtils.setBottomOut(this);
    }

    @Override
    protected boolean isBlueTool() {
        return true;
    }
}
