package com.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until the app's own application class is in the build
public class QRBitmapUtilTest {

    @Test
    public void createdCodeIsReadBack() throws Exception {
        Bitmap code = QRBitmapUtil.createImage("https://web.example/login?code=42", 300, 300, null, ErrorCorrectionLevel.H);
        int[] pixels = new int[300 * 300];
        code.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
        assertEquals("https://web.example/login?code=42", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void emptyContentGivesNoImage() {
        assertNull(QRBitmapUtil.createImage("", 300, 300, null, ErrorCorrectionLevel.H));
    }
}
