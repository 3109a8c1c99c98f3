package com.torvaren.ads.lib;

import android.app.Application;

/**
 * Application base of the ads library. It keeps the running instance so the library can reach
 * the application context; newInstance() is null until an app built on it has been created.
 */
public class BaseApp extends Application {
    private static BaseApp instance;

    public static BaseApp newInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
