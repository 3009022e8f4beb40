/*
 * Collects an answer to a quick vote, either as typed text or as a drawing on a BoardView, and
 * hands it back through EventBus. start opens the screen with a mode in the extra, initIntent
 * reads it into mType, and initView then shows either the text box or the board with its pen
 * toolbar. On submit, clickSubmit posts a VoteAnswerEvent that carries the mode and either the
 * trimmed text or the path of the saved drawing, then closes the screen. The black pen, blue pen
 * and eraser buttons share one checked state, kept by checkTool.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.answer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.zenbetor.me2.library.customView.SelectorImageView;
import com.zenbetor.me2.library.utils.ActivityAnimUtils;
import com.zenbetor.me2.library.utils.AnimationUtil;
import com.zenbetor.me2.library.utils.BitmapUtil;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.StatusBarUtils;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.base.OnlineBaseActivity;
import com.valdavex.onlinelib.custom_view.board.BoardView;
import com.valdavex.onlinelib.entity.eventbus.VoteAnswerEvent;
import com.valdavex.onlinelib.utils.OnlineDialogUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class VoteAnswerActivity extends OnlineBaseActivity {

    @BindView(R2.id.et_answerText)
    EditText et_answerText;

    @BindView(R2.id.btn_answerSubmit)
    Button btn_answerSubmit;
    @BindView(R2.id.boardView)
    BoardView boardView;
    @BindView(R2.id.ll_answer_toolbar)
    View paint_tools;
    @BindView(R2.id.iv_qa_pen_black)
    SelectorImageView iv_qa_pen_black;
    @BindView(R2.id.iv_qa_pen_blue)
    SelectorImageView iv_qa_pen_blue;
    @BindView(R2.id.iv_qa_erase)
    SelectorImageView iv_qa_erase;


    public static final int TEXT = 0;
    public static final int PAINT = 1;


    /**
     * Any value other than TEXT is treated as paint mode, because initView and clickSubmit only
     * test for TEXT.
     */
    private int mType = TEXT;

    public static void start(Context context, int type) {
        ActivityUtils.startActivity(new Intent(context, VoteAnswerActivity.class)
                        .putExtra("Intent_args_00", type),
                ActivityAnimUtils.getBottomIn(),
                ActivityAnimUtils.getStay());
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_vote_answer;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing extra falls back to TEXT, so a plain Intent opens the text form.
        mType = intent.getIntExtra("Intent_args_00", TEXT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setScreenTablet runs first because mIsTablet is read right after it, and setTheme must
        // come before super.onCreate for the theme to apply to the views created there.
        setScreenTablet();
        if (!mIsTablet) {
            setTheme(R.style.Theme_Base);
            setLand();
        }

        super.onCreate(savedInstanceState);

        if (mIsTablet) {
            getWindow().setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_white_radius_5));
            WindowManager.LayoutParams wl = getWindow().getAttributes();
            // On tablets the window becomes a floating panel 84% of the screen high and 80% wide;
            // a 1200 by 1920 screen gives 1008 by 1536, and the int cast drops any fraction.
            wl.height = (int) (ScreenUtil.getScreenHeight(this) * 0.84);
            wl.width = (int) (ScreenUtil.getScreenWidth(this) * 0.8);
            getWindow().setAttributes(wl);
        } else {
            BarUtils.setStatusBarLightMode(this, true);
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white_6F);
        }
    }

    @Override
    protected void doDestroy() {
        super.doDestroy();
        boardView.destroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that the bottom-out exit animation pairs with the bottom-in
        // animation set in start.
        ActivityAnimUtils.setBottomOut(this);
    }

    @Override
    protected void initView() {
        super.initView();

        findViewById(R.id.toolbar_back).setOnClickListener(v -> onBackPressed());
        TextView textView = findViewById(R.id.toolbar_title);
        textView.setText(mType == TEXT ? "文字作答" : "画笔作答");


        if (mType == TEXT) {
            et_answerText.setVisibility(View.VISIBLE);
            paint_tools.setVisibility(View.GONE);
        } else {
            paint_tools.setVisibility(View.VISIBLE);
            boardView.setVisibility(View.VISIBLE);

            findViewById(R.id.iv_qa_camera).setVisibility(View.GONE);
            findViewById(R.id.iv_qa_move).setVisibility(View.GONE);
            findViewById(R.id.iv_qa_bluetooth).setVisibility(View.GONE);

            boardView.setInitPaintSize(5);
            boardView.init();
            // The click goes through the bound listener into onViewClicked, so the board starts
            // with the black pen checked and its colour applied.
            iv_qa_pen_black.performClick();
        }

    }

    /**
     * Unchecks all three tools and then checks the one passed in; the argument must be a
     * SelectorImageView, or the cast throws ClassCastException.
     */
    public void checkTool(View paintTool) {
        iv_qa_pen_black.setChecked(false);
        iv_qa_pen_blue.setChecked(false);
        iv_qa_erase.setChecked(false);

        ((SelectorImageView) paintTool).setChecked(true);
    }


    @OnClick(R2.id.btn_answerSubmit)
    public void clickSubmit() {
        if (mType == TEXT) {
            String text = et_answerText.getText().toString().trim();
            // An empty or whitespace-only entry only shakes the field and keeps the screen open,
            // and no event is posted.
            if (Check.isEmpty(text)) {
                et_answerText.startAnimation(new AnimationUtil().shakeXAnimation());
                return;
            }
            EventBus.getDefault().post(new VoteAnswerEvent(mType, text));
            finish();
        } else {
            // The button is disabled while the board is captured and saved, and re-enabled on each
            // path that does not finish, so a failed save can be tried again.
            btn_answerSubmit.setEnabled(false);
            try {
                Bitmap bitmap = ScreenUtil.getViewBitmap(boardView);
                if (bitmap != null) {
                    // A null file makes getPath throw inside the try, which lands in the catch
                    // that re-enables the button.
                    File file = BitmapUtil.setPicToView(bitmap);
                    EventBus.getDefault().post(new VoteAnswerEvent(mType, file.getPath()));
                    finish();
                } else {
                    btn_answerSubmit.setEnabled(true);
                }
            } catch (Exception e) {
                btn_answerSubmit.setEnabled(true);
                e.printStackTrace();
            }
        }
    }


    @OnClick({R2.id.iv_qa_erase, R2.id.iv_qa_deleteAll, R2.id.iv_qa_pen_blue, R2.id.iv_qa_pen_black})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_qa_erase) {
            checkTool(view);
            // 7: eraser
            boardView.setPencilType(7);

        } else if (id == R.id.iv_qa_deleteAll) {
            // Clearing asks for confirmation first; the board is emptied only from the dialog's
            // confirm callback, and the checked tool stays as it was.
            OnlineDialogUtils.showNormalDialog(mContext,
                    mContext.getString(R.string.determine_clear),
                    v -> boardView.emptyBoard(), null);

        } else if (id == R.id.iv_qa_pen_blue || id == R.id.iv_qa_pen_black) {
            checkTool(view);
            // 1: pencil
            boardView.setPencilType(1);
            // The pen colour comes from the clicked view's tag, which must be a String, or the
            // cast throws.
            boardView.setPencilColor((String) view.getTag());
        }

    }
}
