/*
 * Lists the files of an app folder under FileStorage's root in a two-column grid, in reverse path
 * order, with a banner ad and an empty-state view. onCreate binds the views and calls setupViews,
 * which attaches the adapter to the shared videoPaths list and starts LoadVideosTask. The task
 * reads the folder off the main thread, then on the main thread sorts the result, replaces
 * videoPaths, refreshes the adapter and switches between rlData and llErrorInfo. The inherited
 * progress dialog is shown for the duration of the task.
 */
package com.branevio.demo;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.branevio.demo.adapter.MyVideoAdapter;
import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.branevio.demo.AKGLDBV.storage.FileStorage;
import com.vizo.photovideomaker.videostatusmaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyVideosActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_mycreation)
    RecyclerView rvMycreation;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shared by reference with the adapter; onPostExecute only clears and refills it, so the
     * adapter keeps seeing the same list object.
     */
    public ArrayList<String> videoPaths = new ArrayList<>();
    private MyVideoAdapter adapter;
    @BindView(R.id.rl_data)
    public RelativeLayout rlData;
    @BindView(R.id.img_Error)
    ImageView imgError;
    @BindView(R.id.ll_errorInfo)
    public LinearLayout llErrorInfo;

    private AdView adView;

    private void loadBannerAd() {
        View adMobView = findViewById(R.id.adMobView);
        adView = new AdView(this);
        AdSize adSize = getAdSize(adMobView);
        adView.setAdSize(adSize);
        adView.setAdUnitId(AppConfig.adsBanner);
        ((RelativeLayout) adMobView).addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bvndnd);
        ButterKnife.bind(this);
        setupViews();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        playTapSound();
        onBackPressed();
    }

    private void setupViews() {
        loadBannerAd();
        txtTitle.setText("My Video");
        adapter = new MyVideoAdapter(this, videoPaths, interstitialAd, fbInterstitial, tapSound, prefsHelper);
        rvMycreation.setLayoutManager(new GridLayoutManager(this, 2));
        // Tells RecyclerView that changes to the items never change its own size, so it can skip
        // some layout passes.
        rvMycreation.setHasFixedSize(true);
        rvMycreation.setAdapter(adapter);
        // This first refresh shows the still-empty list before any files are loaded.
        adapter.refresh();
        // The task is a non-static inner class, so it holds a reference to the activity until it
        // completes.
        new LoadVideosTask().execute(new Void[0]);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private class LoadVideosTask extends AsyncTask<Void, Void, List<String>> {

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected List<String> doInBackground(Void... params) {
            List<String> paths = new ArrayList<>();
            // The folder is the storage root plus the folder_name_two string, so a root of /x
            // gives /x/ followed by that name.
            File folder = new File(FileStorage.getRootPath() + "/" + getResources().getString(R.string.folder_name_two));
            if (folder.exists()) {
                // listFiles returns null on an I/O error or for a non-directory, which is treated
                // as empty; every entry is added, including subfolders, with no extension filter.
                File[] files = folder.listFiles();
                if (files != null) {
                    for (File child : files) {
                        paths.add(child.getAbsolutePath());
                    }
                }
            }
            return paths;
        }

        @Override
        protected void onPostExecute(List<String> list) {
            super.onPostExecute(list);
            progressDialog.dismiss();
            // Sorting then reversing gives descending path order, so .../b.mp4 comes before
            // .../a.mp4.
            Collections.sort(list);
            Collections.reverse(list);
            videoPaths.clear();
            videoPaths.addAll(list);
            adapter.refresh();
            // An empty result hides the data area and shows the error info instead.
            if (videoPaths.size() > 0) {
                llErrorInfo.setVisibility(View.GONE);
                rlData.setVisibility(View.VISIBLE);
                return;
            }
            rlData.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
