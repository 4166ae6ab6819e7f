/*
 * Shows one video item passed in as a JSON extra, streams its preview with ExoPlayer, and lets the
 * user download its zip, pass it on to SSTRFGPECASW, pause or resume playback, or report it.
 * initialize parses the extra, fills in the title and counts, and checks storage to decide whether
 * the download button or the use button is shown. onResume loads a blurred thumbnail and builds a
 * new player. onPause, onStop and onDestroy release that player and keep its window and position
 * for the next onResume and for the saved instance state. Player callbacks switch the spinner and
 * thumbnail overlays. Report requests are tracked in a CompositeDisposable that onDestroy
 * disposes.
 */
package com.branevio.demo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.branevio.demo.util.AdLoader;
import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.branevio.demo.model.response.ReportResponse;
import com.branevio.demo.model.video.CropSettings;
import com.branevio.demo.api.ApiClient;
import com.branevio.demo.api.ApiService;
import com.branevio.demo.AKGLDBV.storage.FileStorage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.vizo.photovideomaker.videostatusmaker.R;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import net.lingala.zip4j.ZipFile;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Implements Player.EventListener so the player built in initializePlayer reports buffering, ready
 * and error states back to this activity; most of these callbacks are empty.
 */
public class VideoPlayerActivity extends BaseActivity implements Player.EventListener {
    @BindView(R.id.img_report)
    ImageView imgReport;
    @BindView(R.id.img_loader)
    SimpleDraweeView imgLoader;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.player_view)
    PlayerView playerView;
    @BindView(R.id.ll_downloadnow)
    LinearLayout llDownloadnow;
    @BindView(R.id.ll_usenow)
    LinearLayout llUsenow;
    @BindView(R.id.fl_progress)
    FrameLayout flProgress;
    @BindView(R.id.txt_uploadBy)
    TextView txtUploadBy;
    @BindView(R.id.txt_progress)
    TextView txtProgress;
    @BindView(R.id.fl_loader)
    FrameLayout flLoader;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.rl_player)
    RelativeLayout rlPlayer;
    @BindView(R.id.txt_view)
    TextView txtView;
    @BindView(R.id.txt_download)
    TextView txtDownload;
    private ImageView exoControllerButton;
    /**
     * Filled from the "videoInfo" extra in initialize; onResume, the click handlers and the report
     * call all read from it, so it has to be set before onResume runs.
     */
    private CropSettings videoInfo;
    private PlayerView exoPlayerView;
    /**
     * Non-null only between initializePlayer and releasePlayer; pausePlayback and startPlayback
     * check for null, so a tap after release does nothing.
     */
    private SimpleExoPlayer player;
    private ApiService apiService;
    private DataSource.Factory dataSourceFactory;
    private boolean shouldAutoPlay;
    private com.google.android.exoplayer2.upstream.BandwidthMeter bandwidthMeter;
    private DefaultTrackSelector trackSelector;
    /**
     * These three values go through the instance-state keys; releasePlayer refreshes windowIndex
     * and playbackPosition from the player, and initializePlayer seeks to them.
     */
    private boolean playWhenReady;
    private int windowIndex;
    private long playbackPosition;
    /**
     * videoUri is the item's URL with spaces escaped; streamUri puts AppConfig.baseVideoPreview in
     * front of it, and that string is what the player loads.
     */
    private URI videoUri;
    private URI streamUri;
    private CompositeDisposable disposables;
    private PipelineDraweeController draweeController;
    private SimpleDraweeView thumbnailView;
    private MediaSource mediaSource;
    private boolean hasStartPosition;
    /**
     * Opened in initialize; downloadVideo later uses it to record a finished download through
     * addCreatedVideo.
     */
    private AdLoader localStore;
    private AdView adView;

    /**
     * getAdSize works out the banner size from the adMobView container, and the banner is then
     * added to that container and starts loading; the container must be a RelativeLayout, or the
     * cast throws ClassCastException.
     */
    private void setupAdView() {
        View view = findViewById(R.id.adMobView);
        adView = new AdView(this);
        com.google.android.gms.ads.AdSize adSize = getAdSize(view);
        adView.setAdSize(adSize);
        adView.setAdUnitId(AppConfig.adsBanner);
        ((RelativeLayout) view).addView(adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. The separator
     * appended to the base stops a sibling from matching: for folder /a/b the base is /a/b/, so
     * /a/bc/x is rejected and /a/b/x is accepted. An IOException while resolving counts as
     * outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Integer division by 1000 truncates, and the "k" form is used only when the quotient's
     * magnitude is 2 or more: 999 and 1500 print as-is, 2500 prints "2k", and -3400 prints "-3k".
     */
    private String formatCount(int data) {
        int thousands = data / 1000;
        String formattedDataCount;
        if (Math.abs(thousands) > 1) {
            formattedDataCount = String.valueOf(thousands) + "k";
        } else {
            formattedDataCount = String.valueOf(data);
        }
        return formattedDataCount;
    }

    /**
     * Builds a titleless, cancelable dialog with a transparent window. Close dismisses it. Submit
     * checks the fields, then sends the chosen report type, description, email and
     * videoInfo.videoId to the API.
     */
    private void showReportDialog() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_report);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView submitView = dialog.findViewById(R.id.txt_submit);
        final ImageView closeView = dialog.findViewById(R.id.img_close);
        final EditText descriptionView = dialog.findViewById(R.id.et_desc);
        final EditText emailView = dialog.findViewById(R.id.et_email);
        final RadioGroup typeGroup = dialog.findViewById(R.id.rg_type);
        closeView.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playTapSound();
                dialog.dismiss();
            }
        });
        submitView.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(VideoPlayerActivity.this, submitView);

                playTapSound();
                EditText errorField = null;
                String errorMessage = "Required";
                // Fields are checked in a fixed order and only the first failure is marked: an
                // empty description, then an empty email, then an email that does not match the
                // platform's address pattern.
                if (descriptionView.getText().toString().isEmpty()) {
                    errorField = descriptionView;
                } else if (emailView.getText().toString().isEmpty()) {
                    errorField = emailView;
                } else if (!Patterns.EMAIL_ADDRESS.matcher(emailView.getText().toString()).matches()) {
                    errorField = emailView;
                    errorMessage = "Invalid Email";
                } else {
                    int selectedTypeId = typeGroup.getCheckedRadioButtonId();

                    RadioButton selectedTypeButton = dialog.findViewById(selectedTypeId);
                    // With no connection, a toast is shown and the dialog stays open with its
                    // input kept.
                    if (isNetworkAvailable()) {
                        // The request runs on the io scheduler and its callbacks run on the main
                        // thread, which lets them touch the dialogs and show toasts.
                        progressDialog.show();
                        // The subscription handle passed to onSubscribe is collected in
                        // disposables, so onDestroy can act on every pending report call together.
                        apiService.reportVideo(selectedTypeButton.getText().toString(), descriptionView.getText().toString(), emailView.getText().toString(), videoInfo.videoId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<ReportResponse>() {
                            @Override
                            public void onComplete() {
                                // Both dialogs close only when the request completes.
                                progressDialog.dismiss();
                                dialog.dismiss();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(ReportResponse reportResponse) {
                                // The success toast needs both a non-null body and its success
                                // flag; any other response closes the dialog without a message.
                                if (reportResponse != null && reportResponse.success) {
                                    Toast.makeText(VideoPlayerActivity.this, "Video Reported Successfully", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure only the progress dialog is dismissed, so the report
                                // dialog stays open with its text for another try.
                                progressDialog.dismiss();
                            }
                        });
                    } else {
                        Toast.makeText(VideoPlayerActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // Reached only when one of the checks above set errorField; the valid path returns
                // earlier.
                errorField.setError(errorMessage);
            }
        });
        dialog.show();
    }

    /**
     * Runs once from onCreate after ButterKnife has bound the views it writes to. It sets up the
     * ad banner, the disposable container, the API service and the local store, then reads the
     * extra and prepares the state the player needs.
     */
    private void initialize(Bundle savedInstanceState) {

        setupAdView();

        disposables = new CompositeDisposable();

        apiService = ApiClient.getClient().create(ApiService.class);

        localStore = new AdLoader(this);
        localStore.open();

        // Without extras, videoInfo stays null and the view texts and buttons are left as the
        // layout defines them.
        if (getIntent().getExtras() != null) {
            String json = getIntent().getStringExtra("videoInfo");
            // videoInfo is rebuilt from the JSON extra here and turned back into the same extra
            // when SSTRFGPECASW is started.
            videoInfo = new Gson().fromJson(json, CropSettings.class);
            txtTitle.setText(videoInfo.title);
            if (videoInfo.uploadedBy != null) {
                txtUploadBy.setText("By " + videoInfo.uploadedBy);
            }
            // The counts arrive as strings and must hold decimal integers for Integer.parseInt.
            txtDownload.setText(formatCount(Integer.parseInt(videoInfo.downloadCount)));
            txtView.setText(formatCount(Integer.parseInt(videoInfo.viewCount)));
            try {
                // java.net.URI rejects a literal space with URISyntaxException, so spaces become
                // %20 first. If parsing still fails, the trace is printed and the URI fields keep
                // their earlier values.
                videoUri = new URI(videoInfo.videoUrl.replaceAll(" ", "%20"));
                streamUri = new URI(AppConfig.baseVideoPreview + videoUri);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            // A file named videoInfo.fileName in the storage folder means the item was downloaded
            // before. Its archive is extracted again and the use button replaces the download
            // button.
            if (new File(FileStorage.getRootPath() + "/" + AppConfig.storageFolder + "/" + videoInfo.fileName).exists()) {
                File folderDir = new File(FileStorage.getRootPath() + "/" + AppConfig.storageFolder + "/");
                File fileDir = new File(folderDir, videoInfo.fileName);
                // Extraction runs only when the resolved archive path lies inside the storage
                // folder. The password comes from AppConfig, and an extraction error is printed
                // but leaves the buttons switched.
                if (isInsideFolder(folderDir, fileDir)) {
                    if (!fileDir.exists()) {
                        fileDir.mkdir();
                    }
                    // extract the downloaded archive into the storage folder
                    try {
                        ZipFile zipFile = new ZipFile(fileDir.getPath(), AppConfig.zipPassword.toCharArray());
                        zipFile.extractAll(folderDir.getPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                llDownloadnow.setVisibility(View.GONE);
                txtProgress.setVisibility(View.GONE);
                llUsenow.setVisibility(View.VISIBLE);
            } else {
                // No local file, so only the download button shows; the progress text appears once
                // downloadVideo starts.
                llDownloadnow.setVisibility(View.VISIBLE);
                txtProgress.setVisibility(View.GONE);
                llUsenow.setVisibility(View.GONE);
            }
        }
        // The spinner shows until the player reports STATE_READY or an error.
        flProgress.setVisibility(View.VISIBLE);
        // A fresh start begins at window 0, position 0, ready to play. A restore reads the same
        // three keys that onSaveInstanceState writes.
        if (savedInstanceState == null) {
            playWhenReady = true;
            windowIndex = 0;
            playbackPosition = 0;
        } else {
            playWhenReady = savedInstanceState.getBoolean("play_when_ready");
            windowIndex = savedInstanceState.getInt("window");
            playbackPosition = savedInstanceState.getLong("position");
        }
        shouldAutoPlay = true;
        // The meter is passed as the data source's TransferListener, so every byte loaded feeds
        // the bandwidth estimate that the adaptive track selection in initializePlayer uses.
        bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
        dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"), (TransferListener) bandwidthMeter);

        exoControllerButton = findViewById(R.id.exo_controller);
    }

    /**
     * Called from each onResume, and builds a new player each time, because onPause and onStop
     * release the old one. The view is bound before preparing, so frames have a surface to render
     * to.
     */
    private void initializePlayer() {
        exoPlayerView = findViewById(R.id.player_view);
        exoPlayerView.requestFocus();
        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
        player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(VideoPlayerActivity.this, trackSelector);
        exoPlayerView.setPlayer(player);
        // Repeat-all makes the preview loop back to the start when it ends.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setPlayWhenReady(shouldAutoPlay);
        Uri uri = Uri.parse(String.valueOf(streamUri));
        mediaSource = new com.google.android.exoplayer2.source.ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        // windowIndex is only ever 0, restored, or read back from the player, never -1 in this
        // class, so hasStartPosition is true on every path here.
        hasStartPosition = windowIndex != -1;
        // The seek is issued before prepare, and prepare is passed resetPosition=false, so the
        // restored window and position are kept rather than reset to the start.
        if (hasStartPosition) {
            player.seekTo(windowIndex, playbackPosition);
        }
        player.prepare(mediaSource, !hasStartPosition, false);
        // Registers this activity for state events, which drive the overlays in
        // onPlayerStateChanged and onPlayerError.
        player.addListener(this);
    }

    private void pausePlayback() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Called from onPause, onStop and onDestroy. The first call releases the player and sets it to
     * null, so later calls find null and do nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            // shouldAutoPlay is read back before release, so the next initializePlayer hands the
            // same value to setPlayWhenReady.
            shouldAutoPlay = player.getPlayWhenReady();
            // Where playback stands, for the next initializePlayer and onSaveInstanceState.
            windowIndex = player.getCurrentWindowIndex();
            playbackPosition = player.getCurrentPosition();
            // The player is stopped, then released, then dropped together with its track selector,
            // and initializePlayer creates both again.
            player.stop();
            player.release();
            player = null;
            trackSelector = null;
        }
    }

    private void startPlayback() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException error) {
        // On error the spinner is hidden, but flLoader stays up because STATE_READY was not
        // reached.
        flProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Buffering shows the spinner again, for example after a seek or a stall; other states
        // leave the overlays as they are.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                flProgress.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
                // The thumbnail loader is hidden only here, once STATE_READY is reached. onResume
                // shows it again every time.
                flLoader.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
                flProgress.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must finish before
        // initialize, which writes to the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fdnmmm);
        ButterKnife.bind(this);
        initialize(savedInstanceState);
    }

    /**
     * Destroys the banner, releases the player if it is still held, and disposes pending report
     * calls so their callbacks no longer reach this activity's dialogs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        releasePlayer();

        // Disposing also cancels subscriptions still running inside the container.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Releasing here, rather than only pausing, frees the decoder while the activity is in the
     * background; onResume rebuilds the player at the saved position.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releasePlayer();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Resumes the banner, shows the loader overlay, starts the blurred thumbnail load, and
     * rebuilds the player. It reads videoInfo, so initialize has to have filled it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // flLoader covers the player until onPlayerStateChanged sees STATE_READY.
        flLoader.setVisibility(View.VISIBLE);
        thumbnailView = findViewById(R.id.img_loader);
        // A blur with radius 20 is applied to the thumbnail after decoding, so the placeholder
        // behind the player is blurred.
        jp.wasabeef.fresco.processors.BlurPostprocessor blurPostProcessor = new jp.wasabeef.fresco.processors.BlurPostprocessor(this, 20);
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AppConfig.baseVideoThumb + videoInfo.imagePath));
        builder.setPostprocessor(blurPostProcessor);
        ImageRequest imageRequest = builder.build();
        // Passing the current controller lets Fresco reuse it instead of creating a new one on
        // each resume.
        draweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(thumbnailView.getController()).build();
        thumbnailView.setController(draweeController);
        initializePlayer();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The key names must match the reads in initialize. The values are the ones releasePlayer
        // last read from the player.
        outState.putBoolean("play_when_ready", playWhenReady);
        outState.putInt("window", windowIndex);
        outState.putLong("position", playbackPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Releases again for the case where onPause did not; if onPause already released, player
        // is null and the call does nothing.
        super.onStop();
        releasePlayer();
    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
    }

    /**
     * Handles the five views bound with click listeners, each told apart by its ID; every branch
     * except the use branch shown after a loaded interstitial plays the tap sound first.
     */
    @OnClick({R.id.iv_back, R.id.ll_downloadnow, R.id.ll_usenow, R.id.rl_player, R.id.img_report})
    public void onViewClicked(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.iv_back:
                playTapSound();
                onBackPressed();
                break;
            case R.id.ll_downloadnow:
                playTapSound();
                // The zip URL is AppConfig.baseZipUrl followed by the item's fileName, so the
                // saved file gets the name that initialize looks for on the next open.
                downloadVideo(AppConfig.baseZipUrl + videoInfo.fileName, llUsenow, llDownloadnow, videoInfo);
                break;
            case R.id.ll_usenow:
                // With adMode 1 and an interstitial loaded, the hand-off waits until the ad is
                // closed. In every other case it runs at once.
                if (AppConfig.adMode == 1) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        // The listener is attached right after show and takes effect for the close
                        // event of the ad now on screen.
                        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClosed() {
                                playTapSound();
                                AppConfig.title = videoInfo.title;
                                AppConfig.videoAuthor = videoInfo.author;
                                AppConfig.videoCategory = videoInfo.category;
                                // fileNameNoExt drops the text from the last dot on, for example
                                // "clip.zip" becomes "clip"; fileName has to contain a dot, or
                                // substring receives -1 and throws.
                                AppConfig.fileNameNoExt = videoInfo.fileName.substring(0, videoInfo.fileName.lastIndexOf("."));
                                AppConfig.cropEnabled = false;
                                Intent intent = new Intent(VideoPlayerActivity.this, SSTRFGPECASW.class);
                                intent.putExtra("videoInfo", new Gson().toJson(videoInfo));
                                startActivity(intent);
                                finish();
                                // After the hand-off, the next interstitial is requested so it can
                                // be ready for a later use.
                                interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {

                            }

                            @Override
                            public void onAdLeftApplication() {

                            }

                            @Override
                            public void onAdLoaded() {

                            }

                            @Override
                            public void onAdOpened() {

                            }
                        });
                    } else {
                        // No interstitial loaded: the same AppConfig fields and JSON extra are
                        // handed to SSTRFGPECASW with no ad, and this activity finishes.
                        playTapSound();
                        AppConfig.title = videoInfo.title;
                        AppConfig.videoAuthor = videoInfo.author;
                        AppConfig.videoCategory = videoInfo.category;
                        AppConfig.fileNameNoExt = videoInfo.fileName.substring(0, videoInfo.fileName.lastIndexOf("."));
                        AppConfig.cropEnabled = false;
                        intent = new Intent(VideoPlayerActivity.this, SSTRFGPECASW.class);
                        intent.putExtra("videoInfo", new Gson().toJson(videoInfo));
                        startActivity(intent);
                        finish();
                    }
                } else {
                    playTapSound();
                    AppConfig.title = videoInfo.title;
                    AppConfig.videoAuthor = videoInfo.author;
                    AppConfig.videoCategory = videoInfo.category;
                    AppConfig.fileNameNoExt = videoInfo.fileName.substring(0, videoInfo.fileName.lastIndexOf("."));
                    AppConfig.cropEnabled = false;
                    intent = new Intent(VideoPlayerActivity.this, SSTRFGPECASW.class);
                    intent.putExtra("videoInfo", new Gson().toJson(videoInfo));
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.rl_player:
                playTapSound();
                // A hidden play icon means playback is running, so a tap pauses and shows the
                // icon; otherwise it resumes and hides the icon.
                if (imgPlay.getVisibility() == View.GONE) {
                    pausePlayback();
                    imgPlay.setVisibility(View.VISIBLE);
                } else {
                    startPlayback();
                    imgPlay.setVisibility(View.GONE);
                }
                break;
            case R.id.img_report:
                playTapSound();
                showReportDialog();
                break;
        }
    }

    /**
     * Creates the storage folder if it is missing, then starts a download of the URL into it. The
     * listeners switch between the download button, the percentage text and the use button, and a
     * completed download is extracted and recorded.
     */
    public void downloadVideo(String downloadUrl, final LinearLayout useLayout, final LinearLayout downloadLayout, CropSettings video) {
        File folder = new File(FileStorage.getRootPath() + "/" + AppConfig.storageFolder);
        if (!folder.exists()) {
            folder.mkdir();
        }
        // The saved name is the part of the URL after the last slash: ".../zips/clip.zip" gives
        // "clip.zip".
        final String fileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        com.downloader.request.DownloadRequest request = com.downloader.PRDownloader.download(downloadUrl, String.valueOf(folder), fileName).build();
        request.setOnStartOrResumeListener(new com.downloader.OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
                // While downloading, both buttons are hidden and only the percentage shows.
                downloadLayout.setVisibility(View.GONE);
                useLayout.setVisibility(View.GONE);
                txtProgress.setVisibility(View.VISIBLE);
            }
        });
        request.setOnPauseListener(new com.downloader.OnPauseListener() {
            @Override
            public void onPause() {
                // A pause brings back the download button.
                useLayout.setVisibility(View.GONE);
                txtProgress.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.VISIBLE);
            }
        });
        request.setOnCancelListener(new com.downloader.OnCancelListener() {
        });
        request.setOnProgressListener(new com.downloader.OnProgressListener() {
            @Override
            public void onProgress(com.downloader.Progress progress) {
                // The multiplication is done in long before dividing, so large byte counts do not
                // overflow: 5,000,000 of 20,000,000 bytes gives 25%.
                int percent = (int) (progress.currentBytes * 100L / progress.totalBytes);
                txtProgress.setText(percent + "%");
            }
        });
        request.start(new com.downloader.OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // The buttons switch to the use state before extraction, so they change even if
                // extraction then fails.
                txtProgress.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.GONE);
                useLayout.setVisibility(View.VISIBLE);
                File folderDir = new File(FileStorage.getRootPath() + "/" + AppConfig.storageFolder + "/");
                File fileDir = new File(folderDir, fileName);
                // Extraction happens only when the resolved path of the downloaded archive lies
                // inside the storage folder. The archive is unpacked next to it with the password
                // from AppConfig.
                if (isInsideFolder(folderDir, fileDir)) {
                    if (!fileDir.exists()) {
                        fileDir.mkdir();
                    }
                    // extract the downloaded archive into the storage folder
                    try {
                        ZipFile zipFile = new ZipFile(fileDir.getPath(), AppConfig.zipPassword.toCharArray());
                        zipFile.extractAll(folderDir.getPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The item is recorded in the local store whether or not extraction succeeded.
                localStore.addCreatedVideo(video);
            }

            @Override
            public void onError(com.downloader.Error error) {
                // A failed download goes back to the download button, so the user can tap it
                // again.
                useLayout.setVisibility(View.GONE);
                txtProgress.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }
}
