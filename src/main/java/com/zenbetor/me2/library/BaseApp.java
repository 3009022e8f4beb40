package com.zenbetor.me2.library;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.entry.DefaultApplicationLike;

/**
 * The application delegate that Tinker's application class creates by name. getAppContext and
 * getInstance are available once onCreate has run.
 */
public abstract class BaseApp extends DefaultApplicationLike {

    private static BaseApp sInstance;
    private static Context sAppContext;

    public BaseApp(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                   long applicationStartElapsedTime, long applicationStartMillisTime,
                   Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sAppContext = getApplication();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static BaseApp getInstance() {
        return sInstance;
    }

    /**
     * Called when the account is signed in elsewhere or its token has expired; the app
     * overrides it to log out.
     */
    public void kickOut() {
    }

    /**
     * Hook for starting crash reporting with the given app id. The crash-report SDK is not part
     * of this build, so nothing is started.
     */
    protected void initBugly(String appId) {
    }

    /**
     * Hook for tagging crash reports with the signed-in user; see initBugly.
     */
    public void bindCrashReportUserId() {
    }
}
