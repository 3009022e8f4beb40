/*
 * Shows a buzz-in screen in one of two roles, chosen by a boolean intent extra. In the create
 * role, the user picks how many answerers to accept with four numbered buttons. A control button
 * then starts or ends the round through IMSend, and each buzz that IMReceive delivers is recorded,
 * marked on the next button, liked and posted on EventBus until the limit is reached. In the other
 * role, only one button is shown; it sends a single buzz and closes the screen. initView and
 * initListener read the role that initIntent stores, and doDestroy removes the observer that
 * initListener registered.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.answerFirst;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zenbetor.me2.library.customView.ClickButton;
import com.zenbetor.me2.library.utils.ActivityAnimUtils;
import com.zenbetor.me2.library.utils.Check;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.base.OnlineBaseActivity;
import com.valdavex.onlinelib.entity.eventbus.AnswerFirstEvent;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive.IMReceive;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements AnswerFirstObserver so IMReceive can call studentAnswerFirst, but the registration
 * happens only in the create role.
 */
public class AnswerFirstActivity extends OnlineBaseActivity implements IMReceive.AnswerFirstObserver {

    //<editor-fold desc="Activity跳转方法 startActivity">
    public static void startActivity(Context context, boolean isCreate) {
        // Puts isCreate under Intent_args_00, the key initIntent reads back, and slides the screen
        // in from the bottom; finish plays the matching bottom-out transition.
        ActivityUtils.startActivity(
                new Intent(context, AnswerFirstActivity.class)
                        .putExtra("Intent_args_00", isCreate),
                ActivityAnimUtils.getBottomIn(), ActivityAnimUtils.getStay()
        );
    }

    /***********************************   ---->   startActivity <---- *****************************/
    //</editor-fold>

    /** 标志 创建 或 作答 */
    boolean mIsCreate;
    /** 答题方式，默认单选 */
    boolean isSingleMode = true;

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // With no extra present, the screen opens in the answering role.
        this.mIsCreate = intent.getBooleanExtra("Intent_args_00", false);
    }

    //<editor-fold desc="初始化视图 initView">

    @Override
    protected void initView() {
        super.initView();
        setBackGroundColor(R.color.trans);
        // The two roles show opposite controls: either the create panel or the single buzz button.
        cl_initiateAnswerFirst.setVisibility(mIsCreate ? View.VISIBLE : View.GONE);
        btn_beginAnswerFirst.setVisibility(mIsCreate ? View.GONE : View.VISIBLE);
    }

    /*****************************   ---->   initView <---- ********************************/
    //</editor-fold>

    //<editor-fold desc="初始化监听器 initListener">

    @Override
    protected void initListener() {
        super.initListener();
        // Only the creator listens for incoming buzzes, because the answering side just sends one
        // and closes.
        if (mIsCreate) {
            IMReceive.getInstance().setAnswerFirstObserver(this);
        }
    }

    /*****************************   ---->   initListener <---- ********************************/
    //</editor-fold>

    //<editor-fold desc="加载布局 getContentViewId">
    @Override
    protected int getContentViewId() {
        // mIsTablet comes from the base class; both layouts must contain every id bound in
        // AnswerFirstActivity_ViewBinding, since each lookup there is required.
        return mIsTablet ? R.layout.activity_answer_first_control_land : R.layout.activity_answer_first_control_port;
    }
    //</editor-fold>

    /** 答题上限 */
    int answerChoiceCount = 1;

    //<editor-fold desc="选择的答案个数 onCheck">
    @OnCheckedChanged({R.id.rb_numOne, R.id.rb_numTwo, R.id.rb_numThree, R.id.rb_numFour})
    public void onCheck(CompoundButton buttonView, boolean isChecked) {
        // Drops uncheck events, including the ones singleCheck triggers on the other buttons.
        if (!isChecked) return;
        // isSingleMode is true while the limit is being chosen; once a round starts it is false,
        // so the checks made by studentAnswerFirst land in the else branch and only recolour the
        // button to mark a taken slot.
        if (isSingleMode) {
            // The button label becomes the answerer limit, e.g. a button labelled 3 sets
            // answerChoiceCount to 3; a label that is not an integer would throw
            // NumberFormatException.
            answerChoiceCount = Integer.parseInt(buttonView.getText().toString());
            singleCheck(buttonView);
        } else {
            // TODO: 先获得按钮状态，再存进去做判断
            buttonView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_blue_radius_4));
            buttonView.setTextColor(ContextCompat.getColor(mContext, R.color.white_6F));
        }
    }

    /**
     * Leaves exactly one of the four buttons checked by clearing all of them and then re-checking
     * the chosen one.
     */
    private void singleCheck(CompoundButton buttonView) {
        rb_numOne.setChecked(false);
        rb_numTwo.setChecked(false);
        rb_numThree.setChecked(false);
        rb_numFour.setChecked(false);
        buttonView.setChecked(true);
    }

    //</editor-fold>

    /** 已抢答的账号 */
    List<String> accounts = new ArrayList<>();

    @Override
    public void finish() {
        // The bottom-out transition is applied after super.finish so it pairs with the bottom-in
        // used by startActivity.
        super.finish();
        ActivityAnimUtils.setBottomOut(this);
    }

    /** 处理点击事件 */
    @OnClick({R.id.iv_answerFirstBack, R.id.btn_answerFirstControl, R.id.btn_beginAnswerFirst})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_answerFirstBack) {
            // Before a round starts, this icon is the only way out, because onBackPressed is left
            // empty.
            finish();
        } else if (id == R.id.btn_answerFirstControl) {
            // begin toggles between starting and ending the round, and that same value sets the
            // spin direction and the flag sent to IMSend.
            begin = !begin;
            startRotateAnimation(begin);
            IMSend.getInstance().initiateAnswerFirst(begin, true);
            // When a round starts, the back icon is hidden, the prompt and button art change, and
            // the limit buttons are locked; ending needs no reset here because the animation end
            // finishes the activity.
            if (begin) {
                iv_answerFirstBack.setVisibility(View.GONE);
                tv_answerFirstPrompt.setText(getString(R.string.in_the_answer));
                view.setBackground(ContextCompat.getDrawable(this,
                        mIsTablet ? R.drawable.responder_bt_end : R.drawable.responder_bt_end_port));
                isSingleMode = false;

                rb_numOne.setEnabled(false);
                rb_numTwo.setEnabled(false);
                rb_numThree.setEnabled(false);
                rb_numFour.setEnabled(false);
            }
        } else if (id == R.id.btn_beginAnswerFirst) {
            //开始抢答，发送后关闭界面
            btn_beginAnswerFirst.setEnabled(false);
            // The button was disabled just above so that a second tap cannot send another buzz
            // while the screen closes.
            IMSend.getInstance().studentAnswerFirst();
            finish();
        }
    }

    //<editor-fold desc="抢答旋转动画 startRotateAnimation">

    boolean begin = false;

    /**
     * Spins the control button one turn over 700 ms, forward when starting and backward when
     * ending, and keeps it disabled meanwhile so it can't be toggled mid-spin. The listener reads
     * the begin parameter captured at call time, not the field: at the end it finishes the
     * activity if the round was ended, and re-enables the button otherwise.
     */
    public void startRotateAnimation(boolean begin) {
        btn_answerFirstControl.setEnabled(false);
        ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(btn_answerFirstControl, "rotation",
                begin ? 0 : 360, begin ? 360 : 0);
        rotateAnimation.setDuration(700);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        rotateAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!begin) {
                    finish();
                } else {
                    btn_answerFirstControl.setEnabled(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        rotateAnimation.start();

    }

    //</editor-fold>

    @Override
    public void onBackPressed() {
        //禁止back
    }

    @Override
    protected void doDestroy() {
        // Clears the observer so IMReceive stops calling into this activity once it is destroyed;
        // this runs in both roles.
        IMReceive.getInstance().setAnswerFirstObserver(null);
        super.doDestroy();
    }

    /**
     * Handles one buzz from IMReceive. Example with answerChoiceCount 2: the first buzz makes the
     * accounts size 1, checks rb_numOne, likes the user and posts the event. The second makes the
     * size 2 and checks rb_numTwo, then the limit is reached, so the round is closed through
     * IMSend and the activity finishes.
     */
    @Override
    public void studentAnswerFirst(String nickName, String account) {
        // If either value is missing, the message is dropped without taking a slot.
        if (nickName == null || account == null) {
            return;
        }
        //记录抢答账号
        if (accounts.size() < answerChoiceCount) {
            // Accounts are not de-duplicated, so a repeated message from the same account takes
            // another slot.
            accounts.add(account);
            // The new size picks which numbered button to check; a size above 4 matches no case
            // and checks nothing.
            switch (accounts.size()) {
                case 1:
                    rb_numOne.setChecked(true);
                    break;
                case 2:
                    rb_numTwo.setChecked(true);
                    break;
                case 3:
                    rb_numThree.setChecked(true);
                    break;
                case 4:
                    rb_numFour.setChecked(true);
                    break;
            }
            //先点赞再关闭activity
            IMSend.getInstance().whiteSpotLikeUser(null,
                    Check.isEmpty(account) ? nickName : account, null, null, false);
            // Posts the nickname on the default EventBus for any subscriber.
            EventBus.getDefault().post(new AnswerFirstEvent(nickName));
        }
        // This test sits outside the add branch, so a buzz that arrives when the list is already
        // full still closes the round.
        if (accounts.size() >= answerChoiceCount) {
            // 关闭教室抢答，关闭activity
            IMSend.getInstance().initiateAnswerFirst(false, true);
            finish();
        }
    }

    //<editor-fold desc="view注册点击事件 ViewsClick">

    @BindView(R.id.iv_answerFirstBack)
    ImageView iv_answerFirstBack;
    @BindView(R.id.rb_numTwo)
    RadioButton rb_numTwo;
    @BindView(R.id.rb_numThree)
    RadioButton rb_numThree;
    @BindView(R.id.rb_numFour)
    RadioButton rb_numFour;
    @BindView(R.id.rb_numOne)
    RadioButton rb_numOne;
    @BindView(R.id.cl_initiateAnswerFirst)
    ConstraintLayout cl_initiateAnswerFirst;
    @BindView(R.id.btn_answerFirstControl)
    ClickButton btn_answerFirstControl;
    @BindView(R.id.btn_beginAnswerFirst)
    ClickButton btn_beginAnswerFirst;
    @BindView(R.id.tv_answerFirstPrompt)
    TextView tv_answerFirstPrompt;

/*****************************   ---->   ViewsClick <---- ********************************/
    //</editor-fold>

}
