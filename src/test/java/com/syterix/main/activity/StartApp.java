/*
 * Runs the app's launcher intent on a Robolectric device given one camera, and prints the
 * resulting view tree to standard output, indented two spaces per level. addCamera is
 * package-visible so the activity tests can give the device a camera before the preview starts.
 */
package com.syterix.main.activity;

import android.app.Application;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

/** The start: Robolectric hosts the app; gives the device a camera, launches the app, prints its views. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static void addCamera() {
        // Shadow.extract gives Robolectric's control object behind the system CameraManager, which
        // can register cameras.
        ShadowCameraManager cameras = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class));
        // One camera, id "0", with default characteristics, is enough to make the camera id list
        // non-empty.
        cameras.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    @Test
    public void start() {
        addCamera();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent is only passed as the starting intent; the activity class is named
        // directly.
        print(Robolectric.buildActivity(DefaultBeautySettingActivity.class, launch).setup().get().getWindow().getDecorView(), "");
    }

    /** A view's toString holds its class, visibility (V, I or G, first of the flags) and id. */
    private static void print(View view, String indent) {
        System.out.println(indent + view);
        // The instanceof test in the loop condition makes leaf views print without descending, so
        // only ViewGroups recurse.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
