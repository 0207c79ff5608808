/*
 * Shows a short toast for a string resource through the stored application context, so callers
 * need no Context of their own.
 */
package com.syterix.common.utils;

import android.widget.Toast;

import com.syterix.common.CommonAppContext;

public class ToastUtil {

    public static void show(int resId) {
        Toast.makeText(CommonAppContext.sInstance, resId, Toast.LENGTH_SHORT).show();
    }
}
