/*
 * Builds and shows the whiteboard's pop-up menus: a static classroom tools menu and, per instance,
 * menus for page jumping, shapes, erasing, adding content, pen color and size, and a live prompt.
 * Each menu is an EasyPopup inflated from a layout. Its item views get click handlers that either
 * act directly (starting activities, sending through IMSend or RTSService, posting an EventBus
 * event) or report back through OnlineToolsPopupListener, and then dismiss the popup. Pen size,
 * eraser size, chosen color and page state live in instance fields, so they carry over between
 * openings of the same instance. Most handlers call the listener without a null check.
 */
package com.valdavex.onlinelib.onlineClassroom.online.whiteBoard.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.me2.library.customView.RTextView;
import com.zenbetor.me2.library.customView.recycler.XAdapter;
import com.zenbetor.me2.library.customView.recycler.XViewHolder;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.entity.ClassroomInfo;
import com.valdavex.onlinelib.entity.OnlineInfo;
import com.valdavex.onlinelib.entity.eventbus.OnlineShareEvent;
import com.valdavex.onlinelib.onlineClassroom.extend.answerFirst.AnswerFirstActivity;
import com.valdavex.onlinelib.onlineClassroom.extend.bluetoothPen.BluetoothPenActivity;
import com.valdavex.onlinelib.onlineClassroom.extend.call_sign.CallSignActivity;
import com.valdavex.onlinelib.onlineClassroom.extend.classroomStatistical.ClassroomStatisticalActivity;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.IMInitialSync;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.RTSService;
import com.valdavex.onlinelib.utils.OnlineDialogUtils;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnlineToolsPopup {

    private Context mContext;
    /**
     * When true, the landscape (_land) layouts and the tablet placement in showPopup are used;
     * otherwise the portrait layouts are used, and addToolsPopup also fixes the width.
     */
    private boolean mIsTablet;
    /**
     * Last slider values for pen and eraser, restored as the slider's progress each time
     * paintPopup opens. They start at 10 and 30 and are updated by setPaintSize.
     */
    private int mPaintSize = 10, mEraseSize = 30;
    /**
     * Slider from the most recently opened paint popup. setSeekBarType styles it, so it is null
     * until paintPopup has run once.
     */
    private SeekBar sb_paintsize_bar;
    /**
     * Page popup parts, created on the first pagePopup call and reused afterwards.
     */
    XAdapter pageAdapter;
    RecyclerView rv_page;
    EasyPopup pagePopup;
    /**
     * mCur is the highlighted page (1-based). mCurPre and mPageCountPre hold the page and count
     * from the previous showing, so pagePopup can skip rebuilding the list when neither changed.
     */
    int mCur, mCurPre, mPageCountPre;
    /**
     * Current pen color string and its matching thumb drawable, set by initRandomColor or a color
     * click and applied to the slider by setSeekBarType.
     */
    String mColor;
    int mColorThumb;

    private OnlineToolsPopupListener mListener;

    public OnlineToolsPopup(Context context, boolean isTablet, OnlineToolsPopupListener listener) {
        mContext = context;
        mIsTablet = isTablet;
        mListener = listener;
    }

    /**
     * Every user gets the Bluetooth pen item. Only a master or assistant also gets share,
     * statistics, question font size and call sign, plus the PC lock item when the screen-live-mac
     * flag is set. The popup is built fresh on each call, so no state is kept between openings.
     */
    public static void toolsPopup(Context context, View anchorView) {
        OnlineInfo onlineInfo;

        EasyPopup easyPopup = new EasyPopup(context).setContentView(R.layout.popup_online_tools).setFocusAndOutsideEnable(true).createPopup();
        onlineInfo = OnlineManager.getInstance().getOnlineInfo();
        if (onlineInfo.isMasterOrAssistant()) {//主讲或者助教权限
            TextView tv_classroom_share = easyPopup.getView(R.id.tv_classroom_share);
            TextView tv_classroom_statistical = easyPopup.getView(R.id.tv_classroom_statistical);
            tv_classroom_statistical.setVisibility(View.VISIBLE);  //课堂统计显示
            TextView tv_control_que_size = easyPopup.getView(R.id.tv_control_que_size);
            tv_control_que_size.setVisibility(View.VISIBLE);  //题目大小显示
            RadioGroup rg_queFontSize = easyPopup.getView(R.id.rg_queFontSize);
            TextView tv_call_sign = easyPopup.getView(R.id.tv_call_sign);

            tv_call_sign.setVisibility(View.VISIBLE);  //点名显示

            // 课堂邀请码
            String classroomCode = OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getClassroomCode();
            // The share item stays hidden when there is no invitation code, and its text shows the
            // code itself.
            if (!Check.isEmpty(classroomCode)) {
                tv_classroom_share.setText(classroomCode);
                tv_classroom_share.setVisibility(View.VISIBLE);
            }

            //  电脑锁屏
            if (OnlineManager.getInstance().getOnlineInfo().isScreenLiveMac()) {
                RTextView rt_lockPc = easyPopup.getView(R.id.tv_lock_pc);
                rt_lockPc.setVisibility(View.VISIBLE);
                // The item starts as "lock". When the synced state says the PC is already locked,
                // it switches to the unlock icon, text and blue color, matching the toggle sent in
                // onToolsClick.
                if (IMSend.getInstance().getInitialSync().isLockScreen()) {
                    rt_lockPc.setIconNormal(ContextCompat.getDrawable(context, R.drawable.tools_lock_screen_unlock));
                    rt_lockPc.setText(context.getString(R.string.tv_unLock_pc));
                    rt_lockPc.setTextColor(ContextCompat.getColor(context, R.color.blue));
                }
                onToolsClick(context, easyPopup, rt_lockPc, rg_queFontSize);
            }

            // The stored size defaults to small; any stored value other than small or medium
            // selects big.
            String flowStyle = (String) OnlineLocalInfo.getRemoteData("QUESTION_FONT_SIZE", IMInitialSync.QUESTION_FONT_SIZE_SMALL);
            if (flowStyle.equals(IMInitialSync.QUESTION_FONT_SIZE_SMALL)) {
                // check is called before the change listener is attached, so restoring the saved
                // choice does not send a font-size message.
                rg_queFontSize.check(R.id.tv_queFontSize_small);
            } else if (flowStyle.equals(IMInitialSync.QUESTION_FONT_SIZE_MEDIUM)) {
                rg_queFontSize.check(R.id.tv_queFontSize_medium);
            } else {
                rg_queFontSize.check(R.id.tv_queFontSize_big);
            }
            // Picking a size sends it through IMSend and closes the popup; an unexpected id falls
            // back to small.
            rg_queFontSize.setOnCheckedChangeListener((group, checkedId) -> {
                String fontSize;
                if (checkedId == R.id.tv_queFontSize_small) {
                    fontSize = IMInitialSync.QUESTION_FONT_SIZE_SMALL;
                } else if (checkedId == R.id.tv_queFontSize_medium) {
                    fontSize = IMInitialSync.QUESTION_FONT_SIZE_MEDIUM;
                } else if (checkedId == R.id.tv_queFontSize_big) {
                    fontSize = IMInitialSync.QUESTION_FONT_SIZE_BIG;
                } else
                    fontSize = IMInitialSync.QUESTION_FONT_SIZE_SMALL;

                IMSend.getInstance().whiteQuestionFontSize(fontSize, true);
                if (easyPopup != null)
                    easyPopup.dismiss();
            });
            // All four items share one RadioGroup so that the font-size item can show or hide it.
            onToolsClick(context, easyPopup, tv_classroom_statistical, rg_queFontSize);
            onToolsClick(context, easyPopup, tv_classroom_share, rg_queFontSize);
            onToolsClick(context, easyPopup, tv_control_que_size, rg_queFontSize);
            onToolsClick(context, easyPopup, tv_call_sign, rg_queFontSize);
        }

        // Tapping the outer container closes the popup.
        easyPopup.getView(R.id.ll_tools).setOnClickListener(view -> easyPopup.dismiss());
        // The Bluetooth pen item needs no RadioGroup, so null is passed.
        onToolsClick(context, easyPopup, (TextView) easyPopup.getView(R.id.tv_bluetooth_pen), null);
        easyPopup.showAtAnchorView(anchorView, 2, 4, ScreenUtil.dp2px(16), ScreenUtil.dp2px(-12));
    }

    /**
     * Routes a tool item's click by view id. Every branch closes the popup afterwards except the
     * font-size item with a non-null group. That item toggles the group between VISIBLE and
     * INVISIBLE and keeps the popup open so a size can be chosen.
     */
    private static void onToolsClick(Context context, EasyPopup easyPopup, View view, RadioGroup rg_queFontSize) {
        view.setOnClickListener(v -> {
            boolean isExtend = false;

            int i = view.getId();
            if (i == R.id.tv_bluetooth_pen) {
                context.startActivity(new Intent(context, BluetoothPenActivity.class));

            } else if (i == R.id.tv_classroom_share) {
                String str_share;
                String title;
                String lessonId;
                boolean isShareWx;
                OnlineInfo onlineInfo = OnlineManager.getInstance().getOnlineInfo();
                ClassroomInfo classroomInfo = onlineInfo.getClassroomInfo();

                // Outside screen live, the title is "teacher name:" plus the lesson name, the
                // classroom code is sent as the id, and isShareWx is false. During screen live,
                // the title starts with the living text, the lesson id is sent, and isShareWx is
                // true.
                if (!onlineInfo.isScreenLive() && !onlineInfo.isOpenScreenLive()) {
                    isShareWx = false;
                    str_share = classroomInfo.getTeacherName() + ":";
                    lessonId = classroomInfo.getClassroomCode();
                } else {
                    isShareWx = true;
                    str_share = context.getString(R.string.tv_isLiving);
                    lessonId = classroomInfo.getLessonId();
                }
                title = str_share + classroomInfo.getLessonName();
                // The description always carries the classroom code, whatever the live state.
                String desc = String.format("%s%s", context.getString(R.string.tv_create_verCode), classroomInfo.getClassroomCode());
                String imgUrl = classroomInfo.getTeacherPhoto();

                OnlineShareEvent shareEvent = new OnlineShareEvent(title, desc, imgUrl, lessonId, isShareWx);
                // The share itself is done by whatever subscriber receives this event on the
                // default EventBus.
                EventBus.getDefault().post(shareEvent);

            } else if (i == R.id.tv_classroom_statistical) {
                ClassroomStatisticalActivity.start(context);

            } else if (i == R.id.tv_control_que_size) {
                if (rg_queFontSize != null) {
                    rg_queFontSize.setVisibility(rg_queFontSize.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                    isExtend = true;
                }
            } else if (i == R.id.tv_call_sign) {
                CallSignActivity.Companion.start();

            } else if (i == R.id.tv_lock_pc) {
                // Sends the opposite of the current synced lock state, so each tap toggles the PC
                // lock.
                IMSend.getInstance().lockPCScreen(!IMSend.getInstance().getInitialSync().isLockScreen(), true);
            }

            if (!isExtend && easyPopup != null)
                easyPopup.dismiss();
        });
    }

    /**
     * Tablets and phones anchor the popup at different sides with different offsets; the numbers
     * are passed straight to EasyPopup.showAtAnchorView.
     */
    private void showPopup(EasyPopup easyPopup, View anchorView) {
        if (mIsTablet) {
            easyPopup.showAtAnchorView(anchorView, 1, 0, 0, 30);

        } else {
            easyPopup.showAtAnchorView(anchorView, 0, 2, -30, 0);
        }
    }

    /**
     * Shows a list of pages 1..pageCount with curPage highlighted. A tap either reports to the
     * listener (isLocal) or asks RTSService to change page. The popup and adapter are created once
     * and reused.
     */
    public void pagePopup(View anchorView, int pageCount, int curPage, boolean isLocal) {
        mCur = curPage;
        if (pagePopup == null) {
            pagePopup = new EasyPopup(mContext).setContentView(R.layout.popup_doodle_page_choice).setFocusAndOutsideEnable(true).createPopup();
            rv_page = pagePopup.getView(R.id.rv_list);
            // Reverse layout puts page 1 at the bottom of the list.
            rv_page.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, true));
            rv_page.setVerticalScrollBarEnabled(false);
            rv_page.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rv_page.setAdapter(pageAdapter = new XAdapter<Integer>(R.layout.item_popup_page) {
                @Override
                protected void convert(final XViewHolder holder, Integer obj) {
                    TextView tv_page = holder.getView(R.id.tv_online_page);
                    tv_page.setText(obj + "");
                    // Adapter positions are 0-based and page numbers 1-based, so position p is
                    // page p+1; for example, with mCur 3 the item at position 2 is highlighted.
                    if (mCur == holder.getLayoutPosition() + 1) {
                        tv_page.setBackground(ContextCompat.getDrawable(mContext, R.drawable.page_click_line));
                        tv_page.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    } else {
                        tv_page.setBackground(null);
                        tv_page.setTextColor(ContextCompat.getColor(mContext, R.color.C_999999));
                    }
                    // isLocal here is the value from the call that created the adapter, since the
                    // adapter is built only once.
                    tv_page.setOnClickListener(v -> {
                        mCur = holder.getLayoutPosition() + 1;
                        mCurPre = mCur;
                        // Refreshes the highlight before the popup closes.
                        notifyDataSetChanged();
                        if (isLocal) {
                            if (mListener != null)
                                mListener.fastChangePage(mCur);

                        } else
                            RTSService.getInstance().fastChangePage(mCur);
                        if (pagePopup != null)
                            pagePopup.dismiss();
                    });
                }
            });
        }
        // The list is rebuilt and scrolled only when the page or count differs from the last
        // showing. For example, pageCount 5 and curPage 3 give the list [1,2,3,4,5] and a scroll
        // to position 2.
        if (mCurPre != mCur || mPageCountPre != pageCount) {
            List<Integer> listPage = new ArrayList<>();
            for (int i = 0; i < pageCount; i++)
                listPage.add(i + 1);
            pageAdapter.setNewData(listPage);
            rv_page.smoothScrollToPosition(mCur - 1);//因为是倒序
        }
        pagePopup.showAtAnchorView(anchorView, 1, 0, 0, 0);
        // Records what was shown so the next call can compare against it.
        mCurPre = curPage;
        mPageCountPre = pageCount;
    }

    /**
     * Each shape item reports a fixed code to geometricState: vector 2, circle 3, rectangle 4,
     * triangle 5, right triangle 6.
     */
    public void geometricPopup(View anchorView) {
        EasyPopup easyPopup = new EasyPopup(mContext).setContentView(mIsTablet ? R.layout.popup_doodle_geometry_land : R.layout.popup_doodle_geometry_port).setFocusAndOutsideEnable(true).createPopup();
        onGeometricClick(easyPopup, easyPopup.getView(R.id.iv_vector));
        onGeometricClick(easyPopup, easyPopup.getView(R.id.iv_circle));
        onGeometricClick(easyPopup, easyPopup.getView(R.id.iv_rectangle));
        onGeometricClick(easyPopup, easyPopup.getView(R.id.iv_Triangle));
        onGeometricClick(easyPopup, easyPopup.getView(R.id.iv_RightTriangle));
        showPopup(easyPopup, anchorView);
    }

    private void onGeometricClick(EasyPopup easyPopup, View view) {
        view.setOnClickListener(v -> {
            int i = view.getId();
            if (i == R.id.iv_vector) {
                mListener.geometricState(2);

            } else if (i == R.id.iv_circle) {
                mListener.geometricState(3);

            } else if (i == R.id.iv_rectangle) {
                mListener.geometricState(4);

            } else if (i == R.id.iv_Triangle) {
                mListener.geometricState(5);

            } else if (i == R.id.iv_RightTriangle) {
                mListener.geometricState(6);
            }
            if (easyPopup != null)
                easyPopup.dismiss();
        });
    }

    /**
     * Offers deleting a line or clearing all.
     */
    public void deletePopup(View view) {
        EasyPopup easyPopup = new EasyPopup(mContext).setContentView(mIsTablet ? R.layout.popup_doodle_delete_line_land : R.layout.popup_doodle_delete_line_port).setFocusAndOutsideEnable(true).createPopup();
        onDeleteClick(easyPopup, easyPopup.getView(R.id.tv_delete_line));
        onDeleteClick(easyPopup, easyPopup.getView(R.id.tv_delete_all));
        showPopup(easyPopup, view);
    }

    private void onDeleteClick(EasyPopup easyPopup, View view) {
        view.setOnClickListener(view1 -> {
            int i = view.getId();
            // Line deletion reports deleteAll(false) at once. Clearing all first asks for
            // confirmation, with a message that depends on whether the user is the anchor, and
            // reports deleteAll(true) only when confirmed.
            if (i == R.id.tv_delete_line) {
                mListener.deleteAll(false);

            } else if (i == R.id.tv_delete_all) {
                OnlineDialogUtils.showNormalDialog(mContext, OnlineManager.getInstance().getOnlineInfo().isAnchor() ? mContext.getString(R.string.determine_clear) : mContext.getString(R.string.determine_clear_myself),
                        dialog -> mListener.deleteAll(true),
                        null);
            }
            // The popup closes right after the tap, while the confirmation dialog may still be
            // open.
            if (easyPopup != null)
                easyPopup.dismiss();
        });
    }

    public void addToolsPopup(View view, boolean isAnswerFirst) {
        EasyPopup easyPopup = new EasyPopup(mContext);
        // On phones the width is fixed to 400 dp before the content is set.
        if (!mIsTablet)
            easyPopup.setWidth(ScreenUtil.dp2px(mContext, 400));
        easyPopup.setContentView(mIsTablet ? R.layout.popup_doodle_add_tools_land : R.layout.popup_doodle_add_tools_port).setFocusAndOutsideEnable(true).createPopup();
        TextView tv_quickVote = easyPopup.getView(R.id.tv_add_quickVote);//快速投票

        // When isAnswerFirst is true, the answer-first item and its divider line are hidden.
        if (isAnswerFirst) {
            easyPopup.getView(R.id.view_lineAnswerFirst).setVisibility(View.GONE);
            easyPopup.getView(R.id.tv_add_answerFirst).setVisibility(View.GONE);
        }

        // 快速投票是否点亮
        if (OnlineManager.getInstance().getVote() != null) {
            tv_quickVote.setEnabled(false);
            tv_quickVote.setAlpha(0.5f);
        } else {
            tv_quickVote.setEnabled(true);
            tv_quickVote.setAlpha(1.0f);
        }

        onAddToolsClick(easyPopup, easyPopup.getView(R.id.tv_add_new_white));
        onAddToolsClick(easyPopup, easyPopup.getView(R.id.tv_add_new_question));
        onAddToolsClick(easyPopup, easyPopup.getView(R.id.tv_add_replace_ppt));
        onAddToolsClick(easyPopup, easyPopup.getView(R.id.tv_add_quickVote));
        onAddToolsClick(easyPopup, easyPopup.getView(R.id.tv_add_answerFirst));
        showPopup(easyPopup, view);
    }

    private void onAddToolsClick(EasyPopup easyPopup, View view) {
        view.setOnClickListener(view1 -> {
            int i = view.getId();
            // Answer-first starts its activity unless mustLivePushing is true; in that case the
            // handler returns early and the popup stays open. Every other item is passed as the
            // view to addTools, which tells items apart by the view.
            if (i == R.id.tv_add_answerFirst) {
                if (OnlineManager.getInstance().getOnlineInfo().mustLivePushing())
                    return;
                AnswerFirstActivity.startActivity(mContext, true);

            } else {
                mListener.addTools(view);
            }

            if (easyPopup != null)
                easyPopup.dismiss();
        });
    }

    /**
     * Opens the pen or eraser panel. The slider starts at the size stored for the chosen mode, and
     * the color views update the shared color.
     */
    public void paintPopup(View view, boolean isErase) {
        EasyPopup easyPopup = new EasyPopup(mContext).setContentView(mIsTablet ? R.layout.popup_doodle_paint_land : R.layout.popup_doodle_paint_port).setFocusAndOutsideEnable(true).createPopup();
        sb_paintsize_bar = easyPopup.getView(R.id.sb_paintsize_bar);
        // Progress is set before the change listener is attached, so opening the panel does not
        // report a size.
        sb_paintsize_bar.setProgress(isErase ? mEraseSize : mPaintSize);
        setSeekBarType();

        sb_paintsize_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Each change goes to the listener and is also stored for the mode this panel was
                // opened in.
                mListener.paintSize(i);
                setPaintSize(i, isErase);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        onPaintClick(easyPopup, easyPopup.getView(R.id.iv_color_white));
        onPaintClick(easyPopup, easyPopup.getView(R.id.iv_color_grey));
        onPaintClick(easyPopup, easyPopup.getView(R.id.iv_color_black));
        onPaintClick(easyPopup, easyPopup.getView(R.id.iv_color_blue));
        onPaintClick(easyPopup, easyPopup.getView(R.id.iv_color_purple));
        onPaintClick(easyPopup, easyPopup.getView(R.id.iv_color_pink));
        onPaintClick(easyPopup, easyPopup.getView(R.id.iv_color_green));
        onPaintClick(easyPopup, easyPopup.getView(R.id.iv_color_cyan));
        onPaintClick(easyPopup, easyPopup.getView(R.id.iv_color_light_blue));
        onPaintClick(easyPopup, easyPopup.getView(R.id.iv_color_red));
        onPaintClick(easyPopup, easyPopup.getView(R.id.iv_color_orange));
        onPaintClick(easyPopup, easyPopup.getView(R.id.iv_color_yellow));

        showPopup(easyPopup, view);
    }

    /**
     * Picks a random starting color from nine parallel thumb and color entries and reports it to
     * the listener; index i of thumbs matches index i of colors.
     */
    public void initRandomColor() {
        int[] thumbs = {R.drawable.color_black,
                R.drawable.color_blue,
                R.drawable.color_purple,
                R.drawable.color_pink,
                R.drawable.color_green,
                R.drawable.color_cyan,
                R.drawable.color_light_blue,
                R.drawable.color_orange,
                R.drawable.color_yellow};

        String[] colors = {"#000000",
                "#5d9cec",
                "#ac92ec",
                "#ec97c0",
                "#a0d468",
                "#48cfad",
                "#4fc1e9",
                "#ff7e00",
                "#ffce54",
        };

        // Math.random() is in [0,1), so the product is in [0,9) and intValue truncates it to an
        // index from 0 to 8. For example, 0.5 gives 4.5 and index 4, which selects the fifth entry
        // of both arrays. The same index is used for both, keeping thumb and color in step.
        Double random = Math.random() * colors.length;
        mColorThumb = thumbs[random.intValue()];
        mColor = colors[random.intValue()];
        mListener.paintColor(mColor, mColorThumb);
    }

    /**
     * The thumb is picked by view id while the color string is read from the view's tag, so each
     * color view needs a tag in a form Color.parseColor accepts.
     */
    private void onPaintClick(EasyPopup easyPopup, View view) {
        view.setOnClickListener(view1 -> {
            int i = view.getId();
            if (i == R.id.iv_color_white) {
                mColorThumb = R.drawable.color_white;

            } else if (i == R.id.iv_color_grey) {
                mColorThumb = R.drawable.color_gray;

            } else if (i == R.id.iv_color_black) {
                mColorThumb = R.drawable.color_black;

            } else if (i == R.id.iv_color_blue) {
                mColorThumb = R.drawable.color_blue;

            } else if (i == R.id.iv_color_purple) {
                mColorThumb = R.drawable.color_purple;

            } else if (i == R.id.iv_color_pink) {
                mColorThumb = R.drawable.color_pink;

            } else if (i == R.id.iv_color_green) {
                mColorThumb = R.drawable.color_green;

            } else if (i == R.id.iv_color_cyan) {
                mColorThumb = R.drawable.color_cyan;

            } else if (i == R.id.iv_color_light_blue) {
                mColorThumb = R.drawable.color_light_blue;

            } else if (i == R.id.iv_color_red) {
                mColorThumb = R.drawable.color_red;

            } else if (i == R.id.iv_color_orange) {
                mColorThumb = R.drawable.color_orange;

            } else if (i == R.id.iv_color_yellow) {
                mColorThumb = R.drawable.color_yellow;
            }

            mColor = (String) view.getTag();
            mListener.paintColor(mColor, mColorThumb);
            // Restyles the slider immediately with the new color.
            setSeekBarType();
            if (easyPopup != null)
                easyPopup.dismiss();
        });
    }

    /**
     * Stores the slider value under eraser or pen so the next paintPopup in that mode starts
     * there.
     */
    public void setPaintSize(int progress, boolean isErase) {
        if (isErase) mEraseSize = progress;
        else mPaintSize = progress;
    }

    /**
     * Tints the slider's progress with the current color (API 21 and up) and sets its thumb
     * drawable. It does nothing until a color has been chosen, and it works on the slider from the
     * last paintPopup.
     */
    private void setSeekBarType() {
        if (Check.isEmpty(mColor))
            return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sb_paintsize_bar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(mColor)));
        }
        sb_paintsize_bar.setThumb(ContextCompat.getDrawable(mContext, mColorThumb));
    }

    /**
     * Shows a prompt centered over the given view; closing it saves PROMPT_LIVE_QUESTION as true
     * in local storage.
     */
    public void livePrompt(View view) {
        EasyPopup easyPopup = new EasyPopup(mContext).setContentView(R.layout.prompt_live_question, -1, -1).setFocusAndOutsideEnable(true).createPopup();
        easyPopup.getView(R.id.iv_live_prompt_close).setOnClickListener(v -> {
            OnlineLocalInfo.saveRemoteData("PROMPT_LIVE_QUESTION", true);
            easyPopup.dismiss();
        });
        easyPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Callbacks through which the popups report choices to the whiteboard.
     */
    public interface OnlineToolsPopupListener {
        void paintSize(int size);

        void paintColor(String color, int colorThumb);

        /**
         * True clears all; false deletes a line.
         */
        void deleteAll(boolean isPage);

        /**
         * Receives a shape code from 2 to 6, set in onGeometricClick.
         */
        void geometricState(int position);

        /**
         * Receives a 1-based page number.
         */
        void fastChangePage(int cur);

        void addTools(View view);
    }
}
