/*
 * Starts a ZXing IntentIntegrator scan from an Activity or a support Fragment, showing
 * QrCodeActivity with a prompt from resources and an optional title extra. The caller must pass
 * its activity result to onActivityResult, which returns the scanned text or null.
 */
package com.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.zxing.activity.QrCodeActivity;

public class QRCodeUtil {
    /**
     * 扫描提示标题的 extra 键, 标题为 null 时不传递
     */
    public static final String TITLE_POINT = "TITLE_POINT";

    private static void start(final Context ctx, IntentIntegrator integrator, String title) {

        integrator.setCaptureActivity(QrCodeActivity.class);
       
        if (title != null)
            integrator.addExtra(TITLE_POINT, title);

        // The context serves only to look up the prompt string.
        integrator.setPrompt(ctx.getString(R.string.tv_scanning));
        // Launches the capture activity for a result, so the text reaches the caller only through
        // its own onActivityResult.
        integrator.initiateScan();
    }

    /**
     * start scan
     */
    public static void open(Activity act) {
        open(act, null);
    }

    public static void open(Activity act, String title) {
        final Context ctx = act.getBaseContext();

        IntentIntegrator integrator = new IntentIntegrator(act);
        start(ctx, integrator, title);
    }

    /**
     * start scan
     */
    public static void open(Fragment fragment) {
        open(fragment, null);
    }

    public static void open(Fragment fragment, String title) {
        final Context ctx = fragment.getContext();

        // Created for the fragment so the result is delivered to the fragment's onActivityResult
        // instead of its activity's.
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(fragment);
        start(ctx, integrator, title);
    }

    /**
     * 处理结果
     */
    public static String onActivityResult(int requestCode, int resultCode, Intent intent) {

       
        // Returns null when the request code is not the integrator's, so unrelated results also
        // give null; getContents is null when the scan was cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {

            return result.getContents();
        }

        return null;
    }
}
