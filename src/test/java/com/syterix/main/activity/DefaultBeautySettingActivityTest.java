/*
 * Runs DefaultBeautySettingActivity under Robolectric against logging SDK classes and asserts on
 * the log lines they wrote and on the toasts shown. Each test opens the screen the way the app
 * does, optionally after adding a camera. It then drives the beauty panel, the Save view or the
 * SDK listener and compares the messages under the TRTCCloud, TXBeautyManager, TXCloudVideoView
 * and LoggerVideo tags. The shared TRTCCloud is destroyed after every test.
 */
package com.syterix.main.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.syterix.main.R;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultBeautySettingActivityTest {

    /**
     * TRTCCloud keeps its instance in a static field; without this, the next test's sharedInstance
     * call would return the old instance, still holding the previous activity's context.
     */
    @After
    public void destroySdk() {
        TRTCCloud.destroySharedInstance();
    }

    /** Opens the screen as the app does, by forward(activity). */
    private static ActivityController<DefaultBeautySettingActivity> open(boolean camera) {
        // The camera must be added before setup, because starting the preview during setup reads
        // the camera list to choose between onCameraDidReady and onError.
        if (camera) {
            StartApp.addCamera();
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DefaultBeautySettingActivity.forward(from);
        // The intent that forward started from the plain activity is replayed into a new
        // controller, so the screen gets the same extras the app would pass; setup runs it through
        // create, start and resume.
        return Robolectric.buildActivity(DefaultBeautySettingActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    /**
     * Keeps only the message texts for one tag, in the order they were logged.
     */
    private static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(item -> lines.add(item.msg));
        return lines;
    }

    /**
     * findViewsWithText matches views whose text contains the given string, ignoring case, and the
     * first match is clicked; when nothing matches, get(0) throws IndexOutOfBoundsException.
     */
    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void opensPreviewWithEncoderAndBeautyPanel() {
        DefaultBeautySettingActivity activity = open(true).get();
        // The first child of the preview container is the view the SDK was told to render into;
        // its identity hash is compared with the one startLocalPreview logged.
        View video = ((ViewGroup) activity.findViewById(R.id.preview_container)).getChildAt(0);
        assertEquals(0xCC000000, ((ColorDrawable) activity.beautyPanel.getBackground()).getColor());
        // The order matters: encoder and render settings, then the listener, then the front-camera
        // preview into that same view.
        assertEquals(List.of("setVideoEncoderParam resolution:108,bitrate:600,fps:15,mode:1",
                "setLocalRenderParams", "setListener true", "startLocalPreview frontCamera:true,view:"
                        + System.identityHashCode(video)), logs("TRTCCloud"));
        // With a camera present, startLocalPreview reports readiness and no error is logged.
        assertEquals(List.of("onCameraDidReady"), logs("LoggerVideo"));
    }

    @Test
    public void levelsOfTwoItemsReachBeautyManager() {
        BeautyPanel panel = open(true).get().beautyPanel;
        // Child 0 is the row of item buttons, so child 1 is the level bar.
        SeekBar level = (SeekBar) panel.getChildAt(1);
        click(panel, "Smooth");
        // The listener is called directly with fromUser true; setProgress from code would pass
        // false, and the panel ignores such changes.
        shadowOf(level).getOnSeekBarChangeListener().onProgressChanged(level, 5, true);
        // Selecting an item moves later levels to that item. Here 5 goes to Smooth and 3 to Ruddy,
        // arriving as floats, while Whiteness gets nothing.
        click(panel, "Ruddy");
        shadowOf(level).getOnSeekBarChangeListener().onProgressChanged(level, 3, true);
        assertEquals(List.of("setBeautyLevel 5.0", "setRuddyLevel 3.0"), logs("TXBeautyManager"));
    }

    @Test
    public void closeTogglesBeautyPanel() {
        BeautyPanel panel = open(true).get().beautyPanel;
        // Each Close click goes through the activity's onClose, which flips the panel between GONE
        // and VISIBLE.
        click(panel, "Close");
        assertEquals(View.GONE, panel.getVisibility());
        click(panel, "Close");
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void saveFinishesAndReleasesSdk() {
        ActivityController<DefaultBeautySettingActivity> controller = open(true);
        DefaultBeautySettingActivity activity = controller.get();
        ViewGroup container = activity.findViewById(R.id.preview_container);
        // A click on the preview container alone leaves the screen open; only the Save view found
        // afterwards in the window finishes it.
        activity.onDefaultBeautySettingActivityClick(container);
        assertFalse(activity.isFinishing());
        click(activity.getWindow().getDecorView(), "Save");
        assertTrue(activity.isFinishing());
        // Finishing alone does not tear down the screen, so the controller drives pause, stop and
        // destroy. The video view was resumed once during setup, then paused and destroyed, and
        // the SDK preview was stopped and its listener cleared.
        controller.pause().stop().destroy();
        assertEquals(List.of("onResume", "onPause", "onDestroy"), logs("TXCloudVideoView"));
        // containsAll checks these calls without fixing their order or excluding other entries.
        assertTrue(logs("TRTCCloud").containsAll(List.of("stopLocalPreview", "setListener false", "destroySharedInstance")));
        // The video view has been removed from the container again.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void withoutCameraAndOnSdkErrorsShowTheirToastOthersNone() {
        DefaultBeautySettingActivity activity = open(false).get();
        // Without a camera, startLocalPreview reports error -1301 during setup, and the activity
        // answers with the first failure toast.
        assertEquals(activity.getString(R.string.live_push_failed_1), ShadowToast.getTextOfLatestToast());
        // The listener field is private, so it is read by reflection.
        TRTCCloudListener listener = ReflectionHelpers.getField(activity, "trtcCloudListener");
        listener.onError(-1, "other", new Bundle());
        // An error code without its own message adds no toast, so the count stays at one.
        assertEquals(1, ShadowToast.shownToastCount());
        listener.onError(-1302, "mic", new Bundle());
        assertEquals(activity.getString(R.string.live_push_failed_2), ShadowToast.getTextOfLatestToast());
        listener.onSendFirstLocalAudioFrame();
        // Every callback is logged under LoggerVideo, including the ones that show no toast.
        assertEquals(List.of("onError errorCode:-1301,errorMessage:camera failed to start", "onError errorCode:-1,errorMessage:other",
                "onError errorCode:-1302,errorMessage:mic", "onSendFirstLocalAudioFrame"), logs("LoggerVideo"));
    }
}
