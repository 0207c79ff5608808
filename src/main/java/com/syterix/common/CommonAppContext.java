/*
 * Keeps the running Application in a static field once onCreate runs, so helpers without a Context
 * can reach one; it stays null before that.
 */
package com.syterix.common;

import android.app.Application;

/**
 * The app; keeps its context for the utils that are called without one.
 */
public class CommonAppContext extends Application {

    public static CommonAppContext sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
