/*
 * The ad is cached in one field and offered each time the whole process returns to the foreground.
 * The constructor registers the same instance twice. As an activity lifecycle callback it tracks
 * the activity to show on. As a process lifecycle observer its ON_START triggers
 * showAdIfAvailable(). That method either shows the cached ad or, when none is usable, calls
 * loadAd(); after an ad is dismissed the cache is cleared and a new load starts. Nothing happens
 * on start until the static adUnitId is set, and a cached ad stays usable for four hours after it
 * loads.
 */
package com.branevio.demo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Loads an app open ad and shows it when the app comes to the foreground.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Shared by all instances and read by onStart and loadAd; while it is null, onStart neither
     * shows nor loads.
     */
    public static String adUnitId;
    private final SSWERT application;
    /**
     * Set by the load callback and cleared on dismissal; a non-null value alone is not enough to
     * show it, since isAdAvailable also checks its age.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Updated when any activity starts or resumes and set to null when any activity is destroyed,
     * so after a destroy it stays null until another activity starts or resumes.
     */
    private Activity currentActivity;
    /**
     * Static, so the flag is shared by every AppOpenManager instance; it is set only in the
     * content callback's onAdShowedFullScreenContent() and cleared in onAdDismissedFullScreenContent().
     */
    private static boolean isShowingAd = false;
    /**
     * Epoch milliseconds at which the cached ad finished loading, compared with the current time
     * by wasLoadedWithinHours().
     */
    private long loadTime = 0;

    public AppOpenManager(SSWERT application) {
            this.application = application;
            // Registered here, so currentActivity only follows activities that start or resume
            // after this manager is built.
            this.application.registerActivityLifecycleCallbacks(this);
            // Process-level ON_START fires when the app as a whole comes to the foreground, not on
            // each switch between its activities.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    public void onStart() {
        // Skips both showing and loading until an ad unit id is configured.
        if (adUnitId != null) {
            showAdIfAvailable();
            Log.d("AppOpenManager", "onStart");
        }
    }

    public void loadAd() {

        // Keeps a fresh cached ad instead of replacing it; an expired one falls through and is
        // reloaded.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                super.onAppOpenAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAppOpenAdLoaded(AppOpenAd ad) {
                super.onAppOpenAdLoaded(ad);

                // Replaces any earlier ad and restarts its four-hour age window.
                appOpenAd = ad;
                loadTime = (new Date()).getTime();

            }
        };

        // Asynchronous: appOpenAd stays unchanged until onAppOpenAdLoaded runs, and a failed load
        // leaves the cache as it was.
        AppOpenAd.load(application, adUnitId, buildAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

    }


    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }


    /**
     * Strict age check: numHour 4 gives a limit of 14,400,000 ms, so an ad loaded 3 hours
     * (10,800,000 ms) ago passes and one loaded exactly 4 hours ago does not.
     */
    private boolean wasLoadedWithinHours(long numHour) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHour));
    }


    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadedWithinHours(4);
    }


    public void showAdIfAvailable() {

        // An ad already on screen, or a missing or stale ad, leads to the else branch, which asks
        // for a new load.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {

                    // Clearing the reference makes isAdAvailable false, so the loadAd() below
                    // fetches a new ad instead of returning early.
                    appOpenAd = null;
                    isShowingAd = false;
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                }
            };
            appOpenAd.show(currentActivity, fullScreenContentCallback);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both start and resume record the activity, so the ad appears over whichever activity
        // most recently came forward.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared no matter which activity was destroyed.
        currentActivity = null;
    }
}
