/*
 * Stand-in for RxPicker (com.caimuhao:rxpicker, a customised fork, not served on the registry): the
 * crop screen CropHelper opens, the uCrop replacement's UCropFragment under a "Done" button. Done
 * crops and saves; the screen then closes with the fragment's result (RESULT_OK and the output Uri,
 * or UCrop.RESULT_ERROR and the error).
 */
package com.caimuhao.rxpicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

public class CropActivity extends FragmentActivity implements UCropFragmentCallback {
    private static final String EXTRA_OPTIONS = "com.caimuhao.rxpicker.CropOptions";

    private UCropFragment mFragment;
    private Button mDone;

    public static void start(Activity activity, Uri input, Uri output, UCrop.Options options, int requestCode) {
        Intent intent = new Intent(activity, CropActivity.class)
                .putExtra(UCrop.EXTRA_INPUT_URI, input)
                .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                .putExtra(EXTRA_OPTIONS, options.getOptionBundle());
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        mDone = new Button(this);
        mDone.setText(android.R.string.ok);
        mDone.setOnClickListener(v -> {
            v.setEnabled(false);
            mFragment.cropAndSaveImage();
        });
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(mDone, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        Bundle args = new Bundle();
        args.putParcelable(UCrop.EXTRA_INPUT_URI, getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        args.putParcelable(UCrop.EXTRA_OUTPUT_URI, getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
        Bundle options = getIntent().getBundleExtra(EXTRA_OPTIONS);
        if (options != null) {
            args.putAll(options);
        }
        mFragment = new UCropFragment();
        mFragment.setArguments(args);
        mFragment.setCallback(this);
        getSupportFragmentManager().beginTransaction().add(container.getId(), mFragment).commitNow();
    }

    @Override
    public void loadingProgress(boolean showLoader) {
        mDone.setEnabled(!showLoader);
    }

    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        setResult(result.mResultCode, result.mResultData);
        finish();
    }
}
