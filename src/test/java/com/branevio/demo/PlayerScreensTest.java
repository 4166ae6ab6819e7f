/*
 * Drives the template player and the favourite player under Robolectric against the local backend,
 * checking what each screen shows, plays, downloads, reports and opens next. setUp starts the
 * server and points the static AppConfig base URLs at it, and this must happen before any activity
 * is built. Each test builds its activity through open with a JSON videoInfo extra, then steps the
 * main looper itself. click runs what a tap queued, and waitFor keeps running queued tasks while
 * network replies arrive on other threads. assertEditorOpened holds the hand-over checks that both
 * screens share.
 */
package com.branevio.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;

import cn.jzvd.JZVideoPlayer;

import com.branevio.demo.AKGLDBV.storage.FileStorage;
import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.branevio.demo.model.video.CropSettings;
import com.branevio.demo.util.AdLoader;
import com.google.gson.Gson;
import com.vizo.photovideomaker.videostatusmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The template player and the favourite player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {
    /**
     * The port comes from the backend.port system property with 8089 as the fallback, the same
     * lookup BackendServer.port uses, so these URLs reach the server that setUp starts.
     */
    private static final String BASE = "http://127.0.0.1:" + Integer.getInteger("backend.port", 8089);
    /**
     * Every value in this videoInfo JSON is a string, counts and sizes included. love1.zip names
     * the archive on the server and gives the love1 folder and file name checked later, while
     * v1.mp4 and t1.png are relative names joined to the preview and thumbnail bases.
     */
    private static final String LOVE1 = "{\"videoId\":\"101\",\"title\":\"Heart Beat\",\"uploadedBy\":\"Ravi\","
            + "\"fileName\":\"love1.zip\",\"videoUrl\":\"v1.mp4\",\"imagePath\":\"t1.png\",\"downloadCount\":\"2000\","
            + "\"viewCount\":\"1999\",\"width\":\"360\",\"height\":\"640\"}";

    @Before
    public void setUp() {
        // Called before every test: start does nothing when this class loader's server already
        // runs, and when another loader holds the port it only fetches the settings.
        BackendServer.start();
        // Every request URL is built from these static fields, so setting them here keeps requests
        // such as the preview for v1.mp4 on the local port.
        AppConfig.baseUrl = BASE + "/api/";
        AppConfig.baseVideoPreview = BASE + "/video/";
        AppConfig.baseVideoThumb = BASE + "/thumb/";
        AppConfig.baseZipUrl = BASE + "/zip/";
    }

    @Test
    public void playerShowsPlaysDownloadsAndUsesTheTemplate() {
        VideoPlayerActivity player = open(VideoPlayerActivity.class, LOVE1);
        assertEquals("Heart Beat", player.txtTitle.getText().toString());
        assertEquals("By Ravi", player.txtUploadBy.getText().toString());
        assertEquals("1999", player.txtView.getText().toString());
        // Downloads are abbreviated, so 2000 becomes 2k, while the 1999 views are shown as sent.
        assertEquals("2k", player.txtDownload.getText().toString());
        // The loader hides only after the stream has been prepared off the main thread, so a plain
        // idle would not be enough.
        waitFor(() -> player.flLoader.getVisibility() == View.GONE);
        assertEquals(View.INVISIBLE, player.flProgress.getVisibility());
        // The first tap pauses the video and shows the play icon, and the second tap hides it
        // again.
        click(player.rlPlayer);
        assertEquals(View.VISIBLE, player.imgPlay.getVisibility());
        click(player.rlPlayer);
        assertEquals(View.GONE, player.imgPlay.getVisibility());

        // The tap fetches love1.zip from the zip base. After it has been fetched and unpacked, Use
        // Now replaces Download Now and the progress text reads 100%.
        click(player.llDownloadnow);
        waitFor(() -> player.llUsenow.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, player.llDownloadnow.getVisibility());
        assertEquals("100%", player.txtProgress.getText().toString());
        // The server packs the entries as love1/overlay.png and love1/blackvideo.mp4, so unpacking
        // under the storage folder yields this love1 folder.
        File folder = new File(FileStorage.getRootPath() + "/" + AppConfig.storageFolder + "/love1");
        assertTrue(new File(folder, "overlay.png").isFile() && new File(folder, "blackvideo.mp4").isFile());
        // A fresh AdLoader on the same context must list this template first in getCreatedVideos,
        // which shows the download was recorded and not only written to disk.
        AdLoader store = new AdLoader(player);
        store.open();
        assertEquals("101", store.getCreatedVideos().get(0).videoId);

        // A second player for the same template finds the files already present and starts on Use
        // Now.
        VideoPlayerActivity again = open(VideoPlayerActivity.class, LOVE1);
        assertEquals(View.VISIBLE, again.llUsenow.getVisibility());
        assertEquals(View.GONE, again.llDownloadnow.getVisibility());
        click(again.llUsenow);
        assertEditorOpened(again);
    }

    @Test
    public void playerKeepsItsPlaceWhenLeft() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("videoInfo", LOVE1);
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        waitFor(() -> controller.get().flLoader.getVisibility() == View.GONE);
        // idleFor moves the looper clock on by 3 s instead of waiting. The position saved in
        // milliseconds must then lie within 500 ms of 3000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Bundle saved = new Bundle();
        controller.pause().saveInstanceState(saved);
        assertEquals(3000, saved.getLong("position"), 500); // 3 s played
    }

    @Test
    public void deadStreamAndFailedDownloadRestoreTheScreen() {
        // The test relies on the server having no none.mp4 or none.zip, for which it answers 404.
        // The spinner must end while the loader stays over the dead stream.
        VideoPlayerActivity player = open(VideoPlayerActivity.class, LOVE1.replace("v1.mp4", "none.mp4").replace("love1.zip", "none.zip"));
        waitFor(() -> player.flProgress.getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, player.flLoader.getVisibility());
        player.llDownloadnow.performClick();
        // Waiting for the progress text first stops the next wait from passing at once on the
        // button that was showing before the tap.
        waitFor(() -> player.txtProgress.getVisibility() == View.VISIBLE);
        waitFor(() -> player.llDownloadnow.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, player.txtProgress.getVisibility());
        assertEquals(View.GONE, player.llUsenow.getVisibility());
    }

    @Test
    public void reportChecksFieldsThenPostsTheReport() {
        VideoPlayerActivity player = open(VideoPlayerActivity.class, LOVE1);
        // The dialog checks description, then email presence, then email form, with one error per
        // submit, so only the fourth submit posts.
        click(player.imgReport);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText desc = dialog.findViewById(R.id.et_desc);
        EditText email = dialog.findViewById(R.id.et_email);
        View submit = dialog.findViewById(R.id.txt_submit);
        submit.performClick();
        assertEquals("Required", desc.getError().toString());
        desc.setText("Stolen clip");
        submit.performClick();
        assertEquals("Required", email.getError().toString());
        email.setText("not-an-email");
        submit.performClick();
        assertEquals("Invalid Email", email.getError().toString());
        email.setText("me@example.com");
        submit.performClick();
        // The post runs off the main thread, so the test waits for the success toast; the dialog
        // must be closed by then.
        waitFor(() -> "Video Reported Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        // reports fetches the list over HTTP from whichever class loader's server holds the port.
        // That list grows across tests, so only its last entry belongs to this one.
        List<Map<String, String>> reports = BackendServer.reports();
        Map<String, String> report = reports.get(reports.size() - 1);
        assertEquals("Copyright|Stolen clip|me@example.com|101", report.get("type") + "|" + report.get("description")
                + "|" + report.get("email") + "|" + report.get("video_id"));
    }

    @Test
    public void favouritePlaysAndAddPictureOpensTheEditor() {
        FavoriteVideoActivity favourite = open(FavoriteVideoActivity.class, LOVE1);
        // The favourite screen starts the preview during setup, at baseVideoPreview joined to
        // videoUrl, and is still preparing when setup returns.
        assertEquals(BASE + "/video/v1.mp4", favourite.videoplayer.getCurrentUrl());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, favourite.videoplayer.currentState);
        // The thumbnail arrives asynchronously, so the test waits for its drawable.
        waitFor(() -> favourite.videoplayer.thumbImageView.getDrawable() != null);
        click(favourite.llAddpic);
        assertEditorOpened(favourite);
    }

    /**
     * A hand-over starts SSTRFGPECASW with a videoInfo extra that still parses to height 640. It
     * also leaves love1 and the title in AppConfig, and finishes the screen it came from.
     */
    private static void assertEditorOpened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(SSTRFGPECASW.class.getName(), next.getComponent().getClassName());
        assertEquals("640", new Gson().fromJson(next.getStringExtra("videoInfo"), CropSettings.class).height);
        assertEquals("love1|Heart Beat", AppConfig.fileNameNoExt + "|" + AppConfig.title);
        assertTrue(from.isFinishing());
    }

    /**
     * setup runs create, start and resume before the activity is returned. The controller is
     * dropped here, so a test that needs later lifecycle steps, like the position test, builds its
     * own.
     */
    private static <T extends Activity> T open(Class<T> type, String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("videoInfo", json);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * idle runs the main-looper tasks that are due now; it leaves delayed ones and does not move
     * the clock.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper one task at a time until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        // Running one task and then rechecking lets the condition catch a state that a later task
        // would undo. When nothing is queued, the 10 ms sleep gives background threads time to
        // post results, and the deadline is measured in wall-clock time, not looper time.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (looper.isIdle()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            } else {
                looper.runOneTask();
            }
        }
    }
}
