package com.zenbetor.me2.library.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Text helpers of the app (not blankj's StringUtils).
 */
public class StringUtils {

    /**
     * Renders the HTML markup of text (a null text renders as empty).
     */
    public static Spanned html(String text) {
        String source = text == null ? "" : text;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }

    /**
     * Masks the middle four digits of an 11-digit phone number, e.g. 13812345678 gives
     * 138****5678. Null gives "", and other text comes back unchanged.
     */
    public static String getPhoneByRegex(String phone) {
        if (Check.isEmpty(phone)) {
            return "";
        }
        return phone.replaceAll("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2");
    }
}
