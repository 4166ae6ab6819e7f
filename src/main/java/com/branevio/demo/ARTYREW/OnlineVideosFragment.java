/*
 * Shows online videos as a horizontal strip of categories over a two-column staggered grid of one
 * category's videos, paged from the API service. The grid has pull-to-refresh, a retry action, a
 * scroll-to-top button and a footer loader. Setup runs in onViewCreated. refreshContent requests
 * the categories, and their completion hands the first category to loadVideos for page 1.
 * Scrolling to the end then fetches further pages until maxPage. Every request runs on the io
 * scheduler with callbacks on the main thread and is tracked in one CompositeDisposable, which
 * loadVideos clears and onDestroyView disposes.
 */
package com.branevio.demo.ARTYREW;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.branevio.demo.BaseFragment;
import com.branevio.demo.adapter.CategoryListAdapter;
import com.branevio.demo.adapter.VideoAdapter;
import com.branevio.demo.api.ApiClient;
import com.branevio.demo.api.ApiService;
import com.branevio.demo.listener.AdHelper;
import com.branevio.demo.listener.CategoryClickListener;
import com.branevio.demo.model.category.Category;
import com.branevio.demo.model.category.CategoryResponse;
import com.branevio.demo.model.video.CropSettings;
import com.branevio.demo.model.video.VideoPage;
import com.branevio.demo.util.AdLoader;
import com.branevio.demo.util.VideosChangedEvent;
import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.vizo.photovideomaker.videostatusmaker.R;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlineVideosFragment extends BaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.rv_cate)
    RecyclerView rvCate;

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    @BindView(R.id.fb_btn)
    FloatingActionButton fbBtn;

    @BindView(R.id.ll_loder)
    LinearLayout llLoder;

    @BindView(R.id.ll_preview)
    LinearLayout llPreview;

    @BindView(R.id.ll_data)
    LinearLayout llData;

    @BindView(R.id.swipetorefresh)
    SwipeRefreshLayout swipetorefresh;

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    @BindView(R.id.txt_errorAction)
    TextView txtErrorAction;

    @BindView(R.id.ll_errorInfo)
    LinearLayout llErrorInfo;

    private ApiService dataService;

    private List<Category> categories = new ArrayList<>();
    private CategoryListAdapter categoryAdapter;
    /**
     * The category currently shown, set only by loadVideos and reused by pull-to-refresh and by
     * next-page requests.
     */
    private String categoryId;
    /**
     * True while a next-page request is in flight, so later scroll callbacks don't start a second
     * one. It is cleared by that request's onComplete or onError, or by loadVideos when the
     * request is dropped.
     */
    private boolean loadingMore = false;
    /**
     * currentPage is the page last requested for categoryId. maxPage is the totalPage of the last
     * successful response and stays 0 until then, so no next page is requested before the first
     * page arrives.
     */
    private int currentPage = 1, maxPage;
    /**
     * Shared with videoAdapter and changed in place; besides fetched videos it holds null entries
     * inserted at every fifth index.
     */
    private List<CropSettings> videos = new ArrayList<>();
    private VideoAdapter videoAdapter;
    private AdLoader localStore;
    private CompositeDisposable disposables;
    private AdHelper adHelper;
    /**
     * Kept as a field so that a scroll callback whose first-visible array comes back empty reuses
     * the previous value.
     */
    int firstVisibleItem;



    /**
     * Runs from onViewCreated, once the views are bound. Order matters: the disposables and the
     * store exist, the adapters are set and the bus is registered before refreshContent starts the
     * first load at the end.
     */
    private void initViews() {
        disposables = new CompositeDisposable();

        localStore = new AdLoader(getActivity());
        localStore.open();
        final com.thekhaeng.pushdownanim.PushDownAnim pushDownAnim = com.thekhaeng.pushdownanim.PushDownAnim.setPushDownAnimTo(txtErrorAction);
        pushDownAnim.setScale(0.8F);
        pushDownAnim.setDurationPush(50);
        pushDownAnim.setDurationRelease(50);
        pushDownAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onUserAction is inherited from BaseFragment; the retry then reruns the full
                // category-then-videos load.
                onUserAction();

                refreshContent();

            }
        });

        // With no base URL the hosting activity is finished, and none of the list, refresh or
        // request setup below runs.
        if (AppConfig.baseUrl == null) {
            getActivity().finish();
            return;
        }

        dataService = ApiClient.getClient().create(ApiService.class);
        fbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUserAction();

                rvVideo.smoothScrollToPosition(0);
            }
        });

        adHelper=new AdHelper() {
        };
        // A category tap restarts paging from page 1 for that id, scrolls the grid to the top and
        // shows the spinner until the loadVideos request ends.
        categoryAdapter = new CategoryListAdapter(categories, getActivity(), new CategoryClickListener() {
            @Override
            public void onCategoryClick(String id) {
                onUserAction();

                swipetorefresh.setRefreshing(true);
                currentPage=1;
                rvVideo.scrollToPosition(0);
                loadVideos(id);
            }
        },prefsHelper);
        rvCate.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvCate.setAdapter(new AlphaInAnimationAdapter(categoryAdapter));

        // Uses two vertical columns. With GAP_HANDLING_NONE the manager does not rearrange items
        // to fill gaps by itself, so onScrollStateChanged invalidates span assignments instead.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
      layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvVideo.setLayoutManager(layoutManager);

        videoAdapter = new VideoAdapter(videos, getActivity(),interstitialAd,adHelper,prefsHelper, localStore,tapSound);
        rvVideo.setAdapter(videoAdapter);
        // Hearts follow the store while the view lives, also when marked on another tab or screen.
        EventBus.getDefault().register(this);

        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                StaggeredGridLayoutManager layoutManager
                        = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager());
                // Discards the cached column assignments at each scroll-state change, so the next
                // layout pass reassigns items to columns.
                layoutManager.invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx,
                          int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                // Counts every adapter entry, including the inserted null entries.
                int totalItemCount = layoutManager.getItemCount();


                int[] firstVisibleItems = null;
                // Passing null makes the manager allocate an array with one entry per column, two
                // here, and only the first column's position is used.
                firstVisibleItems = layoutManager.findFirstVisibleItemPositions(firstVisibleItems);
                if (firstVisibleItems != null && firstVisibleItems.length > 0) {
                    firstVisibleItem = firstVisibleItems[0];
                }
                // Example: first visible position 8 with 4 items on screen gives 12, so the button
                // shows.
                if ((visibleItemCount + firstVisibleItem) >= 10) {

                    fbBtn.show();
                } else {
                    fbBtn.hide();
                }

                // load the next page once the end of the list is reached
                if (!loadingMore) {
                    // Example: with 20 entries, first visible position 16 and 4 on screen, 16 + 4
                    // >= 20, so the next page is requested.
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                        // Example: after page 1 of a category with totalPage 3, pages 2 and 3 are
                        // fetched in turn, and at currentPage 3 nothing more is requested.
                        if (currentPage < maxPage) {
                            if (isNetworkAvailable()) {
                                llLoder.setVisibility(View.VISIBLE);
                                // Advanced before sending, so currentPage names the page in
                                // flight.
                                currentPage++;
                                loadingMore = true;
                                // Subscribed on io for the network call and observed on the main
                                // thread, because each callback touches views or the shared list.
                                dataService.getVideos(categoryId, currentPage).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<VideoPage>() {
                                    @Override
                                    public void onComplete() {
                                        swipetorefresh.setRefreshing(false);
                                        videoAdapter.notifyDataSetChanged();
                                        loadingMore = false;
                                        llLoder.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onSubscribe(Disposable disposable) {
                                        // Tracked so that a clear in loadVideos or a dispose in
                                        // onDestroyView cancels this page.
                                        disposables.add(disposable);
                                    }

                                    @Override
                                    public void onNext(VideoPage response) {

                                        if (response != null && response.success) {
                                            maxPage = response.totalPage;
                                            // Appended here, whereas loadVideos replaces the list.
                                            videos.addAll(response.data);


                                            // a null entry is inserted at every fifth position
                                            for (int i = 0; i < videos.size(); i++) {

                                                // Existing nulls are skipped, so slots already
                                                // placed keep their positions, and only appended
                                                // items at an index divisible by 5 get a null in
                                                // front. Example: 14 entries with nulls at 5 and 10,
                                                // plus 6 new items, make 20. A null is inserted at
                                                // index 15 (21 entries) and another at index 20 (22
                                                // entries).
                                                if (videos.get(i) != null&&i!=0) {
                                                    if (i % 5 == 0) {
                                                        videos.add(i, null);
                                                    }
                                                }

                                            }

                                        }
                                    }

                                    @Override
                                    public void onError(Throwable error) {
                                        swipetorefresh.setRefreshing(false);
                                        loadingMore = false;
                                        llLoder.setVisibility(View.GONE);
                                        // A failure only stops the spinner and footer loader and
                                        // logs; the list keeps what it had.
                                        Log.e("JHRTYND", "onFailure: " + error.getMessage());
                                    }
                                });

                            } else {
                                // Nothing is requested and currentPage is unchanged, so the next
                                // scroll callback at the end tries again.
                                Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });
        swipetorefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimary));
        // Reloads the current category from page 1 without fetching the categories again; when
        // offline it only stops the spinner.
        swipetorefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isNetworkAvailable()) {
                    currentPage=1;
                    loadVideos(categoryId);
                } else {
                    swipetorefresh.setRefreshing(false);
                    Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Starts the first load once every listener and adapter is in place.
        refreshContent();
    }

    /**
     * When online it shows the data area and the preview placeholder and starts the category
     * request. When offline it shows only the error view with its retry action.
     */
    private void refreshContent() {
        if (isNetworkAvailable()) {
            swipetorefresh.setRefreshing(true);
            llData.setVisibility(View.VISIBLE);
            llErrorInfo.setVisibility(View.GONE);
            llPreview.setVisibility(View.VISIBLE);
            loadPreview();
        } else {
            llData.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The video request is chained in onComplete, so a failed category request loads no videos and
     * only clears the placeholder and spinner.
     */
    private void loadPreview() {
        dataService.getCategories().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<CategoryResponse>() {
            @Override
            public void onComplete() {
                // The first category's videos are requested only after the category request
                // finishes, from page 1, and only when there is a category.
                categoryAdapter.notifyDataSetChanged();
                llPreview.setVisibility(View.GONE);
                // Stops the spinner here because no video request follows to stop it.
                if (categories.isEmpty()) {
                    swipetorefresh.setRefreshing(false);
                    return;
                }
                currentPage=1;
                loadVideos(categories.get(0).id);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(CategoryResponse response) {
                // Replaces the list wholesale and marks the first category selected, matching the
                // category whose videos onComplete then requests.
                if (response != null && response.success) {
                    categories.clear();
                    categories.addAll(response.data);
                    if (!categories.isEmpty()) {
                        categories.get(0).selected = true;
                    }

                }
            }

            @Override
            public void onError(Throwable error) {
                llPreview.setVisibility(View.GONE);
                swipetorefresh.setRefreshing(false);
                Log.e("JHRTYND", "onFailure: " + error.getMessage());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Only inflates and binds; the setup in initViews waits for onViewCreated.
        View view=inflater.inflate(R.layout.activity_ffbbbb, container, false);
        unbinder = ButterKnife.bind(this, view);


        return view;

       }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are disposed before the views are unbound, so disposed requests deliver no
        // further callbacks to fields that unbind then nulls. A disposed composite cannot be
        // reused, so initViews creates a fresh one for the next view.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
        EventBus.getDefault().unregister(this);
        localStore.close();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideosChangedEvent videosChangedEvent) {
        // Only redraws the rows; the list itself is not reloaded.
        videoAdapter.notifyDataSetChanged();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Replaces the list with page currentPage of cateId, and callers set currentPage to 1 first.
     * The id is stored before the request, so pull-to-refresh and paging use it even if this
     * request fails.
     */
    public void loadVideos(String cateId) {
        categoryId = cateId;
        // A next page still loading belongs to the list being replaced, so it is dropped.
        disposables.clear();
        // Reset here because the dropped request's onComplete or onError, which would reset these,
        // no longer runs.
        loadingMore = false;
        llLoder.setVisibility(View.GONE);
        dataService.getVideos(categoryId, currentPage).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(new Observer<VideoPage>() {
            @Override
            public void onComplete() {
                // Stops the spinner set by a category tap, pull-to-refresh or refreshContent;
                // onError stops it on failure.
                swipetorefresh.setRefreshing(false);
                videoAdapter.notifyDataSetChanged();

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(VideoPage response) {

                if (response != null && response.success) {
                    maxPage = response.totalPage;
                    // Cleared only on a successful response, so a failed reload keeps the old list
                    // showing.
                    videos.clear();
                    videos.addAll(response.data);

                    // a null entry is inserted at every fifth position
                    for (int i = 0; i < videos.size(); i++) {

                        // Example: 12 fetched videos become 14 entries with nulls at 5 and 10.
                        // Because the list shifts after each insert, four videos sit between the
                        // nulls.
                        if (i != 0) {
                            if (i % 5 == 0) {
                                videos.add(i, null);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                swipetorefresh.setRefreshing(false);
                Log.e("JHRTYND", "onFailure: " + error.getMessage());
            }
        });
    }
}
