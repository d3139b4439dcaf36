/*
 * Holds the running Application and its application context in static fields, which onCreate fills
 * in.
 */
package com.torrovel.common_lib;

import android.app.Application;
import android.content.Context;

public class CRApplication extends Application {


    private static CRApplication instance;
    private static Context appContext;


    /**
     * Returns null until Android has called onCreate.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();

    }


}
