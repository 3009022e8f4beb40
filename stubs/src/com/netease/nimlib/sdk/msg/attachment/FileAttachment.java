/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): a file sent with a
 * message. The sender has the file itself; a receiver has its URL on the server and downloads it
 * (or its thumbnail) into the SDK's storage, under the file's MD5.
 */
package com.netease.nimlib.sdk.msg.attachment;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.StandInLink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileAttachment implements MsgAttachment {
    private String path;
    private long size;
    private String md5;
    private String url;
    private String extension;
    private String displayName;

    protected FileAttachment() {
    }

    /** An attachment of a file to send. */
    protected FileAttachment(File file, String displayName) {
        path = file.getPath();
        size = file.length();
        md5 = md5(file);
        String name = file.getName();
        extension = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.') + 1) : "";
        this.displayName = displayName == null || displayName.isEmpty() ? name : displayName;
    }

    /** The local file, if there is one. */
    public String getPath() {
        if (path != null && new File(path).exists()) {
            return path;
        }
        return md5 != null && file().exists() ? file().getPath() : null;
    }

    /** The local thumbnail, if one was downloaded. */
    public String getThumbPath() {
        return md5 != null && thumbFile().exists() ? thumbFile().getPath() : null;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public String getExtension() {
        return extension;
    }

    public File file() {
        return new File(StandInLink.storage("image"), md5 + "." + extension);
    }

    public File thumbFile() {
        return new File(StandInLink.storage("thumb"), md5 + "." + extension);
    }

    /** The file to upload before the message is sent, or null once it is on the server. */
    public File toUpload() {
        return url == null && path != null ? new File(path) : null;
    }

    protected JsonObject json() {
        JsonObject json = new JsonObject();
        json.addProperty("url", url);
        json.addProperty("size", size);
        json.addProperty("md5", md5);
        json.addProperty("ext", extension);
        json.addProperty("name", displayName);
        return json;
    }

    protected void read(JsonObject json) {
        url = json.has("url") && !json.get("url").isJsonNull() ? json.get("url").getAsString() : null;
        size = json.get("size").getAsLong();
        md5 = json.get("md5").getAsString();
        extension = json.get("ext").getAsString();
        displayName = json.get("name").getAsString();
    }

    @Override
    public String toJson(boolean send) {
        return json().toString();
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("cannot read " + file, e);
        }
    }
}
