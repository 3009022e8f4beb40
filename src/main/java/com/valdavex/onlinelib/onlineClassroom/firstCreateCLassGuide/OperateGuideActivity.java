/*
 * Full-screen guide screen: a tap anywhere on its background saves a flag, returns RESULT_OK with
 * an empty Intent and closes, fading out as it goes.
 */
package com.valdavex.onlinelib.onlineClassroom.firstCreateCLassGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zenbetor.me2.library.utils.ScreenUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.base.OnlineBaseActivity;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;

public class OperateGuideActivity extends OnlineBaseActivity {

    @BindView(R2.id.bg_operate_guide)
    View bg_operate_guide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.setFullScreen(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_operate_guide;
    }

    @Override
    protected void initListener() {
        super.initListener();
        bg_operate_guide.setOnClickListener(v -> {
            // The flag is saved through OnlineLocalInfo before the result is set and the screen
            // finishes.
            OnlineLocalInfo.saveRemoteData("NEED_OPERATE_GUIDE", true);
            setResult(RESULT_OK, new Intent());
            finish();
        });
    }

    @Override
    protected void doDestroy() {
        // Sets a fade-out as the exit animation, with no animation for the screen being returned
        // to.
        overridePendingTransition(0, R.anim.anim_alpha_out);
        super.doDestroy();
    }
}
