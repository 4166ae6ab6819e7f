/*
 * A RecyclerView adapter that shows one video row per FeedItem and lets each row download its
 * video and then share it. onCreateViewHolder inflates the row and binds its views, and
 * onBindViewHolder fills them and attaches the download click handler. The handler checks
 * connectivity and builds the target folder and file. It then starts a PRDownloader request whose
 * listeners swap the download icon for a progress ring and back. On completion it opens a share
 * chooser unless the host activity is finishing.
 */
package com.branevio.demo;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.branevio.demo.cn.jzvd.JZVideoPlayerStandard;
import com.branevio.demo.models.feed.FeedItem;
import com.branevio.demo.AKGLDBV.storage.FileStorage;
import com.vizo.photovideomaker.videostatusmaker.R;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;

import java.io.File;
import java.util.List;
import java.util.Random;

public class StatusVideoAdapter extends RecyclerView.Adapter<StatusVideoAdapter.MyViewHolder> {
    private Context context;
    private List<FeedItem> statusList;
    /**
     * Returned for every position, so all rows share one view type; callers can change it through
     * this public field.
     */
    public int itemViewType = 0;
    /**
     * Both are reassigned on each download click; each completion callback reads its own file.
     */
    private File savedFolder;
    private File savedFile;

    public StatusVideoAdapter(Context context, List<FeedItem> statusList) {
        this.statusList = statusList;
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        // A null active network means no connection; a network that is still connecting counts as
        // available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Final so that the click listener downloads the item bound at this time.
        final FeedItem item = this.statusList.get(position);
        Random rand = new Random();
        // An exception while filling the row is printed and skipped, so the click handler below is
        // still attached.
        try {
            holder.videoPlayer.setUp(item.videoUrl, 0, "tiktok video");
            com.bumptech.glide.Glide.with(this.context).load(item.thumbnailUrl).into(holder.videoPlayer.thumbImageView);
            com.bumptech.glide.Glide.with(this.context).load(item.profileImageUrl).into(holder.imgProfile);
            holder.txtName.setText(item.name);
            // A random count from 1 to 100 followed by k: nextInt(100) gives 0 to 99, so a draw of
            // 41 shows "42k", and a new value appears each time the row is bound again.
            holder.txtDuration.setText(Integer.toString(rand.nextInt(100) + 1) + "k");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each bind replaces the listener, so a recycled row's icon downloads the item it now
        // shows.
        holder.imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StatusVideoAdapter.this.isNetworkAvailable()) {
                    // The folder path is the storage base directory plus the name from the
                    // folder_saved_name string.
                    StatusVideoAdapter.this.savedFolder = new File(FileStorage.getBaseDirectory() + "/" + StatusVideoAdapter.this.context.getResources().getString(R.string.folder_saved_name) + "/");
                    if (!StatusVideoAdapter.this.savedFolder.exists()) {
                        // mkdir creates only the last level of the path, so this relies on the
                        // base directory already existing.
                        StatusVideoAdapter.this.savedFolder.mkdir();
                    }
                    // Takes the text after the last '/', e.g. ".../clips/abc.mp4" gives
                    // "abc.mp4"; with no slash, lastIndexOf is -1 and the whole URL is used.
                    String fileName = item.videoUrl.substring(item.videoUrl.toString().lastIndexOf('/') + 1);
                    StatusVideoAdapter.this.savedFile = new File(String.valueOf(StatusVideoAdapter.this.savedFolder) + "/" + fileName);
                    // Kept for this download's callback, since another click replaces the field.
                    final File downloadedFile = StatusVideoAdapter.this.savedFile;
                    // The downloader writes to the folder under fileName, which is the same path
                    // as downloadedFile, the file that the completion handler shares.
                    DownloadRequest downloadTask = PRDownloader.download(item.videoUrl, String.valueOf(StatusVideoAdapter.this.savedFolder), fileName).build();
                    downloadTask.setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {
                            // The icon is hidden while the ring is shown, so the row offers no
                            // second download during this one.
                            holder.imgDownload.setVisibility(View.GONE);
                            holder.cvProgressShare.setVisibility(View.VISIBLE);
                        }
                    });
                    downloadTask.setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {
                        }
                    });
                    downloadTask.setOnCancelListener(new OnCancelListener() {
                    });
                    downloadTask.setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(com.downloader.Progress progress) {
                            // Multiplies by 100L before dividing to stay in long integer math,
                            // e.g. 2,500,000 of 10,000,000 bytes gives 25.
                            int prog = (int) ((progress.currentBytes * 100L) / progress.totalBytes);
                            // The ring uses a 0 to 100 scale, matching the percentage computed
                            // above.
                            holder.cvProgressShare.setProgress(prog, 100.0d);
                        }
                    });
                    downloadTask.start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // Restores the icon before sharing, the same way the error path does.
                            holder.cvProgressShare.setVisibility(View.GONE);
                            holder.imgDownload.setVisibility(View.VISIBLE);
                            // The context must be an SSWEKLKNM or this cast throws;
                            // no share starts once it is finishing.
                            if (((SSWEKLKNM) StatusVideoAdapter.this.context).isFinishing()) {
                                return;
                            }
                            try {
                                Uri uri = null;
                                // From API 23 the file is shared as a FileProvider uri whose
                                // authority is the package name plus ".provider", which must match
                                // a declared provider; older versions pass a file uri.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // The authority must match the provider declared for this
                                    // package, or getUriForFile throws and the catch below prints
                                    // it.
                                    uri = FileProvider.getUriForFile(StatusVideoAdapter.this.context, StatusVideoAdapter.this.context.getPackageName() + ".provider", new File(downloadedFile.getAbsolutePath()));
                                } else {
                                    uri = Uri.fromFile(downloadedFile);
                                }
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("*/*");
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                // The chooser shows the app list with this title on every share
                                // instead of using a remembered default.
                                StatusVideoAdapter.this.context.startActivity(Intent.createChooser(intent, "Share Status using"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // On error the ring is hidden and the icon comes back, so the user can
                            // tap it again.
                            holder.cvProgressShare.setVisibility(View.GONE);
                            holder.imgDownload.setVisibility(View.VISIBLE);
                        }
                    });
                    // Skips the no-connection toast below.
                    return;
                }
                Toast.makeText(StatusVideoAdapter.this.context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_list_item, viewGroup, false);
        return new MyViewHolder(this, itemView, viewType);
    }

    @Override
    public int getItemCount() {
        // Reads the list that was passed in, so changes to it show only after a notify call on
        // this adapter.
        return this.statusList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.itemViewType;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_progress_share)
        CircularProgressIndicator cvProgressShare;

        @BindView(R.id.img_download)
        ImageView imgDownload;

        @BindView(R.id.imgProfile)
        RoundedImageView imgProfile;

        @BindView(R.id.txt_duration)
        TextView txtDuration;

        @BindView(R.id.txt_name)
        TextView txtName;

        @BindView(R.id.videoPlayer)
        JZVideoPlayerStandard videoPlayer;

        public MyViewHolder(StatusVideoAdapter statusVideoAdapter, View view, int viewType) {
            super(view);
            // Binding in the constructor fills the annotated fields once for each created row, not
            // on each bind.
            ButterKnife.bind(this, view);
        }
    }
}
