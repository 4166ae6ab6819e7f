/*
 * A single variable carries the intent from screen to screen. It starts as the launch intent the
 * package manager resolves, and each screen's next started activity becomes the intent for the
 * following round. The run therefore stops after five screens, or at the first screen that starts
 * nothing while the test waits on it. The backend and the process lifecycle provider are set up
 * before the first activity is built. Each screenshot is drawn from the decor view, and
 * collectTexts walks the same view tree for the printout.
 */
package com.branevio.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * The README's start command (not part of the test run): starts the local backend, launches the
 * manifest's launcher activity, follows each screen it opens, and saves a screenshot of each under
 * target/screens/ with its class and visible texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        // Android runs the manifest's providers at start; Robolectric leaves that to the caller.
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // n numbers the PNG files, and assigning intent in the inner loop is what moves the chain
        // on. A null launch intent skips the loop entirely.
        for (int n = 1; intent != null && n <= 5; n++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Up to 150 rounds of 100 ms looper time plus a 20 ms real sleep give a screen about
            // 15 s of simulated time and 3 s of real time to start another. The loop ends at the
            // first intent found.
            for (int i = 0; i < 150 && (intent = shadowOf(activity).getNextStartedActivity()) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView();
            // Width and height are at least 1 because createBitmap rejects zero sizes, which a
            // view that was never laid out reports.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, n + "-" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("SCREEN " + type.getName() + " -> " + png + "\n  texts:" + texts);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not shown ends the walk for its whole subtree, so hidden panels add no
        // text.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
