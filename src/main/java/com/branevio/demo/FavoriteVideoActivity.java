/*
 * Plays one saved video and lets the user continue editing it. The item comes in as JSON in the
 * videoInfo extra and is parsed into a CropSettings. Its video path and thumbnail path are
 * prefixed with the preview and thumbnail base URLs from AppConfig, and playback starts at once.
 * Tapping ll_addpic stores the title and the file name without its extension in AppConfig, then
 * passes the same item to SSTRFGPECASW and closes this screen. The banner ad and the player follow
 * the activity's pause, resume and destroy calls.
 */
package com.branevio.demo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.branevio.demo.model.video.CropSettings;
import com.branevio.demo.util.AdLoader;
import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.vizo.photovideomaker.videostatusmaker.R;

public class FavoriteVideoActivity extends BaseActivity {

    // Views
    private AdView adView;
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_addpic)
    LinearLayout llAddpic;
    @BindView(R.id.img_isFav)
    ImageView imgIsFav;


    private AdLoader localStore;
    private CropSettings videoItem;


    /**
     * The adMobView container is cast to RelativeLayout, so the layout must declare it as one. The
     * size is worked out before the view is added, so it uses the screen width when the container
     * has not yet been laid out.
     */
    private void setupAdBanner() {
        View view = findViewById(R.id.adMobView);
        adView = new AdView(this);
        AdSize adSize = getAdSize(view);
        adView.setAdSize(adSize);
        adView.setAdUnitId(AppConfig.adsBanner);
        ((RelativeLayout) view).addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * videoItem is set only when the intent has extras, and the click listener below reads it.
     */
    private void initView() {
        setupAdBanner();
        localStore = new AdLoader(this);
        localStore.open();
        if (getIntent().getExtras() != null) {
            String json = getIntent().getStringExtra("videoInfo");
            // Gson fills CropSettings from the JSON text, so fields missing from the JSON keep
            // Java defaults.
            videoItem = new Gson().fromJson(json, CropSettings.class);
            txtTitle.setText("Favorite");

            Log.d("JTYVBND", "initView: ===============>>>" + new Gson().toJson(videoItem));
            videoplayer.setUp(AppConfig.baseVideoPreview + videoItem.videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, videoItem.title);
            Glide.with(this)
                    .load(AppConfig.baseVideoThumb + videoItem.imagePath)
                    .into(videoplayer.thumbImageView);
            // The adapter display type makes the thumbnail and video fit the player's view.
            JZVideoPlayer.setVideoImageDisplayType(JZVideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            videoplayer.startVideo();
        }
        // Shrinks the button to 80% while it is pressed, taking 50 ms each way, and runs the click
        // on release.
        com.thekhaeng.pushdownanim.PushDownAnim pushDownAnim = com.thekhaeng.pushdownanim.PushDownAnim.setPushDownAnimTo(llAddpic);
        pushDownAnim.setScale(0.8f);
        pushDownAnim.setDurationPush(50L);
        pushDownAnim.setDurationRelease(50L);
        pushDownAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.title = videoItem.title;
                // Removes everything from the last dot onward: "clip.final.mp4" becomes
                // "clip.final". A name with no dot makes lastIndexOf return -1, and substring then
                // throws.
                AppConfig.fileNameNoExt = videoItem.fileName.substring(0, videoItem.fileName.lastIndexOf("."));


                Log.d("JTYVBND", "onClick: =================>>><<< " + AppConfig.title);
                Log.d("JTYVBND", "onClick: =================>>><<< " + AppConfig.fileNameNoExt);

                Intent intent = new Intent(FavoriteVideoActivity.this, SSTRFGPECASW.class);
                intent.putExtra("videoInfo", new Gson().toJson(videoItem));
                startActivity(intent);
                finish();


            }
        });
    }


    /**
     * When the video player takes the back press, for example to leave full screen, the activity
     * stays open.
     */
    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to run after setContentView and before initView, since initView
        // uses the bound views.
        setContentView(R.layout.activity_tryshx);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Releasing all videos stops playback while the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    /**
     * Only iv_back does anything here. It goes through onBackPressed, so a full-screen player
     * closes first.
     */
    @OnClick({R.id.iv_back, R.id.img_isFav})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
