/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): an image sent with a
 * message, with its size in pixels.
 */
package com.netease.nimlib.sdk.msg.attachment;

import android.graphics.BitmapFactory;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;

public class ImageAttachment extends FileAttachment {
    private int width;
    private int height;

    public ImageAttachment(File file, String displayName) {
        super(file, displayName);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        width = Math.max(options.outWidth, 0);
        height = Math.max(options.outHeight, 0);
    }

    private ImageAttachment() {
    }

    public static ImageAttachment fromJson(String text) {
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        ImageAttachment attachment = new ImageAttachment();
        attachment.read(json);
        attachment.width = json.get("w").getAsInt();
        attachment.height = json.get("h").getAsInt();
        return attachment;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    protected JsonObject json() {
        JsonObject json = super.json();
        json.addProperty("w", width);
        json.addProperty("h", height);
        return json;
    }
}
