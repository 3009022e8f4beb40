/*
 * Shows homework groups as expandable rows, and each group loads its homework list page by page
 * when first expanded. On resume the fragment asks the presenter for the groups, and
 * responseGroupData inflates one row per group. Tapping a group name collapses the other rows and
 * toggles that group. The fields id, rv_list and mGroupId hold the open group and the list that
 * request() and responseChildData act on, so setIcon must point them at a group before any page is
 * requested. The list's refresh and load-more callbacks reuse request(), and the list's tag holds
 * the last requested page.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.input.questionHomework;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenbetor.me2.library.customView.recycler.XAdapter;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.customView.recycler.XViewHolder;
import com.zenbetor.me2.library.utils.ViewHolderUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.base.OnlineBasePFragment;
import com.valdavex.onlinelib.entity.Homework;
import com.valdavex.onlinelib.entity.HomeworkGroup;
import com.valdavex.onlinelib.onlineClassroom.questionControl.input.QuestionInputActivity;

import java.util.List;

public class QuestionHomeworkFragment extends OnlineBasePFragment<QuestionHomeworkPresenter> implements QuestionHomeworkContract.View, XRecyclerView.XRefreshListener, XRecyclerView.XMoreListener {


    @BindView(R2.id.ll_question_homework)
    LinearLayout ll_question_homework;
    @BindView(R2.id.recycler_data_empty)
    View recycler_data_empty;

    /**
     * The list and group id of the most recently expanded group. Every response and every paging
     * call acts on these.
     */
    private XRecyclerView rv_list;
    /**
     * Id of the group that is currently expanded, or empty when none is.
     */
    String id = "";
    private String mGroupId;

    @Override
    public QuestionHomeworkPresenter initPresenter() {
        return new QuestionHomeworkPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_question_homework;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Groups are inflated only once, so a resume that finds rows already present does nothing
        // and rows are not added twice.
        if (ll_question_homework.getChildCount() > 0) {
            return;
        }
        mPresenter.homeworkGroupList();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping the empty view retries the group request through the same resume path.
        recycler_data_empty.setOnClickListener(v -> onFragmentResume());
    }

    @Override
    public void responseGroupData(List<HomeworkGroup> list) {
        recycler_data_empty.setVisibility(View.GONE);
        for (HomeworkGroup homeworkGroup : list) {
            View view = View.inflate(mActivity, R.layout.adapter_group_homework, null);
            LinearLayout ll_ghw = ViewHolderUtil.get(view, R.id.ll_ghw);
            TextView tv_ghw_name = ViewHolderUtil.get(view, R.id.tv_ghw_name);
            // This local list shadows the field rv_list. setIcon copies it into the field when
            // this group expands.
            XRecyclerView rv_list = ViewHolderUtil.get(view, R.id.rv_list);
            tv_ghw_name.setText(homeworkGroup.getGroupName());
            tv_ghw_name.setOnClickListener(v -> {
                // The test inside the loop compares the open group with the tapped one, not with
                // row i. If the tapped group is the open one, every row's container is shown.
                // Otherwise every row's container is hidden and its list collapsed, and the tapped
                // row is then reopened below.
                for (int i = 0; i < ll_question_homework.getChildCount(); i++) {
                    if (id.equals(homeworkGroup.getId())) {
                        LinearLayout ll_ghw1 = ViewHolderUtil.get(ll_question_homework.getChildAt(i), R.id.ll_ghw);
                        ll_ghw1.setVisibility(View.VISIBLE);
                    } else {
                        LinearLayout ll_ghw1 = ViewHolderUtil.get(ll_question_homework.getChildAt(i), R.id.ll_ghw);
                        ll_ghw1.setVisibility(View.GONE);
                        setIcon((TextView) ViewHolderUtil.get(ll_question_homework.getChildAt(i), R.id.tv_ghw_name), (XRecyclerView) ViewHolderUtil.get(ll_question_homework.getChildAt(i), R.id.rv_list), null, false);
                    }
                }
                // Tapping the open group collapses it and clears id. Tapping any other group shows
                // its container, expands its list and records it as open.
                if (id.equals(homeworkGroup.getId())) {
                    setIcon(tv_ghw_name, rv_list, null, false);
                    id = "";
                } else {
                    ll_ghw.setVisibility(View.VISIBLE);
                    setIcon(tv_ghw_name, rv_list, homeworkGroup.getId(), true);
                    id = homeworkGroup.getId();
                }
            });

            ll_question_homework.addView(view);
        }
    }

    public void setIcon(TextView textView, XRecyclerView rv_list, String id, boolean isSet) {
        // The group name's right-hand icon shows the open or closed state.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, isSet ? R.drawable.choice_open : R.drawable.choice_close), null);
        if (isSet) { // 选择展开
            this.rv_list = rv_list;
            this.mGroupId = id;
            // A list that already has an adapter has loaded before. It is shown again with its
            // existing data and no new request is made.
            if (rv_list.getAdapter() != null) {
                rv_list.setVisibility(View.VISIBLE);
                return;
            }
            request();
        } else {
            rv_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void responseChildData(List<Homework> list, boolean isSuccess) {
        rv_list.setVisibility(View.VISIBLE);
        // The adapter and listeners are set up on the first response for a list. Later pages only
        // go through setData or requestFail.
        if (rv_list.getAdapter() == null) {
            rv_list.getRecyclerView().setHasFixedSize(true);
            rv_list.getRecyclerView().setLayoutManager(new LinearLayoutManager(mActivity));
            rv_list.setAdapter(new XAdapter<Homework>(R.layout.adapter_group_hw) {
                @Override
                protected void convert(XViewHolder holder, Homework item) {
                    holder.setText(R.id.ghv_name, item.getName());
                    // The close time is shown only when present, and cleared otherwise.
                    if (item.getCloseTime() > 0) {
                        holder.setText(R.id.ghv_time, TimeUtils.millis2String(item.getCloseTime(), "yyyy年MM月dd日HH时"));
                    } else {
                        holder.setText(R.id.ghv_time, "");
                    }
                    // The question count is followed by the homework_count string. The completion
                    // text reads completed/members, for example 12/30.
                    holder.setText(R.id.ghv_count, String.format("%s%s", item.getQuestionCount(), QuestionHomeworkFragment.this.getString(R.string.homework_count)));
                    holder.setText(R.id.ghv_complete, String.format("%s/%s", item.getCompleteCount(), item.getMemberCount()));
                }
            });
            // An item tap casts the host activity to QuestionInputActivity and asks it to load the
            // questions of the tapped homework.
            rv_list.getAdapter().setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ((QuestionInputActivity) mActivity).requestHomeworkQuestionList(((Homework) adapter.getItem(position)).getId());
                }
            });
            // Registers this fragment for the list's pull-to-refresh and load-more callbacks,
            // which arrive in xRefresh and xMoreAsked.
            rv_list.setRefreshList(this, this);
            rv_list.getRecyclerView().setNestedScrollingEnabled(false);
        }
        // On failure the list gets requestFail and no data.
        if (isSuccess) {
            rv_list.setData(list);
        } else {
            rv_list.requestFail();
        }
    }

    public void request() {
        // Stores the page being requested in the tag so that xMoreAsked can work out the next one.
        rv_list.setTag(rv_list.getPage());
        mPresenter.historyHomeworkList(mGroupId, rv_list.getPage());
    }

    @Override
    public void xRefresh() {
        // Re-requests whatever page the list currently reports.
        request();
    }

    @Override
    public void xMoreAsked() {
        // The next page is the last requested page plus one. A tag of 1 sets page 2, and request
        // then stores 2 in the tag.
        rv_list.setPage((int) rv_list.getTag() + 1);
        request();
    }
}
