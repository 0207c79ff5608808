// Plain stand-in for Tencent's TRTC SDK: the statistics type its listener is handed.
package com.tencent.trtc;

/**
 * Empty here; the SDK's has fields.
 */
public class TRTCStatistics {
}
