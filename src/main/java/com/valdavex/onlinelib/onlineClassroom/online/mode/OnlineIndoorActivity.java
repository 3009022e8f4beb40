/*
 * Classroom screen that can also push a screen-live stream. The push manager is created after
 * creation only when the online info enables screen live, and it is destroyed with the activity.
 */
package com.valdavex.onlinelib.onlineClassroom.online.mode;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.mode.onlineLive.OnlineClassroomActivity;
import com.valdavex.onlinelib.trtc.live.TXScreenLivePushManager;

public class OnlineIndoorActivity extends OnlineClassroomActivity {
  protected TXScreenLivePushManager mPushManager;
  @Override
  public void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // The null check keeps a repeat onPostCreate on the same instance from creating a second
    // manager.
    if (OnlineManager.getInstance().getOnlineInfo().isOpenScreenLive() && mPushManager == null) {
      mPushManager =
              new com.valdavex.onlinelib.trtc.live.TXScreenLivePushManager(mContext, OnlineManager.getInstance().getOnlineInfo().getPublishUrl());
    }
  }

  @Override
  protected void doDestroy() {
    super.doDestroy();
    // mPushManager stays null when screen live is off, so destruction is skipped.
    if (mPushManager != null){
      mPushManager.destroy();
    }
  }

  @Override
  protected void initView() {
    super.initView();
    // Margins are changed only on tablets.
    if (mIsTablet){
      onlineGroupView.showOrHideMargin(true,true);
    }
  }
}
