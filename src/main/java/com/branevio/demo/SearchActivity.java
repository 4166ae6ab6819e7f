/*
 * Shows paged video search results for a query that comes from the launching intent or is typed
 * into the search field. initComponents sets up a banner ad, the retry button, the API client, the
 * list adapter and the listeners. searchVideos loads page currentPage and replaces videoList when
 * the page succeeds, while the scroll listener appends later pages to the same list as the user
 * nears its end. searchQuery, currentPage, totalPages and loadingMore are shared by both load
 * paths, and every RxJava callback runs on the main thread. Each request is held in disposables,
 * which searchVideos clears and onDestroy disposes.
 */
package com.branevio.demo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.branevio.demo.adapter.VideoAdapter;
import com.branevio.demo.api.ApiClient;
import com.branevio.demo.api.ApiService;
import com.branevio.demo.model.video.CropSettings;
import com.branevio.demo.model.video.VideoPage;
import com.branevio.demo.listener.AdHelper;
import com.branevio.demo.util.AdLoader;
import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.vizo.photovideomaker.videostatusmaker.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.bumptech.glide.Glide;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_cancel)
    ImageView imgCancel;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.img_Error)
    ImageView imgError;
    @BindView(R.id.txt_errorTitle)
    TextView txtErrorTitle;
    @BindView(R.id.txt_errorAction)
    TextView txtErrorAction;
    @BindView(R.id.ll_errorInfo)
    LinearLayout llErrorInfo;
    @BindView(R.id.fb_btn)
    FloatingActionButton fbBtn;
    @BindView(R.id.swipetorefresh)
    SwipeRefreshLayout swipetorefresh;
    @BindView(R.id.avi_loader)
    AVLoadingIndicatorView aviLoader;

    private VideoAdapter videoAdapter;
    /**
     * Handed once to VideoAdapter. Both load paths change this list in place and then call
     * notifyDataSetChanged.
     */
    private List<CropSettings> videoList = new ArrayList<>();
    private CompositeDisposable disposables;
    private ApiService videoApi;
    private String searchQuery = "";
    /**
     * Zero until a page succeeds, so while currentPage is 1 the scroll listener asks for no
     * further page before the first result arrives.
     */
    private int totalPages;
    /**
     * Page numbers start at 1. searchVideos requests whatever value this holds, so callers reset
     * it to 1 for a new search, and the scroll listener raises it before each next-page request.
     */
    private int currentPage = 1;
    /**
     * True while a next-page request is running, so further scroll events do not start a second
     * one.
     */
    private boolean loadingMore = false;
    private AdLoader localStore;
    private AlphaInAnimationAdapter wrapperAdapter;
    private AdHelper adHelper;
    private AdView adView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncnvmkj);
        // Binding must come before initComponents, which uses the bound views right away.
        ButterKnife.bind(this);
        initComponents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        // disposables is created before the early finish in initComponents, so it is already set
        // here even if the activity closed at once.
        if (!disposables.isDisposed()) disposables.dispose();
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

    private void setupAd() {
        // The container is cast to RelativeLayout, so adMobView in the layout must be one. The ad
        // view is built in code, sized and added to the container before the ad is requested.
        View view = findViewById(R.id.adMobView);
        adView = new AdView(this);
        adView.setAdSize(getAdSize(view));
        adView.setAdUnitId(AppConfig.adsBanner);
        ((RelativeLayout) view).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @OnClick
    public void onViewClicked(View view) {
        // Only the back and cancel buttons have branches here; other ids match no case and nothing
        // happens.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_cancel:
                // Clearing the field leaves searchQuery and the shown results unchanged.
                etSearch.setText("");
                imgCancel.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * The ad and localStore are set up before the AppConfig.baseUrl check. If that check
     * closes the activity, videoApi, the adapter and every listener below are never set up.
     */
    private void initComponents() {
        setupAd();
        disposables = new CompositeDisposable();
        // On press the retry text scales to 0.8 over 50 ms and springs back over 50 ms; its click
        // repeats the current search through refreshContent.
        com.thekhaeng.pushdownanim.PushDownAnim animator = com.thekhaeng.pushdownanim.PushDownAnim.setPushDownAnimTo(txtErrorAction);
        animator.setScale(0.8f);
        animator.setDurationPush(50L);
        animator.setDurationRelease(50L);
        animator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshContent();
            }
        });
        localStore = new AdLoader(this);
        localStore.open();
        if (AppConfig.baseUrl == null) {
            finish();
            return;
        }
        videoApi = ApiClient.getClient().create(ApiService.class);
        swipetorefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimary));
        adHelper = new AdHelper() {
        };
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvVideo.setLayoutManager(layoutManager);
        videoAdapter = new VideoAdapter(videoList, this, interstitialAd, adHelper, prefsHelper, localStore, tapSound);
        wrapperAdapter = new AlphaInAnimationAdapter(videoAdapter);
        wrapperAdapter.setDuration(300);
        // Only the first appearance of each position fades in, over 300 ms, rather than every
        // rebind while scrolling.
        wrapperAdapter.setFirstOnly(true);
        rvVideo.setAdapter(wrapperAdapter);
        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // The manager was created as a LinearLayoutManager above, so the cast holds; on an
                // empty list this returns -1.
                int pastVisibleItems = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int lastVisibleItem = visibleItemCount + pastVisibleItems;
                // lastVisibleItem is visibleItemCount plus pastVisibleItems. For example, 4
                // visible plus 6 past gives 10, which reaches the threshold of 10 for the button.
                if (lastVisibleItem >= 10) {
                    fbBtn.show();
                } else {
                    fbBtn.hide();
                }
                // Load the next page once the end of the list is reached
                if (!loadingMore) {
                    // A new page is requested only when lastVisibleItem has reached
                    // totalItemCount and currentPage is still below totalPages.
                    if (lastVisibleItem >= totalItemCount && pastVisibleItems >= 0 && currentPage < totalPages) {
                        // Worked example: with 20 items loaded, the first visible at 15 and 5 on
                        // screen, lastVisibleItem is 20, which reaches totalItemCount; with
                        // currentPage 1 and totalPages 3 this requests page 2.
                        if (isNetworkAvailable()) {
                            aviLoader.setVisibility(View.VISIBLE);
                            // The page number is raised and loadingMore is set before the request
                            // starts, so scroll events that arrive meanwhile do not repeat it;
                            // onError undoes both.
                            currentPage++;
                            loadingMore = true;
                            // The request runs on the io scheduler and results are delivered on
                            // the main thread, so the callbacks can touch views and the shared
                            // fields directly.
                            videoApi.search(searchQuery, currentPage).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<VideoPage>() {
                                @Override
                                public void onComplete() {
                                    // onComplete follows onNext, so the appended items are already
                                    // in videoList when the adapter is told to redraw.
                                    swipetorefresh.setRefreshing(false);
                                    videoAdapter.notifyDataSetChanged();
                                    loadingMore = false;
                                    aviLoader.setVisibility(View.GONE);
                                }

                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    disposables.add(disposable);
                                }

                                @Override
                                public void onNext(VideoPage videoPage) {
                                    if (videoPage != null && videoPage.success) {
                                        // totalPages is taken from every successful page, so a
                                        // changed total applies to the next scroll.
                                        totalPages = videoPage.totalPage;
                                        videoList.addAll(videoPage.data);
                                    } else {
                                        // The page was not loaded, so the next scroll asks for it again.
                                        currentPage--;
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    swipetorefresh.setRefreshing(false);
                                    loadingMore = false;
                                    aviLoader.setVisibility(View.GONE);
                                    // Undoes the increment made before the request, just as the
                                    // unsuccessful-response branch in onNext does.
                                    currentPage--;
                                    Log.e("HDECAZX", "onFailure: " + e.getMessage());
                                }
                            });
                        } else {
                            Toast.makeText(SearchActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        if (getIntent().getExtras() != null) {
            // If the intent has any extras, the passed query is searched at once and shown in the
            // field with its cancel icon.
            searchQuery = getIntent().getStringExtra(AppConfig.extraSearchQuery);
            etSearch.setText(searchQuery);
            imgCancel.setVisibility(View.VISIBLE);
            refreshContent();
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The cancel icon follows whether the field has text, both after typing and after
                // setText.
                if (editable.length() > 0) {
                    imgCancel.setVisibility(View.VISIBLE);
                } else {
                    imgCancel.setVisibility(View.INVISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes that
                // action even when the trimmed query is empty and no search starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchQuery = etSearch.getText().toString().trim();
                    if (!searchQuery.isEmpty()) {
                        hideKeyboard(SearchActivity.this, etSearch);
                        // Reset to page 1 because searchVideos requests currentPage, which may be
                        // higher after paging.
                        currentPage = 1;
                        searchVideos(searchQuery);
                    }
                    return true;
                }
                return false;
            }
        });
        fbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls back to the top; the scroll listener shows this button only once
                // lastVisibleItem reaches 10.
                rvVideo.smoothScrollToPosition(0);
            }
        });
        swipetorefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isNetworkAvailable()) {
                    // A swipe made before any query exists starts no search.
                    if (!searchQuery.isEmpty()) {
                        currentPage = 1;
                        searchVideos(searchQuery);
                    }
                } else {
                    Toast.makeText(SearchActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void refreshContent() {
        // With a network the list panel is shown and the current query is searched again at the
        // current page. Without one, the error panel offers Try Again, whose click calls this
        // method again.
        if (isNetworkAvailable()) {
            rlView.setVisibility(View.VISIBLE);
            llErrorInfo.setVisibility(View.GONE);
            searchVideos(searchQuery);
        } else {
            rlView.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.img_no_int).into(imgError);
            txtErrorTitle.setText("No Internet Connection");
            txtErrorAction.setText("Try Again");
            txtErrorAction.setVisibility(View.VISIBLE);
        }
    }

    public void searchVideos(String query) {
        // Stored first so that later swipe refreshes and next-page requests use this query.
        searchQuery = query;
        // A next page still loading belongs to the results being replaced, so it is dropped.
        disposables.clear();
        // loadingMore and the loader are reset here because the dropped request's onComplete or
        // onError no longer runs to reset them.
        loadingMore = false;
        aviLoader.setVisibility(View.GONE);
        // onComplete and onError below both stop this spinner.
        swipetorefresh.setRefreshing(true);
        videoApi.search(query, currentPage).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<VideoPage>() {
            @Override
            public void onComplete() {
                // This runs after onNext, so it sees the list as the response left it. An empty
                // list swaps in the No Search Found panel with no retry action.
                if (videoList.size() > 0) {
                    swipetorefresh.setRefreshing(false);
                    videoAdapter.notifyDataSetChanged();
                    if (videoList.size() != 0) {
                        rlView.setVisibility(View.VISIBLE);
                        llErrorInfo.setVisibility(View.GONE);
                    } else {
                        rlView.setVisibility(View.GONE);
                        llErrorInfo.setVisibility(View.VISIBLE);
                        Glide.with(SearchActivity.this).load(R.drawable.ic_no_search).into(imgError);
                        txtErrorTitle.setText("No Search Found");
                        txtErrorAction.setVisibility(View.GONE);
                    }
                } else {
                    swipetorefresh.setRefreshing(false);
                    rlView.setVisibility(View.GONE);
                    llErrorInfo.setVisibility(View.VISIBLE);
                    Glide.with(SearchActivity.this).load(R.drawable.ic_no_search).into(imgError);
                    txtErrorTitle.setText("No Search Found");
                    txtErrorAction.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(VideoPage videoPage) {
                // The list is cleared only on a successful response, so an unsuccessful one leaves
                // the previous results in place and onComplete shows them.
                if (videoPage != null && videoPage.success) {
                    videoList.clear();
                    totalPages = videoPage.totalPage;
                    videoList.addAll(videoPage.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the spinner stops; the list, the panels and currentPage keep
                // their previous state.
                swipetorefresh.setRefreshing(false);
                Log.e("HDECAZX", "onFailure: " + e.getMessage());
            }
        });
    }
}
