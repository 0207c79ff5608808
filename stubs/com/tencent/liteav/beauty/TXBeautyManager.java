// Plain stand-in for Tencent's TRTC SDK: its beauty manager; it logs each level it is given.
package com.tencent.liteav.beauty;

import android.util.Log;

public class TXBeautyManager {

    private static final String TAG = "TXBeautyManager";

    /**
     * Only logs in this stub; the SDK applies smoothing.
     */
    public void setBeautyLevel(float beautyLevel) {
        Log.d(TAG, "setBeautyLevel " + beautyLevel);
    }

    public void setWhitenessLevel(float whitenessLevel) {
        Log.d(TAG, "setWhitenessLevel " + whitenessLevel);
    }

    public void setRuddyLevel(float ruddyLevel) {
        Log.d(TAG, "setRuddyLevel " + ruddyLevel);
    }
}
