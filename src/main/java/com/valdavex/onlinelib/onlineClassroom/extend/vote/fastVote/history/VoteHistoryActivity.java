/*
 * Shows the current room's past votes as a refreshable list. start() opens the screen with a
 * bottom-in animation, and finish() plays the matching bottom-out one. initView wires the toolbar
 * and builds the adapter. initRequest then starts a refresh, which the list sends back to xRefresh
 * because this activity is registered as its refresh listener. xRefresh fetches the room's votes,
 * and responseData either fills the list or marks the request as failed. Each row shows an
 * objective chart or a subjective answer total, chosen by vote type, and its details button opens
 * VoteDetailsActivity for that vote.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.customView.recycler.XAdapter;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.customView.recycler.XViewHolder;
import com.zenbetor.me2.library.utils.ActivityAnimUtils;
import com.zenbetor.me2.library.utils.CutoutBarUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.base.OnlineBaseActivity;
import com.valdavex.onlinelib.entity.VoteBean;
import com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.details.VoteDetailsActivity;
import com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget.view.VoteObjectiveStatisticalView;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;

import java.util.List;

/**
 * 历史速问速答页面
 */

public class VoteHistoryActivity extends OnlineBaseActivity implements XRecyclerView.XRefreshListener {

    /**
     * Both the refresh trigger and the place results are delivered: xRefresh is reached through
     * it, and responseData writes back to it.
     */
    @BindView(R2.id.rv_list)
    XRecyclerView rv_list;

    public static void start() {
        ActivityUtils.startActivity(VoteHistoryActivity.class, ActivityAnimUtils.getBottomIn(), ActivityAnimUtils.getStay());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vote_history;
    }

    @Override
    protected boolean isBlueTool() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        CutoutBarUtil.useCutOutModeLandScape(this, mRootView, rv_list);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> VoteHistoryActivity.this.onBackPressed());
        ((TextView) findViewById(R.id.toolbar_title)).setText("问答记录");

        // The adapter and refresh listener must be in place before any refresh delivers data to
        // rv_list.
        initAdapter();
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // Starts a refresh, which the list passes back to xRefresh through the listener registered
        // in initAdapter.
        rv_list.refreshData();
    }

    private void initAdapter() {
        rv_list.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setAdapter(new XAdapter<VoteBean>(R.layout.item_vote_history) {
            @Override
            protected void convert(XViewHolder holder, VoteBean item) {
                // The position is zero-based, and the integer addition happens before string
                // concatenation. The first row therefore reads "1、" followed by the question,
                // because 0 + 1 = 1.
                holder.setText(R.id.tv_voteContent, holder.getAdapterPosition() + 1 + "、" + item.getVoteContent());
                // The two visibility flags are negated independently, so a vote that is neither
                // objective nor subjective hides both sections and shows only its question.
                holder.setGone(R.id.view_objective, !item.isObjectiveType());
                holder.setGone(R.id.group_totalSubjective, !item.isSubjectiveType());

                if (item.isObjectiveType()) {
                    VoteObjectiveStatisticalView view = holder.getView(R.id.view_objective);
                    // Rows are recycled, so the previous row's statistics are cleared before this
                    // vote's data is drawn.
                    view.clearData();
                    view.setData(item, true);
                } else if (item.isSubjectiveType()) {
                    // The count is followed by the person string resource, so 12 answers shows
                    // "12" plus that suffix.
                    holder.setText(R.id.tv_subjectiveTotal, item.getTotalAnswerCount() + getContext().getString(R.string.person));
                }
            }
        });
        // Registers this activity as the refresh callback; the second argument is passed as null.
        rv_list.setRefreshList(this, null);
        // BaseQuickAdapter only reports child clicks for ids registered here, so without this the
        // details button would do nothing.
        rv_list.getAdapter().addChildClickViewIds(R.id.btn_showVoteDetails);
        rv_list.getAdapter().setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The listener receives the raw adapter type, so the item is cast back to
                // VoteBean.
                VoteBean vote = (VoteBean) adapter.getItem(position);
                VoteDetailsActivity.start(mContext, vote.getVoteId(), vote.getMultiSelect());
            }
        });
    }

    /**
     * On failure the list argument is ignored; only requestFail is called, so the list's current
     * data is not replaced.
     */
    private void responseData(List<VoteBean> list, boolean isSuccess) {
        if (isSuccess) {
            rv_list.setData(list);
        } else {
            rv_list.requestFail();
        }
    }

    @Override
    public void xRefresh() {
        // The room is read from the OnlineManager singleton each time a refresh runs.
        OnlineRetrofitClient.getInstance().getVoteList(OnlineManager.getInstance().getRoom(), new BaseObserver<>(data -> {
            responseData(data.getVoteList(), true);
        }, e -> {
            // The list is put into its failed state first; the error message is then shown to the
            // user.
            responseData(null, false);
            showMsg(e.getMessage());
        }));
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the bottom-out animation replaces the default exit
        // transition.
        ActivityAnimUtils.setBottomOut(this);
    }
}
