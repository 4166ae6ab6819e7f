/*
 * Shows a two-column grid of selectable languages under a banner ad, and closes the app when a VPN
 * is detected at creation or on any later resume. onCreate binds the views, runs the VPN check and
 * then builds the list and its adapter. The adapter is given the sound, ad and preference objects
 * this class inherits and uses without declaring. The banner AdView is created during setup and
 * follows the activity's resume, pause and destroy callbacks.
 */
package com.branevio.demo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.branevio.demo.adapter.LanguageAdapter;
import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.branevio.demo.model.LanguageItem;
import com.vizo.photovideomaker.videostatusmaker.R;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LanguageActivity extends BaseActivity {

    @BindView(R.id.rv_language)
    RecyclerView rvLanguage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private LanguageAdapter adapter;
    private List<LanguageItem> languages = new ArrayList<>();
    private com.bumptech.glide.RequestManager glide;

    // Closes the app when a VPN connection is detected.
    private void enforceVpnCheck() {
        // API 21 and later ask ConnectivityManager about the VPN network type; older versions scan
        // the device's network interfaces instead.
        boolean vpnDetected = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                ? isVpnNetworkConnected()
                : isVpnActive();
        if (vpnDetected) {
            // exitApp only acts on API 16 and later, so below that the activity keeps running even
            // when a VPN is found.
            exitApp();
        }
    }

    /**
     * True only when there is an active network and the VPN network info reports connected or
     * connecting; a missing VPN network is no VPN. Any other exception returns true and closes the app.
     */
    private boolean isVpnNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm != null
                    && cm.getActiveNetworkInfo() != null
                    && cm.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    // Looks for an active tun0 interface.
    private boolean isVpnActive() {
        List<String> interfaceNames = new ArrayList<>();
        try {
            // If enumeration throws, the error is logged and only the names gathered before the
            // failure are checked, so a failure usually reads as no VPN.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp()) {
                    interfaceNames.add(networkInterface.getName());
                }
            }
        } catch (Exception e) {
            Log.d("LanguageActivity", "checkVPNBelow: " + e.getMessage());
        }
        // Only the exact interface name tun0 counts; any other interface name is not matched.
        return interfaceNames.contains("tun0");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);
        // The check does not return early, so initViews still runs even when the activity has just
        // been asked to finish.
        enforceVpnCheck();
        initViews();
    }

    private void initViews() {
        loadBannerAd();
        // A single Glide request manager tied to this activity's lifecycle is passed to the
        // adapter for its image loading.
        glide = com.bumptech.glide.Glide.with(this);
        // The list must be filled before the adapter is built, because the adapter receives this
        // same list; calling loadLanguages a second time would append duplicate entries.
        loadLanguages();
        adapter = new LanguageAdapter(languages, this, prefsHelper, glide, interstitialAd, fbInterstitial, tapSound);
        // Two columns, so the 16 entries below fill 8 rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvLanguage.setLayoutManager(gridLayoutManager);
        rvLanguage.setAdapter(adapter);
    }

    private void loadLanguages() {
        // Insertion order here is the order shown in the grid; Gujarati is the only entry with
        // colour #FFC107, and all others use #00BCD4.
        languages.add(new LanguageItem("Gujarati", "Gujarati", R.drawable.login_gujarati, "#FFC107"));
        languages.add(new LanguageItem("Hindi", "Hindi", R.drawable.login_hindi, "#00BCD4"));
        languages.add(new LanguageItem("Urdu", "Urdu", R.drawable.login_urdu, "#00BCD4"));
        languages.add(new LanguageItem("Rajasthani", "Rajasthani", R.drawable.login_rajasthani, "#00BCD4"));
        languages.add(new LanguageItem("Bengali", "Bengali", R.drawable.login_bengali, "#00BCD4"));
        languages.add(new LanguageItem("Marathi", "Marathi", R.drawable.login_marathi, "#00BCD4"));
        languages.add(new LanguageItem("Odia", "Odia", R.drawable.login_odia, "#00BCD4"));
        languages.add(new LanguageItem("Punjabi", "Punjabi", R.drawable.login_punjabi, "#00BCD4"));
        languages.add(new LanguageItem("Telugu", "Telugu", R.drawable.login_telugu, "#00BCD4"));
        languages.add(new LanguageItem("Tamil", "Tamil", R.drawable.login_tamil, "#00BCD4"));
        languages.add(new LanguageItem("Malayalam", "Malayalam", R.drawable.login_malayalam, "#00BCD4"));
        languages.add(new LanguageItem("Kannada", "Kannada", R.drawable.login_kannada, "#00BCD4"));
        languages.add(new LanguageItem("Bhojpuri", "Bhojpuri", R.drawable.login_bhojpuri, "#00BCD4"));
        languages.add(new LanguageItem("Assamese", "Assamese", R.drawable.login_assami, "#00BCD4"));
        languages.add(new LanguageItem("Haryanvi", "Haryanvi", R.drawable.login_haryanvi, "#00BCD4"));
        // English is the only entry whose second value differs from its first.
        languages.add(new LanguageItem("English", "Hindi", R.drawable.img_english, "#00BCD4"));
    }

    private void exitApp() {
        // API 16 to 20 finish every activity in the task with finishAffinity; API 21 and later use
        // finishAndRemoveTask, which also removes the task from the recents list.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP){
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    private AdView adView;

    private void loadBannerAd() {
        View adMobView = findViewById(R.id.adMobView);
        adView = new AdView(this);
        // The banner size is computed from the container view by the inherited getAdSize.
        AdSize adSize = getAdSize(adMobView);
        adView.setAdSize(adSize);
        adView.setAdUnitId(AppConfig.adsBanner);
        ((RelativeLayout) adMobView).addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        // The tap sound starts before the back handling, so it is heard as the screen closes.
        playTapSound();
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking again on every resume means a VPN switched on while the app was in the
        // background closes it on return.
        enforceVpnCheck();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
