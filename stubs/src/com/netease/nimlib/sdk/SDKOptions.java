/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): the options of
 * NIMClient.config. The stand-in keeps downloaded attachments under sdkStorageRootPath; it doesn't
 * preload attachments (the app turns that off), and the rest concern the real SDK's own process.
 */
package com.netease.nimlib.sdk;

public class SDKOptions {
    public boolean disableAwake;
    public boolean checkManifestConfig;
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public boolean useXLog;
}
