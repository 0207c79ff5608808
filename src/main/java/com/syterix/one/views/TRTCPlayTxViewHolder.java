/*
 * Owns one TXCloudVideoView for the SDK to render into and ties it to its hosting activity. The
 * constructor only creates the view; addToParent attaches it, and subscribeActivityLifeCycle
 * registers for callbacks that resume and pause the view with the activity. release undoes both,
 * destroying the view first, so the holder is not reused after it.
 */
package com.syterix.one.views;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds the video view the SDK renders into, in its parent; pauses and resumes it with the activity.
 */
public class TRTCPlayTxViewHolder implements Application.ActivityLifecycleCallbacks {

    private final Activity mActivity;

    private final ViewGroup mParent;

    public TXCloudVideoView mVideoView;

    public TRTCPlayTxViewHolder(Context context, ViewGroup parent) {
        // The cast means the context passed in must be an Activity, or construction throws a
        // ClassCastException.
        mActivity = (Activity) context;
        mParent = parent;
        mVideoView = new TXCloudVideoView(context);
    }

    public void addToParent() {
        mParent.addView(mVideoView);
    }

    public void subscribeActivityLifeCycle() {
        // Registering on the activity rather than the Application means only this activity's
        // events arrive here, so no check of the activity argument is needed.
        mActivity.registerActivityLifecycleCallbacks(this);
    }

    public void release() {
        // Unregistering first keeps a late pause or resume from reaching a view that has just been
        // destroyed.
        mActivity.unregisterActivityLifecycleCallbacks(this);
        mVideoView.onDestroy();
        mParent.removeView(mVideoView);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mVideoView.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mVideoView.onPause();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
