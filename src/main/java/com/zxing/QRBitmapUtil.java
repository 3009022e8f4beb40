/*
 * Renders QR code Bitmaps with ZXing, optionally drawing a logo over the centre. createImage
 * encodes the content as UTF-8 with the chosen error correction and no margin, then fills a pixel
 * array cell by cell. Inside the logo's area the logo pixel is used, except fully transparent
 * ones, which show the QR module beneath. getScaleLogo first resizes the logo to fit a fifth of
 * the image. Empty content or an encoding failure yields null.
 */
package com.zxing;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QRBitmapUtil {
    /**
     * 生成二维码图片
     *
     * @param content        二维码内容
     * @param width          二维码图片的宽
     * @param height         二维码图片的高
     * @param logo           二维码中间的logo
     * @param correctionLevel 二维码的纠错级别(纠错能力)<br>
     *                       <ul>
     *                       <li>L(7%) 7%以下的字码可被修正</li>
     *                       <li>M(15%) 15%以下的字码可被修正</li>
     *                       <li>Q(25%)25%以下的字码可被修正</li>
     *                       <li>H(30%)[默认]30%以下的字码可被修正</li>
     *                       </ul>
     */
    public static Bitmap createImage(String content, int width, int height, Bitmap logo, ErrorCorrectionLevel correctionLevel) {
        if (TextUtils.isEmpty(content)) return null;
        try {
            // Returns null when no logo is given; the logo's size then stays zero and no pixel
            // falls in the logo area.
            logo = getScaleLogo(logo, width, height);

            int offsetX = width / 2;
            int offsetY = height / 2;
            int logoWidth = 0;
            int logoHeight = 0;
            if (logo != null) {
                logoWidth = logo.getWidth();
                logoHeight = logo.getHeight();
                // logo居中
                offsetX = (width - logoWidth) / 2;
                offsetY = (height - logoHeight) / 2;
            }

            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            /* 设置容错级别 */
            hst.put(EncodeHintType.ERROR_CORRECTION, correctionLevel);
            /* 设置空白边距的宽度 */
            hst.put(EncodeHintType.MARGIN, 0); //default is 4

            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst);

            // Row-major order, so pixel (x, y) sits at y * width + x; with width 500, (3, 2) is
            // index 1003.
            int[] colors = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (x >= offsetX && x < offsetX + logoWidth && y >= offsetY && y < offsetY + logoHeight) {
                        int pixel = logo.getPixel(x - offsetX, y - offsetY);
                        // A value of 0 is fully transparent, so those logo pixels let the QR
                        // module show through.
                        if (pixel == 0) {
                            if (matrix.get(x, y)) {
                                pixel = 0xff000000;
                            } else {
                                pixel = 0xFFFFFFFF;
                            }
                        }
                        colors[y * width + x] = pixel;
                    } else {
                        if (matrix.get(x, y)) {
                            colors[y * width + x] = 0xff000000;
                        } else {
                            colors[y * width + x] = 0xFFFFFFFF;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals the width because each row is packed without padding.
            bitmap.setPixels(colors, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure is only printed, and the caller receives null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成二维码图片
     * <p>
     * 使用默认的纠错级别{@link ErrorCorrectionLevel#H H}
     *
     * @param content 二维码内容
     * @param width   二维码图片的宽
     * @param height  二维码图片的高
     * @param logo    二维码中间的logo
     */
    public static Bitmap createImage(String content, int width, int height, Bitmap logo) {
        // H is the highest correction level, which helps the code stay readable under the logo.
        return createImage(content, width, height, logo, ErrorCorrectionLevel.H);
    }

    private static Bitmap getScaleLogo(Bitmap src, int width, int height) {
        if (src == null) return null;

        Matrix matrix = new Matrix();

        // logo大小为二维码整体大小的1/5
        float sx = 1.0f * width / 5 / src.getWidth();
        // Float division keeps fractions; a 500 by 400 image with a 200 by 100 logo gives sx 0.5
        // and sy 0.8.
        float sy = 1.0f * height / 5 / src.getHeight();
        // The smaller factor keeps the aspect ratio and fits both sides; in the example above, 0.5
        // turns the logo into 100 by 50, and a logo smaller than a fifth is enlarged.
        float sxy = Math.min(sx, sy);
        matrix.postScale(sxy, sxy);

        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);   // 缩放logo尺寸
    }
}
