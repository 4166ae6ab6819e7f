/*
 * Renders the user's video by running a mobile-ffmpeg command built from a template in AppConfig,
 * showing progress while it runs. onCreate binds the views, and setupViews calls prepareRender,
 * which fills in the command's paths and size and hands the arguments to renderVideo as a task on
 * TaskExecutor. During the run, a statistics callback turns elapsed time into a percentage and
 * posts it as a ProgressEvent. onMessageEvent, registered between onStart and onStop, applies that
 * percentage to the bar on the main thread. On success the working files are deleted, SSFFGGDH is
 * opened with the output path, and this screen finishes. The rendering flag is shared by the task,
 * the callback and onBackPressed.
 */
package com.branevio.demo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.Statistics;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.branevio.demo.AKGLDBV.TaskCallback;
import com.branevio.demo.AKGLDBV.storage.FileStorage;
import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.branevio.demo.event.ProgressEvent;
import com.vizo.photovideomaker.videostatusmaker.R;

import task.BackgroundTask;
import task.TaskExecutor;

import java.io.File;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.ThreadMode;

public class SSDDTPECNMB extends BaseActivity implements TaskCallback {

    /**
     * Shared SSWERT instance, fetched in setupViews, which also empties its selectedPaths;
     * onResume later registers this activity as its current listener.
     */
    private SSWERT app;

    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.pro_num)
    NumberProgressBar proNum;
    @BindView(R.id.txt_titProcess)
    TextView txtTitProcess;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    private TemplateView templateView;

    /**
     * Full path of the video being written; it is set in prepareRender before the render starts
     * and is handed to SSFFGGDH in the "url" extra.
     */
    private String outputPath;
    /**
     * Starts true, so back shows the wait dialog from the first moment. doInBackground sets it
     * true again and clears it only when the export ends without opening the next screen, which
     * also stops further progress posts.
     */
    private boolean rendering = true;

    private void renderVideo(final String[] args) {

        // onPostExecute is left empty because all result handling happens in doInBackground.
        TaskExecutor.getInstance().execute(new BackgroundTask<String, Integer>() {
            @Override
            protected void onPostExecute(String result) {

            }

            @Override
            protected String doInBackground() {
                rendering = true;
                Config.enableStatisticsCallback(new com.arthenica.mobileffmpeg.StatisticsCallback() {
                    @Override
                    public void apply(Statistics stats) {
                        // rendered time as a percentage of a fixed total of 28200
                        float progress = (float) (stats.getTime() * 100.0 / (60 * 470));
                        // Example: a reported time of 14100 gives 14100 * 100 / 28200 = 50.0, and
                        // times past 28200 give values above 100.
                        if (rendering) {
                            // DecimalFormat("##") rounds half-even to a whole number (50.5 becomes
                            // "50", 50.6 becomes "51"), so parseInt always gets an integer string;
                            // values of 100 or more keep all their digits.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ProgressEvent(Integer.parseInt(new DecimalFormat("##").format(progress))));
                        }
                    }
                });
                // Runs the whole command and returns its return code once the run is over; the
                // statistics callback fires during this call.
                int rc = com.arthenica.mobileffmpeg.FFmpeg.execute(args);

                if (rc == com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS) {

                    // The inputs are removed only after success: the temp video, the project
                    // folder that holds blackvideo.mp4, userimg.jpg and overlay.png, and the
                    // output directory. A failed or cancelled run leaves them in place.
                    FileStorage.tempVideoFile.delete();
                    deleteRecursively(new File(FileStorage.getBaseDirectory() + "/" + AppConfig.projectFolder + "/" + AppConfig.fileNameNoExt));
                    deleteRecursively(FileStorage.outputDirectory);

                    // If the activity is already finishing, no screen is opened and the code falls
                    // through to clear rendering.
                    if (!isFinishing()) {
                        Intent intent = new Intent(SSDDTPECNMB.this, SSFFGGDH.class);
                        intent.putExtra("url", outputPath);
                        startActivity(intent);
                        // Finishing here keeps the render screen off the back stack, so back from
                        // SSFFGGDH does not return to it.
                        finish();
                        return "0";
                    }
                } else if (rc == com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL) {
                    Log.d("HDECNMB", "createVideo: Cancel");
                } else {
                    Log.d("HDECNMB", "createVideo: Run");
                }
                // The export has ended without a result, so back leaves the screen again.
                rendering = false;
                return "0";
            }
        });
    }

    /**
     * Order matters: templateView must be looked up before loadNativeAd uses it, and the bar is
     * reset to 0 before prepareRender starts the work that moves it.
     */
    private void setupViews() {

        templateView = findViewById(R.id.nativeTemplateView);
        loadNativeAd();
        txtTitle.setText("Save HD Video");
        ivLeft.setVisibility(View.INVISIBLE);
        app = SSWERT.getInstance();
        app.selectedPaths.clear();
        txtTitProcess.setText("Video Rendering...");
        proNum.setProgress(0);

        prepareRender();
    }

    /**
     * Builds the render arguments by filling the placeholders in AppConfig.command, then
     * starts the render.
     */
    private void prepareRender() {

        // The inputs sit in the folder named by AppConfig.projectFolder and fileNameNoExt, and the
        // command template refers to them through placeholders.
        String blackVideo = FileStorage.getBaseDirectory() + "/" + AppConfig.projectFolder + "/" + AppConfig.fileNameNoExt + "/blackvideo.mp4";
        String imagePath = FileStorage.getBaseDirectory() + "/" + AppConfig.projectFolder + "/" + AppConfig.fileNameNoExt + "/userimg.jpg";

        String folder = getResources().getString(R.string.folder_name_two);
        // The output name is "Vizo_" plus AppConfig.generateFileId(), placed in the folder named
        // by the folder_name_two string resource.
        String video = "Vizo_" + AppConfig.generateFileId() + ".mp4";
        outputPath = FileStorage.getBaseDirectory() + "/" + folder + "/" + video;

        File outputFolder = new File(FileStorage.getBaseDirectory() + "/" + folder);
        // mkdir creates only this last folder, so the base directory must already exist; its
        // result is not checked.
        if (!outputFolder.exists()) {
            outputFolder.mkdir();
        }

        String overlay = FileStorage.getBaseDirectory() + "/" + AppConfig.projectFolder + "/" + AppConfig.fileNameNoExt + "/overlay.png";
        // Each replaceAll swaps every occurrence of its placeholder, so a placeholder may appear
        // more than once in the template.
        String command = AppConfig.command.replaceAll("rep_imgPath", imagePath).replaceAll("rep_overlay", overlay);
        command = command.replaceAll("rep_justtest", blackVideo);
        command = command.replaceAll("rep_width", AppConfig.videoWidth);
        command = command.replaceAll("rep_height", AppConfig.videoHeight);
        command = command.replaceAll("rep_output", outputPath);


        // Whitespace marks argument boundaries, so a substituted path or size that contains a
        // space becomes several arguments.
        String[] args = command.split("\\s+");

        renderVideo(args);
    }

    /**
     * Requests one native ad for AppConfig.adsNative and shows it in templateView with a default
     * style when it arrives; a failed load leaves the template empty.
     */
    private void loadNativeAd() {

        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, AppConfig.adsNative);
        builder.forUnifiedNativeAd(new com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder()

                        .build();
                TemplateView template = templateView;
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
            }
        });
        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).withNativeAdOptions(new com.google.android.gms.ads.formats.NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * The dialog only informs: OK plays the tap sound and dismisses it, while the render keeps
     * running.
     */
    private void showExitDialog() {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(SSDDTPECNMB.this);
        builder.setCancelable(true);
        builder.setTitle("Please wait...");
        builder.setMessage("Please wait, video is exporting...");

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                playTapSound();
                dialogInterface.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Children are deleted before their folder because File.delete does not remove a non-empty
     * directory; failed deletes are ignored.
     */
    void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * The cast drops the fraction, so 42.9 shows as 42.
     */
    @Override
    public void updateProgress(float amount) {
        proNum.setProgress((int) amount);
    }

    @Override
    public void onAmountChanged(float amount) {

    }

    @Override
    public void onStatusChanged(String status) {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the screen while exporting; it only shows the wait dialog.
        // After a failed or cancelled export it leaves as usual.
        if (!rendering) {
            super.onBackPressed();
            return;
        }
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ddddd_nnnn);
        // Binding must come before setupViews, which writes to the bound views.
        ButterKnife.bind(this);

        setupViews();
    }

    /**
     * Receives the percentages posted from the statistics callback and applies them on the main
     * thread, where views may be changed.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgressEvent progressEvent) {
        proNum.setProgress(progressEvent.progress);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // app is set in setupViews during onCreate, which always runs before onResume.
        app.setCurrentListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so progress posted while the screen is
        // stopped is not delivered to it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

}
