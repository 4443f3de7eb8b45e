package com.zennevan.dsgroupandroid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.observer.BaseObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every test of the app shares: a fresh backend stand-in per test, ButterKnife's clicks enabled,
 * the process-wide toast and bus reset, the screens a test opened ended after it, and the helpers
 * that start screens, tap and wait.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected TestBackend backend;

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** The requests sent through a BaseObserver whose answer the screen has not handled yet. */
    private static final Set<BaseObserver<?>> unanswered = ConcurrentHashMap.newKeySet();

    @Before
    public void startBackend() throws Exception {
        // ButterKnife's click debounce is re-armed by a main-looper message; one left unrun by an
        // earlier test would swallow this test's clicks.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        resetProcessWide();
        unanswered.clear();
        RxJavaPlugins.setOnObservableSubscribe((source, observer) ->
                observer instanceof BaseObserver ? new Answered((BaseObserver<Object>) observer) : observer);
        backend = new TestBackend();
    }

    @After
    public void stopBackend() throws Exception {
        closeAll();
        RxJavaPlugins.setOnObservableSubscribe(null);
        backend.stop();
        // Screens that closeAll did not end stay subscribed to the bus, and the toast stays held:
        // neither is left to the tests that run next in this process.
        resetProcessWide();
    }

    /**
     * ToastUtils keeps one Toast for the process, and one made by another test's application
     * would not be seen by this test's toast records; the bus is one for the process too, and the
     * screens of other tests still listen on it and would call their stopped stand-in.
     */
    private static void resetProcessWide() throws Exception {
        Field toast = app.image.ToastUtils.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        Field bus = app.base.RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper (its clock 20 ms on each turn) until done, for at most about 5 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Whether every request the screens sent has been answered and its answer handled (or dropped). */
    static boolean answered() {
        return unanswered.stream().allMatch(BaseObserver::isDisposed);
    }

    /**
     * Runs the main looper until every request the screens sent has been answered and its answer
     * handled, so that a reply changed next cannot reach a request sent before.
     */
    static void waitForAnswers() throws InterruptedException {
        waitFor(AppTestCase::answered);
        assertTrue("requests left unanswered", answered());
    }

    /** Hands a request's events on to its BaseObserver and notes when its answer has been handled. */
    private static final class Answered implements Observer<Object> {
        private final BaseObserver<Object> target;

        Answered(BaseObserver<Object> target) {
            this.target = target;
            unanswered.add(target);
        }

        @Override
        public void onSubscribe(Disposable d) {
            target.onSubscribe(d);
        }

        @Override
        public void onNext(Object value) {
            target.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            target.onError(e);
            unanswered.remove(target);
        }

        @Override
        public void onComplete() {
            target.onComplete();
            unanswered.remove(target);
        }
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The intent that started the screen, skipping others. */
    static Intent nextStarted(Class<?> screen) {
        Intent next = started(screen);
        assertNotNull("not started: " + screen.getSimpleName(), next);
        return next;
    }

    /** The next started activity of the class, skipping others (null when none). */
    static Intent started(Class<?> cls) {
        Intent next;
        while ((next = nextStarted()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                return next;
            }
        }
        return null;
    }

    /** Starts the screen; closeAll ends it, so no presenter of this test hears the bus of the next. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Opens the screen that the last tap started. */
    static <T extends Activity> T openStarted(Class<T> cls) {
        Intent intent = started(cls);
        assertNotNull(cls.getSimpleName() + " not started", intent);
        return open(cls, intent);
    }

    static void closeAll() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        opened.clear();
    }

    /** A tap, then the main looper runs (ButterKnife re-arms its click debounce there). */
    static void click(View view) {
        assertNotNull(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view or the first of its descendants that is a TextView showing the text (null when none). */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean hasText(View root, String text) {
        return findText(root, text) != null;
    }

    /** Lays the view tree out on a 1080 x 4000 screen, so that list rows get bound. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** How many requests of the method and path the backend got. */
    static int count(BackendServer server, String method, String path) {
        int n = 0;
        for (BackendServer.Request r : server.requests()) {
            if (r.method.equalsIgnoreCase(method) && r.path.toLowerCase().endsWith(path.toLowerCase())) {
                n++;
            }
        }
        return n;
    }

    /** The camera stand-in takes the newest picture under DCIM: one is put there. */
    static void pictureOnTheCamera(String name) throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dcim, name))) {
            Bitmap.createBitmap(40, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** An upload token of Qiniu's form (access key, signature, policy) and the stand-in's upload reply. */
    void serveUploads(String key) throws Exception {
        String policy = Base64.encodeToString("{\"scope\":\"cards\",\"deadline\":4102444800}".getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP);
        backend.reply("GET V1/TMoment/GetImageUploadToken", 2000, "", "\"ak:sig:" + policy + "\"");
        Files.write(new File(backend.dir, "POST_.json").toPath(),
                ("{\"key\":\"" + key + "\",\"hash\":\"h\"}").getBytes(StandardCharsets.UTF_8));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
