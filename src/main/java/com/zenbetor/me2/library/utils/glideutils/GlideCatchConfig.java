/*
 * Constants for Glide caching and default images; DEFAULT_PIC can be changed, and while it stays 0
 * GlideUtil uses random colours.
 */
package com.zenbetor.me2.library.utils.glideutils;

import com.zenbetor.me2.library.R;

public class GlideCatchConfig {
    public static final int GLIDE_CATCH_SIZE = 150000000;                   //缓存大小
    public static final String GLIDE_CARCH_DIR = "image_catch";             //缓存文件夹名称

    public static int DEFAULT_PIC = 0;                                      //默认图片
    public static int DEFAULT_USER_HEAD = R.drawable.pic_uer_head;          //头像默认图片
}
