/*
 * Builds whichever activity the launch intent names, then advances the main looper past the splash
 * delay. The activity's window and any still-showing dialog are handed, in that order, to the draw
 * helper. The helper measures, centres and paints each one onto a single shared canvas, so the
 * dialog lands on top of the screen behind it.
 */
package com.belbetia.healthysports.goodsleep;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: launches the manifest's LAUNCHER activity as the host would, with
 * the stand-in backend running, lets the splash run out, prints the screen shown and writes
 * target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", launcher);
        // asSubclass makes the test fail with an exception if the manifest's launcher component is
        // not an Activity.
        Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(cls, launcher).setup().get();
        // Advances 3000 ms of main-looper time so that posts delayed by up to that long, such as a
        // splash hand-off, run before anything is read.
        idleFor(3000);
        // Only the most recent dialog is looked at, and it counts only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Screen shown after the splash: " + shown.getClass().getName()
                + (dialog != null && dialog.isShowing() ? " with its dialog" : ""));
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        // EXACTLY forces the decor view to the full 1920 height, so draw computes a top of 0.
        draw(shown.getWindow().getDecorView(), canvas, View.MeasureSpec.EXACTLY);
        if (dialog != null && dialog.isShowing()) {
            // A translucent black fill dims the screen already drawn before the dialog is painted
            // over it.
            canvas.drawColor(0x99000000);
            draw(dialog.getWindow().getDecorView(), canvas, View.MeasureSpec.AT_MOST);
        }
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** Lays the window out on a 1080x1920 screen (a dialog at its own size, centred) and draws it. */
    private static void draw(View root, Canvas canvas, int mode) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, mode));
        // Under AT_MOST a window is centred vertically, so a dialog measured at 600 pixels gets
        // top = (1920 - 600) / 2 = 660.
        int top = (1920 - root.getMeasuredHeight()) / 2;
        root.layout(0, top, 1080, top + root.getMeasuredHeight());
        // save and restore undo the translate, so the next window drawn starts again from the
        // canvas origin.
        canvas.save();
        canvas.translate(0, top);
        root.draw(canvas);
        canvas.restore();
    }
}
