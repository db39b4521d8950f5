/*
 * Keeps one process-wide Android application Context in an eagerly created singleton; init must
 * run first, or getContext returns null and getPackageName throws NullPointerException.
 */
package com.lantavel.common.utils;

import android.content.Context;

/**
 * 保存应用的Context，启动时设置
 */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private Context context;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Stores the application context, which lasts for the whole process, rather than the
        // caller's context.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public String getPackageName() {
        return context.getPackageName();
    }
}
