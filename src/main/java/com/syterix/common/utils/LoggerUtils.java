/*
 * Fixed-tag debug loggers: each shared instance sends its d() messages to android.util.Log under
 * its own tag, and callers pick the instance by subject.
 */
package com.syterix.common.utils;

import android.util.Log;

/**
 * Loggers by subject, each writing to android.util.Log under its own tag.
 */
public class LoggerUtils {

    public static final LoggerUtils loggerVideo = new LoggerUtils("LoggerVideo");

    private final String mTag;

    private LoggerUtils(String tag) {
        mTag = tag;
    }

    public void d(String msg) {
        Log.d(mTag, msg);
    }
}
