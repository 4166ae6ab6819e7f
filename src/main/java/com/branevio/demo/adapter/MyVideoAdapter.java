/*
 * Binds a caller-owned list of file paths to rows, each showing the file's own name and a Glide
 * thumbnail loaded straight from that file. A tap first plays the shared tap sound if the
 * "isSoundEnabled" preference is on, then starts SSFFGGDH with the row's path under the "url"
 * extra. The list is kept by reference, not copied, so the owner changes it and then calls refresh
 * to rebind every row.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.InterstitialAd;
import com.branevio.demo.SSFFGGDH;
import com.branevio.demo.utils.PrefsHelper;
import com.vizo.photovideomaker.videostatusmaker.R;

import java.io.File;
import java.util.List;

/**
 * The rendered videos of "My Video", in the order of the list it is given; a tap opens the share
 * screen on that file. Interstitials are not shown from this list.
 */
public class MyVideoAdapter extends RecyclerView.Adapter<MyVideoAdapter.VideoHolder> {
    private final Context context;
    /**
     * Row count and order follow this list exactly; changes made by its owner show only after
     * refresh or another notify call.
     */
    private final List<String> videoPaths;
    /**
     * Shared player that is only started here, never prepared, stopped or released, so its owner
     * handles its lifecycle.
     */
    private final MediaPlayer tapSound;
    private final PrefsHelper prefs;

    public MyVideoAdapter(Context context, List<String> videoPaths, com.google.android.gms.ads.InterstitialAd interstitialAd,
                          InterstitialAd fbInterstitial, MediaPlayer tapSound, PrefsHelper prefs) {
        this.context = context;
        this.videoPaths = videoPaths;
        this.tapSound = tapSound;
        this.prefs = prefs;
    }

    /** Shows the current content of the list. */
    public void refresh() {
        // Full rebind with no per-item diff, so every visible row reloads its name and thumbnail.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.row_my_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        final String path = videoPaths.get(position);
        // Only the last path segment is shown; for example a path ending in "/Vizo_200.mp4" shows
        // as "Vizo_200.mp4".
        holder.txtName.setText(new File(path).getName());
        Glide.with(context).load(new File(path)).into(holder.ivThumb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PrefsHelper returns false for a missing key, so no sound plays until the switch
                // has been turned on.
                if (prefs.getBoolean("isSoundEnabled")) {
                    tapSound.start();
                }
                // path is captured per bind, so a recycled row always opens the path it was last
                // bound to.
                context.startActivity(new Intent(context, SSFFGGDH.class).putExtra("url", path));
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoPaths.size();
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        final ImageView ivThumb;
        final TextView txtName;

        VideoHolder(View view) {
            super(view);
            ivThumb = view.findViewById(R.id.iv_thumb);
            txtName = view.findViewById(R.id.txt_name);
        }
    }
}
