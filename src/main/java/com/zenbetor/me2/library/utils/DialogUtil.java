/*
 * Builds and shows the app's prompt dialogs: a two-button message dialog, a confirm-only variant,
 * a bottom sheet with two choices and a cancel row, and a loading dialog. Phone or tablet is
 * decided through the app context, so one choice call shows a bottom sheet on phones and a
 * centered MessageDialog on tablets. Button handlers close their dialog and run the caller's
 * listener when one is given. changeDialogContent can later rewrite the text of a dialog built
 * from the normal layout.
 */
package com.zenbetor.me2.library.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.R;
import com.zenbetor.me2.library.customView.ClickSingleButton;
import com.zenbetor.me2.library.customView.MessageDialog;

/**
 * 提示弹窗工具类
 *
 */

public class DialogUtil {

    public static void dismiss(Dialog... dialogs) {
        // Null entries are skipped, and a failing dismiss is only logged, so the remaining dialogs
        // are still dismissed.
        for (Dialog dialog : dialogs) {
            if (dialog == null) continue;
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 弹窗
     *
     * @param text    提醒文字
     * @param confirm 确认文字
     * @param cancel  取消文字
     */
    private static MessageDialog showDialog(Context mContext, CharSequence text, String confirm, String cancel, View.OnClickListener confirmListener, View.OnClickListener cancelListener, boolean canCancel, int dialogSize) {
        // Serves the tablet variants. Unlike the other builders, it runs the caller's listener
        // before dismissing the dialog.
        MessageDialog dialog = new MessageDialog(mContext);
        dialog.setListener(v -> {
            if (confirmListener != null) confirmListener.onClick(v);
            dialog.dismiss();
        }, v -> {
            if (cancelListener != null) cancelListener.onClick(v);
            dialog.dismiss();
        });
        dialog.setCancelable(canCancel);
        dialog.setDialogSize(dialogSize);
        dialog.setText(text.toString(), confirm, cancel);
        // An empty message hides the text area and leaves only the two buttons, which is how the
        // choice and photo dialogs use it.
        if (text.equals("")) {
            dialog.hideText();
        }
        dialog.show();
        return dialog;
    }

    /**
     * 从底部弹出 for手机版
     */
    public static void dialogFromBottomForPhone(Dialog dialog) {
        // Zero decor padding together with MATCH_PARENT width lets the sheet span the full screen
        // width, anchored to the bottom with the slide animation style.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * 显示ios样式的底部弹窗
     */
    public static void showIOSDialog(Context context, int colorResId, String first, String second, View.OnClickListener firstListener, View.OnClickListener secondListener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_phone_ios, null);
        if (dialogView == null) return;
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // On tablets, when this sheet is forced, it keeps the dialog style's default placement
        // instead of sliding up from the bottom.
        if (!ScreenUtil.isTabletDevice(BaseApp.getAppContext())) {
            dialogFromBottomForPhone(dialog);
        }
        TextView mFirstElem = (TextView) dialogView.findViewById(R.id.tv_camera);
        TextView mSecondElem = (TextView) dialogView.findViewById(R.id.tv_photo);
        ClickSingleButton mCancelElem = (ClickSingleButton) dialogView.findViewById(R.id.tv_cancel);

        mFirstElem.setText(first);
        mSecondElem.setText(second);

        // A colorResId of 0 keeps the layout's own text colors; any other value gives all three
        // rows the same color.
        if (colorResId != 0) {
            int color = ContextCompat.getColor(context, colorResId);
            mFirstElem.setTextColor(color);
            mSecondElem.setTextColor(color);
            mCancelElem.setTextColor(color);
        }

        mFirstElem.setOnClickListener(v -> {
            // The dialog closes before the listener runs.
            dialog.dismiss();
            if (firstListener != null) {
                firstListener.onClick(v);
            }
        });
        mSecondElem.setOnClickListener(v -> {
            dialog.dismiss();
            if (secondListener != null) {
                secondListener.onClick(v);
            }
        });
        // The cancel row only closes the sheet and calls no listener.
        mCancelElem.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(dialogView);
        // Tapping outside also closes the sheet without calling either listener, unlike the normal
        // dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 选择照片来源
     */
    public static void showPhotoDialog(Context context, View.OnClickListener camera, View.OnClickListener photo) {
        if (ScreenUtil.isTabletDevice(BaseApp.getAppContext())) {
            // On tablets, the camera listener is bound to the confirm button and the photo
            // listener to the cancel button of a MessageDialog with no message.
            DialogUtil.showDialog(context, "", context.getString(R.string.tv_camera), context.getString(R.string.tv_photo), camera, photo, true, 2);
        } else {
            DialogUtil.showIOSDialog(context, 0, context.getString(R.string.tv_camera), context.getString(R.string.tv_photo), camera, photo);
        }
    }

    public static void showChoiceDialog(Context context, int colorResId, String first, String second, View.OnClickListener firstListener, View.OnClickListener secondListener) {
        showChoiceDialog(context, colorResId, first, second, false, firstListener, secondListener);
    }

    public static void showChoiceDialog(Context context, int colorResId, String first, String second, boolean forceIOS, View.OnClickListener firstListener, View.OnClickListener secondListener) {
        // forceIOS shows the bottom sheet even on tablets; the shorter overload passes false.
        if (forceIOS || !ScreenUtil.isTabletDevice(BaseApp.getAppContext())) {
            showIOSDialog(context, colorResId, first, second, firstListener, secondListener);
        } else {
            showDialog(context, "", first, second, firstListener, secondListener, true, 2);
        }
    }


    /**
     * 创建加载动画dialog
     */
    public static Dialog createLoadingDialog(Context context, boolean cancel) {
        // The dialog is returned without being shown, so the caller must show it and later dismiss
        // it.
        View loadingView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);// 得到加载view
        Dialog dialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        dialog.setCancelable(cancel);
        dialog.setContentView(loadingView);
        return dialog;
    }

    /**
     * 展示普通dialog
     */
    public static Dialog showNormalDialog(Context context, String text, final View.OnClickListener confirmListener, final View.OnClickListener cancelListener) {
        // Null labels keep the button texts defined in the layout.
        return createDialog(context, text, null, null, false, confirmListener, cancelListener);
    }

    /**
     * 展示普通dialog
     *
     */
    public static Dialog showDialog(Context context, String text, String leftConfirm, String rightConfirm, final View.OnClickListener confirmListener, final View.OnClickListener cancelListener) {
        return createDialog(context, text, leftConfirm, rightConfirm, false, confirmListener, cancelListener);
    }

    /**
     * 展示确认dialog
     *
     */
    public static Dialog showConfirmDialog(Context context, CharSequence text, String rightConfirm, final View.OnClickListener mConfirmListener) {
        // The label passed as rightConfirm goes into the leftConfirm slot, so it titles the
        // confirm button.
        return createDialog(context, text, rightConfirm, null, true, mConfirmListener, null);
    }

    /**
     * 展示确认dialog
     *
     */
    public static Dialog showConfirmDialog(Context context, CharSequence text, final View.OnClickListener mConfirmListener) {
        return showConfirmDialog(context, text, null, mConfirmListener);
    }

    /**
     * 展示dialog
     *
     */
    private static Dialog createDialog(Context context, CharSequence text, String leftConfirm, String rightConfirm, boolean isConfirm, final View.OnClickListener confirmListener, final View.OnClickListener cancelListener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null);// 得到加载view
        // Returns null if inflation yields no view, and callers receive that null.
        if (dialogView == null) return null;
        Dialog dialog = new Dialog(context, R.style.DialogStyle);// 创建自定义样式dialog
        TextView mContentElem = (TextView) dialogView.findViewById(R.id.tv_content);
        TextView mConfirmElem = (TextView) dialogView.findViewById(R.id.tv_submit);
        TextView mCancelElem = (TextView) dialogView.findViewById(R.id.tv_cancel);

        mContentElem.setText(text);
        // A null or empty label leaves the layout's default text on that button.
        if (!Check.isEmpty(leftConfirm)) {
            mConfirmElem.setText(leftConfirm);
        }
        if (!Check.isEmpty(rightConfirm)) {
            mCancelElem.setText(rightConfirm);
        }

        // Confirm-only mode hides the cancel button and its divider and ignores the back key, so
        // the confirm button is the only way to close it.
        if (isConfirm) {
            mCancelElem.setVisibility(View.GONE);
            dialogView.findViewById(R.id.tv_line).setVisibility(View.GONE);
            dialog.setCancelable(false);
        }

        mConfirmElem.setOnClickListener(view -> {
            dialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(view);
            }
        });
        mCancelElem.setOnClickListener(view -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
        });
        dialog.setContentView(dialogView);
        // Touching outside never closes this dialog, in either mode.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * 改变dialog内容
     *
     */
    public static void changeDialogContent(Dialog dialog, CharSequence text) {
        // Only a showing dialog is changed. If its layout lacks a tv_content view, the lookup
        // returns null, and the resulting exception is caught and logged.
        if (dialog != null && dialog.isShowing()) {
            try {
                TextView mContentElem = (TextView) dialog.getWindow().getDecorView().findViewById(R.id.tv_content);
                mContentElem.setText(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
