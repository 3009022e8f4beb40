/*
 * Shows who has answered a quick vote and what each answer was. initIntent reads the vote id and
 * type, initRequest fetches the submissions through getOptionUser, and setData turns them into
 * list rows, with a leading not-submitted row built from the group's student roster. For objective
 * vote types each row is an option that lists everyone who chose it; for other types each row is
 * one submission. setData, the adapter's convert and the click listener share checkedPosition: it
 * picks the highlighted row, whose answer showCheckedAnswer shows as text or as an image.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.details;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.customView.recycler.XAdapter;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.customView.recycler.XViewHolder;
import com.zenbetor.me2.library.utils.ActivityAnimUtils;
import com.zenbetor.me2.library.utils.AdaptSizeUtil;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.CutoutBarUtil;
import com.zenbetor.me2.library.utils.glideutils.GlideUtil;
import com.valdavex.im.group.cache.IMGroupDataCache;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.base.OnlineBaseActivity;
import com.valdavex.onlinelib.entity.VoteBean;
import com.valdavex.onlinelib.entity.VoteOptionUsers;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class VoteDetailsActivity extends OnlineBaseActivity {


    @BindView(R2.id.rv_list)
    XRecyclerView rv_list;

    @BindView(R2.id.tv_voteAnswer)
    TextView tv_voteAnswer;
    @BindView(R2.id.iv_voteAnswer)
    ImageView iv_voteAnswer;


    private String mVoteId;
    private int mVoteType;


    public static void start(Context context, String voteID, int voteType) {
        ActivityUtils.startActivity(new Intent(context, VoteDetailsActivity.class)
                        .putExtra("Intent_args_00", voteID)
                        .putExtra("Intent_args_01", voteType),
                ActivityAnimUtils.getBottomIn(),
                ActivityAnimUtils.getStay());
    }

    @Override
    public Resources getResources() {
        return AdaptSizeUtil.getWidthResources(super.getResources());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vote_details;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        mVoteId = intent.getStringExtra("Intent_args_00");
        // A missing type falls back to 0.
        mVoteType = intent.getIntExtra("Intent_args_01", 0);
    }

    @Override
    protected boolean isBlueTool() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();

        CutoutBarUtil.useCutOutModeLandScape(this, mRootView, rv_list);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initRequest() {
        super.initRequest();

        OnlineRetrofitClient.getInstance().getOptionUser(mVoteId, new BaseObserver<>(data -> setData(data)));
    }

    private void setBarText(int commitCount, int studentCount) {
        // The total never shows below the submit count, so 12 submissions against a roster of 10
        // shows 12/12.
        if (commitCount > studentCount)
            studentCount = commitCount;
        TextView textView = findViewById(R.id.toolbar_title);
        textView.setText(String.format("提交人数%d/%d", commitCount, studentCount));
    }

    private void setData(List<VoteOptionUsers> data) {
        // The roster is the cached student list of the current online group; the names of those
        // who answered are removed from it below, which leaves the not-submitted names.
        List<String> studentNames = IMGroupDataCache.Companion.getInstance().getStudents(OnlineManager.getInstance().getGroupId());
        // A null data list counts as zero submissions.
        setBarText(data == null ? 0 : data.size(), studentNames.size());

        List<VoteOptionUsers> optionUsers = new ArrayList<>();
        if (!Check.isEmpty(data)) {
            // Row 0 will be the not-submitted row, so 1 preselects the first answer row; with no
            // submissions the field keeps its value, which starts at 0.
            checkedPosition = 1;
            if (VoteBean.isObjectiveType(mVoteType)) {
                //map中以答案选项为key，名字为value
                Map<String, List<String>> map = new ArrayMap<>();
                //遍历出map
                for (VoteOptionUsers option : data) {
                    // Groups user names by option name; for submissions (A, u1), (B, u2) and (A,
                    // u3) the map ends as A to [u1, u3] and B to [u2].
                    List<String> optionList = map.get(option.getOptionName());
                    if (optionList == null)
                        optionList = new ArrayList<>();

                    optionList.add(option.getUserName());
                    map.put(option.getOptionName(), optionList);
                    studentNames.remove(option.getUserName());

                }

                // Each row puts the option name in userName and the joined voter names in
                // optionContent; ArrayMap does not keep insertion order, so the rows need not
                // follow the order in which options were first seen.
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                    VoteOptionUsers users = new VoteOptionUsers();
                    users.setUserName(entry.getKey());
                    String userName = StringUtil.join(entry.getValue(), "、  ");

                    users.setOptionContent(userName);
                    optionUsers.add(users);

                }

            } else {
                // For non-objective types the rows are the submissions themselves, one per user.
                optionUsers.addAll(data);
                for (VoteOptionUsers users : optionUsers) {
                    studentNames.remove(users.getUserName());
                }
            }
        }

        VoteOptionUsers users = new VoteOptionUsers();
        users.setUserName("未提交名单");

        String userName = StringUtil.join(studentNames, "、  ");
        users.setOptionContent(userName);

        // Index 0 puts the not-submitted row first, so checkedPosition 1 points at the first
        // answer row.
        optionUsers.add(0, users);
        initAdapter(optionUsers);
    }

    int checkedPosition = 0;

    private void initAdapter(List<VoteOptionUsers> data) {
        rv_list.setBackgroundColor(ContextCompat.getColor(mContext, R.color.C_F7F7F7));
        rv_list.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));

        // convert colours and marks a row by comparing its adapter position with checkedPosition,
        // so a change to that field shows only after a rebind such as notifyDataSetChanged.
        XAdapter adapter = new XAdapter<VoteOptionUsers>(R.layout.item_vote_details_user) {
            @Override
            protected void convert(XViewHolder holder, VoteOptionUsers item) {
                holder.setText(R.id.tv_optionUser, item.getUserName())
                        .setTextColor(R.id.tv_optionUser, ContextCompat.getColor(VoteDetailsActivity.this.mContext,
                                holder.getAdapterPosition() == checkedPosition ? R.color.C_3D9BFF : R.color.C_333333))
                        .setGone(R.id.view_optionChecked, holder.getAdapterPosition() != checkedPosition);
            }
        };

        rv_list.setAdapter(adapter);
        rv_list.setEnabled(false);
        rv_list.setData(data);

        // data holds at least the not-submitted row, so this check mainly keeps checkedPosition
        // inside the list size.
        if (!Check.isEmpty(data) && data.size() > checkedPosition)
            showCheckedAnswer(data.get(checkedPosition));

        rv_list.getAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already selected does nothing; any other tap rebinds the
                // whole list so the old row loses its highlight.
                if (checkedPosition != position) {
                    checkedPosition = position;
                    showCheckedAnswer((VoteOptionUsers) adapter.getItem(position));
                    adapter.notifyDataSetChanged();

                }
            }
        });
    }

    private void showCheckedAnswer(VoteOptionUsers users) {
        // The not-submitted row is recognised by its label text, so this label must match the one
        // set in setData; that row never shows an image.
        boolean isUnCommit = users.getUserName().equals("未提交名单");
        boolean showPhoto = users.isPhotoValue() && !isUnCommit;
        tv_voteAnswer.setVisibility(showPhoto ? View.GONE : View.VISIBLE);
        iv_voteAnswer.setVisibility(showPhoto ? View.VISIBLE : View.GONE);
        // An image answer loads into iv_voteAnswer and the text view is hidden; any other row
        // hides the image and shows getTextValue.
        if (showPhoto)
            GlideUtil.loadImage(mContext, users.getPhotoValue(), R.mipmap.def_width,
                    R.mipmap.def_width, iv_voteAnswer, false);
        else
            tv_voteAnswer.setText(users.getTextValue());
    }

    @Override
    public void finish() {
        super.finish();
        // Closes with the bottom-out animation, matching the bottom-in animation used by start.
        ActivityAnimUtils.setBottomOut(this);
    }
}
