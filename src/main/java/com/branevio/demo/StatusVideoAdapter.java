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
import com.branevio.demo.g.e.FeedItem;
import com.branevio.demo.utils.file.FileUtils;
import com.vizo.photovideomaker.videostatusmaker.R;

import e.c.b_2;
import e.c.c_2;
import e.c.d_2;
import e.c.e_2;
import e.c.f_2;
import e.c.g_2;

import java.io.File;
import java.util.List;
import java.util.Random;

public class StatusVideoAdapter extends RecyclerView.g_2<StatusVideoAdapter.MyViewHolder> {
    private Context context;
    private List<FeedItem> statusList;
    /**
     * Returned for every position, so all rows share one view type.
     */
    public int itemViewType = 0;
    /**
     * Both are reassigned on each download click and read later by the completion callback.
     */
    private File savedFolder;
    private File savedFile;

    public StatusVideoAdapter(Context context, List<FeedItem> statusList) {
        this.statusList = statusList;
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void k(final MyViewHolder holder, final int position) {
        final FeedItem item = this.statusList.get(position);
        // The shown count is random, not from the item: nextInt(100) of 41 gives "42k", in the
        // range 1k to 100k, and it changes on every bind.
        Random rand = new Random();
        // A failure in any step skips the remaining text setup, but the download listener below is
        // still attached.
        try {
            holder.videoPlayer.N(item.videoUrl, 0, "tiktok video");
            e.a.a.i_2.w(this.context).s(item.thumbnailUrl).n(holder.videoPlayer.F0);
            e.a.a.i_2.w(this.context).s(item.profileImageUrl).n(holder.imgProfile);
            holder.txtName.setText(item.name);
            TextView textView = holder.txtDuration;
            textView.setText(Integer.toString(rand.nextInt(100) + 1) + "k");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        holder.imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StatusVideoAdapter.this.isNetworkAvailable()) {
                    // Folder is the base directory plus the folder_saved_name string; mkdir
                    // creates only the last segment, so its parent must exist.
                    StatusVideoAdapter.this.savedFolder = new File(FileUtils.getBaseDirectory() + "/" + StatusVideoAdapter.this.context.getResources().getString(R.string.folder_saved_name) + "/");
                    if (!StatusVideoAdapter.this.savedFolder.exists()) {
                        StatusVideoAdapter.this.savedFolder.mkdir();
                    }
                    // Takes the text after the last '/' (char 47), e.g. ".../clips/abc.mp4" gives
                    // "abc.mp4"; with no slash, lastIndexOf is -1 and the whole URL is used.
                    String fileName = item.videoUrl.substring(item.videoUrl.toString().lastIndexOf(47) + 1);
                    StatusVideoAdapter.this.savedFile = new File(String.valueOf(StatusVideoAdapter.this.savedFolder) + "/" + fileName);
                    e.c.q.a downloadTask = g_2.a(item.videoUrl, String.valueOf(StatusVideoAdapter.this.savedFolder), fileName).a();
                    // Swaps the download icon for the progress ring; the completion and error
                    // callbacks swap them back.
                    downloadTask.F(new f_2() {
                        @Override
                        public void a() {
                            holder.imgDownload.setVisibility(8);
                            holder.cvProgressShare.setVisibility(0);
                        }
                    });
                    downloadTask.D(new d_2() {
                        @Override
                        public void onPause() {
                        }
                    });
                    downloadTask.C(new b_2() {
                    });
                    downloadTask.E(new e_2() {
                        @Override
                        public void a(e.c.i_2 progress) {
                            // Multiplies by 100L before dividing to stay in long integer math,
                            // e.g. k 2,500,000 of l 10,000,000 gives 25.
                            int prog = (int) ((progress.k * 100L) / progress.l);
                            holder.cvProgressShare.n(prog, 100.0d);
                        }
                    });
                    downloadTask.K(new c_2() {
                        @Override
                        public void a() {
                            holder.cvProgressShare.setVisibility(8);
                            holder.imgDownload.setVisibility(0);
                            // The context must be an ImageSelectionActivity or this cast throws;
                            // no share starts once it is finishing.
                            if (((ImageSelectionActivity) StatusVideoAdapter.this.context).isFinishing()) {
                                return;
                            }
                            try {
                                Uri uri = null;
                                // From API 23 the file is shared as a FileProvider uri whose
                                // authority is the package name plus ".provider", which must match
                                // a declared provider; older versions pass the raw path.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    uri = FileProvider.e(StatusVideoAdapter.this.context, StatusVideoAdapter.this.context.getPackageName() + ".provider", new File(StatusVideoAdapter.this.savedFile.getAbsolutePath()));
                                } else {
                                    uri = Uri.parse(StatusVideoAdapter.this.savedFile.getAbsolutePath());
                                }
                                Intent intent = new Intent("android.intent.action.SEND");
                                intent.setType("*/*");
                                intent.putExtra("android.intent.extra.STREAM", uri);
                                StatusVideoAdapter.this.context.startActivity(Intent.createChooser(intent, "Share Status using"));
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }

                        @Override
                        public void b(e.c.a error) {
                            // On error the icon is restored with no message to the user.
                            holder.cvProgressShare.setVisibility(8);
                            holder.imgDownload.setVisibility(0);
                        }
                    });
                    return;
                }
                // Without a connection nothing is created or downloaded; only the toast is shown.
                Toast.makeText(StatusVideoAdapter.this.context, "No Internet Connection", 0).show();
            }
        });
    }

    @Override
    public MyViewHolder m(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_list_item, viewGroup, false);
        return new MyViewHolder(this, itemView, viewType);
    }

    @Override
    public int c() {
        return this.statusList.size();
    }

    @Override
    public int e(int position) {
        return this.itemViewType;
    }

    public class MyViewHolder extends RecyclerView.d0 {

        @BindView
        CircularProgressIndicator cvProgressShare;

        @BindView
        ImageView imgDownload;

        @BindView
        RoundedImageView imgProfile;

        @BindView
        TextView txtDuration;

        @BindView
        TextView txtName;

        @BindView
        JZVideoPlayerStandard videoPlayer;

        public MyViewHolder(StatusVideoAdapter statusVideoAdapter, View view, int viewType) {
            super(view);
            ButterKnife.b(this, view);
        }
    }
}
