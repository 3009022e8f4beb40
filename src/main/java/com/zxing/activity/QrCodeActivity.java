/*
 * A barcode scanning screen built on the journeyapps CaptureActivity, whose onCreate calls
 * initializeContent to get the scanner view from a custom layout. Afterwards, onCreate makes the
 * status bar transparent, pushes the title below it, shows an optional prompt, and wires the back
 * button to close the screen.
 */
package com.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zxing.R;

public class QrCodeActivity extends CaptureActivity {

    /**
     * Override to use a different layout.
     *
     * @return the DecoratedBarcodeView
     */
    @Override
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.activity_qr_code);
        return (DecoratedBarcodeView) findViewById(R.id.qrCode_scanner);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because it inflates the layout; the findViewById calls below would
        // otherwise find nothing.
        super.onCreate(savedInstanceState);
        BarUtils.transparentStatusBar(this);

        BarUtils.setStatusBarLightMode(this, false);
        // With a transparent status bar, the title would otherwise sit underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.qrCode_title));

        Intent intent = getIntent();
        if (intent != null) {
            String point = intent.getStringExtra("TITLE_POINT");
            // If the "TITLE_POINT" extra is absent, the layout's own text stays.
            if (point != null) ((TextView) findViewById(R.id.qrCode_point)).setText(point);
        }

        initListener();
    }

    /**
     * 监听
     */
    private void initListener() {
        findViewById(R.id.arCode_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without setting a scan result.
                finish();
            }
        });
    }

}
