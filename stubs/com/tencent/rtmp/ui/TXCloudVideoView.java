// Plain stand-in for Tencent's TRTC SDK: the view it renders video into; it renders nothing and logs its lifecycle.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    private static final String TAG = "TXCloudVideoView";

    public TXCloudVideoView(Context context) {
        super(context);
    }

    /**
     * Only logs here; the SDK's view also manages rendering.
     */
    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }
}
