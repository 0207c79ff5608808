// Plain stand-in for Tencent's TRTC SDK (device-only native code): no video; each call logs what it got.
package com.tencent.trtc;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {

    private static final String TAG = "TRTCCloud";

    private static TRTCCloud sInstance;

    private final Context mContext;

    private final TXBeautyManager mBeautyManager = new TXBeautyManager();

    private TRTCCloudListener mListener;

    private TRTCCloud(Context context) {
        mContext = context;
    }

    public static TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud(context);
        }
        return sInstance;
    }

    public static void destroySharedInstance() {
        sInstance = null;
        Log.d(TAG, "destroySharedInstance");
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        Log.d(TAG, "setVideoEncoderParam resolution:" + param.videoResolution + ",bitrate:" + param.videoBitrate
                + ",fps:" + param.videoFps + ",mode:" + param.videoResolutionMode);
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
        Log.d(TAG, "setLocalRenderParams");
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
        Log.d(TAG, "setListener " + (listener != null));
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        Log.d(TAG, "startLocalPreview frontCamera:" + frontCamera + ",view:" + System.identityHashCode(view));
        // Calls back synchronously, inside this call, based only on the camera list; the SDK
        // reports camera start asynchronously.
        try {
            if (mContext.getSystemService(CameraManager.class).getCameraIdList().length > 0) {
                mListener.onCameraDidReady();
                return;
            }
        } catch (CameraAccessException ignored) {
        }
        mListener.onError(-1301, "camera failed to start", new Bundle());
    }

    public void stopLocalPreview() {
        Log.d(TAG, "stopLocalPreview");
    }

    public TXBeautyManager getBeautyManager() {
        return mBeautyManager;
    }
}
