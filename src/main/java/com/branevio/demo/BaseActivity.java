/*
 * Base screen that other activities extend for shared setup and helpers. On every create and
 * resume it checks for a VPN and a system proxy, and it ends the task and the process when it
 * finds either. After the checks pass at creation, it loads the tap sound, a PrefsHelper, the
 * interstitial ads and a non-cancelable loading dialog. Subclasses use getAdSize, playTapSound,
 * showToast and isNetworkAvailable. onDestroy frees the Facebook interstitial and the tap sound's
 * MediaPlayer.
 */
package com.branevio.demo;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.branevio.demo.utils.PrefsHelper;
import com.vizo.photovideomaker.videostatusmaker.R;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    public InterstitialAd fbInterstitial;
    public PrefsHelper prefsHelper;
    public MediaPlayer tapSound;
    public Dialog progressDialog;

    /**
     * API 21 and up asks ConnectivityManager about the VPN network type. Older versions fall back
     * to looking for a tun0 interface.
     */
    private void checkVpn() {

        boolean vpnDetected;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            vpnDetected = isVpnNetworkConnected();
        } else {
            vpnDetected = isVpnConnected();
        }

        if (vpnDetected) {
            exitApp();
        }
    }

    /**
     * Collects the names of the interfaces that are up and reports a VPN when tun0 is among them.
     * If listing fails partway, the names gathered so far still decide the answer, so an immediate
     * failure gives false.
     */
    private boolean isVpnConnected() {
        List<String> networkList = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception ex) {
            Log.d("HDECABG", "checkMobileNetwork: " + ex.getMessage());
        }
        return networkList.contains("tun0");
    }

    private boolean isVpnNetworkConnected() {
        try {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Checks the VPN network type; a missing VPN network is no VPN. Any exception
            // counts as detected and exits the app.
            return manager != null && manager.getActiveNetworkInfo() != null && manager.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && manager.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Reads the JVM http.proxyHost property; any value set ends the app.
     */
    private void checkProxy() {
        if (System.getProperties().getProperty("http.proxyHost") != null) {
            exitApp();
        }
    }

    /**
     * API 16 to 20 finishes the task's activities with finishAffinity. API 21 and up also removes
     * the task from recents. Below API 16 it returns without doing anything, so System.exit is
     * reached only after one of the finish calls.
     */
    private void exitApp() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN &&
                Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.finishAffinity();
        } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.finishAndRemoveTask();
        } else return;
        System.exit(0);
    }

    /**
     * Order matters for subclasses: prefsHelper and tapSound must exist before playTapSound runs,
     * and progressDialog must exist before it is shown.
     */
    private void initComponents() {
        tapSound = MediaPlayer.create(this, R.raw.button_tap);
        prefsHelper = new PrefsHelper(this);
        initAds();
        createLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The checks come before initComponents, so an app that is closing never loads ads or
        // sounds.
        checkVpn();
        checkProxy();
        initComponents();
    }

    @Override
    protected void onDestroy() {
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        if (tapSound != null) {
            tapSound.release();
        }
        super.onDestroy();
    }

    /**
     * Repeating the checks on resume catches a VPN or proxy turned on while the app was in the
     * background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkVpn();
        checkProxy();
    }

    /**
     * Builds an anchored adaptive banner size from the container's width in dp. Before layout the
     * container is 0 wide, so the screen width is used instead. For example, 1080 px at density
     * 2.75 gives 392.7, which is cut to 392 dp.
     */
    public AdSize getAdSize(View adContainer) {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = (float) adContainer.getWidth();
        if (adWidthPixels == 0.0f) {
            adWidthPixels = (float) outMetrics.widthPixels;
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }

    public void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Inflates the layout into a dialog that the back button can't close and gives it a
     * transparent window, so only the layout's own content is drawn.
     */
    public void createLoadingDialog() {
        this.progressDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.ddddd_aaaa, null);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setContentView(dialogView);
        if (this.progressDialog.getWindow() != null) {
            this.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * A network that is still connecting already counts as available.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public void initAds() {
        // The Facebook interstitial is always created. The Google one is created only when its
        // unit id is set, so interstitialAd may stay null.
        fbInterstitial = new InterstitialAd(this, getResources().getString(R.string.fb_interAds_id));
        if (AppConfig.adsInterstitial != null) {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
            interstitialAd.setAdUnitId(AppConfig.adsInterstitial);
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Plays the tap sound only when isSoundEnabled is true in PrefsHelper; a flag that was never
     * set reads as off.
     */
    public void playTapSound() {
        if (prefsHelper.getBoolean("isSoundEnabled")) {
            tapSound.start();
        }
    }

    /**
     * Shows a long toast near the bottom, 30 px up, using a custom layout with the message in
     * txt_msg.
     */
    public void showToast(String message) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_view, findViewById(R.id.toast_layout));
        TextView txtMsg = layout.findViewById(R.id.txt_msg);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 30);
        toast.setDuration(Toast.LENGTH_LONG);
        txtMsg.setText(message);
        toast.setView(layout);
        toast.show();
    }
}
