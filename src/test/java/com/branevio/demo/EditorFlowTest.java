/*
 * Each test builds one activity with Robolectric and feeds it a fake media provider, JPEGs written
 * with ImageIO into the emulated external storage, or stub videos copied from stubs/backend-data,
 * then asserts on views, started intents, toasts, logs and files. Static state that outlives a
 * test, such as SSWERT's selection, AppConfig fields and ButterKnife's click switch, is reset in
 * setUp and tearDown. Asynchronous work is waited on with await, which polls while idling the main
 * looper.
 */
package com.branevio.demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.branevio.demo.AKGLDBV.storage.FileStorage;
import com.branevio.demo.AMMBNC.PermissionUtil;
import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.branevio.demo.model.MediaItem;
import com.vizo.photovideomaker.videostatusmaker.R;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import cn.jzvd.JZVideoPlayer;

/** Picker, render, share and my videos, through the real activities. */
@RunWith(RobolectricTestRunner.class)
public class EditorFlowTest {
    /**
     * The emulated external storage root; test images and the output folder are made under it.
     */
    private File root;
    /**
     * The love1 template folder, made empty in setUp; the render tests fill it, and the success
     * test expects it gone afterwards.
     */
    private File template;

    /** The media store with one folder ("Camera") of two images. */
    public static class Media extends ContentProvider {
        /**
         * Rows of (path, bucket name) returned for every query whatever it asks for; each row
         * needs as many values as the projection has columns, or MatrixCursor.addRow throws.
         */
        static String[][] rows = {};
        /**
         * Selection arguments of the latest query, so a test can check which filter the picker
         * asked for.
         */
        static String[] args;

        @Override
        public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Static, so only the last query's arguments remain.
            Media.args = args;
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) cursor.addRow(row);
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // ButterKnife re-enables clicks from a main-looper post that a test's end can drop
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        root = Environment.getExternalStorageDirectory();
        // AppConfig is static and shared by every test, so each value a screen reads is set here
        // instead of being assumed.
        AppConfig.adsInterstitial = "test-interstitial";
        // Matches the "love1.zip" fileName in the picker's videoInfo and the template folder made
        // below.
        AppConfig.fileNameNoExt = "love1";
        template = new File(FileStorage.getBaseDirectory() + "/" + AppConfig.projectFolder + "/love1");
        template.mkdirs();
        // SSWERT is a singleton, so a selection left by one test would show up in the next.
        SSWERT.getInstance().selectedImages.clear();
    }

    @After
    public void tearDown() {
        // Only share() sets interstitialMode to 1; it is put back to 0 so later tests start
        // without it.
        AppConfig.interstitialMode = 0;
        // Runs main-thread work still queued so it does not fire inside the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String folder() {
        // The output folder name comes from the app's string resource, the same one the render and
        // share tests use.
        return RuntimeEnvironment.getApplication().getString(R.string.folder_name_two);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // One-minute limit per wait; the render tests run a real command that takes a couple of
        // seconds.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs callbacks that other threads have posted to the main looper, which is
            // how their results reach the views; the sleep gives those threads time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static File image(File file, int w, int h) throws Exception {
        // ImageIO.write needs the folder to exist, so missing parents are made first; the image is
        // a black JPEG of the given size.
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    private static void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only finds laid-out rows, so the list is measured and
        // laid out at 720x1280 first; without that the holder would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String customToast() {
        // The app's custom toast view is used here, so its text is read from txt_msg instead of
        // the plain toast text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_msg)).getText().toString();
    }

    private SSTRFGPECASW openPicker() throws Exception {
        // Granting before launch lets the picker list folders at once instead of waiting for a
        // permission result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.permission());
        SSTRFGPECASW picker = launchPicker();
        // The folder label reading "Camera" marks that the media query has finished and the first
        // folder is shown.
        await(() -> "Camera".equals(picker.txtDir.getText().toString()));
        return picker;
    }

    private SSTRFGPECASW launchPicker() throws Exception {
        // Two real JPEGs in the Camera bucket, 400x300 and 300x400, whose paths become the
        // provider's rows.
        String a = image(new File(root, "DCIM/Camera/a.jpg"), 400, 300).getPath();
        String b = image(new File(root, "DCIM/Camera/b.jpg"), 300, 400).getPath();
        Media.rows = new String[][]{{a, "Camera"}, {b, "Camera"}};
        // "media" is the platform media store's authority, so the picker's queries reach this
        // provider.
        Robolectric.setupContentProvider(Media.class, "media");
        // Only fileName, width and height are given; width "360" is the value later expected in
        // AppConfig.videoWidth.
        Intent intent = new Intent().putExtra("videoInfo", "{\"fileName\":\"love1.zip\",\"width\":\"360\",\"height\":\"640\"}");
        // setup runs create, start and resume, so the picker's launch-time work has begun when
        // this returns.
        return Robolectric.buildActivity(SSTRFGPECASW.class, intent).setup().get();
    }

    @Test
    public void pickerAsksForThePermissionAndListsFoldersOnceGranted() throws Exception {
        // The selection is static, so this image is already selected when the picker opens.
        SSWERT.getInstance().addSelectedImage(new MediaItem(image(new File(root, "kept.jpg"), 4, 4).getPath()));
        SSTRFGPECASW picker = launchPicker();
        // Without a grant the picker requests exactly PermissionUtil.permission() and sets no
        // folder adapter.
        assertEquals(PermissionUtil.permission(), shadowOf(picker).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(picker.rvDirectory.getAdapter());
        tapRow(picker.rvSelected, 0); // a selection kept from before, while no folder is listed
        // The count after the tap is "0", so the kept entry was taken out of the selection.
        assertEquals("0", picker.txtSelected.getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.permission());
        // The result is delivered by hand, since Robolectric does not answer permission requests;
        // the grant just above makes the permission check pass.
        picker.onRequestPermissionsResult(0, new String[]{PermissionUtil.permission()}, new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> "Camera".equals(picker.txtDir.getText().toString()));
    }

    @Test
    public void pickerCropsFirstSelectedImageIntoTheTemplate() throws Exception {
        SSTRFGPECASW picker = openPicker();
        picker.llDire.performClick();
        assertEquals(View.VISIBLE, picker.rvDirectory.getVisibility());
        // Both images share the "Camera" bucket, so they form a single folder.
        assertEquals(1, picker.rvDirectory.getAdapter().getItemCount());
        tapRow(picker.rvDirectory, 0);
        assertEquals(View.GONE, picker.rvDirectory.getVisibility());
        // By now the template's width from videoInfo has reached AppConfig, and the last media
        // query's arguments were exactly {"image/gif"}.
        assertEquals("360", AppConfig.videoWidth);
        assertArrayEquals(new String[]{"image/gif"}, Media.args);

        // Selecting row 1 of the photo grid brings both the count and the selected strip to one
        // and hides the empty view.
        tapRow(picker.rvPhoto, 1);
        assertEquals("1", picker.txtSelected.getText().toString());
        assertEquals(1, picker.rvSelected.getAdapter().getItemCount());
        assertEquals(View.GONE, picker.emptyView.getVisibility());

        picker.txtNext.performClick();
        // The cropper's intent is replayed through a real UCropActivity, and its result code and
        // intent are fed back to the picker.
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        shadowOf(picker).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The crop output lands as userimg.jpg in the template folder; a non-empty file shows it
        // was written.
        assertTrue(new File(template, "userimg.jpg").length() > 0);
        // After the crop result the picker moves on to SSDDTPECNMB.
        assertEquals(SSDDTPECNMB.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickerNeedsASelectionAndBackClearsIt() throws Exception {
        SSTRFGPECASW picker = openPicker();
        picker.txtNext.performClick();
        // With nothing selected, Next only shows the custom toast.
        assertEquals("Please Select Images", customToast());

        tapRow(picker.rvPhoto, 0);
        // A stray file in the app's temp folder, which back is expected to delete along with the
        // folder.
        File temp = new File(root, AppConfig.appFolder + "/" + AppConfig.tempFolder);
        image(new File(temp, "x.jpg"), 4, 4);
        // Back clears the static selection, deletes the temp folder and finishes the picker.
        picker.onBackPressed();
        assertTrue(SSWERT.getInstance().getSelectedImages().isEmpty());
        assertFalse(temp.exists());
        assertTrue(picker.isFinishing());
    }

    private SSDDTPECNMB render(String command) throws Exception {
        // Files.copy throws if the target already exists, so each render relies on the template
        // folder made fresh in setUp.
        Files.copy(new File("stubs/backend-data/files/blackvideo.mp4").toPath(), new File(template, "blackvideo.mp4").toPath());
        Files.copy(new File("stubs/backend-data/files/o1.png").toPath(), new File(template, "overlay.png").toPath());
        // A 180x320 user image, matching the video size set below.
        image(new File(template, "userimg.jpg"), 180, 320);
        // Set before the activity is built so the screen sees these values from its start.
        AppConfig.command = command;
        AppConfig.videoWidth = "180";
        AppConfig.videoHeight = "320";
        return Robolectric.buildActivity(SSDDTPECNMB.class).setup().get();
    }

    @Test
    public void renderRunsFfmpegAndOpensTheShareScreen() throws Exception {
        // The command is read by reflection from backend.BackendServer's static COMMAND field, so
        // the test runs the same command that class holds.
        java.lang.reflect.Field served = Class.forName("backend.BackendServer").getDeclaredField("COMMAND");
        served.setAccessible(true);
        SSDDTPECNMB screen = render("-re " + served.get(null)); // -re: at the video's pace, 2 s
        // Waiting for the bar to move means back is pressed while the render is still running.
        await(() -> screen.proNum.getProgress() > 0);
        screen.onBackPressed();
        // Back during a render opens an AlertDialog and leaves the screen open.
        assertTrue(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        // The render then finishes by itself, and the screen finishes after starting SSFFGGDH on
        // the output.
        await(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SSFFGGDH.class.getName(), next.getComponent().getClassName());
        File output = new File(next.getStringExtra("url"));
        // The output file is written straight into the folder_name_two folder under external
        // storage.
        assertEquals(new File(root, screen.getString(R.string.folder_name_two)), output.getParentFile());
        assertTrue(output.length() > 0);
        // Success removes the whole template folder, its inputs included.
        assertFalse(template.exists());
    }

    @Test
    public void failingRenderKeepsItsFilesAndBackLeaves() throws Exception {
        // An unknown filter name makes the run fail.
        SSDDTPECNMB screen = render("-i rep_imgPath -vf no_such_filter -y rep_output");
        // The failure shows only as the "createVideo: Run" log under tag HDECNMB, so the test
        // waits for that line.
        await(() -> ShadowLog.getLogsForTag("HDECNMB").stream().anyMatch(l -> l.msg.contains("createVideo: Run")));
        assertFalse(screen.isFinishing());
        // A failed render leaves the template's files in place.
        assertTrue(new File(template, "userimg.jpg").exists());
        screen.onBackPressed();
        // Back after a failure leaves at once, with no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(screen.isFinishing());
    }

    private SSFFGGDH share() throws Exception {
        // A real video copied into the output folder gives the share screen's player a file to
        // prepare.
        File video = new File(root, folder() + "/Vizo_1.mp4");
        video.getParentFile().mkdirs();
        Files.copy(new File("stubs/backend-data/files/blackvideo.mp4").toPath(), video.toPath());
        AppConfig.interstitialMode = 1;
        return Robolectric.buildActivity(SSFFGGDH.class, new Intent().putExtra("url", video.getPath())).setup().get();
    }

    @Test
    public void shareScreenPlaysScansAndSharesThroughTheProvider() throws Exception {
        SSFFGGDH screen = share();
        String path = screen.getIntent().getStringExtra("url");
        // Right after setup the player has the file and is preparing it.
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, screen.videoplayer.currentState);
        // The file was handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        screen.imgWa.performClick();
        // The send intent targets one fixed app package and carries a content URI from the app's
        // own provider authority, not a file path.
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.vizo.photovideomaker.videostatusmaker.provider", uri.getAuthority());
    }

    @Test
    public void missingInstagramShowsItsToast() throws Exception {
        SSFFGGDH screen = share();
        // With checkActivities on, Robolectric throws when no installed activity handles an
        // intent, so the share fails and the screen falls back to its toast.
        shadowOf(screen.getApplication()).checkActivities(true);
        screen.imgInsta.performClick();
        // This one is a plain-text toast, unlike the custom-view toast read by customToast.
        assertEquals("Please install instagram first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myVideosListsNewestNameFirstAndOpensOne() throws Exception {
        File folder = new File(root, folder());
        // Only the .mp4 name matters for listing; the content is just a tiny JPEG.
        image(new File(folder, "Vizo_100.mp4"), 2, 2);
        image(new File(folder, "Vizo_200.mp4"), 2, 2);
        MyVideosActivity screen = Robolectric.buildActivity(MyVideosActivity.class).setup().get();
        // The list fills asynchronously, so the test waits for both rows.
        await(() -> screen.rvMycreation.getAdapter().getItemCount() == 2);
        // Example: Vizo_100 and Vizo_200 give Vizo_200 at index 0.
        assertEquals(new File(folder, "Vizo_200.mp4").getPath(), screen.videoPaths.get(0));
        assertEquals(View.VISIBLE, screen.rlData.getVisibility());
        tapRow(screen.rvMycreation, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SSFFGGDH.class.getName(), next.getComponent().getClassName());
        // The row opens the share screen with exactly the listed path.
        assertEquals(screen.videoPaths.get(0), next.getStringExtra("url"));
    }

    @Test
    public void noVideosShowsTheErrorPanel() throws Exception {
        MyVideosActivity screen = Robolectric.buildActivity(MyVideosActivity.class).setup().get();
        // With no videos in the output folder the error panel shows and the data panel is hidden.
        await(() -> screen.llErrorInfo.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.rlData.getVisibility());
    }
}
