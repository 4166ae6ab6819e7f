/*
 * Plays a finished video passed in the "url" extra, adds it to the media index, and lets the user
 * share it to one of three apps or through a chooser. A share tap stores the target in shareTarget
 * and then calls showInterstitialThenShare. That method either shows an interstitial whose close
 * or dismiss callback calls dispatchShare, or calls dispatchShare at once. dispatchShare reads
 * shareTarget to pick the share method. interstitialAd, fbInterstitial, getAdSize and playTapSound
 * are inherited, and the banner AdView follows the activity through pause, resume and destroy.
 */
package com.branevio.demo;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.vizo.photovideomaker.videostatusmaker.R;

import java.io.File;

public class SSFFGGDH extends BaseActivity {

    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.img_wa)
    ImageView imgWa;
    @BindView(R.id.img_fa)
    ImageView imgFa;
    @BindView(R.id.img_insta)
    ImageView imgInsta;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Built from the "url" extra; every share method wraps it in a content URI through the
     * FileProvider authority.
     */
    private File videoFile;
    private SSWERT app;
    /**
     * Null until setupBannerAd runs, which is why the lifecycle methods check it.
     */
    private AdView bannerAd;

    /**
     * The banner's size comes from getAdSize for its container, and the size and unit id are both
     * set before loadAd, which needs them.
     */
    private void setupBannerAd() {

        RelativeLayout adContainer = findViewById(R.id.adMobView);
        bannerAd = new AdView(this);

        AdSize adSize = getAdSize(adContainer);
        bannerAd.setAdSize(adSize);
        bannerAd.setAdUnitId(AppConfig.adsBanner);

        adContainer.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    private void initShareScreen() {

        setupBannerAd();

        txtTitle.setText("Share Video");

        // Facebook interstitial listener: once the ad is dismissed it runs the share the user
        // asked for and loads the next ad; the other callbacks do nothing.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                dispatchShare();
                fbInterstitial.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        fbInterstitial.loadAd(
                fbInterstitial.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        app = SSWERT.getInstance();
        // Clears the shared image selection held by SSWERT.
        app.selectedImages.clear();

        // Without extras nothing plays and videoFile stays null.
        if (getIntent().getExtras() != null) {
            String videoPath = getIntent().getStringExtra("url");
            videoFile = new File(videoPath);
            if (videoPath != null) {
                scanMedia(SSFFGGDH.this, videoPath);
            }

            // Plays the same path in a normal, non-fullscreen window with an empty title.
            videoplayer.setUp(getIntent().getStringExtra("url"), cn.jzvd.JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            cn.jzvd.JZVideoPlayer.setVideoImageDisplayType(cn.jzvd.JZVideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            videoplayer.startVideo();
        }
    }

    /**
     * A null MIME type lets the scanner work out the type from the file itself; the completion
     * callback does nothing.
     */
    private void scanMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
            }
        });
    }

    /**
     * Offers the video through the system chooser; any exception, such as a FileProvider error,
     * shows a toast instead.
     */
    private void shareVideo() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SSFFGGDH.this, "com.vizo.photovideomaker.videostatusmaker.provider", videoFile));
            intent.setType("video/*");
            startActivity(Intent.createChooser(intent, "Share video"));
        } catch (Exception e) {
            Toast.makeText(SSFFGGDH.this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * setPackage sends the intent only to that app, so if the app is not installed startActivity
     * throws and the catch shows the install toast. The Instagram and WhatsApp methods work the
     * same way.
     */
    private void shareToFacebook() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            intent.setPackage("com.facebook.katana");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SSFFGGDH.this, "com.vizo.photovideomaker.videostatusmaker.provider", videoFile));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(SSFFGGDH.this, "Please install facebook first", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareToInstagram() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage("com.instagram.android");
            intent.setType("video/mp4");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SSFFGGDH.this, "com.vizo.photovideomaker.videostatusmaker.provider", videoFile));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(SSFFGGDH.this, "Please install instagram first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds the share chosen by the last tap: 1 WhatsApp, 2 Facebook, 3 Instagram, 4 chooser. It
     * defaults to 1, and any other value makes dispatchShare do nothing.
     */
    private int shareTarget = 1;

    private void dispatchShare() {

        switch (shareTarget) {
            case 1:
                shareToWhatsApp();
                break;
            case 2:
                shareToFacebook();
                break;
            case 3:
                shareToInstagram();
                break;
            case 4:
                shareVideo();
                break;
        }
    }

    private void shareToWhatsApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SSFFGGDH.this, "com.vizo.photovideomaker.videostatusmaker.provider", videoFile));
            intent.setType("video/*");
            // Lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(SSFFGGDH.this, "Please install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each share button sets shareTarget before calling showInterstitialThenShare, because an ad
     * callback reads it only later, when the ad closes.
     */
    @OnClick({R.id.img_wa, R.id.img_fa, R.id.img_insta, R.id.img_more, R.id.iv_back})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.img_wa:
                playTapSound();
                shareTarget = 1;
                showInterstitialThenShare();
                break;
            case R.id.img_fa:
                playTapSound();
                shareTarget = 2;
                showInterstitialThenShare();
                break;
            case R.id.img_insta:
                playTapSound();
                shareTarget = 3;
                showInterstitialThenShare();
                break;
            case R.id.img_more:
                playTapSound();
                shareTarget = 4;
                showInterstitialThenShare();
                break;
            case R.id.iv_back:
                playTapSound();
                onBackPressed();
                break;
        }
    }

    /**
     * With interstitialMode 1, a loaded AdMob ad is shown first and the share runs when it closes.
     * Failing that, a loaded Facebook ad is shown and its listener from initShareScreen shares on
     * dismiss. With no ad ready, or any other mode, the share runs at once.
     */
    private void showInterstitialThenShare() {
        if (AppConfig.interstitialMode == 1) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        dispatchShare();
                        // Loads a fresh ad so the next tap can have one ready.
                        interstitialAd.loadAd(new AdRequest.Builder().build());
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
            } else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                fbInterstitial.show();
            } else {
                dispatchShare();
            }
        } else {
            dispatchShare();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yruyew);
        ButterKnife.bind(this);

        initShareScreen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            // Releases the banner when the screen is destroyed.
            bannerAd.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground.
        cn.jzvd.JZVideoPlayer.releaseAllVideos();
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the press itself; only otherwise does
        // back close the screen.
        boolean handled = cn.jzvd.JZVideoPlayer.backPress();
        if (!handled) {
            super.onBackPressed();
        }
    }
}
