/*
 * Shows a live local camera preview through the TRTC SDK with a beauty panel over it, so the user
 * can tune beauty effects and then leave. The base activity's main() hook runs init(). init()
 * builds the preview holder, gets the shared TRTCCloud, applies encoder and render settings,
 * attaches the listener, binds the panel to the SDK's beauty manager and starts the preview last.
 * The listener mostly logs callbacks and shows a toast for two error codes. onDestroy reverses
 * this setup and destroys the shared SDK instance.
 */
package com.syterix.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syterix.common.activity.AbsActivity;
import com.syterix.common.utils.LoggerUtils;
import com.syterix.common.utils.SpUtil;
import com.syterix.common.utils.ToastUtil;
import com.syterix.one.R;
import com.syterix.one.views.TRTCPlayTxViewHolder;
import com.tencent.liteav.demo.beauty.model.BeautyInfo;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;

public class DefaultBeautySettingActivity extends AbsActivity {

    private static final String TAG = "DefaultBeautySettingAct";

    private SpUtil mSpUtil;

    /**
     * Shared SDK instance obtained in init(). It must be set before initBeautyControlView runs, or
     * the panel gets no beauty manager. onDestroy ends it through destroySharedInstance.
     */
    private TRTCCloud trtcCloud;

    /**
     * Owns the preview view. Its mVideoView is the render target given to startLocalPreview, and
     * it is released and nulled in onDestroy.
     */
    protected TRTCPlayTxViewHolder mPlayViewHolder;

    /**
     * Found by id each time initBeautyControlView runs. It keeps the SDK's beauty manager until
     * onDestroy clears it.
     */
    protected BeautyPanel beautyPanel;//美颜控件


    /**
     * Launches this screen with no extras. Nothing is passed in and no result is returned.
     */
    public static void forward(Context context) {
        context.startActivity(new Intent(context, DefaultBeautySettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from the main module's resources, while the panel id and toast strings
        // use com.syterix.one.R. The two R classes are distinct, so ids must be looked up in the
        // right one.
        return com.syterix.main.R.layout.activity_default_beauty_setting;
    }

    @Override
    protected void main() {
        // All setup is delegated to init() so the whole order lives in one place.
        init();
    }

    /**
     * Starts from the panel's default BeautyInfo and only overrides the background with ARGB
     * #CC000000, which is black at alpha 0xCC (204 of 255). It then binds the SDK beauty manager
     * only when trtcCloud is non-null; on the init() path it is always set by this point.
     */
    public void initBeautyControlView() {
        beautyPanel = findViewById(R.id.mlvb_layout_face_beauty);

        BeautyInfo beautyInfo = beautyPanel.getDefaultBeautyInfo();
        beautyInfo.setBeautyBg("#CC000000");
        beautyPanel.setBeautyInfo(beautyInfo);
        if (trtcCloud != null) {
            beautyPanel.setBeautyManager(trtcCloud.getBeautyManager());
        }

        // Only the close event changes anything here. Tab changes are ignored, and clicks and
        // level changes return false, meaning this listener does not consume them.
        beautyPanel.setOnBeautyListener(new BeautyPanel.OnBeautyListener() {
            // 创建or销毁 美颜面板
            @Override
            public boolean onClose() {
                // Close toggles visibility instead of removing the panel. A panel that is GONE
                // becomes VISIBLE on the next call, and returning true reports the close as
                // handled.
                beautyPanel.setVisibility(beautyPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return true;
            }

            @Override
            public void onTabChange(TabInfo tabInfo, int position) {
            }

            @Override
            public boolean onClick(TabInfo tabInfo, int tabPosition, ItemInfo item, int itemPosition) {
                return false;
            }

            @Override
            public boolean onLevelChanged(TabInfo tabInfo, int tabPosition, ItemInfo item, int itemPosition, int progress) {
                return false;
            }
        });
    }


    /**
     * 初始化
     */
    private void init() {
        mSpUtil = SpUtil.getInstance();
        // The holder wraps the preview_container view and must be added to its parent before the
        // SDK renders into its video view.
        mPlayViewHolder = new TRTCPlayTxViewHolder(mContext, findViewById(com.syterix.main.R.id.preview_container));
        mPlayViewHolder.addToParent();
        // Ties the holder to this activity's lifecycle events. onDestroy still releases it
        // explicitly.
        mPlayViewHolder.subscribeActivityLifeCycle();
        //获取实例
        trtcCloud = TRTCCloud.sharedInstance(getApplicationContext());
        //推流编码设置
        TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
        // The four encoder fields are literal values set on a fresh param object. They take effect
        // only through the setVideoEncoderParam call below, so later changes need another call.
        param.videoResolution = 108;
        param.videoBitrate = 600;
        param.videoFps = 15;
        param.videoResolutionMode = 1;
        trtcCloud.setVideoEncoderParam(param);

        // Default-constructed render params are applied, so local rendering keeps the object's
        // default values.
        TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
        trtcCloud.setLocalRenderParams(renderParams);

        // The listener is attached before the preview starts, so camera-ready and error callbacks
        // raised during startup are logged.
        trtcCloud.setListener(trtcCloudListener);
        //美颜控件
        initBeautyControlView();
        // Started last, once the beauty manager is bound and the holder's view is in place. The
        // true argument is the front-camera flag.
        trtcCloud.startLocalPreview(true, mPlayViewHolder.mVideoView);

    }

    /**
     * Only btn_save is acted on; a click from any other view falls through with no effect.
     */
    public void onDefaultBeautySettingActivityClick(View view) {
        if (view.getId() == com.syterix.main.R.id.btn_save) {
            saveBeautyData();
        }
    }

    /**
     * Closing the screen is the whole action. onDestroy then stops the preview and tears down the
     * SDK.
     */
    private void saveBeautyData() {
        finish();
    }


    /**
     * Anonymous listener held in a field so onDestroy can drop it. Every override calls super
     * first and then logs to the video logger.
     */
    private TRTCCloudListener trtcCloudListener = new TRTCCloudListener() {
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            super.onError(errCode, errMsg, extraInfo);
            LoggerUtils.loggerVideo.d("onError" + " errorCode:" + errCode + ",errorMessage:" + errMsg);
            // Only two error codes get a user-facing toast, each with its own string. Every other
            // code is logged and otherwise ignored.
            switch (errCode) {
                case -1302:
                    ToastUtil.show(R.string.live_push_failed_2);
                    break;
                case -1301:
                    ToastUtil.show(R.string.live_push_failed_1);
                    break;
            }
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            super.onWarning(warningCode, warningMsg, extraInfo);
            LoggerUtils.loggerVideo.d("onWarning" + " warningCode:" + warningCode + ",warningMsg:" + warningMsg);
        }


        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
            LoggerUtils.loggerVideo.d("onEnterRoom" + " result:" + result);
        }

        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);
            LoggerUtils.loggerVideo.d("onExitRoom" + " result:" + reason);
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            super.onRemoteUserEnterRoom(userId);
            LoggerUtils.loggerVideo.d("onRemoteUserEnterRoom" + " userId:" + userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            LoggerUtils.loggerVideo.d("onRemoteUserLeaveRoom" + " userId:" + userId + ",reason:" + reason);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
            LoggerUtils.loggerVideo.d("onUserVideoAvailable" + " userId:" + userId + ",available:" + available);
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            super.onUserAudioAvailable(userId, available);
            LoggerUtils.loggerVideo.d("onUserAudioAvailable" + " userId:" + userId + ",available:" + available);
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            super.onNetworkQuality(localQuality, remoteQuality);
            LoggerUtils.loggerVideo.d("onNetworkQuality");
        }

        @Override
        public void onStatistics(TRTCStatistics trtcStatistics) {
            super.onStatistics(trtcStatistics);
            LoggerUtils.loggerVideo.d("onStatistics");
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            super.onFirstVideoFrame(userId, streamType, width, height);
            LoggerUtils.loggerVideo.d("onFirstVideoFrame" + " userId:" + userId + ",streamType:" + streamType + ",width:" + width + ",height:" + height);
        }

        @Override
        public void onSendFirstLocalVideoFrame(int streamType) {
            super.onSendFirstLocalVideoFrame(streamType);
            LoggerUtils.loggerVideo.d("onSendFirstLocalVideoFrame" + " streamType:" + streamType);
        }

        @Override
        public void onSendFirstLocalAudioFrame() {
            super.onSendFirstLocalAudioFrame();
            LoggerUtils.loggerVideo.d("onSendFirstLocalAudioFrame");
        }

        @Override
        public void onRemoteVideoStatusUpdated(String userId, int streamType, int status, int reason, Bundle extraInfo) {
            super.onRemoteVideoStatusUpdated(userId, streamType, status, reason, extraInfo);
            LoggerUtils.loggerVideo.d("onRemoteVideoStatusUpdated" + " userId:" + userId + ",streamType:" + streamType + ",status:" + status + ",reason:" + reason);
        }

        @Override
        public void onRemoteAudioStatusUpdated(String userId, int status, int reason, Bundle extraInfo) {
            super.onRemoteAudioStatusUpdated(userId, status, reason, extraInfo);
            LoggerUtils.loggerVideo.d("onRemoteAudioStatusUpdated" + " userId:" + userId + ",status:" + status + ",reason:" + reason);
        }

        @Override
        public void onUserVideoSizeChanged(String userId, int streamType, int newWidth, int newHeight) {
            super.onUserVideoSizeChanged(userId, streamType, newWidth, newHeight);
            LoggerUtils.loggerVideo.d("onUserVideoSizeChanged" + " userId:" + userId + ",streamType:" + streamType + ",newWidth:" + newWidth + ",newHeight:" + newHeight);
        }

        @Override
        public void onFirstAudioFrame(String userId) {
            super.onFirstAudioFrame(userId);
            LoggerUtils.loggerVideo.d("onFirstAudioFrame" + " userId:" + userId);
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            LoggerUtils.loggerVideo.d("onConnectionLost");
        }

        @Override
        public void onTryToReconnect() {
            super.onTryToReconnect();
            LoggerUtils.loggerVideo.d("onTryToReconnect");
        }

        @Override
        public void onConnectionRecovery() {
            super.onConnectionRecovery();
            LoggerUtils.loggerVideo.d("onConnectionRecovery");
        }

        @Override
        public void onCameraDidReady() {
            super.onCameraDidReady();
            LoggerUtils.loggerVideo.d("onCameraDidReady");
        }

        @Override
        public void onMicDidReady() {
            super.onMicDidReady();
            LoggerUtils.loggerVideo.d("onMicDidReady");
        }

        @Override
        public void onStartPublishing(int errCode, String errMsg) {
            super.onStartPublishing(errCode, errMsg);
            LoggerUtils.loggerVideo.d("onStartPublishing" + " err:" + errCode + ",errMsg:" + errMsg);
        }

        @Override
        public void onStopPublishing(int errCode, String errMsg) {
            super.onStopPublishing(errCode, errMsg);
            LoggerUtils.loggerVideo.d("onStopPublishing" + " err:" + errCode + ",errMsg:" + errMsg);
        }

        @Override
        public void onStartPublishCDNStream(int errCode, String errMsg) {
            super.onStartPublishCDNStream(errCode, errMsg);
            LoggerUtils.loggerVideo.d("onStartPublishCDNStream" + " errorCode:" + errCode + ",errorMessage:" + errMsg);
        }

        @Override
        public void onStopPublishCDNStream(int errCode, String errMsg) {
            super.onStopPublishCDNStream(errCode, errMsg);
            LoggerUtils.loggerVideo.d("onStopPublishCDNStream" + " errorCode:" + errCode + ",errorMessage:" + errMsg);
        }

        @Override
        public void onStartPublishMediaStream(String taskId, int code, String msg, Bundle extraInfo) {
            super.onStartPublishMediaStream(taskId, code, msg, extraInfo);
            LoggerUtils.loggerVideo.d("onStartPublishMediaStream" + " taskId:" + taskId + ",code:" + code + ",message:" + msg);
        }

        @Override
        public void onUpdatePublishMediaStream(String taskId, int code, String msg, Bundle extraInfo) {
            super.onUpdatePublishMediaStream(taskId, code, msg, extraInfo);
            LoggerUtils.loggerVideo.d("onUpdatePublishMediaStream" + " taskId:" + taskId + ",code:" + code + ",message:" + msg);
        }

        @Override
        public void onStopPublishMediaStream(String taskId, int code, String msg, Bundle extraInfo) {
            super.onStopPublishMediaStream(taskId, code, msg, extraInfo);
            LoggerUtils.loggerVideo.d("onStopPublishMediaStream" + " taskId:" + taskId + ",code:" + code + ",message:" + msg);
        }

        @Override
        public void onCdnStreamStateChanged(String cdnUrl, int status, int code, String msg, Bundle extraInfo) {
            super.onCdnStreamStateChanged(cdnUrl, status, code, msg, extraInfo);
            LoggerUtils.loggerVideo.d("onCdnStreamStateChanged" + " code:" + code + ",status:" + status + ",msg:" + msg + ",cdnUrl:" + cdnUrl);
        }
    };

    /**
     * Teardown order matters. The preview stops before the listener and beauty manager are
     * detached, and both are cleared before the shared SDK instance that supplied them is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        trtcCloud.stopLocalPreview();
        // Nulling the field alone does not unhook the callbacks. The SDK drops its reference only
        // through setListener(null) on the next line.
        trtcCloudListener = null;
        trtcCloud.setListener(null);
        beautyPanel.setOnBeautyListener(null);
        beautyPanel.setBeautyManager(null);
        TRTCCloud.destroySharedInstance();
        // The holder is released and nulled once, and the null check keeps a repeated call from
        // acting on it again.
        if (mPlayViewHolder != null) {
            mPlayViewHolder.release();
            mPlayViewHolder = null;
        }
    }
}
