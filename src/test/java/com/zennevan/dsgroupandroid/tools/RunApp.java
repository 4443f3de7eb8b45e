/*
 * Runs the app's launcher screen under Robolectric and reports what ends up on screen. main runs
 * the Start test through JUnitCore, prints the trace of each failure and sets the exit status from
 * the result. The test starts the TestBackend first, so the stored API address points at it. It
 * then builds the launcher activity and follows each activity the app starts, up to five, pressing
 * skip on the guide screen. Finally it prints the visible view tree of the last screen, saves a
 * PNG of it and stops the backend.
 */
package com.zennevan.dsgroupandroid.tools;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.TestBackend;
import com.zennevan.dsgroupandroid.ui.GuideAct;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a person would see it: the backend stand-in server on 127.0.0.1, then the
 * launcher Activity under Robolectric, following the screens it opens. Prints the views of the
 * screen it ends on and writes target/screenshots/launcher.png.
 * Run: mvn -q test-compile exec:exec@run-app
 */
public class RunApp {

    public static void main(String[] args) {
        // JUnitCore honours the RunWith annotation, so Robolectric sets up the Android environment
        // for Start; main itself runs without one.
        org.junit.runner.Result result = new JUnitCore().run(Start.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        // The exit status is 0 only when the test passed, so the calling build step fails
        // otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Start {
        @Test
        public void start() throws Exception {
            TestBackend backend = new TestBackend();

            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The list holds the package's MAIN/LAUNCHER activities; the first one is used, and an
            // empty list throws IndexOutOfBoundsException.
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible before it is
            // inspected.
            Activity activity = Robolectric.buildActivity(cls, main).setup().get();
            // follow the screens the app opens by itself (the splash waits, the guide is skipped by a person)
            for (int i = 0; i < 5; i++) {
                if (activity instanceof GuideAct) {
                    activity.findViewById(R.id.btn_skip).performClick();
                }
                // Runs the main looper's due tasks and sleeps 20 ms, at most 200 rounds (about 4 s
                // of sleep). It stops as soon as a started activity is queued; peek leaves that
                // intent in the queue.
                for (int t = 0; t < 200 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; t++) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(20);
                }
                // getNextStartedActivity removes the intent from the queue, so the next round
                // waits for a new one.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // The walk ends when nothing was started in time or the intent names no component.
                if (next == null || next.getComponent() == null) {
                    break;
                }
                cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, next).setup().get();
            }
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getName());
            print(root, "");
            // The decor view's laid-out size sets the image size: for a full-screen view under
            // w360dp-h640dp-xhdpi that is 360×640 dp at density 2, which gives 720×1280 px.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screenshots/launcher.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
            backend.stop();
        }

        private static void print(View v, String indent) {
            // An INVISIBLE or GONE view is skipped together with its whole subtree.
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            // Views without an id (View.NO_ID is -1) print no name.
            String id = v.getId() > 0 ? safeName(v) : "";
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getClass().getSimpleName() + " " + id + text
                    + " [" + v.getWidth() + "x" + v.getHeight() + "]");
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    print(g.getChildAt(i), indent + "  ");
                }
            }
        }

        private static String safeName(View v) {
            try {
                // An id that is not a resource, such as one from View.generateViewId, makes this
                // throw Resources.NotFoundException, a RuntimeException, so the name stays empty.
                return v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                return "";
            }
        }
    }
}
