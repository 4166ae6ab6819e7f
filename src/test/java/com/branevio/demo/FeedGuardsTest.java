/*
 * Drives the language picker, the short-video feed, the feedback form, the startup exit check, and
 * the app-wide selection and theme state through Robolectric. It checks the views, stored
 * preferences, toasts and started intents that each one produces. Network tests start the shared
 * test backend and set the static AppConfig base URLs to a loopback address before building a
 * screen, so the screen's first request goes there. waitFor, imported from StartSplashTest, waits
 * for results that arrive asynchronously. Static state, such as AppConfig fields, the FileProvider
 * root cache and the system security manager, is changed inside single tests, and finally blocks
 * put some of it back.
 */
package com.branevio.demo;

import static com.branevio.demo.StartSplashTest.setOnline;
import static com.branevio.demo.StartSplashTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.branevio.demo.model.MediaItem;
import com.branevio.demo.models.feed.FeedItem;
import com.branevio.demo.utils.PrefsHelper;
import com.vizo.photovideomaker.videostatusmaker.R;

import java.lang.reflect.Field;
import java.security.Permission;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.jzvd.JZVideoPlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Language, short-video feed, feedback, guards and helpers. */
@RunWith(RobolectricTestRunner.class)
public class FeedGuardsTest {

    @Test
    public void languageTapStoresLanguageAndOpensFeed() {
        // setup() runs create, start and resume. Idling the main looper then runs posted work,
        // after which the rows are expected to have view holders for the lookups below.
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Sixteen languages sit in two columns. Position 9 is row 4 (9 / 2, counted from zero),
        // column 1 (9 % 2), and that cell is expected to read Tamil.
        assertEquals(16, activity.rvLanguage.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) activity.rvLanguage.getLayoutManager()).getSpanCount());
        View tamil = activity.rvLanguage.findViewHolderForAdapterPosition(9).itemView;
        assertEquals("Tamil", ((TextView) tamil.findViewById(R.id.txt_language)).getText().toString());
        // One tap both stores the choice under KEY_LANGUAGE and launches SSWEKLKNM, and the two
        // asserts check each effect on its own.
        tamil.performClick();
        assertEquals("Tamil", new PrefsHelper(activity).getString(PrefsHelper.KEY_LANGUAGE));
        assertEquals(SSWEKLKNM.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedShowsLanguageItemsPlaysLoadsMoreAndShares() throws Exception {
        // The feed reads static AppConfig.baseTiktok, so the URL must be set before the activity
        // is built. The stored language is also set first and is expected to reach
        // AppState.language on create.
        BackendServer.start();
        AppConfig.baseTiktok = "http://127.0.0.1:8089/tiktok/";
        new PrefsHelper(RuntimeEnvironment.getApplication()).setString(PrefsHelper.KEY_LANGUAGE, "Tamil");
        SSWEKLKNM feed = Robolectric.buildActivity(SSWEKLKNM.class).setup().get();
        assertEquals("Tamil", AppState.language);
        assertNotNull(feed.progressDialog);
        RecyclerView list = feed.findViewById(R.id.recyclerVideos);
        // Feed loading is asynchronous, so this waits for row 0 to be bound before casting it to
        // the adapter's holder.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        StatusVideoAdapter.MyViewHolder first = (StatusVideoAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(0);
        // The first page holds three items. The first row is expected to autoplay, which shows as
        // the player manager's current player being that row's player.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Karthik", first.txtName.getText().toString());
        waitFor(() -> JZVideoPlayerManager.getCurrentJzvd() == first.videoPlayer);

        // Scrolling to the last of the three rows loads the next page, taking the count from 3 to
        // 6. Row 2 must still be Arun afterwards because new items are appended.
        list.scrollToPosition(2);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        StatusVideoAdapter.MyViewHolder third = (StatusVideoAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("Arun", third.txtName.getText().toString()); // the next page goes after it

        // FileProvider caches its roots statically, so drop those of an earlier test's storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection is needed. The field is static, so get(null) reads it
        // without an instance.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        third.imgDownload.performClick();
        list.scrollToPosition(3); // and a second download before the first one ends
        // scrollToPosition only requests a layout. Measuring and laying out the list at its
        // current size runs that pass now, so row 3 has a holder for the second click while the
        // first download is still running.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        ((StatusVideoAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(3)).imgDownload.performClick();
        // getNextStartedActivity hands out each started intent only once, so the poll gathers
        // share targets as they arrive.
        List<String> shared = new ArrayList<>();
        waitFor(() -> {
            Intent started = shadowOf(feed).getNextStartedActivity();
            if (started != null) {
                // Each share must be a chooser wrapping an intent whose stream URI uses the
                // FileProvider authority, which is the package name plus ".provider".
                assertEquals(Intent.ACTION_CHOOSER, started.getAction());
                Uri stream = ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
                assertEquals(feed.getPackageName() + ".provider", stream.getAuthority());
                shared.add(stream.getLastPathSegment());
            }
            return shared.size() == 2;
        });
        // Rows 2 and 3 share v3.mp4 and v1.mp4. The results are compared as a set because the
        // overlapping downloads may finish in either order.
        assertEquals(Set.of("v3.mp4", "v1.mp4"), new HashSet<>(shared));
        // After a finished download the row shows the download icon again and hides its progress
        // card.
        assertEquals(View.VISIBLE, third.imgDownload.getVisibility());
        assertEquals(View.GONE, third.cvProgressShare.getVisibility());

        // When the network is reported offline, a tap gives only the no-connection toast.
        setOnline(false);
        third.imgDownload.performClick();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedFeedStaysEmptyAndFailedDownloadRestoresTheIcon() throws Exception {
        // A base URL the backend does not serve makes the first load fail, and the adapter must
        // then report no items.
        BackendServer.start();
        AppConfig.baseTiktok = "http://127.0.0.1:8089/missing/";
        RecyclerView empty = Robolectric.buildActivity(SSWEKLKNM.class).setup().get().findViewById(R.id.recyclerVideos);
        // A failure has no condition to wait for, so settle gives the request a fixed time to
        // finish.
        settle();
        assertEquals(0, empty.getAdapter().getItemCount());

        AppConfig.baseTiktok = "http://127.0.0.1:8089/tiktok/";
        SSWEKLKNM feed = Robolectric.buildActivity(SSWEKLKNM.class).setup().get();
        RecyclerView list = feed.findViewById(R.id.recyclerVideos);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // statusList is private in the adapter. The first item's URL is swapped for a file the
        // backend lacks, so its download fails while the row's views stay as they are.
        Field items = StatusVideoAdapter.class.getDeclaredField("statusList");
        items.setAccessible(true);
        ((List<FeedItem>) items.get(list.getAdapter())).get(0).videoUrl = "http://127.0.0.1:8089/video/none.mp4";
        StatusVideoAdapter.MyViewHolder first = (StatusVideoAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(0);
        first.imgDownload.performClick();
        settle();
        // A failed download starts no share chooser, shows the icon again and hides the progress
        // card.
        assertNull(shadowOf(feed).getNextStartedActivity());
        assertEquals(View.VISIBLE, first.imgDownload.getVisibility());
        assertEquals(View.GONE, first.cvProgressShare.getVisibility());
    }

    /**
     * Runs 25 rounds of main-looper idling with a real 20 ms sleep between them, about 500 ms in
     * total, so results that background threads post back get run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * An empty description is refused with a toast. After a valid send the field is cleared, the
     * type radio returns to rbFeedback, and the backend's newest entry must carry the report type
     * and the text.
     */
    @Test
    public void feedbackChecksDescriptionSendsAndResets() throws Exception {
        BackendServer.start();
        AppConfig.baseUrl = "http://127.0.0.1:8089/api/";
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.txtSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter description", ShadowToast.getTextOfLatestToast());
        activity.rbReport.setChecked(true);
        activity.etDesc.setText("Share button does nothing");
        activity.txtSend.performClick();
        // A cleared description field marks the send as finished, so the wait polls on it.
        waitFor(() -> activity.etDesc.getText().length() == 0);
        assertEquals("Thanks, for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.rbFeedback.isChecked());
        List<Map<String, String>> got = BackendServer.feedback();
        // Reading only the newest entry keeps the assert independent of how many entries were
        // stored before it.
        assertEquals("Report/Issue", got.get(got.size() - 1).get("type"));
        assertEquals("Share button does nothing", got.get(got.size() - 1).get("description"));

        setOnline(false);
        activity.etDesc.setText("again");
        activity.txtSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    /** Builds a BaseActivity; an exit attempt surfaces as a SecurityException instead of ending the JVM. */
    private static boolean exitsOnCreate() {
        // The current manager is saved and restored in finally, so later code runs under the old
        // policy whether this returns or throws.
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is overridden to allow everything, so this manager blocks only
        // System.exit, which checkExit turns into a SecurityException.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            // Only create() runs because the exit check is expected in onCreate. If create()
            // finishes without an exception, no exit was tried.
            Robolectric.buildActivity(FeedbackActivity.class).create();
            return false;
        } catch (Throwable t) {
            // The SecurityException may arrive wrapped inside other exceptions, so the whole cause
            // chain is searched. Any other failure is rethrown unchanged.
            for (Throwable c = t; c != null; c = c.getCause()) {
                if (c instanceof SecurityException) {
                    return true;
                }
            }
            throw t;
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void vpnOrProxyClosesTheApp() {
        // With no proxy and no VPN, create must not exit. The proxy host property alone must then
        // cause an exit, and it is cleared in finally so it cannot leak into other tests.
        assertFalse(exitsOnCreate());
        System.setProperty("http.proxyHost", "127.0.0.1");
        try {
            assertTrue(exitsOnCreate());
        } finally {
            System.clearProperty("http.proxyHost");
        }
        // With the proxy cleared, a connected VPN-type network registered on the shadow
        // connectivity manager must also cause an exit.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(exitsOnCreate());
    }

    @Test
    public void tapSoundToastAndDialogs() {
        AppConfig.baseUrl = "http://127.0.0.1:8089/api/";
        // Every MediaPlayer source gets 80 ms of media and no preparation delay, so the shadow
        // player can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(80, 0));
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The tap sound plays only while isSoundEnabled is true. The flag starts unset, so the
        // first call must leave the player not started.
        activity.playTapSound();
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.tapSound).getState());
        activity.prefsHelper.setBoolean("isSoundEnabled", true);
        activity.playTapSound();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.tapSound).getState());

        // showToast uses a custom view, so the text is read from its txt_msg view rather than
        // through getTextOfLatestToast.
        activity.showToast("Saved");
        assertEquals("Saved", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_msg)).getText().toString());
    }

    @Test
    public void selectionResetAndTheme() {
        // Adding the same item twice raises selectCount to 2, and each removal lowers it by one.
        // removeSelectedAt(5), while one item is held, must change nothing.
        SSWERT app = SSWERT.getInstance();
        MediaItem item = new MediaItem("/sdcard/a.jpg");
        app.addSelectedImage(item);
        app.addSelectedImage(item);
        assertEquals(2, item.selectCount);
        app.removeSelectedImage(item);
        assertEquals(1, item.selectCount);
        app.removeSelectedAt(5);
        assertEquals(1, app.getSelectedImages().size());
        app.removeSelectedAt(0);
        assertEquals(0, item.selectCount);
        app.addSelectedImage(item);
        app.selectedPaths.add("/sdcard/a.jpg");
        // held is the list returned before clearing. Its being empty afterwards shows that
        // clearSelection empties that same list instance.
        List<MediaItem> held = app.getSelectedImages();
        app.clearSelection();
        assertTrue(held.isEmpty() && app.selectedPaths.isEmpty());

        // resetSettings must restore no selection limit (Integer.MAX_VALUE), unlocked, no selected
        // index (-1) and aspect ratio 4.
        app.maxSelection = 3;
        app.locked = true;
        app.setSelectedIndex(2);
        app.setAspectRatio(1f);
        app.resetSettings();
        assertEquals(Integer.MAX_VALUE, app.maxSelection);
        assertFalse(app.locked);
        assertEquals(-1, app.getSelectedIndex());
        assertEquals(4f, app.getAspectRatio(), 0f);

        // Two running services are faked, one named after this test class and one unrelated.
        // isServiceRunning must report true for this class and false for SSWERT.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, FeedGuardsTest.class.getName());
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running, new ActivityManager.RunningServiceInfo() {{
            service = new ComponentName(app, "com.example.Other");
        }}));
        assertTrue(SSWERT.isServiceRunning(app, FeedGuardsTest.class));
        assertFalse(SSWERT.isServiceRunning(app, SSWERT.class));

        // Without frame mode the theme is Shine. With the static AppConfig.frameMode set,
        // HORIZONTAL_RECT is reported even though Shine was saved, and a saved frame theme is
        // returned. The flag is reset in finally.
        assertEquals("Shine", app.getCurrentTheme());
        app.saveTheme("Shine");
        AppConfig.frameMode = true;
        try {
            assertEquals("HORIZONTAL_RECT", app.getCurrentTheme());
            app.saveTheme("VERTICAL_RECT");
            assertEquals("VERTICAL_RECT", app.getCurrentTheme());
        } finally {
            AppConfig.frameMode = false;
        }
        // Once frame mode is off, Shine comes back, so saving VERTICAL_RECT in frame mode did not
        // replace it.
        assertEquals("Shine", app.getCurrentTheme());
    }
}
