package com.valdavex.onlinelib.onlineClassroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.view.CameraView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.base.OnlineBasePActivity;
import com.valdavex.onlinelib.custom_view.BarrageLikeView;
import com.valdavex.onlinelib.custom_view.NetworkPointView;
import com.valdavex.onlinelib.custom_view.OnlineGroupView;
import com.valdavex.onlinelib.entity.OnlineInfo;
import com.valdavex.onlinelib.entity.TakeUserPictureCallback;
import com.valdavex.onlinelib.entity.eventbus.OnlineEvent;
import com.valdavex.onlinelib.entity.eventbus.RTCQualityEvent;
import com.valdavex.onlinelib.entity.eventbus.TakeUserPictureEvent;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.onlineClassroom.online.mode.OnlineIndoorActivity;
import com.valdavex.onlinelib.onlineClassroom.online.mode.OnlineLiveActivity;
import com.valdavex.onlinelib.onlineClassroom.online.mode.OnlineVideoActivity;
import com.valdavex.onlinelib.onlineClassroom.online.mode.screenLive.ScreenLivePlayActivity;
import com.valdavex.onlinelib.onlineClassroom.online.mode.web_live.WebLiveActivity;
import com.valdavex.onlinelib.utils.OnlinePermissionHelper;

import java.io.File;
import java.nio.ByteBuffer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every classroom screen: the class timer, the group bar, the praise barrage, the network
 * banner, leaving and ending the class (through OnlinePresenter), and the screen of each classroom
 * mode (startActivity).
 */
public abstract class OnlineActivity extends OnlineBasePActivity<OnlinePresenter>
        implements OnlineContract.View, NetworkUtils.OnNetworkStatusChangedListener {

    @BindView(R2.id.viewGroup_online)
    public ViewGroup viewGroup_online;
    @BindView(R2.id.onlineGroupView)
    public OnlineGroupView onlineGroupView;
    @BindView(R2.id.tv_onlineTime)
    TextView tv_onlineTime;
    @BindView(R2.id.barrageLikeView)
    BarrageLikeView barrageLikeView;
    @BindView(R2.id.networkPointView)
    NetworkPointView networkPointView;
    @BindView(R2.id.vStub_takeUserPicture)
    ViewStub vStub_takeUserPicture;

    private boolean mNetConnectedSuccess = true;

    /**
     * Opens the screen of the class's mode: students of a mac live class watch the stream (web
     * channel students the web live screen); otherwise double video, indoor, or live (3 and 4).
     */
    public static void startActivity(Context context, OnlineInfo info) {
        Class<? extends OnlineActivity> screen;
        if (info.isLiveStudent()) {
            screen = info.isWebChannel() ? WebLiveActivity.class : ScreenLivePlayActivity.class;
        } else if (info.isDoubleVideo()) {
            screen = OnlineVideoActivity.class;
        } else if (info.getClassroomInfo().getInteraction() == OnlineInfo.INDOOR_MODEL) {
            screen = OnlineIndoorActivity.class;
        } else {
            screen = OnlineLiveActivity.class;
        }
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public OnlinePresenter initPresenter() {
        return new OnlinePresenter();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        NetworkUtils.registerNetworkStatusChangedListener(this);
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        mPresenter.init();
    }

    @Override
    public void onBackPressed() {
        mPresenter.goBack();
    }

    /**
     * -1: logged out elsewhere, leave at once without telling the server; 1: leave the class (the
     * anchor ends it); 4: new praise to show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OnlineEvent event) {
        if (event.getMode() == -1) {
            mPresenter.exitRoom(true, false);
        } else if (event.getMode() == 1) {
            mPresenter.exitRoom();
        } else if (event.getMode() == 4) {
            mPresenter.likeUsers(barrageLikeView);
        }
    }

    /**
     * The teacher counts heads: the front camera takes this student's picture, which goes up
     * (OnlinePresenter.uploadTakeUserPicture) and back to the teacher; without a camera the
     * teacher is told it is off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TakeUserPictureEvent event) {
        onlineGroupView.doTakeUserPhoto(true);
        if (!OnlinePermissionHelper.isCameraPermissionGranted()) {
            IMSend.getInstance().takeUserPictureCallBack(new TakeUserPictureCallback(event.getIndex(), 0, ""));
            return;
        }
        CameraView camera = vStub_takeUserPicture.getParent() != null
                ? (CameraView) vStub_takeUserPicture.inflate() : findViewById(R.id.camera_takeUserPicture);
        camera.setCameraLensFacing(CameraSelector.LENS_FACING_FRONT);
        camera.bindToLifecycle(this);
        camera.takePicture(ContextCompat.getMainExecutor(this), new ImageCapture.OnImageCapturedCallback() {
            @Override
            public void onCaptureSuccess(@NonNull ImageProxy image) {
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] jpeg = new byte[buffer.remaining()];
                buffer.get(jpeg);
                image.close();
                File picture = new File(getCacheDir(), "take_user_picture_" + event.getIndex() + ".jpg");
                if (FileIOUtils.writeFileFromBytesByStream(picture, jpeg)) {
                    mPresenter.uploadTakeUserPicture(picture.getPath(), event.getIndex());
                }
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                IMSend.getInstance().takeUserPictureCallBack(new TakeUserPictureCallback(event.getIndex(), 0, ""));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RTCQualityEvent event) {
        if (event.isNormal()) {
            networkPointView.hide(NetworkPointView.NET_BAD);
        } else {
            networkPointView.show(event.getNetWorkPointType());
        }
    }

    @Override
    public void onDisconnected() {
        mNetConnectedSuccess = false;
        networkPointView.show(NetworkPointView.NET_ERROR);
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        if (mNetConnectedSuccess) return;
        mNetConnectedSuccess = true;
        networkPointView.hide(NetworkPointView.NET_ERROR);
        netConnectSuccess();
    }

    public boolean isNetConnectedSuccess() {
        return mNetConnectedSuccess;
    }

    /**
     * The network is back: is the class still on, and who teaches it now.
     */
    protected void netConnectSuccess() {
        mPresenter.checkClassroomStatus();
    }

    @Override
    public void setCurTime(String s) {
        tv_onlineTime.setText(s);
    }

    @Override
    public void exitRoom() {
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
    }

    @Override
    protected void doDestroy() {
        super.doDestroy();
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        barrageLikeView.destroy();
    }
}
