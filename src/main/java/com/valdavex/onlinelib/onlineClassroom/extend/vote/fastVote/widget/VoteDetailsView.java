/*
 * Panel that lists, under each option of a vote, the names of the users who chose it, with a link
 * back to the statistics panel. init links it to a parent VoteView, which supplies the animations,
 * the scroll container and the jumpToStatistical navigation. setVote supplies the VoteBean whose
 * option-to-user-names map feeds show(). jump() fetches option users once through requestData,
 * caches them in the vote, then runs again to build the rows and slide this panel in over the
 * previous view. hide() removes the rows so the next show() rebuilds them from the vote.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.ViewHolderUtil;
import com.zenbetor.me2.library.utils.ViewUtils;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.entity.VoteBean;
import com.valdavex.onlinelib.entity.VoteOption;
import com.valdavex.onlinelib.entity.VoteOptionUsers;
import com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget.impl.VoteImpl;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VoteDetailsView extends FrameLayout implements VoteImpl {

    @BindView(R2.id.sl_voteDetails)
    ScrollView sl_voteDetails;
    @BindView(R2.id.ll_voteDetails)
    LinearLayout ll_voteDetails;
    @BindView(R2.id.tv_voteStatistical)
    TextView tv_voteStatistical;

    /**
     * Mutated here: jump sets its details flag, and requestData fills its option-user map and its
     * requested flag.
     */
    private VoteBean vote;
    /**
     * Set by init and cleared by destroy; requestData checks it so a response arriving after
     * destroy only caches data and does not animate.
     */
    private VoteView voteView;

    public VoteDetailsView(@NonNull Context context) {
        super(context);
        initView();
    }

    public VoteDetailsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VoteDetailsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void setVote(VoteBean vote) {
        this.vote = vote;
    }

    @Override
    public void setHeight(int height) {
        getLayoutParams().height = height;
    }

    public void init(VoteView vote) {
        voteView = vote;
        voteView.rl_vote.addClickChildView(tv_voteStatistical);
    }

    @Override
    public void destroy() {
        voteView = null;
        clearAnimation();
    }

    private void initView() {
        // 初始化
        View.inflate(getContext(), R.layout.online_vote_details, this);
        ButterKnife.bind(this);
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.vote_bg_w));

        // On tablets the whole panel gets 40dp padding, and the statistics link's own padding is
        // removed.
        if (ScreenUtil.isTabletDevice(getContext())) {
            ViewUtils.setPadding(this, ScreenUtil.dp2px(40.0));
            ViewUtils.clearPadding(tv_voteStatistical);
        }
    }

    @OnClick(R2.id.tv_voteStatistical)
    public void onClick() {
        // Clicks before setVote has run are ignored.
        if (vote == null) {
            return;
        }
        voteView.jumpToStatistical(this);
    }

    @Override
    public void hide() {
        // Emptying the rows is what lets the next show() rebuild them; otherwise the child-count
        // check would keep stale names.
        ll_voteDetails.removeAllViews();
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        // While this panel is visible, the parent container scrolls this panel's ScrollView.
        voteView.rl_vote.setScrollView(sl_voteDetails);

        // Rows already built are kept, so repeated show() calls do not add duplicate names.
        if (ll_voteDetails.getChildCount() > 0) {
            return;
        }

        if (Check.isEmpty(vote.getOptionUsers())) {
            return;
        }

        // Rows follow the order of the option list, not the map's order, so options appear in the
        // same order as in the vote.
        for (VoteOption option : vote.getVoteOptionList()) {
            // vote.getOptionUsers():  key：选项名、value：用户名集合
            List<String> userList = vote.getOptionUsers().get(option.getOptionName());
            // Options that nobody chose get no row at all.
            if (Check.isEmpty(userList)) {
                continue;
            }

            @SuppressLint("InflateParams")
            View view = View.inflate(getContext(), R.layout.online_vote_options_person, null);
            // These padding values are raw pixels, not dp.
            view.setPadding(0, 20, 0, 0);
            ((TextView) ViewHolderUtil.get(view, R.id.tv_voteOption)).setText(option.getOptionName());
            FlowLayout fl = ViewHolderUtil.get(view, R.id.fl_voteOptionPerson);

            for (String userName : userList) {
                TextView tv = new TextView(getContext());
                tv.setTextSize(18);
                // A null or empty user name is shown as the vote_user string instead.
                if (Check.isEmpty(userName)) {
                    userName = getContext().getString(R.string.vote_user);
                }
                tv.setText(userName);
                tv.setPadding(20, 0, 20, 10);

                fl.addView(tv);
            }

            ll_voteDetails.addView(view);
        }
    }

    /**
     * 查看选项用户
     */
    public void jump(View toView) {
        // The first call only fetches. requestData marks the vote as requested and calls jump
        // again, so the second pass gets past this check and the fetch runs once per vote object.
        if (!vote.isRequestOptionUsers()) {
            requestData(toView);
            return;
        }

        // Sets the details flag to true; VoteStatisticalView.jump sets it back to false.
        vote.setDetails(true);
        show();

        // The outgoing view runs the first top animation while this panel runs the second.
        toView.startAnimation(voteView.getTop1Animation());
        startAnimation(voteView.getTop2Animation());
        // The listener is attached to the shared Animation object and removed in onAnimationEnd,
        // so later uses of the same animation do not hide this toView.
        voteView.getTop2Animation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The old view is hidden only after the slide ends, so both views stay visible
                // during the transition.
                toView.setVisibility(GONE);
                voteView.getTop2Animation().setAnimationListener(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void requestData(View view) {
        // Only a success callback is supplied here.
        OnlineRetrofitClient.getInstance().getOptionUser(vote.getVoteId(), new BaseObserver<>(optionUsers -> {
            vote.setRequestOptionUsers(true);

            // Each response item is one option–user pair, grouped here by option name. For
            // example, (A, Li), (B, Wang), (A, Zhang) becomes A → [Li, Zhang] and B → [Wang].
            for (VoteOptionUsers users : optionUsers) {
                Map<String, List<String>> optionUserMap = vote.getOptionUsers();
                // The map is created on the first item. An empty response leaves it as it was, and
                // show() then returns early.
                if (optionUserMap == null) {
                    optionUserMap = new ArrayMap<>();
                    vote.setOptionUsers(optionUserMap);
                }

                List<String> userList = optionUserMap.get(users.getOptionName());
                if (userList == null) {
                    userList = new ArrayList<>();
                }
                userList.add(users.getUserName());
                optionUserMap.put(users.getOptionName(), userList);
            }

            // After destroy the data stays cached in the vote, but no panel switch is started.
            if (voteView != null) {
                jump(view);
            }
        }));
    }
}
