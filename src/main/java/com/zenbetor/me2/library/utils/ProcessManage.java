/*
 * Builds the web process's name from the package name and a fixed suffix, looks it up in
 * ActivityManager's list of running processes and kills each match by pid; killOutMemory first
 * reads ActivityManager's memory info and hands over to killWebProcess only when lowMemory is set.
 */
package com.zenbetor.me2.library.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Ends the app's web process (":mizhu", where the web pages and WebService run).
 */
public class ProcessManage {
    private static final String WEB_PROCESS_SUFFIX = ":mizhu";

    public void killWebProcess(Context context) {
        if (context == null) {
            return;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The list can come back null, so the check returns early; an empty list or no match kills
        // nothing.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        // For package com.example.app this gives com.example.app:mizhu, the name Android gives a
        // component declared with android:process=":mizhu".
        String webProcess = context.getPackageName() + WEB_PROCESS_SUFFIX;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (webProcess.equals(info.processName)) {
                Process.killProcess(info.pid);
            }
        }
    }

    /**
     * Ends the web process only while the system reports low memory.
     */
    public void killOutMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        if (memoryInfo.lowMemory) {
            killWebProcess(context);
        }
    }
}
