/*
 * Strip of chosen images that reads its size and items from the list SSWERT.getSelectedImages
 * returned when the adapter was built. A tap removes the tapped position through SSWERT, rebinds
 * every row, then passes the removed item to the listener if one is set.
 */
package com.branevio.demo.AWQEEOI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branevio.demo.SSWERT;
import com.branevio.demo.listener.OnItemClickListener;
import com.branevio.demo.model.MediaItem;
import com.vizo.photovideomaker.videostatusmaker.R;

import java.io.File;
import java.util.List;

/**
 * The picker's strip of selected images (SSWERT's selection); a tap removes that entry.
 */
public class SelectedImagesAdapter extends RecyclerView.Adapter<SelectedImagesAdapter.SelectedHolder> {
    private final Context context;
    /**
     * Fetched once at construction; the final field keeps that same list for the adapter's life.
     */
    private final List<MediaItem> selected = SSWERT.getInstance().getSelectedImages();
    private OnItemClickListener<Object> listener;

    public SelectedImagesAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener<Object> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SelectedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectedHolder(LayoutInflater.from(context).inflate(R.layout.row_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedHolder holder, final int position) {
        final MediaItem item = selected.get(position);
        Glide.with(context).load(new File(item.path)).into(holder.ivPhoto);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the index captured at bind time. The full refresh that follows
                // rebinds each row, so every click handler gets its new position. After removing
                // index 1 of [a, b, c], c rebinds as 1.
                SSWERT.getInstance().removeSelectedAt(position);
                notifyDataSetChanged();
                if (listener != null) {
                    // item was taken before the removal, so the listener still receives the
                    // removed image.
                    listener.onItemClick(v, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return selected.size();
    }

    static class SelectedHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;

        SelectedHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.iv_photo);
        }
    }
}
