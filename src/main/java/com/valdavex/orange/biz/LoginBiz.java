/*
 * Handles the login lifecycle through static checks and instance calls. loginSave stores a user's
 * token, profile and service ids, then starts IM login, crash-report binding and push
 * registration. It ends by syncing or asking for a grade, or by checking for unfinished classes.
 * tokenLogin reruns loginSave with the server's response for a stored token. kickOut tears the
 * session down through logout and reopens the login screen after a delay.
 */
package com.valdavex.orange.biz;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.ProcessManage;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;
import com.zenbetor.me2.library.utils.SharePref.Token;
import com.zenbetor.me2.library.utils.ToastUtil;
import com.valdavex.im.IMManager;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.entity.NotEndClassroom;
import com.valdavex.onlinelib.entity.eventbus.OnlineEvent;
import com.valdavex.onlinelib.utils.OnlineDialogUtils;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;
import com.valdavex.orange.R;
import com.valdavex.orange.api.ApiRetrofit;
import com.valdavex.orange.app.OrangeAPP;
import com.valdavex.orange.function.account.login.account.AccountLoginActivity;
import com.valdavex.orange.function.choice.grade.ChoiceGradeActivity;
import com.valdavex.orange.function.main.MainActivity;
import com.valdavex.orange.model.entity.UserInfoBean;
import com.valdavex.orange.model.event.EventUserOrgChanged;
import com.valdavex.orange.model.request.ModifyUserInfoRequest;
import com.valdavex.orange.receiver.PushMessageReceiver;
import com.valdavex.orange.utils.sharepref.OrangeLocalInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LoginBiz {
    /**
     * Returns whether a user is logged in and, when not, opens the login screen from the given
     * context as a side effect.
     */
    public static boolean loginCheck(Context context) {
        boolean isLogin = LocalInfo.isLogin();
        if (!isLogin) {
            context.startActivity(new Intent(context, AccountLoginActivity.class));
        }
        return isLogin;
    }

    private void startLoginActivity() {
        //开启登录页面
        Intent intent = new Intent(OrangeAPP.mContext, AccountLoginActivity.class);
        // NEW_TASK is needed because the application context, not an activity, starts the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        OrangeAPP.mContext.startActivity(intent);
    }

    public static boolean isCertifiedTeacher() {
        return LocalInfo.isLogin() && UserInfoBean.Companion.get().isCertificationPass();
    }

    public static boolean isBindWeChat() {
        return LocalInfo.isLogin() && UserInfoBean.Companion.get().isBindWX();
    }


    public void loginSave(UserInfoBean bean) {
        L.e("登录成功:" + bean.getUserId());
        L.e("云信账号:" + bean.getCloudUsrAccount());
        // A token differing from the stored one clears the saved board token before the new token
        // is saved below.
        if (!StringUtils.equals((CharSequence) Token.getValue(), bean.getToken())) {
            OnlineLocalInfo.saveBoardToken("");
        }
        OrangeLocalInfo.saveLogin(true, bean.getToken());
        UserInfoBean.Companion.save(bean);

        EventBus.getDefault().post(new EventUserOrgChanged());

        OrangeLocalInfo.saveIMAccount(bean.getCloudUsrAccount(), bean.getCloudUsrId());
        OrangeLocalInfo.saveUserId(bean.getUserId());
        OrangeLocalInfo.saveNickName(bean.getNickname());
        OrangeLocalInfo.savePhotoPath(bean.getPhotoPath());
        OrangeLocalInfo.saveTXToken(bean.getTxtoken());
        OrangeLocalInfo.saveRemoteData("BOOK_TOKEN", bean.getBooktoken());
        OrangeLocalInfo.saveRemoteData("SUBJECT_ID", bean.getSubjectId());

        IMManager.INSTANCE.login();
        OrangeAPP.getInstance().bindCrashReportUserId();
        PushMessageReceiver.INSTANCE.register();
        // With gradeId 0 in the response, a locally chosen grade is pushed to the server and saved
        // locally on success; with no local grade either, the grade picker opens on the top
        // activity.
        if (bean.getGradeId() == 0) {
            if (LocalInfo.getGradeId() != 0) {
                ApiRetrofit.getInstance()
                        .modifyUserInfo(ModifyUserInfoRequest.Companion.getModifyUserInfoByEdit(String.valueOf(LocalInfo.getGradeId()), 4), new BaseObserver<>(modify -> UserInfoBean.Companion.saveGrade(LocalInfo.getGradeId(), LocalInfo.getGradeName(), true)));
            } else {
                try {
                    ChoiceGradeActivity.Companion.start(ActivityUtils.getTopActivity(), 0, "", true, true);//启动选择年级学期页面
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The unfinished-class check runs only for certified users whose response already
            // carries a nonzero grade.
            if (bean.isCertificationPass()) {
                requestNotCloseClass();
            }
        }
    }

    public void logout() {
        // One try block covers all four steps, so an exception in one skips the rest.
        try {
            CacheBiz.INSTANCE.clearCache();
            OrangeLocalInfo.INSTANCE.logOut();
            PushMessageReceiver.INSTANCE.unRegister();
            IMManager.INSTANCE.logOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void tokenLogin() {
        // Without a stored token no request is sent.
        if (TextUtils.isEmpty((CharSequence) Token.getValue())) {
            return;
        }
        L.e("token自动登录====================");

        ApiRetrofit.getInstance().tokenLogin((String) Token.getValue(), new BaseObserver<UserInfoBean>(bean -> {
            loginSave(bean);
        }));
    }

    public void kickOut() {
        // Does nothing when no user is logged in.
        if (!OrangeLocalInfo.isLogin()) {
            return;
        }
        ToastUtil.show(R.string.login_again);
        EventBus.getDefault().post(new OnlineEvent(-1));

        try {
            logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every activity except MainActivity is finished, the web process is killed, and the login
        // screen opens after 1000 ms on the UI thread.
        ActivityUtils.finishOtherActivities(MainActivity.class);
        new ProcessManage().killWebProcess(OrangeAPP.getAppContext());
        ThreadUtils.runOnUiThreadDelayed(this::startLoginActivity, 1000);
    }

    private void requestNotCloseClass() {
        OnlineRetrofitClient.getInstance().requestNotCloseClass(new BaseObserver<List<NotEndClassroom>>((notEndClassroomList) -> {
            // The dialog needs a non-empty classroom list and a non-empty video list in its first
            // classroom; only that first video is shown.
            if (!Check.isEmpty(notEndClassroomList) && !Check.isEmpty(((NotEndClassroom) notEndClassroomList.get(0)).getClassroomVideoList())) {
                try {
                    OnlineDialogUtils.INSTANCE.showNotEndClass(ActivityUtils.getTopActivity(), (NotEndClassroom) ((NotEndClassroom) notEndClassroomList.get(0)).getClassroomVideoList().get(0));//显示未结束课堂提示框
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

}
