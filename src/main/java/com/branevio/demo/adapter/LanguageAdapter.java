/*
 * Language tiles. Binding colours each tile from the item's colour string and loads its image
 * through the shared RequestManager. A tap may play the tap sound, stores the language under
 * KEY_LANGUAGE, where AnalyticsHelper.logEvent later reads it, then opens SSWEKLKNM. If an AdMob
 * interstitial is loaded, the feed opens only after that ad closes. Otherwise a loaded Facebook
 * interstitial is shown, or none at all.
 */
package com.branevio.demo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.branevio.demo.SSWEKLKNM;
import com.branevio.demo.model.LanguageItem;
import com.branevio.demo.utils.PrefsHelper;
import com.vizo.photovideomaker.videostatusmaker.R;

import java.util.List;

/**
 * Language tiles. A tap stores the tile's language and opens the feed, after an interstitial when
 * one is loaded.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    private final List<LanguageItem> languages;
    private final Activity activity;
    private final PrefsHelper prefsHelper;
    private final RequestManager glide;
    private final InterstitialAd interstitialAd;
    private final com.facebook.ads.InterstitialAd fbInterstitial;
    private final MediaPlayer tapSound;

    public LanguageAdapter(List<LanguageItem> languages, Activity activity, PrefsHelper prefsHelper, RequestManager glide,
                           InterstitialAd interstitialAd, com.facebook.ads.InterstitialAd fbInterstitial, MediaPlayer tapSound) {
        this.languages = languages;
        this.activity = activity;
        this.prefsHelper = prefsHelper;
        this.glide = glide;
        this.interstitialAd = interstitialAd;
        this.fbInterstitial = fbInterstitial;
        this.tapSound = tapSound;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final LanguageItem item = languages.get(position);
        // Color.parseColor throws IllegalArgumentException on a string it can't read, so
        // item.color must be a valid colour such as "#RRGGBB".
        holder.itemView.setBackgroundColor(Color.parseColor(item.color));
        holder.txtLanguage.setText(item.name);
        glide.load(item.imageRes).into(holder.imgLanguage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays only when a player was passed and the "isSoundEnabled" preference, the key
                // the menu switch writes, is on.
                if (tapSound != null && prefsHelper.getBoolean("isSoundEnabled")) {
                    tapSound.start();
                }
                // Stored before any ad, so the feed reads the new language whichever way it opens.
                prefsHelper.setString(PrefsHelper.KEY_LANGUAGE, item.language);
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    // The listener is set at tap time, so closing the ad opens the feed; the
                    // return skips the direct open below, so only one feed screen starts.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            openFeed();
                        }
                    });
                    interstitialAd.show();
                    return;
                }
                // This ad is shown and openFeed runs straight after show, without waiting for it
                // to close; with neither ad loaded, the feed opens at once.
                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    fbInterstitial.show();
                }
                openFeed();
            }
        });
    }

    private void openFeed() {
        // Started from the activity passed in, not from the tile view's context.
        activity.startActivity(new Intent(activity, SSWEKLKNM.class));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView imgLanguage;
        final TextView txtLanguage;

        Holder(View view) {
            super(view);
            imgLanguage = view.findViewById(R.id.img_language);
            txtLanguage = view.findViewById(R.id.txt_language);
        }
    }
}
