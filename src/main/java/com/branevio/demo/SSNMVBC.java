/*
 * Runs a splash screen that checks for a network connection, reads a set of remote settings from
 * the Firebase Realtime Database, and then opens SSNMSSEE. onCreate binds the views and calls
 * initComponents, which creates the database reference, Handler and fade animation before the
 * first connection check. With a connection, a value listener is attached. Each data delivery
 * copies the settings into static AppConfig fields, starts ad loading and posts the navigation.
 * Without a connection, an error panel appears, and its retry control repeats the check.
 */
package com.branevio.demo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.vizo.photovideomaker.videostatusmaker.R;

public class SSNMVBC extends BaseActivity {
    /**
     * ButterKnife.bind fills these fields in onCreate, and they stay null before that call.
     */
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.ll_loder)
    LinearLayout llLoder;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.fl_view)
    FrameLayout flView;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.txt_errorAction)
    TextView txtErrorAction;
    @BindView(R.id.ll_errorInfo)
    LinearLayout llErrorInfo;
    /**
     * Loaded once in initComponents and reused for both the logo and the info panel.
     */
    private Animation fadeAnimation;
    private Handler handler;
    /**
     * Stays null until the first data delivery, and onRestart relies on that to decide whether to
     * post it again.
     */
    private Runnable navigateRunnable;
    private DatabaseReference databaseRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ytryeu);
        // Binding must come before initComponents, which uses imgLogo and txtErrorAction at once.
        ButterKnife.bind(this);
        initComponents();

    }

    /**
     * isNetworkAvailable is inherited from BaseActivity. With no connection, nothing is fetched
     * and only the error panel is visible.
     */
    private void updateContentVisibility() {
        if (isNetworkAvailable())
        {
            flView.setVisibility(View.VISIBLE);
            llErrorInfo.setVisibility(View.GONE);
            fetchRemoteConfig();

        } else {
           flView.setVisibility(View.GONE);
           llErrorInfo.setVisibility(View.VISIBLE);
        }
    }

    private void fetchRemoteConfig() {
        // addValueEventListener stays registered, so onDataChange runs once with the current value
        // and again whenever the node changes. Each run overwrites AppConfig and posts a fresh
        // navigation.
        databaseRef.getRoot().child("vizo").addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                Log.d("JTYVFGD", "onCancelled: something went wrong " + error.getMessage());
                flView.setVisibility(View.GONE);
                llErrorInfo.setVisibility(View.VISIBLE);
            }
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // Hides the loader and fades in llInfo with the same animation object used for the
                // logo.
                llLoder.setVisibility(View.GONE);
                llInfo.setVisibility(View.VISIBLE);
                llInfo.startAnimation(fadeAnimation);
                // Store the remote settings, then open the main screen after a short delay
                AppConfig.baseUrl = snapshot.child("base_url").getValue(String.class);
                AppConfig.baseVideoPreview = snapshot.child("base_video_preview").getValue(String.class);
                AppConfig.baseVideoThumb = snapshot.child("base_videothumb").getValue(String.class);
                AppConfig.baseZipUrl = snapshot.child("base_zipurl").getValue(String.class);
                AppConfig.baseCategory = snapshot.child("base_category").getValue(String.class);
                AppConfig.baseViddy = snapshot.child("base_viddy").getValue(String.class);
                AppConfig.baseTiktok = snapshot.child("base_tiktok").getValue(String.class);
                AppConfig.id = snapshot.child("id").getValue(String.class);
                // getValue returns null when a child key is absent from the snapshot.
                AppConfig.isUpdate = snapshot.child("isUpdate").getValue(Integer.class);
                AppConfig.cVersion = snapshot.child("c_version").getValue(Integer.class);
                AppConfig.adsCount = snapshot.child("adsCount").getValue(Integer.class);
                AppConfig.baseUrlTwo = snapshot.child("base_url_two").getValue(String.class);
                AppConfig.songToken = snapshot.child("song_token").getValue(String.class);
                AppConfig.command = snapshot.child("command").getValue(String.class);
                AppConfig.adsBanner = snapshot.child("adsBanner").getValue(String.class);
                AppConfig.adsInterstitial = snapshot.child("adsInterstitial").getValue(String.class);
                AppConfig.adsNative = snapshot.child("adsNative").getValue(String.class);
                AppConfig.adsOpen = snapshot.child("adsOpen").getValue(String.class);
                AppConfig.adsOneShow = snapshot.child("adsOneShow").getValue(Integer.class);
                AppConfig.adsTwoShow = snapshot.child("adsTwoShow").getValue(Integer.class);
                AppConfig.adsThreeShow = snapshot.child("adsThreeShow").getValue(Integer.class);
                // adsOpen is copied into AppOpenManager before SSWERT.appOpenManager.loadAd runs,
                // so that load uses the unit id just read.
                AppOpenManager.adUnitId = AppConfig.adsOpen;
                SSWERT.appOpenManager.loadAd();
                initAds();
                navigateRunnable = new Runnable() {
                    @Override
                    public void run() {

                        startActivity(new Intent(SSNMVBC.this, SSNMSSEE.class));
                        finish();
                    }
                };
                // The 1500 ms delay gives the fade-in time to play, and finish removes the splash
                // from the back stack once SSNMSSEE opens.
                handler.postDelayed(navigateRunnable, 1500);
            }
        });
    }

    private void initComponents() {
        databaseRef = FirebaseDatabase.getInstance().getReference();
        // A Handler built with no arguments uses the current thread's looper, here the main
        // thread, so the navigation runs on the UI thread.
        handler = new Handler();
        fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_translate);
        imgLogo.startAnimation(fadeAnimation);
        // PushDownAnim shrinks the retry text to 85 percent while pressed, with 35 ms for both
        // press and release, and then passes the click to the listener below.
        com.thekhaeng.pushdownanim.PushDownAnim bounce = com.thekhaeng.pushdownanim.PushDownAnim.setPushDownAnimTo(txtErrorAction);
        bounce.setScale(0.85f);
        bounce.setDurationPush(35L);
        bounce.setDurationRelease(35L);
        bounce.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // This listener is set only on txtErrorAction, so the id check matches each click
                // it receives.
                if(view.getId() == R.id.txt_errorAction){
                    playTapSound();
                    updateContentVisibility();
                }
            }
        });
        // This is the first check at startup, and later checks come only from the retry tap.
        updateContentVisibility();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handler is null only if initComponents never ran.
        if (handler != null) {
            handler.removeCallbacks(navigateRunnable);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here means leaving within the 1500 ms stops the jump to SSNMSSEE until the
        // splash is shown again: onRestart posts the runnable once more.
        imgLogo.clearAnimation();
        if (handler != null) {
            handler.removeCallbacks(navigateRunnable);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The runnable is posted again only once data has arrived. Before that, navigation still
        // waits for onDataChange.
        if (navigateRunnable != null) {
            handler.postDelayed(navigateRunnable, 1500);
        }
    }
}
