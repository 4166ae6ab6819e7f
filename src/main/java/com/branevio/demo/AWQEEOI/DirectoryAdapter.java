/*
 * Folder rows of the picker. getItemViewType tells a folder from a null entry, and
 * onCreateViewHolder gives a null entry a zero-height bare View instead of the inflated row. A
 * folder row shows the name, the image count and the first image as its cover through Glide. A tap
 * hands the row's position to the OnDirectoryClickListener.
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

import com.bumptech.glide.Glide;
import com.branevio.demo.listener.OnDirectoryClickListener;
import com.branevio.demo.model.MediaDirectory;
import com.vizo.photovideomaker.videostatusmaker.R;

import java.io.File;
import java.util.List;

/**
 * The picker's folder list. A null entry is an ad slot with no ad: an empty row without clicks.
 */
public class DirectoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes; TYPE_EMPTY marks null entries.
     */
    private static final int TYPE_FOLDER = 0;
    private static final int TYPE_EMPTY = 1;

    private final Context context;
    private final List<MediaDirectory> directories;
    private final OnDirectoryClickListener listener;

    public DirectoryAdapter(Context context, List<MediaDirectory> directories, OnDirectoryClickListener listener) {
        this.context = context;
        this.directories = directories;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return directories.get(position) == null ? TYPE_EMPTY : TYPE_FOLDER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View empty = new View(context);
            // Height 0 makes the slot take no room in the list.
            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            // RecyclerView.ViewHolder is abstract, so the bare view needs an empty anonymous
            // subclass.
            return new RecyclerView.ViewHolder(empty) {
            };
        }
        return new FolderHolder(LayoutInflater.from(context).inflate(R.layout.row_directory, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MediaDirectory directory = directories.get(position);
        // Null entries bind nothing; their holder is not a FolderHolder, so the cast below would
        // throw.
        if (directory == null) {
            return;
        }
        FolderHolder folder = (FolderHolder) holder;
        folder.txtName.setText(directory.getName());
        folder.txtCount.setText(String.valueOf(directory.getMedias().size()));
        // An empty folder skips the cover load. When the list comes from ImagePicker, item 0 is
        // the folder's newest image.
        if (!directory.getMedias().isEmpty()) {
            Glide.with(context).load(new File(directory.getMedias().get(0).path)).into(folder.ivCover);
        }
        folder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position bound to this row, an index into the same list the listener was
                // given.
                listener.onDirectoryClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return directories.size();
    }

    static class FolderHolder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final TextView txtName;
        final TextView txtCount;

        FolderHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            txtName = view.findViewById(R.id.txt_name);
            txtCount = view.findViewById(R.id.txt_count);
        }
    }
}
