// Plain stand-in for Tencent's TRTC SDK: its listener, an empty body for each callback the app overrides.
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class TRTCCloudListener {

    public void onError(int errCode, String errMsg, Bundle extraInfo) {}

    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {}

    public void onEnterRoom(long result) {}

    public void onExitRoom(int reason) {}

    public void onRemoteUserEnterRoom(String userId) {}

    public void onRemoteUserLeaveRoom(String userId, int reason) {}

    public void onUserVideoAvailable(String userId, boolean available) {}

    public void onUserAudioAvailable(String userId, boolean available) {}

    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {}

    public void onStatistics(TRTCStatistics statistics) {}

    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {}

    public void onSendFirstLocalVideoFrame(int streamType) {}

    public void onSendFirstLocalAudioFrame() {}

    public void onRemoteVideoStatusUpdated(String userId, int streamType, int status, int reason, Bundle extraInfo) {}

    public void onRemoteAudioStatusUpdated(String userId, int status, int reason, Bundle extraInfo) {}

    public void onUserVideoSizeChanged(String userId, int streamType, int newWidth, int newHeight) {}

    public void onFirstAudioFrame(String userId) {}

    public void onConnectionLost() {}

    public void onTryToReconnect() {}

    public void onConnectionRecovery() {}

    public void onCameraDidReady() {}

    public void onMicDidReady() {}

    public void onStartPublishing(int errCode, String errMsg) {}

    public void onStopPublishing(int errCode, String errMsg) {}

    public void onStartPublishCDNStream(int errCode, String errMsg) {}

    public void onStopPublishCDNStream(int errCode, String errMsg) {}

    public void onStartPublishMediaStream(String taskId, int code, String message, Bundle extraInfo) {}

    public void onUpdatePublishMediaStream(String taskId, int code, String message, Bundle extraInfo) {}

    public void onStopPublishMediaStream(String taskId, int code, String message, Bundle extraInfo) {}

    public void onCdnStreamStateChanged(String cdnUrl, int status, int code, String message, Bundle extraInfo) {}
}
