/*
 * Static Glide loading helpers, plus an RxPicker image loader through display. Most methods build
 * RequestOptions with a placeholder and an error image, pass useCatch as
 * skipMemoryCache(!useCatch), and load into an ImageView. Where no placeholder is given, getColor
 * supplies GlideCatchConfig.DEFAULT_PIC or a random colour resource from mColors, used as both
 * placeholder and error image. The user head loaders that take a url fall back to
 * DEFAULT_USER_HEAD, crop to a circle, and append LOADTHUMBNAILUSER to the url.
 */
package com.zenbetor.me2.library.utils.glideutils;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.caimuhao.rxpicker.utils.RxPickerImageLoader;
import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.R;
import com.zenbetor.me2.library.utils.ScreenUtil;

import java.io.File;
import java.util.Random;

/**
 * 图片加载
 */
public class GlideUtil implements RxPickerImageLoader {
    /**
     * A query suffix appended to the url by the circle and user head loaders that take a url
     * string.
     */
    private static final String LOADTHUMBNAILUSER = "?imageView2/2/w/200/h/200";
    /**
     * Colour resource ids; getColor picks one at random for each load while DEFAULT_PIC is 0.
     */
    private static int[] mColors = new int[]{
            R.color.C_FFD5D0,
            R.color.C_CBE2C9,
            R.color.C_E9D4EC,
            R.color.C_F3E3BD,
            R.color.C_C4DBED,
            R.color.C_E3DBC9,
            R.color.C_BDE1D8,
            R.color.C_E8E3E3
    };

    /**
     * A non-zero DEFAULT_PIC wins. Otherwise it picks evenly among the eight entries, with a new
     * Random on each call.
     */
    private static int getColor() {
        return (GlideCatchConfig.DEFAULT_PIC != 0) ? GlideCatchConfig.DEFAULT_PIC : GlideUtil.mColors[new Random().nextInt(mColors.length)];
    }

    /**
     * The shared base for the loaders: the placeholder shows while loading and the error image on
     * failure. Callers chain more options onto the returned object.
     */
    public static RequestOptions getRequestOptions(int placeholder, int error) {
        return new RequestOptions()
                .placeholder(placeholder)
                .error(error);
    }

    /**
     * Sets no placeholder or error image; only the memory cache flag is applied.
     */
    public static void loadImageNoDefImg(Context context, String url, ImageView iv, boolean useCatch) {
        Glide.with(context)
                .load(url)
                .skipMemoryCache(!useCatch)
                .into(iv);
    }

    /**
     * SIZE_ORIGINAL skips sizing to the view, so large images are decoded at their full pixel
     * size.
     */
    public static void loadOriginalImage(Context context, String url, int placeholder, int error, ImageView iv, boolean useCatch) {
        Glide.with(context)
                .load(url)
                .apply(getRequestOptions(placeholder, error))
                .skipMemoryCache(!useCatch)
                .override(SIZE_ORIGINAL, SIZE_ORIGINAL)     //加载原图
                .into(iv);
    }

    /**
     * Same as loadOriginalImage, but decoded at the size Glide takes from the target view.
     */
    public static void loadImage(Context context, String url, int placeholder, int error, ImageView iv, boolean useCatch) {
        Glide.with(context)
                .load(url)
                .apply(getRequestOptions(placeholder, error))
                .skipMemoryCache(!useCatch)
                .into(iv);
    }

    /**
     * Cross-fades from the colour placeholder. One getColor result serves as both placeholder and
     * error image, so a failure shows the same colour.
     */
    public static void loadOriginalImage(Context context, String url, ImageView iv, boolean useCatch) {
        int color = getColor();
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(getRequestOptions(color, color))
                .skipMemoryCache(!useCatch)
                .override(SIZE_ORIGINAL, SIZE_ORIGINAL)     //加载原图
                .into(iv);
    }

    /**
     * The same colour-placeholder load, decoded at view size.
     */
    public static void loadImage(Context context, String url, ImageView iv, boolean useCatch) {
        int color = getColor();
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(getRequestOptions(color, color))
                .skipMemoryCache(!useCatch)
                .into(iv);
    }

    /**
     * Unlike loadUserHeadWithBorder, it sets no placeholder or error image; the width and border
     * colour go to GlideCircleTransformWithBorder.
     */
    public static void loadCircleWithBorder(Context context, String url, ImageView iv, boolean useCatch, float width, @ColorInt int borderColor) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(!useCatch)     //useCatch 为 false 时不使用内存缓存
                .circleCrop()
                .transform(new GlideCircleTransformWithBorder(context, width, borderColor));
        Glide.with(context).
                load(url + LOADTHUMBNAILUSER).
                apply(options).
                into(iv);
    }

    /**
     * Same as loadCircleWithBorder, with DEFAULT_USER_HEAD shown while loading and on failure.
     */
    public static void loadUserHeadWithBorder(Context context, String url, ImageView iv, boolean useCatch, float width, @ColorInt int borderColor) {
        RequestOptions options = getRequestOptions(GlideCatchConfig.DEFAULT_USER_HEAD, GlideCatchConfig.DEFAULT_USER_HEAD)
                .skipMemoryCache(!useCatch)     //useCatch 为 false 时不使用内存缓存
                .circleCrop()
                .transform(new GlideCircleTransformWithBorder(context, width, borderColor));
        Glide.with(context).
                load(url + LOADTHUMBNAILUSER).
                apply(options).
                into(iv);
    }

    /**
     * Loads a head image from the url plus the suffix, with DEFAULT_USER_HEAD as placeholder and
     * error image.
     */
    public static void loadUserHead(Context context, String url, ImageView iv, boolean useCatch) {
        RequestOptions options = getRequestOptions(GlideCatchConfig.DEFAULT_USER_HEAD, GlideCatchConfig.DEFAULT_USER_HEAD)
                .skipMemoryCache(!useCatch)     //useCatch 为 false 时不使用内存缓存
                .circleCrop();
        Glide.with(context).
                load(url + LOADTHUMBNAILUSER).
                apply(options).
                into(iv);
    }

    /**
     * Resource variant: loads the drawable id directly, without the url suffix.
     */
    public static void loadUserHead(Context context, int resource, ImageView iv, boolean useCatch) {
        RequestOptions options = getRequestOptions(GlideCatchConfig.DEFAULT_USER_HEAD, GlideCatchConfig.DEFAULT_USER_HEAD)
                .skipMemoryCache(!useCatch)     //useCatch 为 false 时不使用内存缓存
                .circleCrop();
        Glide.with(context).
                load(resource).
                apply(options).
                into(iv);
    }

    /**
     * Uses the application context, so the request is not tied to an Activity or Fragment
     * lifecycle and is not cancelled when that screen goes away.
     */
    public static void loadUserHead(String url, ImageView iv, boolean useCatch) {
        RequestOptions options = getRequestOptions(GlideCatchConfig.DEFAULT_USER_HEAD, GlideCatchConfig.DEFAULT_USER_HEAD)
                .skipMemoryCache(!useCatch)     //useCatch 为 false 时不使用内存缓存
                .circleCrop();
        Glide.with(BaseApp.getAppContext()).
                load(url + LOADTHUMBNAILUSER).
                apply(options).
                into(iv);
    }

    /**
     * 根据传入参数加载圆角图片
     */
    public static void loadImageCustomConner(Context context, String resource, ImageView imageView, boolean lt, boolean rt, boolean lb, boolean rb, int radius, boolean useCatch) {
        CornerTransform transform = new CornerTransform(context, ScreenUtil.dp2px(radius));
        //未选中的角不绘制圆角
        transform.setExceptCorner(!lt, !rt, !lb, !rb);
        // bitmapTransform makes the corner transform the only transformation, and no placeholder
        // or error image is set.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(transform)
                .skipMemoryCache(!useCatch);
        Glide.with(context).load(resource).apply(requestOptions).into(imageView);
    }

    /**
     * Application-context variant, using one colour as both placeholder and error image, with a
     * cross-fade.
     */
    public static void loadImage(String url, ImageView iv, boolean useCatch) {
        int color = getColor();
        RequestOptions options = getRequestOptions(color, color)
                .skipMemoryCache(!useCatch);
        Glide.with(BaseApp.getAppContext())
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv);
    }

    /**
     * Colour placeholder and error image, without the cross-fade transition.
     */
    public static void loadImageNoPlaceholder(Context context, String url, ImageView iv, boolean useCatch) {
        int color = getColor();
        RequestOptions options = getRequestOptions(color, color)
                .skipMemoryCache(!useCatch);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(iv);
    }

    /**
     * asGif makes Glide decode the url as an animated GIF, with AUTOMATIC letting Glide choose
     * what to keep in the disk cache.
     */
    public static void loadGifImage(Context context, String url, ImageView iv, boolean useCatch) {
        int color = getColor();
        RequestOptions options = getRequestOptions(color, color)
                .skipMemoryCache(!useCatch)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context)
                .asGif()
                .load(url)
                .apply(options)
                .into(iv);
    }

    /**
     * Circle-cropped load with data_empty as placeholder and error image; the url gets no suffix.
     */
    public static void loadCircleImage(Context context, String url, ImageView iv, boolean useCatch) {
        RequestOptions options = getRequestOptions(R.drawable.data_empty, R.drawable.data_empty)
                .skipMemoryCache(!useCatch)
                .circleCrop();
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(iv);
    }

    /**
     * transforms applies CenterCrop and then RoundedCorners, so the corners are rounded on the
     * cropped image; the radius is in pixels.
     */
    public static void loadRoundCornerImage(Context context, String url, ImageView iv, int radius, boolean useCatch) {
        RequestOptions options = getRequestOptions(GlideCatchConfig.DEFAULT_USER_HEAD,
                GlideCatchConfig.DEFAULT_USER_HEAD)
                .skipMemoryCache(!useCatch)
                .transforms(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(context)
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv);
    }

    /**
     * Plain loads with Glide's defaults: no placeholder, and the memory cache stays on.
     */
    public static void loadImage(Context context, File file, ImageView iv) {
        Glide.with(context).load(file).into(iv);
    }

    public static void loadImage(Context context, int resource, ImageView iv) {
        Glide.with(context).load(resource).into(iv);
    }

    /**
     * Waits on get() for the decoded bitmap, so it is meant for a background thread. The image is
     * fitted inside 500 by 500, the memory cache is skipped, and any failure returns null.
     */
    public static Bitmap getBitmapForPath(Context context, String path) {
        RequestOptions requestOptions =
                new RequestOptions()
                        .skipMemoryCache(true)
                        .override(500, 500)
                        .transform(new FitCenter());
        try {
            return Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .apply(requestOptions)
                    .submit()
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses neither the memory nor the disk cache, so each call fetches the url again;
     * errorDrawableId also serves as the placeholder.
     */
    public static void loadImageNoCache(Context context, String url, int errorDrawableId, ImageView iv) {
        RequestOptions options = getRequestOptions(errorDrawableId, errorDrawableId)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(iv);
    }

    /**
     * 加载图片到ImageView RxPicker
     *
     * @param view
     * @param uri    图片Uri
     * @param width  加载宽度
     * @param height 加载高度
     */
    @Override
    public void display(ImageView view, String uri, int width, int height) {
        // The preview icon serves as placeholder and error image. The chained calls below change
        // this same options object in place, so their return value can be ignored.
        RequestOptions requestOptions = getRequestOptions(R.drawable.ic_preview_image, R.drawable.ic_preview_image);
        requestOptions
                .centerCrop()
                .override(width, height);

        // Uses the application context, since the picker passes in only a view.
        Glide.with(BaseApp.getAppContext())
                .load(uri)
                .apply(requestOptions)
                .into(view);
    }
}
