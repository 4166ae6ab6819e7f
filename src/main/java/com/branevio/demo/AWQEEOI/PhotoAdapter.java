/*
 * Photo grid of one folder: directoryIndex picks which entry of the shared folder list is shown,
 * and after changing it the caller must notify the adapter. Each cell shows the image and a badge
 * with the item's selectCount. A tap adds the item to SSWERT's selection, rebinds every cell so
 * badges are read again, and then tells the listener if one is set.
 */
package com.branevio.demo.AWQEEOI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.branevio.demo.SSWERT;
import com.branevio.demo.listener.OnItemClickListener;
import com.branevio.demo.model.MediaDirectory;
import com.branevio.demo.model.MediaItem;
import com.vizo.photovideomaker.videostatusmaker.R;

import java.io.File;
import java.util.List;

/**
 * The picker's photo grid: the images of the folder at directoryIndex. A tap adds the image to
 * SSWERT's selection; the badge shows how often an image is selected.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {
    /**
     * Must be a valid index into directories, or getItemCount and binding throw.
     */
    public int directoryIndex = 0;

    private final Context context;
    private final RequestManager requestManager;
    private final List<MediaDirectory> directories;
    /**
     * May stay null; a tap then only updates the selection.
     */
    private OnItemClickListener<Object> listener;

    public PhotoAdapter(Context context, RequestManager requestManager, List<MediaDirectory> directories) {
        this.context = context;
        this.requestManager = requestManager;
        this.directories = directories;
    }

    public void setOnItemClickListener(OnItemClickListener<Object> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.row_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        final MediaItem item = directories.get(directoryIndex).getMedias().get(position);
        requestManager.load(new File(item.path)).into(holder.ivPhoto);
        // The badge is hidden while selectCount is 0.
        holder.txtCount.setText(String.valueOf(item.selectCount));
        holder.txtCount.setVisibility(item.selectCount > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SSWERT.getInstance().addSelectedImage(item);
                // selectCount is read only at bind time, so cells must rebind to show the new
                // count.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(v, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        MediaDirectory directory = directories.get(directoryIndex);
        // A null folder entry counts as zero photos.
        return directory == null ? 0 : directory.getMedias().size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;
        final TextView txtCount;

        PhotoHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.iv_photo);
            txtCount = view.findViewById(R.id.txt_count);
        }
    }
}
