/*
 * Application entry point built on the wrapper base class. attachBaseContext hands the base
 * context to GApplication. onCreate starts crash reporting, loads a native library only in the
 * app's main process, and then passes the application context to GApplication.
 */
package com.solritia.game.wdsa;

import android.app.ActivityManager;
import android.content.Context;

import com.android.system.core.sometools.GApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.unicom.shield.UnicomApplicationWrapper;

import java.util.List;

/**
 * @description 应用程序入口
 */

public class CmgameApplication extends UnicomApplicationWrapper {
    @Override
    public void onCreate() {
        super.onCreate();
        //在Application的onCreate中初始化bugly崩溃上报
        CrashReport.initCrashReport(getApplicationContext());
        // 只在主进程中加载so
        if (getApplicationInfo().packageName.equals(getCurrentProcessName(this))) {
            // A failed load is swallowed, so startup continues without the library.
            try {
                System.loadLibrary("megjb");
            } catch (Exception | UnsatisfiedLinkError e) {
            }
        }
        GApplication.initCreate(getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        GApplication.initAttachBaseContext(base);
    }

    /**
     * Matches this process's pid against the running-process list. It returns null when nothing
     * matches, which makes the main-process check in onCreate false.
     */
    private String getCurrentProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infoList = manager.getRunningAppProcesses();
        String currentProcess = null;
        for (ActivityManager.RunningAppProcessInfo processInfo : infoList) {
            if (processInfo.pid == android.os.Process.myPid()) {
                currentProcess = processInfo.processName;
                break;
            }
        }
        return currentProcess;
    }
}
