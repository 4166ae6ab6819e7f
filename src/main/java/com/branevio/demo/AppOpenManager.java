package com.branevio.demo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.h_2;
import androidx.lifecycle.p;
import androidx.lifecycle.q;

import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.l_2;
import com.google.android.gms.ads.n;
import com.google.android.gms.ads.w.a;

import java.util.Date;

/**
 * Loads an app open ad and shows it when the app comes to the foreground.
 */
public class AppOpenManager implements h_2, Application.ActivityLifecycleCallbacks {
    public static String adUnitId;
    private final MyApplication application;
    private a appOpenAd = null;
    private a.a_2 loadCallback;
    private Activity currentActivity;
    /**
     * Static, so the flag is shared by every AppOpenManager instance; it is set only in the
     * content callback's c() and cleared in a().
     */
    private static boolean isShowingAd = false;
    private long loadTime = 0;

    public AppOpenManager(MyApplication application) {
            this.application = application;
            this.application.registerActivityLifecycleCallbacks(this);
            q.h().getLifecycle().a(this);
        }

    @p(androidx.lifecycle.e_2.b_2.ON_START)
    public void onStart() {
        // Nothing happens on foreground until adUnitId is assigned.
        if (adUnitId != null) {
            showAdIfAvailable();
            Log.d("AppOpenManager", "onStart");
        }
    }

    public void loadAd() {

        // Keeps a fresh cached ad instead of replacing it with a new load.
        if (isAdAvailable()) {
            return;
        }

        // On failure the callback only delegates, so appOpenAd stays null and the next
        // showAdIfAvailable call starts another load.
        loadCallback = new a.a_2() {

            @Override
            public void b(n loadAdError) {
                super.b(loadAdError);
            }

            @Override
            public void c(a ad) {
                super.c(ad);

                appOpenAd = ad;
                // Wall-clock millis read by wasLoadedWithinHours to expire the cached ad.
                loadTime = (new Date()).getTime();

            }
        };

        e_2 request = buildAdRequest();
        a.a(application, adUnitId, request, 1, loadCallback);

    }


    private e_2 buildAdRequest() {
        return new e_2.a().d();
    }


    /**
     * For numHour 4 the limit is 3,600,000 * 4 = 14,400,000 ms, so an ad loaded 5 hours ago counts
     * as stale.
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

        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            l_2 fullScreenContentCallback = new l_2() {
                @Override
                public void a() {

                    // Clear the ad before loadAd, because loadAd returns early while isAdAvailable
                    // is still true.
                    appOpenAd = null;
                    isShowingAd = false;
                    loadAd();
                }

                @Override
                public void b(com.google.android.gms.ads.a adError) {
                }

                @Override
                public void c() {
                    isShowingAd = true;
                }
            };
            // currentActivity is the last started or resumed activity and becomes null after any
            // onActivityDestroyed.
            appOpenAd.b(currentActivity, fullScreenContentCallback);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // A missing or expired ad starts a load so a later foreground can show it.
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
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
        // Cleared when any activity is destroyed, not only the current one.
        currentActivity = null;
    }
}
