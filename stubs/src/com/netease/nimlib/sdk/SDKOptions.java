/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): the options of
 * NIMClient.config. The stand-in uses sdkStorageRootPath for downloaded attachments; the others
 * (wake-up, manifest check, attachment preloading, log format) have nothing to steer here.
 */
package com.netease.nimlib.sdk;

public class SDKOptions {
    public boolean disableAwake;
    public boolean checkManifestConfig;
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public boolean useXLog;
}
