/*
 * The server runs once for the whole class, started before the test and stopped after it. The test
 * reads the launcher activity from the package manager, builds it through its lifecycle and lets
 * the main looper run for a while. It then saves a drawing of the window and every visible
 * non-empty text in tree order. The server's port reaches the app only through a system property,
 * so that property has to be set before the activity is built.
 */
package org.velvetec.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.velvetec.android.testsupport.BoundServices;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the program (run alone: {@code mvn -o test -Dtest=ProgramStart}): the stand-in API server
 * of stubs/server when present, then the app as Android does (the manifest's Application, then its
 * launcher activity), and writes what the first screen shows to target/start/: screen.png and
 * texts.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProgramStart {

    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        File script = new File("stubs/server/run.sh");
        if (!script.isFile()) {
            return;
        }
        int port;
        // Port 0 lets the system choose a free port, and the socket is closed straight away so the
        // script can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new ProcessBuilder("bash", script.getPath(), "--port", String.valueOf(port))
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        String line;
        // The error stream is merged into this one, so the script's errors are echoed too while
        // the ready line is awaited.
        while ((line = out.readLine()) != null && !line.startsWith("Stub API server on ")) {
            System.out.println("stub server: " + line);
        }
        // A null line means the process closed its output before it printed the ready line.
        if (line == null) {
            throw new IllegalStateException("the stub server did not start");
        }
        System.out.println(line);
        // the app reads its API base URL from this setting (app.net.ApiClient)
        System.setProperty("velvetec.api.url", "http://127.0.0.1:" + port + "/");
    }

    @AfterClass
    public static void stopServer() {
        // server stays null when the script is absent, so in that case there is nothing to stop.
        if (server != null) {
            server.destroy();
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        BoundServices.bind(app);
        // setup() takes the activity through create, start, resume and visible, so its window has
        // been laid out before it is drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // two seconds for the background loads a user would wait for (pictures, server answers)
        for (int i = 0; i < 40; i++) {
            // Each pass sleeps 50 ms so background threads can progress, and idle then runs what
            // they posted to the main thread: 40 × 50 ms gives the two seconds.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        File dir = new File("target/start");
        dir.mkdirs();
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the laid-out window; with the configured qualifiers the screen is 360
        // × 640 dp at 2 px per dp, that is 720 × 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        Files.write(new File(dir, "texts.txt").toPath(), texts, StandardCharsets.UTF_8);
        System.out.println("first screen " + activity.getClass().getSimpleName() + " -> " + dir.getAbsolutePath());
        texts.forEach(text -> System.out.println("  " + text));
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when this view or any of its ancestors is not visible, so a hidden
        // branch is skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and input fields are TextViews as well, so their labels are collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth first in index order, so the texts come out in the same
            // order as the view tree.
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
