/*
 * Binds template entries to rows, turning null entries into a second view type that is an empty
 * view. Each template row shows its title, a Glide thumbnail from AppConfig.baseVideoThumb plus
 * imagePath, and a heart whose state is read from the AdLoader store on every bind. Tapping the
 * heart flips the stored favourite and rebinds the list. Tapping the row shows the interstitial
 * only if it is already loaded, then starts VideoPlayerActivity, or FavoriteVideoActivity when a
 * VideoItemListener was given, with the template as Gson JSON under "videoInfo".
 */
package com.branevio.demo.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.branevio.demo.FavoriteVideoActivity;
import com.branevio.demo.VideoPlayerActivity;
import com.branevio.demo.listener.AdHelper;
import com.branevio.demo.listener.VideoItemListener;
import com.branevio.demo.model.video.CropSettings;
import com.branevio.demo.util.AdLoader;
import com.branevio.demo.utils.PrefsHelper;
import com.vizo.photovideomaker.videostatusmaker.R;

import java.util.List;

/**
 * Template rows: thumbnail, title and a favourite heart. A null entry is an ad slot, shown as an
 * empty row since no ad fills it. A row opens the player, or in the favourites list the saved
 * template's screen.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType picks between these, and both onCreateViewHolder and onBindViewHolder branch
     * on a null entry to match it.
     */
    private static final int TYPE_VIDEO = 0, TYPE_AD = 1;
    /**
     * Kept by reference; a null entry stands for an ad slot.
     */
    private final List<CropSettings> videos;
    private final Context context;
    private final InterstitialAd interstitialAd;
    private final PrefsHelper prefs;
    /**
     * Must already be open, since isSaved and setSaved use the database that AdLoader.open sets.
     */
    private final AdLoader store;
    /**
     * True only when the eight-argument constructor got a non-null listener; the listener itself
     * is not kept.
     */
    private final boolean savedList;
    private final MediaPlayer tapSound;

    public VideoAdapter(List<CropSettings> videos, Context context, InterstitialAd interstitialAd, AdHelper adHelper,
                        PrefsHelper prefs, AdLoader store, MediaPlayer tapSound) {
        // The seven-argument form passes no listener, so its rows open VideoPlayerActivity.
        this(videos, context, interstitialAd, adHelper, prefs, store, null, tapSound);
    }

    public VideoAdapter(List<CropSettings> videos, Context context, InterstitialAd interstitialAd, AdHelper adHelper,
                        PrefsHelper prefs, AdLoader store, VideoItemListener itemListener, MediaPlayer tapSound) {
        this.videos = videos;
        this.context = context;
        this.interstitialAd = interstitialAd;
        this.prefs = prefs;
        this.store = store;
        this.savedList = itemListener != null;
        this.tapSound = tapSound;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: entries [t1, null, t2] give types 0, 1, 0.
        return videos.get(position) == null ? TYPE_AD : TYPE_VIDEO;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            // Nothing is inflated or bound for an ad slot; the empty anonymous subclass is needed
            // because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new View(context)) {
            };
        }
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.row_template, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CropSettings video = videos.get(position);
        if (video == null) {
            // Returning here for ad slots means the cast below is only reached for holders made
            // for TYPE_VIDEO.
            return;
        }
        VideoHolder row = (VideoHolder) holder;
        row.txtTitle.setText(video.title);
        Glide.with(context).load(AppConfig.baseVideoThumb + video.imagePath).into(row.imgThumb);
        // Read fresh from the store on each bind, so a favourite changed from another screen shows
        // after the next rebind.
        row.imgFav.setImageResource(store.isSaved(video) ? R.drawable.ic_fav_on : R.drawable.ic_fav_off);
        row.imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playTapSound();
                // The new state inverts what the store holds now, not the icon, so repeated taps
                // stay in step with the database.
                boolean saved = !store.isSaved(video);
                store.setSaved(video, saved);
                // Only the store changes here; this adapter's list is left as it is, and the
                // rebind redraws every heart.
                notifyDataSetChanged();
            }
        });
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playTapSound();
                // A loaded interstitial is shown and the next screen is started right after it in
                // the same tap.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                Intent intent = new Intent(context, savedList ? FavoriteVideoActivity.class : VideoPlayerActivity.class);
                intent.putExtra("videoInfo", new Gson().toJson(video));
                context.startActivity(intent);
            }
        });
    }

    private void playTapSound() {
        // Shared by both click handlers; a missing preference reads as false, so there is no sound
        // by default.
        if (prefs.getBoolean("isSoundEnabled")) {
            tapSound.start();
        }
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        final ImageView imgThumb, imgFav;
        final TextView txtTitle;

        VideoHolder(View view) {
            super(view);
            imgThumb = view.findViewById(R.id.img_thumb);
            imgFav = view.findViewById(R.id.img_fav);
            txtTitle = view.findViewById(R.id.txt_title);
        }
    }
}
