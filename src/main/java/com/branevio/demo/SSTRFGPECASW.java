/*
 * Lets the user browse device image folders, pick images into the selection list held by the
 * SSWERT application object, and continue to the next screen. Folders load asynchronously through
 * ImagePicker, and setupPhotoList then builds the folder dropdown and a three-column photo grid
 * over one shared directories list. Clicks in the grid and in the horizontal selected strip each
 * refresh the count and the other list. The Next button leaves for SSREGHCNC in frame mode,
 * possibly after an interstitial. Otherwise it crops the first selected image with UCrop, and a
 * successful crop opens SSDDTPECNMB.
 */
package com.branevio.demo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.branevio.demo.AKGLDBV.storage.FileStorage;
import com.branevio.demo.AMMBNC.ImagePicker;
import com.branevio.demo.AMMBNC.PermissionUtil;
import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.branevio.demo.AQQWWEWIOI.WWZXIYTUEWQ;
import com.branevio.demo.AWQEEOI.DirectoryAdapter;
import com.branevio.demo.AWQEEOI.PhotoAdapter;
import com.branevio.demo.AWQEEOI.SelectedImagesAdapter;
import com.branevio.demo.model.video.CropSettings;
import com.branevio.demo.listener.OnDirectoryClickListener;
import com.branevio.demo.listener.OnItemClickListener;
import com.branevio.demo.model.MediaDirectory;
import com.vizo.photovideomaker.videostatusmaker.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SSTRFGPECASW extends BaseActivity {

    @BindView(R.id.txt_dir)
    TextView txtDir;
    @BindView(R.id.rv_directory)
    RecyclerView rvDirectory;
    @BindView(R.id.rv_photo)
    WWZXIYTUEWQ rvPhoto;
    @BindView(R.id.rv_selected)
    WWZXIYTUEWQ rvSelected;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ic_arrow)
    ImageView icArrow;
    @BindView(R.id.ll_dire)
    LinearLayout llDire;
    @BindView(R.id.txt_next)
    TextView txtNext;
    @BindView(R.id.txt_selected)
    TextView txtSelected;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.ll_loder)
    LinearLayout llLoder;

    /**
     * Glide request manager bound to this activity; the scroll listener pauses and resumes it to
     * throttle thumbnail loading.
     */
    private com.bumptech.glide.RequestManager requestManager;
    private SSWERT app;
    private PhotoAdapter photoAdapter;
    /**
     * Shared by reference with both DirectoryAdapter and PhotoAdapter, and it holds null slots
     * mixed in with real folders, so positions in either adapter index this same list.
     */
    private List<MediaDirectory> directories = new ArrayList<>();
    private DirectoryAdapter directoryAdapter;
    /**
     * Largest vertical scroll step in pixels, per onScrolled callback, that still lets thumbnails
     * load; a faster step pauses Glide.
     */
    private int scrollThreshold = 30;
    private SelectedImagesAdapter selectedAdapter;

    private AdView adView;


    /**
     * Builds the banner at runtime into the adMobView container. adView is the field the onPause,
     * onResume and onDestroy overrides null-check, so they only act on it once this has run.
     */
    private void loadAdView() {

        RelativeLayout adContainerView = findViewById(R.id.adMobView);

        adView = new AdView(this);
        adView.setAdSize(getAdSize(adContainerView));
        adView.setAdUnitId(AppConfig.adsBanner);
        adContainerView.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Template settings parsed from the JSON string extra "videoInfo"; its width and height
     * strings set the crop aspect ratio.
     */
    private CropSettings videoInfo;

    /**
     * Called once from onCreate after ButterKnife has bound the views, because nearly every step
     * here touches a bound view.
     */
    private void initViews() {

        loadAdView();

        // Used only in frame mode: when a loaded fbInterstitial is shown by showAdThenFinish,
        // navigation waits for its dismissal.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Same exit as the direct path in showAdThenFinish: open SSREGHCNC with a fade and
                // finish this screen.
                startActivity(new Intent(SSTRFGPECASW.this, SSREGHCNC.class));
                overridePendingTransition(R.anim.animfadein, R.anim.animfadeout);
                finish();
                fbInterstitial.loadAd(); // Load the next ad
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Interstitial ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged callback
            }
        };


        // Starts loading the interstitial now, so it may already be loaded when Next is tapped.
        fbInterstitial.loadAd(
                fbInterstitial.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build()
        );




        // read the video info passed by the caller
        if (getIntent().getExtras() != null) {
            String videoInfoStr = getIntent().getStringExtra("videoInfo");
            // Gson maps the JSON onto CropSettings.
            videoInfo = new com.google.gson.Gson().fromJson(videoInfoStr, CropSettings.class);
            // the render reads the template's size from here
            AppConfig.videoWidth = videoInfo.width;
            AppConfig.videoHeight = videoInfo.height;
        }
        app = SSWERT.getInstance();
        requestManager = com.bumptech.glide.Glide.with(this);
        // Next button: shrinks to 80% on press, with 50 ms push and release animations, and the
        // listener handles the tap.
        com.thekhaeng.pushdownanim.PushDownAnim animator = com.thekhaeng.pushdownanim.PushDownAnim.setPushDownAnimTo(txtNext);
        animator.setScale(0.8f);
        animator.setDurationPush(50L);
        animator.setDurationRelease(50L);
        animator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playTapSound();
                // Nothing selected: only a toast, and the screen stays open.
                if (app.getSelectedImages().size() == 0) {
                    showToast("Please Select Images");
                } else {

                    // Frame mode skips cropping entirely and just moves on.
                    if (AppConfig.frameMode) {

                        showAdThenFinish();

                    } else {

                        // When interstitialAd.isLoaded() is true, the crop starts from the listener's onAdClosed()
                        // callback instead of right away. The two copies of the crop setup below
                        // must stay identical.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();

                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    // The crop writes userimg.jpg into the template's folder, where
                                    // the render reads it.
                                    String destinationDirectory = FileStorage.getBaseDirectory() + "/" + AppConfig.projectFolder + "/" + AppConfig.fileNameNoExt + "/";

                                    String cropOutputPath = destinationDirectory + "userimg.jpg";
                                    // Only the first selected image is cropped, whatever the size
                                    // of the selection.
                                    Uri imageUri = Uri.fromFile(new File(app.getSelectedImages().get(0).path));
                                    cropOutputUri = Uri.fromFile(new File(cropOutputPath));
                                    UCrop.Options options = new UCrop.Options();
                                    options.setToolbarColor(getResources().getColor(R.color.white));
                                    options.setRootViewBackgroundColor(getResources().getColor(R.color.white));
                                    options.setStatusBarColor(getResources().getColor(R.color.white));
                                    // The crop box takes the template's proportions; for example
                                    // width "720" and height "1280" give a 720:1280 (9:16)
                                    // portrait frame.
                                    options.withAspectRatio(Float.parseFloat(videoInfo.width), Float.parseFloat(videoInfo.height));
                                    options.setToolbarTitle("Crop Image");
                                    options.setActiveControlsWidgetColor(getResources().getColor(R.color.colorAccent));
                                    // UCrop starts its own activity for a result; the outcome
                                    // arrives in onActivityResult with UCrop.REQUEST_CROP.
                                    UCrop.of(imageUri, cropOutputUri)
                                            .withOptions(options)
                                            .start(SSTRFGPECASW.this);

                                    // Requests a fresh ad so a later tap can show one again.
                                    interstitialAd.loadAd(new AdRequest.Builder().build());
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {

                                }

                                @Override
                                public void onAdLeftApplication() {

                                }

                                @Override
                                public void onAdLoaded() {

                                }

                                @Override
                                public void onAdOpened() {

                                }
                            });
                        } else {
                            String destinationDirectory = FileStorage.getBaseDirectory() + "/" + AppConfig.projectFolder + "/" + AppConfig.fileNameNoExt + "/";

                            String cropOutputPath = destinationDirectory + "userimg.jpg";
                            Uri imageUri = Uri.fromFile(new File(app.getSelectedImages().get(0).path));
                            cropOutputUri = Uri.fromFile(new File(cropOutputPath));
                            UCrop.Options options = new UCrop.Options();
                            options.setToolbarColor(getResources().getColor(R.color.white));
                            options.setRootViewBackgroundColor(getResources().getColor(R.color.white));
                            options.setStatusBarColor(getResources().getColor(R.color.white));
                            options.withAspectRatio(Float.parseFloat(videoInfo.width), Float.parseFloat(videoInfo.height));
                            options.setToolbarTitle("Crop Image");
                            options.setActiveControlsWidgetColor(getResources().getColor(R.color.colorAccent));
                            UCrop.of(imageUri, cropOutputUri)
                                    .withOptions(options)
                                    .start(SSTRFGPECASW.this);

                            // Also requests an ad on this path, so a later tap may take the ad
                            // branch.
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                        }

                    }
                }
            }
        });

        // The selected strip uses the text view as its empty view, and the photo grid uses the
        // loader layout as its own.
        rvSelected.setEmptyView(emptyView);
        rvPhoto.setEmptyView(llLoder);
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_GIF", false);
        // Folder loading is asynchronous; until onLoaded runs, photoAdapter and directoryAdapter
        // stay null.
        ImagePicker.loadDirectories(this, bundle, new ImagePicker.DirectoryCallback() {
            @Override
            public void onLoaded(List<MediaDirectory> list) {
                directories.clear();
                directories.addAll(list);
                // leave an empty slot after every fifth directory
                for (int i = 0; i < directories.size(); i++) {
                    if (i != 0 && (i % 5 == 0)) {
                        directories.add(i, null);
                    }
                }
                // Builds the adapters from scratch on every load.
                setupPhotoList();
            }
        });

        selectedAdapter = new SelectedImagesAdapter(this);

        selectedAdapter.setOnItemClickListener(new OnItemClickListener<Object>() {
            @Override
            public void onItemClick(View view, Object item) {
                playTapSound();
                // Reads the count from the shared selection so the label matches after an item is
                // removed from the strip.
                txtSelected.setText(String.valueOf(app.getSelectedImages().size()));
                // The grid exists only once folders have loaded.
                if (photoAdapter != null) {
                    photoAdapter.notifyDataSetChanged();
                }
            }
        });
        rvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSelected.setItemAnimator(new DefaultItemAnimator());
        rvSelected.setAdapter(selectedAdapter);
        txtSelected.setText(String.valueOf(app.getSelectedImages().size()));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ImagePicker.onPermissionResult(this);
    }

    /**
     * Resumes Glide only when storage permission is granted; otherwise paused requests stay
     * paused.
     */
    private void loadImagesIfAllowed() {
        if (!PermissionUtil.isAllowed(this)) {
            return;
        }
        requestManager.resumeRequests();
    }

    private void setupPhotoList() {
        // No folders: a toast only, and no adapters are built, so photoAdapter stays null.
        if (directories.size() > 0) {
            // Index 0 is never a null slot, since the insert loop skips i == 0, so the first
            // folder's name is shown.
            txtDir.setText(directories.get(0).getName());
            directoryAdapter = new DirectoryAdapter(this, directories, new OnDirectoryClickListener() {
                @Override
                public void onDirectoryClick(int position) {
                    playTapSound();
                    // Selecting a folder closes the dropdown, so the arrow goes back to pointing
                    // down.
                    com.bumptech.glide.Glide.with(SSTRFGPECASW.this).load(R.drawable.ic_down).into(icArrow);
                    txtDir.setText(directories.get(position).getName());
                    rvDirectory.setVisibility(View.GONE);
                    // The position indexes directories including the inserted null slots, so the
                    // grid and the directory list use the same numbering.
                    photoAdapter.directoryIndex = position;
                    photoAdapter.notifyDataSetChanged();
                    // The new folder's photos start from the top.
                    rvPhoto.scrollToPosition(0);
                }
            });
            rvDirectory.setLayoutManager(new LinearLayoutManager(this));
            rvDirectory.setItemAnimator(new DefaultItemAnimator());
            rvDirectory.setAdapter(directoryAdapter);
            directoryAdapter.notifyDataSetChanged();

            // Gets the same directories list; which folder it shows is set later through
            // directoryIndex.
            photoAdapter = new PhotoAdapter(this, requestManager, directories);

            photoAdapter.setOnItemClickListener(new OnItemClickListener<Object>() {
                @Override
                public void onItemClick(View view, Object item) {
                    playTapSound();
                    txtSelected.setText(String.valueOf(app.getSelectedImages().size()));
                    // Refreshes the selected strip after a grid tap changes the selection.
                    selectedAdapter.notifyDataSetChanged();
                }
            });
            // Three photos per row.
            rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
            rvPhoto.setAdapter(photoAdapter);
            rvPhoto.setItemAnimator(new DefaultItemAnimator());
            photoAdapter.notifyDataSetChanged();

            // Speed gate: a vertical step larger than scrollThreshold (30) in one callback calls
            // requestManager.pauseRequests(). A step of 30 or less, or coming to rest, goes through
            // loadImagesIfAllowed.
            rvPhoto.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Once scrolling stops, thumbnails load again even if the last step was
                        // fast.
                        loadImagesIfAllowed();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // pause image loading while scrolling fast
                    if (Math.abs(dy) > scrollThreshold) {
                        requestManager.pauseRequests();
                    } else {
                        loadImagesIfAllowed();
                    }
                }
            });
        } else {
            Toast.makeText(app, "Show other view", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Frame-mode exit. The interstitialAd path is tried first, then a loaded fbInterstitial (navigation
     * then happens in its dismiss callback), then direct navigation. Every path ends on SSREGHCNC
     * and finishes this activity.
     */
    private void showAdThenFinish() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    startActivity(new Intent(SSTRFGPECASW.this, SSREGHCNC.class));
                    overridePendingTransition(R.anim.animfadein, R.anim.animfadeout);
                    finish();

                    // Reloads for the next time, after this activity has already been finished.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdOpened() {

                }
            });
        } else {

            // fbInterstitial is checked for null before use, and an ad that is still loading falls
            // through to direct navigation.
            if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                fbInterstitial.show();
            } else {
                startActivity(new Intent(SSTRFGPECASW.this, SSREGHCNC.class));
                overridePendingTransition(R.anim.animfadein, R.anim.animfadeout);
                finish();
            }

        }


    }

    /**
     * Depth-first: children are deleted before their directory, since File.delete does not remove
     * a non-empty directory.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }

        fileOrDirectory.delete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop moves on, to SSDDTPECNMB; the crop file is already in the
        // template folder, so only navigation happens here.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            startActivity(new Intent(SSTRFGPECASW.this, SSDDTPECNMB.class));
            overridePendingTransition(R.anim.animfadein, R.anim.animfadeout);
            finish();
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A failed crop is only logged and the user stays on this screen; a cancelled crop
            // reaches neither branch.
            Log.d("HDECASW", "onActivityResult: ======" + UCrop.getError(data).getMessage());
        }

    }

    /**
     * The first back press only closes an open directory list. Leaving clears the shared selection
     * and deletes the whole temp folder.
     */
    @Override
    public void onBackPressed() {
        if (rvDirectory.getVisibility() == View.VISIBLE) {
            rvDirectory.setVisibility(View.GONE);
        } else {
            app.selectedImages.clear();
            // Deletes the temp folder under the app folder in the storage root, recursively.
            deleteRecursive(new File(FileStorage.getRootPath() + "/" + AppConfig.appFolder + "/" + AppConfig.tempFolder));

            super.onBackPressed();
        }
    }

    /**
     * Set just before each crop starts, pointing at userimg.jpg in the template folder.
     */
    private Uri cropOutputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghejsk);
        // Must run after setContentView so the views exist, and before initViews, which uses them.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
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
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }


    /**
     * Has no ids here; SSTRFGPECASW_ViewBinding routes the iv_back and ll_dire clicks to this
     * method.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                playTapSound();
                // The back icon goes through onBackPressed, so an open folder list is closed
                // first, just as with the system back key.
                onBackPressed();
                break;
            case R.id.ll_dire:
                playTapSound();
                // Toggles the folder dropdown and keeps the arrow icon in step: up while the list
                // is open, down while it is closed.
                if (rvDirectory.getVisibility() == View.VISIBLE) {
                    com.bumptech.glide.Glide.with(this).load(R.drawable.ic_down).into(icArrow);
                    rvDirectory.setVisibility(View.GONE);
                } else {
                    com.bumptech.glide.Glide.with(this).load(R.drawable.ic_arrow_up).into(icArrow);
                    rvDirectory.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
