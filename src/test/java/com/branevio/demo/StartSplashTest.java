/*
 * Checks app start-up, the splash screen and the app-open ad under Robolectric. It covers the
 * application object and its open-ad manager, and the splash reading settings from the local
 * backend before moving to SSNMSSEE after a delay. It also covers the offline error panel with its
 * retry, and when AppOpenManager shows or reloads an ad. setOnline switches network state through
 * the shadow ConnectivityManager, and waitFor idles the main looper in real-time rounds because
 * settings arrive from other threads. The ad test reads AppOpenManager's private loadCallback and
 * loadTime by reflection and feeds it TestAd objects that only record show calls.
 */
package com.branevio.demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;


import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import backend.BackendServer;

/** App start, splash, app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class StartSplashTest {

    /**
     * The condition is checked before any idling, then for up to 500 rounds of idle plus a 20 ms
     * sleep, about 10 s of real time. idle runs only tasks already due and does not move the
     * clock, so the splash's delayed navigation cannot fire while this waits.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean met = done.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            met = done.getAsBoolean();
        }
        assertTrue(met);

    }

    /**
     * Offline means no active network at all, not a network that is present but disconnected.
     */
    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void appStartRegistersOpenAdManagerAndReadsPrefs() {
        SSWERT app = (SSWERT) RuntimeEnvironment.getApplication();
        assertSame(app, SSWERT.getInstance());
        assertNotNull(SSWERT.appOpenManager);
        // The value is committed to PhotoStampPref before initPrefs, so AppPrefs must see it
        // afterwards.
        app.getSharedPreferences("PhotoStampPref", Context.MODE_PRIVATE).edit().putBoolean("is_tip", true).commit();
        AppPrefs.getInstance().initPrefs();
        assertTrue(AppPrefs.getInstance().getBoolean("is_tip"));
    }

    @Test
    public void splashOnlineFillsSettingsAndOpensMenuAfterDelay() throws Exception {
        BackendServer.start();
        // Clearing baseUrl makes the wait below end only once the splash has written the settings
        // it fetched.
        AppConfig.baseUrl = null;
        SSNMVBC splash = Robolectric.buildActivity(SSNMVBC.class).setup().get();
        waitFor(() -> AppConfig.baseUrl != null);
        // The settings are in but the delay has not run, so nothing may have started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Each expected value is what the server's settings JSON sends under base_url, base_tiktok
        // and adsOpen.
        assertEquals("http://127.0.0.1:8089/api/", AppConfig.baseUrl);
        assertEquals("http://127.0.0.1:8089/tiktok/", AppConfig.baseTiktok);
        assertEquals("local-open", AppOpenManager.adUnitId);
        assertEquals(View.VISIBLE, splash.llInfo.getVisibility());
        // 1500 ms of looper time covers the splash's delay, after which it starts the menu and
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(SSNMSSEE.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftDuringTheDelayOpensTheMenuOnReturn() throws Exception {
        BackendServer.start();
        AppConfig.baseUrl = null;
        ActivityController<SSNMVBC> controller = Robolectric.buildActivity(SSNMVBC.class).setup();
        waitFor(() -> AppConfig.baseUrl != null);
        // Navigation must not happen while the screen is stopped. After restart it waits a fresh
        // 1500 ms before it opens the menu.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(SSNMSSEE.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashOfflineShowsErrorPanelAndTryAgainChecksAgain() throws Exception {
        setOnline(false);
        SSNMVBC splash = Robolectric.buildActivity(SSNMVBC.class).setup().get();
        assertEquals(View.VISIBLE, splash.llErrorInfo.getVisibility());
        // Offline, the error panel replaces the content view, and a retry while still offline
        // leaves the panel up.
        assertEquals(View.GONE, splash.flView.getVisibility());
        splash.txtErrorAction.performClick();
        assertEquals(View.VISIBLE, splash.llErrorInfo.getVisibility());
        // Online again but the settings server is down: the read is cancelled, so the panel stays.
        BackendServer.stop();
        setOnline(true);
        splash.txtErrorAction.performClick();
        // The retry shows the content view while it tries to read the settings, and the error
        // panel returns once that read fails.
        assertEquals(View.VISIBLE, splash.flView.getVisibility());
        waitFor(() -> splash.llErrorInfo.getVisibility() == View.VISIBLE);
        // With the server back, the same retry gets the settings and reaches the info panel.
        BackendServer.start();
        splash.txtErrorAction.performClick();
        waitFor(() -> splash.llInfo.getVisibility() == View.VISIBLE);

    }

    /** An AppOpenAd that records its show() calls. */
    static class TestAd extends AppOpenAd {
        /**
         * The callback passed to show is kept so the test can report the ad being shown and
         * dismissed.
         */
        FullScreenContentCallback callback;
        Activity shownOn;
        int shown;

        @Override
        public void show(Activity activity, FullScreenContentCallback callback) {
            this.callback = callback;
            shownOn = activity;
            shown++;
        }
    }

    /**
     * Looks the field up on AppOpenManager itself, so a renamed field makes the test throw
     * NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = AppOpenManager.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void openAdShownWhenFreshOnStartElseLoaded() throws Exception {
        AppOpenManager manager = SSWERT.appOpenManager;
        // Set directly because no splash ran in this test to copy the ad unit from the settings.
        AppOpenManager.adUnitId = "local-open";
        // The process lifecycle's initializer, which a device runs at start and Robolectric does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Once an activity is built, the manager must hold a load callback, and that activity is
        // the one the ad is later shown on.
        Activity shown = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        Object firstLoad = field(manager, "loadCallback");
        assertNotNull(firstLoad);
        // No ad arrives on its own, so the manager stays empty until the test calls the load
        // callback by hand.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isAdAvailable());

        TestAd ad = new TestAd();
        ((AppOpenAd.AppOpenAdLoadCallback) firstLoad).onAppOpenAdLoaded(ad);
        assertTrue(manager.isAdAvailable());
        // The adapter delivers ON_START to the manager as the process lifecycle would when the app
        // comes to the foreground.
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(manager);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, null);
        assertEquals(1, ad.shown);
        assertSame(shown, ad.shownOn);
        // Showing an ad must not start another load, so the callback is still the first one.
        assertSame(firstLoad, field(manager, "loadCallback"));
        ad.callback.onAdShowedFullScreenContent();
        // Dismissal clears the ad and starts a new load, which shows up as a different callback
        // object.
        ad.callback.onAdDismissedFullScreenContent();
        assertFalse(manager.isAdAvailable());
        Object reload = field(manager, "loadCallback");
        assertNotSame(firstLoad, reload);

        // An ad loaded more than 4 hours ago is not shown; a new one is loaded instead.
        TestAd old = new TestAd();
        ((AppOpenAd.AppOpenAdLoadCallback) reload).onAppOpenAdLoaded(old);
        Field loadTime = AppOpenManager.class.getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        // Moving loadTime 5 hours back puts the ad past the 4-hour limit, so ON_START must skip
        // show and request a fresh load.
        loadTime.setLong(manager, System.currentTimeMillis() - 5 * 3600000L);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, null);
        assertEquals(0, old.shown);
        assertNotSame(reload, field(manager, "loadCallback"));
    }
}
