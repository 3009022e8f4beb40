/*
 * Shows the public question bank as a tree in a pull-to-refresh list, with a RadioGroup choosing
 * which tree to load. The radio choice is stored as mWayId on the host QuestionInputActivity, and
 * the activity's refreshTree is then called. Each refresh reaches xRefresh, which requests the
 * tree for the grade and lesson in OnlineManager and the current mWayId. Results pass through
 * responseData, which prepares the first root and fills the list or marks the request as failed.
 * Tapping a row's iv_search passes its id to requestKnowledgeQuestionList on the same activity.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.input.questionPublic;

import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.api.QuestionRetrofitClient;
import com.valdavex.onlinelib.base.OnlineBaseFragment;
import com.valdavex.onlinelib.entity.QuestionTreeBean;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.questionControl.input.QuestionInputActivity;
import com.valdavex.onlinelib.onlineClassroom.questionControl.input.adapter.QuestionTreeAdapter;

import java.util.List;

/**
 * 公有题库
 */
public class QuestionPublicFragment extends OnlineBaseFragment implements XRecyclerView.XRefreshListener {

    @BindView(R2.id.rg_question)
    RadioGroup rg_question;
    @BindView(R2.id.rv_list)
    XRecyclerView rv_list;

    private QuestionTreeAdapter mAdapter;
    boolean needRequest;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_question_public;
    }

    @Override
    protected void initView() {
        super.initView();
        // On tablets the RadioGroup keeps its size from the layout. Other devices get 120 by 22
        // dp, converted to pixels for the current screen.
        if (!mActivity.mIsTablet) { //非平板时单独设置rg_question宽高
            ViewGroup.LayoutParams layoutParams = rg_question.getLayoutParams();
            layoutParams.width = ScreenUtil.dp2px(mActivity,120.0);
            layoutParams.height = ScreenUtil.dp2px(mActivity,22.0);
            rg_question.setLayoutParams(layoutParams);
        }
        initAdapter();
    }

    private void initAdapter() {
        rv_list.getRecyclerView().setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new QuestionTreeAdapter();
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.iv_search) {
                QuestionTreeBean questionTreeBean = (QuestionTreeBean) adapter.getItem(i);
                ((QuestionInputActivity)mActivity).requestKnowledgeQuestionList(questionTreeBean.getId());
            }
        });

        // This registration routes each refreshData call on rv_list to xRefresh, so a refresh
        // always starts a new requestPublicTree.
        rv_list.setRefreshList(this, null);
    }

    public void refreshData() {
        rv_list.refreshData();
    }

    @Override
    public void xRefresh() {
        requestPublicTree();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Only an empty list triggers a reload on resume, so a list that already has data is not
        // fetched again.
        if (rv_list.isDataEmpty()) {
            rv_list.refreshData();
        }
    }

    //公有题库树结构
    private void requestPublicTree() {
        needRequest = true;
        QuestionRetrofitClient.getInstance().getKnowledgeList(
                OnlineManager.getInstance().mGrade_id,
                OnlineManager.getInstance().mLessonId,
                ((QuestionInputActivity)mActivity).mWayId,
                new BaseObserver<>(data -> {
                    needRequest = false;
                    responseData(data,true);
                }, e -> {
                    responseData(null,false);
                }));
    }

    /**
     * When success is false, the data argument is ignored and rv_list.requestFail is called. For
     * example, a successful list of three roots has its first root expanded and levels set from 1
     * across all three before setNewData. A successful but empty list is shown as is.
     */
    public void responseData(List<QuestionTreeBean> data,boolean success){
        if(success){
            if (!Check.isEmpty(data)) {
                data.get(0).setExpanded(true);
                data.get(0).setTreeLevel(data, 1);
            }
            rv_list.setNewData(data);
        }else {
            rv_list.requestFail();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The checked id picks the mode: rb_knowledge gives mWayId 1 and any other button gives 2.
        // The activity then reloads, and the next requestPublicTree sends that value.
        rg_question.setOnCheckedChangeListener((radioGroup, i) -> {
            ((QuestionInputActivity)mActivity).mWayId = i == R.id.rb_knowledge ? 1 : 2;
            ((QuestionInputActivity)mActivity).refreshTree();
        });
    }
}
