/*
 * Shows a private question bank as a tree in a pull-to-refresh list, and lets the user open one
 * node's questions in the host activity. The adapter and the refresh listener are set up only in
 * onFragmentFirstVisible. After that, every refresh of rv_list ends in xRefresh and
 * requestPrivateTree, which fetches the tree for the grade and lesson held by OnlineManager.
 * Tapping a row's iv_search view passes that row's id to
 * QuestionInputActivity.requestExamPaperQuestionList, so the fragment must be hosted by that
 * activity.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.input.questionPrivate;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.utils.Check;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.api.QuestionRetrofitClient;
import com.valdavex.onlinelib.base.OnlineBaseFragment;
import com.valdavex.onlinelib.entity.QuestionTreeBean;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.questionControl.input.QuestionInputActivity;
import com.valdavex.onlinelib.onlineClassroom.questionControl.input.adapter.QuestionTreeAdapter;

/**
 * 私有题库树结构
 */
public class QuestionPrivateFragment extends OnlineBaseFragment implements XRecyclerView.XRefreshListener {


    @BindView(R2.id.rv_list)
    XRecyclerView rv_list;

    private QuestionTreeAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.recycler_view;
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initAdapter();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // A refresh happens only when the list holds no data, so coming back to a filled list
        // keeps what is shown instead of fetching again.
        if (rv_list.isDataEmpty()) {
            rv_list.refreshData();
        }
    }

    private void initAdapter() {
        rv_list.getRecyclerView().setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new QuestionTreeAdapter();
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.iv_search) {
                QuestionTreeBean questionTreeBean = (QuestionTreeBean) adapter.getItem(i);
                ((QuestionInputActivity) mActivity).requestExamPaperQuestionList(questionTreeBean.getId());
            }
        });
        // This fragment is registered as the refresh listener, which is how refreshData on rv_list
        // reaches xRefresh and a new request.
        rv_list.setRefreshList(this, null);
    }

    //私有题库树结构
    public void requestPrivateTree() {
        // A failed request calls rv_list.requestFail instead of setNewData.
        QuestionRetrofitClient.getInstance().questionPrivateList(
                OnlineManager.getInstance().mGrade_id, OnlineManager.getInstance().mLessonId,
                new BaseObserver<>(data -> {
                    // For a non-empty result, the first root is expanded and tree levels are
                    // assigned from 1 over the whole list before display. An empty result goes to
                    // setNewData unchanged.
                    if (!Check.isEmpty(data)) {
                        data.get(0).setExpanded(true);
                        data.get(0).setTreeLevel(data, 1);
                    }
                    rv_list.setNewData(data);
                }, e -> rv_list.requestFail()));
    }

    /**
     * This is the entry point for a reload from outside. It goes through rv_list, which calls back
     * xRefresh, rather than calling the request directly.
     */
    public void refreshData() {
        rv_list.refreshData();
    }

    @Override
    public void xRefresh() {
        requestPrivateTree();
    }
}
