// Plain stand-in for Tencent's TRTC SDK: the parameter types the app uses.
package com.tencent.trtc;

public class TRTCCloudDef {

    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
    }

    /**
     * Empty here; the SDK's has fields.
     */
    public static class TRTCRenderParams {
    }

    public static class TRTCQuality {
    }
}
