package com.branevio.demo.api;

import android.os.Handler;
import android.os.Looper;

import com.branevio.demo.AQQWWEWIOI.AppConfig;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients on the base URLs the splash loads into AppConfig (each ends with '/'). A client
 * is rebuilt when its base URL has changed since it was made.
 */
public class ApiClient {
    private static Retrofit client;
    private static Retrofit feedClient;

    /** The template API, on AppConfig.baseUrl. */
    public static Retrofit getClient() {
        if (client == null || !client.baseUrl().toString().equals(AppConfig.baseUrl)) {
            client = build(AppConfig.baseUrl);
        }
        return client;
    }

    /** The short-video feed, on AppConfig.baseTiktok. */
    public static Retrofit getInstance() {
        if (feedClient == null || !feedClient.baseUrl().toString().equals(AppConfig.baseTiktok)) {
            feedClient = build(AppConfig.baseTiktok);
        }
        return feedClient;
    }

    /** Call callbacks run on the main thread, as Retrofit does on a device. */
    private static Retrofit build(String baseUrl) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
