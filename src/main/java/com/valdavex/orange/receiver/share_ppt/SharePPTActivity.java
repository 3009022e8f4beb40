/*
 * Uploads one shared file or a batch of photos while an arrow animates and a percent label
 * updates, then registers the upload with the server and returns RESULT_OK. Input comes either
 * from start() extras or from an ACTION_SEND intent carrying a PPT, PPTX or PDF stream. Both
 * upload paths end in uploadResource and then createResourcePPTSuccess, and a failure just
 * finishes. The isCancelledPhotoUp flag set in onDestroy is the cancellation signal for every
 * upload and also silences failure toasts.
 */
package com.valdavex.orange.receiver.share_ppt;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.RxJavaUtils;
import com.zenbetor.me2.library.api.response.EmptyBean;
import com.zenbetor.me2.library.utils.ActivityAnimUtils;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.FileUriUtil;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;
import com.zenbetor.me2.library.utils.ToastUtil;
import com.zenbetor.me2.library.utils.upload.UploadUtil;
import com.valdavex.orange.R;
import com.valdavex.orange.api.ApiRetrofit;
import com.valdavex.orange.biz.LoginBiz;
import com.valdavex.orange.function.main.MainActivity;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jsoup.helper.StringUtil;

public class SharePPTActivity extends AppCompatActivity {
    public static final String PPT = "application/vnd.ms-powerpoint";
    public static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";

    public static final String PDF = "application/pdf";

    public static final int REQUEST_CODE = 200;


    public static final String INTENT_ARGS_00 = "Intent_args_00";
    public static final String INTENT_ARGS_01 = "Intent_args_01";

    private ImageView iv_sharePPTArrows;
    private TextView tv_sharePPTProgress;

    private ObjectAnimator animator;
    /**
     * Pass a Uri for a single file or photo paths for a batch; initData checks the Uri first and
     * ignores the paths when it is set.
     */
    public static void start(Activity mActivity, Uri uri, ArrayList<String> photoPaths) {
        Intent intent = new Intent(mActivity, SharePPTActivity.class);
        intent.putExtra(INTENT_ARGS_00, uri);
        intent.putStringArrayListExtra(INTENT_ARGS_01, photoPaths);
        ActivityUtils.startActivityForResult(mActivity, intent, REQUEST_CODE, ActivityAnimUtils.getBottomIn(), ActivityAnimUtils.getStay());
    }

    private Uri mPPTUri;
    private List<String> mPhotoPaths;
    private List<String> mPhotoUrls;

    private boolean isCancelledPhotoUp = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!LoginBiz.loginCheck(this)) {
            finish();
            return;
        }
        //透明状态栏
        BarUtils.transparentStatusBar(this);
        //状态栏字体设置为黑色
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_share_ppt);
        iv_sharePPTArrows = findViewById(R.id.iv_sharePPTArrows);
        tv_sharePPTProgress = findViewById(R.id.tv_sharePPTProgress);
        // A share intent has neither extra, so both fields stay null and initData falls through to
        // shareSuccess.
        if (getIntent() != null) {
            mPPTUri = getIntent().getParcelableExtra(INTENT_ARGS_00);
            mPhotoPaths = getIntent().getStringArrayListExtra(INTENT_ARGS_01);
        }
        initData();
    }

    private void initData() {
        // Picks exactly one source, in this order: file Uri, then photo paths, then the incoming
        // intent.
        if (!Check.isEmpty(mPPTUri)) {
            uploadFile(mPPTUri);
        } else if (!Check.isEmpty(mPhotoPaths)) {
            uploadPhotosFile(mPhotoPaths);
        } else {
            shareSuccess();
        }
    }

    private void shareSuccess() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (Check.isEmpty(action) || Check.isEmpty(type)) {
            finish();
            return;
        }
        // Only a send of the three accepted MIME types is handled; its stream Uri then takes the
        // same upload path as a Uri from start().
        if (Intent.ACTION_SEND.equals(action) && (type.equals(PPT) || type.equals(PPTX) || type.equals(PDF))) {
            final Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            uploadFile(uri);
        } else {
            finish();
        }
    }

    private void initAnimator() {
        // Runs before every photo in a batch, so the null check keeps a single animator.
        if (animator == null) {
            // With one target value the arrow slides from its current offset to -20 and, under the
            // default restart mode, jumps back every 1200 ms; 100000 repeats (about 33 hours) keep
            // it going until onDestroy ends it.
            animator = ObjectAnimator
                    .ofFloat(iv_sharePPTArrows, "translationY", -20);
            animator.setRepeatCount(100000);
            animator.setDuration(1200).start();
        }
    }

    private void uploadFile(Uri uri) {
        L.e("PPT uri is -> " + uri.toString() + " Authority is -> " + uri.getAuthority());
        initAnimator();
        UploadUtil.INSTANCE.uploadFile(uri, (key, info, response) -> {
            // A missing or failed result, cancellation included, ends the activity; the toast
            // shows only if onDestroy has not set the flag.
            if (info == null || !info.isOK()) {
                if (!isCancelledPhotoUp) {
                    ToastUtil.show("获取文件所在失败");
                    L.e("文件不存在");
                }
                finish();
                return;
            }
            // Keys ending in pdf are registered as type 13; anything else uses type 2, which
            // uploadResource sends through the call that carries an MD5.
            uploadResource(FileUriUtil.getName(uri), uri, key, key.endsWith("pdf") ? 13 : 2);
        }, new UploadOptions(null, null, false, (key, percent) -> tv_sharePPTProgress.setText(((int) (percent * 100))+"%"), new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return isCancelledPhotoUp;
            }
        }), false);
    }

    private void uploadPhotosFile(final List<String> photoPaths) {
        initAnimator();
        if (mPhotoUrls == null) {
            mPhotoUrls = new ArrayList<>();
        }
        // Photos go up one at a time, and the count of finished keys is the index of the next
        // path, so a batch of three runs indices 0, 1, 2.
        int index = mPhotoUrls.size();
        UploadUtil.INSTANCE.uploadPhoto(false,false,photoPaths.get(index), (key, info, response) -> {
            if (info == null || !info.isOK()) {
                if (!isCancelledPhotoUp) {
                    ToastUtil.show("图片上传失败");
                }
                finish();
                return;
            }
            mPhotoUrls.add(key);
            L.e("mPhotoUrls==" + mPhotoUrls);
            // Once every path has a key, the keys are joined with commas and registered as one
            // type-7 resource; otherwise the method recurses for the next photo.
            if (mPhotoUrls.size() == photoPaths.size()) {
                uploadResource("", null, StringUtil.join(mPhotoUrls, ","), 7);
            } else {
                uploadPhotosFile(photoPaths);
            }
        }, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // Finished photos plus the current fraction, each divided by the total: with 3
                // photos, 1 done and the current at 0.5, (1/3 + 0.5/3) × 100 = 50%.
                tv_sharePPTProgress.setText(((int) (((float) mPhotoUrls.size() / photoPaths.size() + percent / photoPaths.size()) * 100)) + "%");

            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return isCancelledPhotoUp;
            }
        }, index,false);
    }

    private void uploadResource(String name, Uri uri, String key, int type) {
        if (type == 2) {
            String md5 = "";
            try {
                byte[] data = FileUriUtil.loadUri(uri);
                if (data != null) {
                    md5 = EncryptUtils.encryptMD5ToString(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ApiRetrofit.getInstance().uploadPpt(name, key, md5, "https://images.orange.example/android_resource_def_bg.png",
                    new BaseObserver<EmptyBean>(empty -> {
                        // 课件上传成功
                        createResourcePPTSuccess(key, true);
                    }, e -> {
                        ToastUtil.show(e.getMessage());
                        finish();
                    }));

            return;
        }
        // For a photo batch the first key in the comma list is the cover, so "a,b,c" uses "a";
        // other types use the fixed default image.
        ApiRetrofit.getInstance().uploadFile(name, key, type, type == 7 ? key.split(",")[0] : "https://images.orange.example/android_resource_def_bg.png",
                new BaseObserver<EmptyBean>(empty -> {
                    createResourcePPTSuccess(key, false);
                }, e -> {
                    ToastUtil.show(e.getMessage());
                    finish();
                }));
    }

    private void createResourcePPTSuccess(String url, boolean isPpt) {
        L.e(String.format("课件上传成功，地址:%s", url));
        Observable.timer(2, TimeUnit.SECONDS).compose(RxJavaUtils.applySchedulers()).subscribe(aLong -> {
            ToastUtil.show(isPpt ? R.string.share_ppt_upload_success : R.string.share_photo_upload_success);
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void finish() {
        // Every close path runs through here, so the bottom-out transition matches the bottom-in
        // used by start().
        super.finish();
        ActivityAnimUtils.setBottomOut(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // From here on any running upload reads as cancelled, so its callback finishes without an
        // error toast.
        isCancelledPhotoUp = true;
        if (animator != null) animator.end();
        //登录状态并且栈内未找到MainActivity
        if (LocalInfo.isLogin() && !com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            // When logged in with no MainActivity in the stack, as when a share opened this screen
            // on its own, the launcher activity is started.
            com.blankj.utilcode.util.ActivityUtils.startLauncherActivity();
        }
    }
}
