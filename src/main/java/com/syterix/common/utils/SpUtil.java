/*
 * Lazily builds one shared wrapper around a private preferences file, opened through the
 * application instance that CommonAppContext keeps.
 */
package com.syterix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.syterix.common.CommonAppContext;

/**
 * The app-wide singleton over the app's SharedPreferences.
 */
public class SpUtil {

    private static SpUtil sInstance;

    private final SharedPreferences mSharedPreferences;

    private SpUtil() {
        mSharedPreferences = CommonAppContext.sInstance.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
    }

    /**
     * The first call must come after the Application's onCreate; before that,
     * CommonAppContext.sInstance is null and the constructor throws a NullPointerException.
     */
    public static SpUtil getInstance() {
        if (sInstance == null) {
            sInstance = new SpUtil();
        }
        return sInstance;
    }
}
