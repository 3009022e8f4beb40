/*
 * Wraps a styled Dialog holding a title and two text buttons, continue and give-up, and keeps the
 * window height and width in two fields that are reapplied on every size change. The stored sizes
 * are passed through ScreenUtil.dp2px each time before setDialogSize(int, int) sets the window
 * layout. Text and listeners can be given in the constructor or later through setText and
 * setListener, which use the views looked up by the one- and three-argument constructors.
 */
package com.zenbetor.me2.library.customView;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenbetor.me2.library.R;
import com.zenbetor.me2.library.utils.ScreenUtil;

public class MessageDialog extends Dialog {


    /**
     * These presets are read only by setDialogSize(int), which maps each one to a stored height
     * and width; the trailing comments give width*height.
     */
    public static final int BIG_SIZE = 1;  // 832*230
    public static final int SMALL_SIZE = 2; // 300*150
    public static final int NORMAL_SIZE = 3; // 600*200

    /**
     * The defaults match BIG_SIZE. The setters store values here, so changing one dimension reuses
     * the other.
     */
    private int dialogHigh = 230;
    private int dialogWidth = 832;

    private TextView tv_continue;
    private TextView tv_give_up;

    private TextView tv_title;

    public MessageDialog(@NonNull Context context) {
        super(context, R.style.msg_dialog);
        setContentView(LayoutInflater.from(context).inflate(R.layout.msg_dialog, null));
        // Uses the literals 230 and 832, the same values as the field defaults.
        setDialogSize(ScreenUtil.dp2px(context, 230), ScreenUtil.dp2px(context, 832));
        tv_continue = (TextView) findViewById(R.id.tv_continue);
        tv_give_up = (TextView) findViewById(R.id.tv_give_up);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    public MessageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public MessageDialog(@NonNull Context context, View.OnClickListener continueOc, View.OnClickListener giveUpOc) {
        super(context, R.style.msg_dialog);
        setContentView(LayoutInflater.from(context).inflate(R.layout.msg_dialog, null));
        setDialogSize(ScreenUtil.dp2px(context, dialogHigh), ScreenUtil.dp2px(context, dialogWidth));
        tv_continue = (TextView) findViewById(R.id.tv_continue);
        tv_give_up = (TextView) findViewById(R.id.tv_give_up);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_continue.setOnClickListener(continueOc);
        tv_give_up.setOnClickListener(giveUpOc);
    }

    public void setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
        setDialogSize(ScreenUtil.dp2px(getContext(), dialogHigh), ScreenUtil.dp2px(getContext(), dialogWidth));
    }

    /**
     * Arguments come height first, but Window.setLayout takes width first, so the order is swapped
     * here; both values arrive already converted.
     */
    protected void setDialogSize(int dialogHigh, int dialogWidth) {
        getWindow().setLayout(dialogWidth, dialogHigh);
    }

    /**
     * Width stays as last stored. For example, setDialogSize(SMALL_SIZE) then setDialogHigh(180)
     * gives 300 wide by 180 high before conversion.
     */
    public void setDialogHigh(int dialogHigh) {
        this.dialogHigh = dialogHigh;
        setDialogSize(ScreenUtil.dp2px(getContext(), this.dialogHigh), ScreenUtil.dp2px(getContext(), dialogWidth));
    }

    public void setSize(int dialogHigh, int dialogWidth) {
        this.dialogHigh = dialogHigh;
        this.dialogWidth = dialogWidth;
        setDialogSize(ScreenUtil.dp2px(getContext(), this.dialogHigh), ScreenUtil.dp2px(getContext(), this.dialogWidth));
    }

    /**
     * An unknown preset leaves both fields unchanged and only reapplies the current size.
     */
    public void setDialogSize(int size) {
        if (size == BIG_SIZE) {
            dialogHigh = 230;
            dialogWidth = 832;
        } else if (size == SMALL_SIZE) {
            dialogHigh = 150;
            dialogWidth = 300;
        } else if (size == NORMAL_SIZE) {
            dialogHigh = 200;
            dialogWidth = 600;
        }
        setDialogSize(ScreenUtil.dp2px(getContext(), dialogHigh), ScreenUtil.dp2px(getContext(), dialogWidth));
    }

    public void setText(String title, String continueText, String giveUpText) {
        tv_title.setText(title);
        tv_continue.setText(continueText);
        tv_give_up.setText(giveUpText);
        // An empty or null give-up text hides that button, and nothing here makes it visible
        // again, so a later call with text leaves it hidden.
        if(TextUtils.isEmpty(giveUpText)) tv_give_up.setVisibility(View.GONE);
    }

    public void setListener(View.OnClickListener continueOc, View.OnClickListener giveUpOc) {
        tv_continue.setOnClickListener(continueOc);
        tv_give_up.setOnClickListener(giveUpOc);
    }

    public void hideText() {
        tv_title.setVisibility(View.GONE);
    }

}
