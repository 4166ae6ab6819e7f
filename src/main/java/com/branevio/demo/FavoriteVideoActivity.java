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
import com.google.gson.Gson;
import com.branevio.demo.models.video.CropSettings;
import com.branevio.demo.utils.AdLoader;
import com.branevio.demo.utils.AppConfig;
import com.vizo.photovideomaker.videostatusmaker.R;

/**
 * Shows one favorite video passed as JSON in the "videoInfo" extra and leads into the editor via
 * the add-picture button.
 */
public class FavoriteVideoActivity extends BaseActivity {

    // Views
    private AdView adView7;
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


    private AdLoader adLoader;
    private CropSettings videoItem;


    /**
     * Requires adMobView to be a RelativeLayout, or the cast below throws. The banner width comes
     * from that view, falling back to the screen width if it is not laid out yet.
     */
    private void setupAdBanner() {
        View v = findViewById(R.id.adMobView);
        adView7 = new AdView(this);
        AdSize adSize = getAdSize(v);
        adView7.setAdSize(adSize);
        adView7.setAdUnitId(AppConfig.bannerAdUnitId);
        RelativeLayout adContainer = (RelativeLayout) v;
        adContainer.addView(adView7);
        AdRequest adRequest = new AdRequest.Builder().d();
        // Start loading the ad in the background.
        adView7.loadAd(adRequest);
    }

    private void initView() {
        setupAdBanner();
        adLoader = new AdLoader(this);
        adLoader.load();
        // Without extras, videoItem stays null and the add-picture click below would throw, so
        // callers must pass "videoInfo".
        if (getIntent().getExtras() != null) {
            String myJson = getIntent().getStringExtra("videoInfo");
            videoItem = new Gson().fromJson(myJson, CropSettings.class);
            txtTitle.setText("Favorite");

            Log.d("JTYVBND", "initView: ===============>>>" + new Gson().r(videoItem));
            videoplayer.K(AppConfig.videoBaseUrl + videoItem.video, 0, videoItem.title);
            e.a.a.i_2.x(this)
                    .s(AppConfig.thumbBaseUrl + videoItem.thumb)
                    .n(videoplayer.j0);
            JZVideoPlayer.setVideoImageDisplayType(0);
            videoplayer.S();
        }
        e.h.a.b_2 composer = e.h.a.b_2.t(llAddpic);
        composer.v(0.8f);
        composer.b(50L);
        composer.a(50L);
        // Saves the title and the extension-less file name into AppConfig before starting the
        // editor. finish() removes this screen from the back stack.
        composer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.selectedTitle = videoItem.title;
                // Drops everything from the last dot on, so "clip.final.mp4" becomes "clip.final".
                // A name with no dot makes lastIndexOf return -1 and substring throw.
                String modifyName = videoItem.fileName.substring(0, videoItem.fileName.lastIndexOf("."));
                AppConfig.selectedFileName = modifyName;


                Log.d("JTYVBND", "onClick: =================>>><<< " + AppConfig.selectedTitle);
                Log.d("JTYVBND", "onClick: =================>>><<< " + AppConfig.selectedFileName);

                Intent intent = new Intent(FavoriteVideoActivity.this, VideoEditorActivity.class);
                startActivity(intent);
                finish();


            }
        });
    }


    @Override
    public void onBackPressed() {
        // When this returns true, the back press is consumed here and the activity stays open.
        if (JZVideoPlayer.b()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tryshx);
        // Binding must come after setContentView so the views exist, and initView must come after
        // binding because it uses the bound fields.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView7 != null) {
            adView7.a();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView7 != null) {
            adView7.c();
        }
        JZVideoPlayer.F();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView7 != null) {
            adView7.d();
        }
    }


    @OnClick({R.id.iv_back, R.id.img_isFav})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
