/*
 * Builds a screen where the user composes a quick vote and submits it, either objective with
 * lettered choice rows or subjective with only a title. The selected tab decides which input group
 * is shown, and isObjectiveMode reads the same tab position to pick the title field, the time
 * RadioGroup and the multi-select value that go into the VoteBean. createVote sends a
 * VoteInsertRequest through the Retrofit client. In its success callback it copies the server's
 * start time, option list and vote id into the bean, passes the bean to IMSend and closes the
 * screen. Choice rows live in ll_voteList and take their letters from the options array by index,
 * so there are at most five.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.tabs.TabLayout;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.utils.ActivityAnimUtils;
import com.zenbetor.me2.library.utils.CutoutBarUtil;
import com.zenbetor.me2.library.utils.GsonUtil;
import com.zenbetor.me2.library.utils.KeyBoardUtils;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.base.OnlineBaseActivity;
import com.valdavex.onlinelib.entity.VoteBean;
import com.valdavex.onlinelib.entity.VoteOption;
import com.valdavex.onlinelib.entity.request.VoteInsertRequest;
import com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.history.VoteHistoryActivity;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.RTSService;

public class FastVoteActivity extends OnlineBaseActivity {

    @BindView(R2.id.tab)
    TabLayout tab;
    @BindView(R2.id.sv_fastVote)
    ScrollView sv_fastVote;
    @BindView(R2.id.tv_voteTitle)
    TextView tv_voteTitle;
    @BindView(R2.id.iv_finish)
    ImageView iv_finish;
    @BindView(R2.id.view_empty)
    View view_empty;
    @BindView(R2.id.viewGroup_objective)
    ViewGroup viewGroup_objective;
    @BindView(R2.id.et_voteContent)
    EditText et_voteContent;
    @BindView(R2.id.ll_voteList)
    LinearLayout ll_voteList;
    @BindView(R2.id.tv_addVote)
    TextView tv_addVote;
    @BindView(R2.id.rg_voteObjectiveTime)
    RadioGroup rg_voteObjectiveTime;

    @BindView(R2.id.cb_multi)
    CheckBox cb_multi;

    @BindView(R2.id.viewGroup_subjective)
    ViewGroup viewGroup_subjective;
    @BindView(R2.id.et_voteSubjectiveContent)
    EditText et_voteSubjectiveContent;
    @BindView(R2.id.rg_voteSubjectiveTime)
    RadioGroup rg_voteSubjectiveTime;


    private KeyBoardUtils mKeyBoardUtils;

    /**
     * Opens the screen with a bottom-in animation; the finish override pairs it with a bottom-out
     * animation.
     */
    public static void start() {
        ActivityUtils.startActivity(FastVoteActivity.class, ActivityAnimUtils.getBottomIn(), ActivityAnimUtils.getStay());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fast_vote;
    }

    @Override
    protected boolean isBlueTool() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mIsTablet is read both before and after super.onCreate, so it must be set first; the
        // theme is also set before super.onCreate because Android expects a theme to be in place
        // before views are inflated.
        setScreenTablet();

        //如果不是pad就切换fixed风格
        if (!mIsTablet) {
            setTheme(R.style.Theme_Base);
            setLand();
        }

        super.onCreate(savedInstanceState);

        //设置window背景色
        if (mIsTablet) {
            setBackGround(R.drawable.shape_bg_white_radius_5);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // On tablets the window becomes a centred dialog-sized box: a 1200 by 1920 screen
            // gives a height of 960 and a width of 960, with the cast truncating any fraction.
            layoutParams.height = (int) ((double) ScreenUtil.getScreenHeight(this) * 0.8);//高度设置为屏幕的 x
            layoutParams.width = (int) ((double) ScreenUtil.getScreenWidth(this) * 0.5);//宽度设置为屏幕的 x
            getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (!mIsTablet) {
            // Cutout padding is applied only on phones, which are forced to landscape above.
            CutoutBarUtil.useCutOutModeLandScape(this, mRootView, sv_fastVote);
        }

        //添加选项
        addChoiceOption();
        // Starts with rows A and B, and both have hidden delete buttons because the child count is
        // below 2 when they are built. As a result, the list never drops below two rows.
        addChoiceOption();
    }


    @Override
    protected void initListener() {
        super.initListener();

        // The keyboard listener is registered at most once and only on tablets; view_empty is
        // shown while the keyboard is up, and doDestroy unregisters the listener.
        if (mIsTablet && mKeyBoardUtils == null) {
            mKeyBoardUtils = new KeyBoardUtils();
            mKeyBoardUtils.registerKeyboardListener(this, new KeyBoardUtils.OnKeyboardListener() {
                @Override
                public void onKeyboardShow(int keyBoardHeightLes) {
                    view_empty.setVisibility(View.VISIBLE);
                }

                @Override
                public void onKeyboardHide(int keyBoardHeightLes) {
                    view_empty.setVisibility(View.GONE);
                }
            });
        }


        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // INVISIBLE rather than GONE keeps the checkbox's space in the layout when the
                // subjective tab is shown.
                cb_multi.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.INVISIBLE);
                viewGroup_objective.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                viewGroup_subjective.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Row letters by position; the array length of five is the row cap, and addChoiceOption
     * indexes it with the current row count.
     */
    private String[] options = {"A", "B", "C", "D", "E"};

    /**
     * 添加选项
     */
    private void addChoiceOption() {
        View optionView = View.inflate(this, R.layout.layout_fast_vote_item, null);
        TextView tv_voteOption = optionView.findViewById(R.id.tv_voteOption);
        ImageView iv_delVoteOption = optionView.findViewById(R.id.iv_delVoteOption);
        // The label comes from the count before the row is added, so with rows A and B present the
        // new row gets "C".
        tv_voteOption.setText(options[ll_voteList.getChildCount()]);

        if (ll_voteList.getChildCount() < 2) {
            iv_delVoteOption.setVisibility(View.INVISIBLE);
        }
        // After a removal every remaining row is relabelled by its new position, so deleting C
        // from A, B, C, D turns D into C. The add button reappears because the count is now below
        // five.
        iv_delVoteOption.setOnClickListener(v -> {
            ll_voteList.removeView(optionView);
            for (int i = 0; i < ll_voteList.getChildCount(); i++) {
                View childAt = ll_voteList.getChildAt(i);
                TextView tv_voteOption2 = childAt.findViewById(R.id.tv_voteOption);
                tv_voteOption2.setText(options[i]);
            }
            tv_addVote.setVisibility(View.VISIBLE);
        });
        ll_voteList.addView(optionView);

        // Hiding the add button at five rows keeps the next options[getChildCount()] lookup within
        // the array's range.
        if (ll_voteList.getChildCount() >= options.length) {
            tv_addVote.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Scrolling is queued as a message on the main thread's looper, not run at once, so it happens
     * after the click handler that added the new row has returned.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sv_fastVote.scrollTo(0, (int) tv_addVote.getY());
        }
    };


    @OnClick({R2.id.iv_finish, R2.id.tv_addVote, R2.id.tv_voteHistory, R2.id.btn_fastVote})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_finish) {
            finish();
        } else if (id == R.id.tv_addVote) {
            addChoiceOption();
            // Adds a row, then scrolls so the add button, now below the new row, comes into view.
            handler.sendEmptyMessage(0);
        } else if (id == R.id.tv_voteHistory) {
            VoteHistoryActivity.start();
        } else if (id == R.id.btn_fastVote) {
            createVote();

        }
    }

    /**
     * 获取选择的投票时间
     */
    private int getVoteTime() {
        RadioGroup rg_voteTime = isObjectiveMode() ? rg_voteObjectiveTime : rg_voteSubjectiveTime;
        // The time is the integer text in the tag of the checked radio button. This requires one
        // button in the chosen group to be checked and each button's tag to hold a number.
        return Integer.parseInt(findViewById(rg_voteTime.getCheckedRadioButtonId()).getTag().toString());
    }

    /**
     * 是否是客观题模式
     */
    private boolean isObjectiveMode() {
        return tab.getSelectedTabPosition() == 0;
    }


    /**
     * 发起投票
     */
    private void createVote() {
        //是否是客观题
        boolean isObjectiveMode = isObjectiveMode();

        VoteBean voteBean = new VoteBean();
        // The vote is keyed to the current board key from RTSService.
        voteBean.setVoteKey(RTSService.getInstance().getBoardKey());
        voteBean.setDuration(getVoteTime());

        if (isObjectiveMode) {
            //客观题模式
            voteBean.setVoteContent(et_voteContent.getText().toString().trim()); //标题

            for (int i = 0; i < ll_voteList.getChildCount(); i++) {
                View choiceView = ll_voteList.getChildAt(i);
                if (choiceView != null) {
                    // Each option pairs the row's letter with its trimmed text; blank texts are
                    // kept as empty strings, not skipped.
                    VoteOption voteOption = new VoteOption(((TextView) choiceView.findViewById(R.id.tv_voteOption)).getText().toString(), ((EditText) choiceView.findViewById(R.id.et_voteOption)).getText().toString().trim());
                    voteBean.getVoteOptionList().add(voteOption);
                }
            }

            voteBean.setMultiSelect(cb_multi.isChecked() ? 1 : 0); //是否多选(0 否1 是, 2 主观题)
        } else {
            //主观题
            voteBean.setVoteContent(et_voteSubjectiveContent.getText().toString().trim()); //标题
            voteBean.setMultiSelect(2); //是否多选(0 否, 1 是, 2 主观题)
        }

        // The option list is sent as a JSON string. In subjective mode no options are added, so
        // the list the new VoteBean starts with is sent as is.
        VoteInsertRequest request = new VoteInsertRequest(OnlineManager.getInstance().getRoom(), voteBean.getVoteKey(), voteBean.getDuration(), voteBean.getMultiSelect(), voteBean.getVoteContent(), GsonUtil.GsonString(voteBean.getVoteOptionList()));

        OnlineRetrofitClient.getInstance().voteInsert(request, new BaseObserver<>(this, baseResponse -> {
            // The bean is completed from the server response before being broadcast, so the start
            // time, options and id all come from the server; system time is set to the same start
            // time.
            voteBean.setStartVoteTime(baseResponse.getStartVoteTime());
            voteBean.setSystemTime(baseResponse.getStartVoteTime());
            voteBean.setVoteOptionList(baseResponse.getVoteOptionList());
            voteBean.setVoteId(baseResponse.getVoteId());

            IMSend.getInstance().voteInsert(voteBean, true);
            // The screen closes only from this success callback, after the vote has been sent on
            // through IMSend.
            finish();
        }));
    }

    @Override
    public void finish() {
        // Every close path, including iv_finish and a completed vote, gets the bottom-out
        // animation.
        super.finish();
        ActivityAnimUtils.setBottomOut(this);
    }

    @Override
    protected void doDestroy() {
        // The null check covers phones, where no keyboard listener was registered.
        if (mKeyBoardUtils != null) {
            mKeyBoardUtils.unRegister();
        }
        super.doDestroy();
    }

}
