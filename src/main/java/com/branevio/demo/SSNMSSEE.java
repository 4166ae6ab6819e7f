/*
 * Main menu screen. onCreate binds the views and sets the sound switch from the "isSoundEnabled"
 * preference, which every toggle then writes back. One click handler plays the tap sound, then
 * either opens the drawer, or starts the chosen screen or a share or view intent and closes the
 * drawer. Back closes an open drawer before it leaves the screen.
 */
package com.branevio.demo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.rom4ek.arcnavigationview.ArcNavigationView;
import com.vizo.photovideomaker.videostatusmaker.R;

/**
 * The main menu: photo video templates, short videos, status saver, and a drawer with the tap
 * sound switch, share, rate, feedback and privacy.
 */
public class SSNMSSEE extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate and null before it.
     */
    @BindView(R.id.img_action)
    ImageView imgAction;
    @BindView(R.id.ll_loder)
    LinearLayout llLoder;
    @BindView(R.id.ll_videoMaker)
    LinearLayout llVideoMaker;
    @BindView(R.id.ll_creation)
    LinearLayout llCreation;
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
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.ll_statusSaver)
    LinearLayout llStatusSaver;
    @BindView(R.id.ll_photoVideo)
    LinearLayout llPhotoVideo;
    @BindView(R.id.ll_shortVideo)
    LinearLayout llShortVideo;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_rate)
    LinearLayout llRate;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @BindView(R.id.nav_view)
    ArcNavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.switch_sound)
    Switch switchSound;
    @BindView(R.id.ll_photoVid)
    LinearLayout llPhotoVid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nmssee);
        ButterKnife.bind(this);
        // Set before the listener is attached, so this first setChecked doesn't write the
        // preference back.
        switchSound.setChecked(prefsHelper.getBoolean("isSoundEnabled"));
        switchSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefsHelper.setBoolean("isSoundEnabled", isChecked);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back only closes it; a second back leaves the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.img_action, R.id.ll_statusSaver, R.id.ll_photoVideo, R.id.ll_shortVideo, R.id.ll_share, R.id.ll_rate, R.id.ll_feedback, R.id.ll_privacy})
    public void onViewClicked(View view) {
        playTapSound();
        switch (view.getId()) {
            case R.id.img_action:
                drawerLayout.openDrawer(GravityCompat.START);
                // Returns so the closeDrawer at the end doesn't undo the open just made.
                return;
            case R.id.ll_photoVideo:
                startActivity(new Intent(this, HomeActivity.class));
                break;
            case R.id.ll_shortVideo:
            // Short videos and status saver both lead to the language screen.
            case R.id.ll_statusSaver:
                startActivity(new Intent(this, LanguageActivity.class));
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.ll_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The share text is a string resource followed by this app's store page address.
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.home_share_text) + storeLink());
                startActivity(Intent.createChooser(share, getString(R.string.home_share)));
                break;
            case R.id.ll_rate:
                // Opens the store page through whichever app handles the address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink())));
                break;
            case R.id.ll_privacy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.home_privacy_url))));
                break;
        }
        // Reached by every case but the drawer button.
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    private String storeLink() {
        // Built from the package name, so the address follows the app's id.
        return "https://play.google.com/store/apps/details?id=" + getPackageName();
    }
}
