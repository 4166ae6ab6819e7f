/*
 * Shows a vertical, paged list of status videos and plays the one that is most visible. When the
 * view is created it sets up the shared prefs, the adapter and two listeners, then posts a JSON
 * body to the feed endpoint and appends the returned items to videos. Each scroll, while no load
 * is running, saves the fully visible position to AppState, starts the best-placed player and
 * starts a 100 ms poll on the player at that position. Reaching the last item asks the more-feed
 * endpoint for further items. Stopping or destroying the fragment releases the player it tracks
 * and cancels the poll.
 */
package com.branevio.demo;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.branevio.demo.api.ApiClient;
import com.branevio.demo.api.VideoApi;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import com.branevio.demo.cn.jzvd.JZVideoPlayerStandard;
import com.branevio.demo.models.feed.FeedItem;
import com.branevio.demo.models.feed.FeedResponse;
import com.vizo.photovideomaker.videostatusmaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFeedFragment extends Fragment {
    private StatusVideoAdapter adapter;
    /**
     * Number of items in videos after the last successful response.
     */
    private int loadedCount;
    /**
     * True while a loadFeed request is running; the scroll listener does nothing until it is
     * cleared.
     */
    private boolean loading;
    private VideoApi apiService;
    private int page = 1;
    private Call<FeedResponse> feedCall;
    /**
     * The adapter was given this same list, so items added here appear after notifyDataSetChanged.
     */
    private ArrayList<FeedItem> videos = new ArrayList<>();
    private RecyclerViewPager recyclerView;
    private View rootView;
    /**
     * handler and playbackCheck are set together by schedulePlaybackCheck and cleared together,
     * and the cleanup code checks both before removing callbacks.
     */
    private Handler handler = null;
    private Runnable playbackCheck = null;
    /**
     * Player of the row at AppState.currentPosition; onStop and onDestroy release it.
     */
    private JZVideoPlayer currentPlayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Prefs are opened here so the scroll listener's getBoolean later finds sharedPrefs set.
        AppPrefs.getInstance().initPrefs();
        recyclerView = rootView.findViewById(R.id.recyclerVideos);
        initAdapter();
        recyclerView.addOnScrollListener(new VideoScrollListener(this));
        recyclerView.addOnChildAttachStateChangeListener(new VideoAttachListener(this));
    }

    /**
     * Works out how much of each visible row lies inside the list's on-screen rectangle and starts
     * the row with the highest share. Example: the list spans 0 to 2000 px and the rows are 1000
     * px tall. A row showing 500 to 1500 falls in the else branch as (1500-0)*100/1000 = 150 and
     * is capped to 100. A row clipped at the bottom from 1500 gives (2000-1500)*100/1000 = 50, so
     * the first row plays.
     */
    private void autoPlayVisibleVideo() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        Rect scrollBounds = new Rect();
        recyclerView.getGlobalVisibleRect(scrollBounds);
        HashMap<Integer, Integer> visibleItemPercent = new HashMap<>();
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            Rect itemRect = new Rect();
            View view = linearLayoutManager.findViewByPosition(i);
            // If any row in the range has no view yet, the whole method gives up and no video is
            // started.
            if (view == null) {
                return;
            }
            view.getGlobalVisibleRect(itemRect);
            int itemHeight = linearLayoutManager.findViewByPosition(i).getHeight();
            int percent = -1;
            if (itemRect.bottom >= scrollBounds.bottom) {
                percent = (scrollBounds.bottom - itemRect.top) * 100 / itemHeight;
            } else {
                percent = (itemRect.bottom - scrollBounds.top) * 100 / itemHeight;
            }
            // The cap is needed because the formula measures from the list edge rather than the
            // row's top, which lets a fully visible row exceed 100.
            visibleItemPercent.put(i, percent > 100 ? 100 : percent);
        }
        if (visibleItemPercent.size() > 0) {
            Integer maxValue = Collections.max(visibleItemPercent.values());
            Integer maxValueKey = firstVisibleItemPosition;
            // The player started is the first one with the most of its height on screen.
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                if (visibleItemPercent.get(i).equals(maxValue)) {
                    maxValueKey = i;
                    break;
                }
            }
            // A missing view holder throws here. The scroll listener's try block catches that, so
            // refreshCurrentPlayer is skipped for that event.
            View viewItem = recyclerView.findViewHolderForAdapterPosition(maxValueKey).itemView;
            if (viewItem != null) {
                JZVideoPlayerStandard player = viewItem.findViewById(R.id.videoPlayer);
                if (player != null) {
                    // Skipping players that are already playing stops repeated scroll events from
                    // restarting the same video.
                    if (player.currentState != JZVideoPlayer.CURRENT_STATE_PLAYING) {
                        player.startVideo();
                        player.setProgressListener(new JZVideoPlayerStandard.ProgressListener() {
                            @Override
                            public void onProgress(int progress) {
                                // Keeps the thumbnail visible until progress reaches 1, so the
                                // first frame doesn't flash a blank surface.
                                if (progress < 1) {
                                    player.setThumbUiVisiblity(View.VISIBLE);
                                } else {
                                    player.setThumbUiVisiblity(View.INVISIBLE);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Connects the list to the adapter before any data exists, then asks for the first page. The
     * request body is built with org.json and turned into a Gson JsonObject by printing and
     * parsing it again.
     */
    private void initAdapter() {
        adapter = new StatusVideoAdapter(getActivity(), videos);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        apiService = ApiClient.getInstance().create(VideoApi.class);
        JsonObject params = new JsonObject();
        try {
            JSONObject postJson = new JSONObject();
            postJson.put("appVersion", 11);
            postJson.put("bn", "broker1");
            postJson.put("client", "android");
            postJson.put("deviceId", "YOUR_DEVICE_ID");
            postJson.put("passCode", "YOUR_PASS_CODE");
            postJson.put("resTopic", "response/user_YOUR_USER_ID_YOUR_PASS_CODE");
            postJson.put("passCode", "YOUR_PASS_CODE");
            postJson.put("userId", "YOUR_USER_ID");
            JSONObject postDataJson = new JSONObject();
            postDataJson.put("adsShown", 0);
            postDataJson.put("firstFeed", false);
            JSONObject msgJson = new JSONObject();
            msgJson.put("adData", postDataJson);
            msgJson.put("lang", AppState.language);
            msgJson.put("r", "VideoFeed");
            postJson.put("message", msgJson);
            // If a put throws JSONException, params is still the empty JsonObject, and that empty
            // body is sent.
            params = (JsonObject) new JsonParser().parse(postJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        feedCall = apiService.getFeed(params);
        feedCall.enqueue(new Callback<FeedResponse>() {
            @Override
            public void onResponse(Call<FeedResponse> call, Response<FeedResponse> response) {
                // A response that is not successful is dropped quietly, and the list stays as it
                // was.
                if (response.isSuccessful()) {
                    videos.addAll(response.body().data.items);
                    adapter.notifyDataSetChanged();
                    loadedCount = videos.size();
                }
            }

            @Override
            public void onFailure(Call<FeedResponse> call, Throwable t) {
                // A failure is only logged. The first load never sets loading, so scrolling stays
                // active.
                Log.d("FullScreenVideoListActi", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Uses the position just saved by the scroll listener. Any pending poll is removed before a
     * new one starts, so only one chain of checks runs at a time.
     */
    private void refreshCurrentPlayer() {
        View viewItem = recyclerView.findViewHolderForAdapterPosition(AppState.currentPosition).itemView;
        if (viewItem != null) {
            currentPlayer = viewItem.findViewById(R.id.videoPlayer);
            if (handler != null && playbackCheck != null) {
                handler.removeCallbacks(playbackCheck);
                handler = null;
                playbackCheck = null;
            }
            schedulePlaybackCheck(currentPlayer);
        }
    }

    /**
     * Polls the player every 100 ms, replacing handler and playbackCheck on every round. At 4,900
     * ms played it schedules again. At 5,100 ms with items loaded it clears both fields and stops.
     * Past 5,000 ms with an empty list it neither reschedules nor clears.
     */
    private void schedulePlaybackCheck(final JZVideoPlayer player) {
        handler = new Handler();
        playbackCheck = new Runnable() {
            @Override
            public void run() {
                if (player.getCurrentPositionWhenPlaying() > 5_000) {
                    // checking if video data already loaded
                    if (videos != null && videos.size() > 0) {
                        handler.removeCallbacks(playbackCheck);
                        handler = null;
                        playbackCheck = null;
                    }
                } else {
                    schedulePlaybackCheck(player);
                }
            }
        };
        handler.postDelayed(playbackCheck, 100);
    }

    /**
     * Sets loading before the request. Both callbacks clear it, so the scroll listener stays
     * blocked until the request ends either way.
     */
    private void loadFeed(int page, boolean first) {
        loading = true;
        apiService = ApiClient.getInstance().create(VideoApi.class);
        JsonObject params = new JsonObject();
        try {
            JSONObject postJson = new JSONObject();
            postJson.put("appVersion", 132);
            postJson.put("bn", "broker1");
            postJson.put("client", "android");
            postJson.put("deviceId", "YOUR_DEVICE_ID");
            postJson.put("passCode", "YOUR_PASS_CODE");
            postJson.put("resTopic", "response/user_YOUR_USER_ID_YOUR_PASS_CODE");
            postJson.put("passCode", "YOUR_PASS_CODE");
            postJson.put("userId", "YOUR_USER_ID");
            JSONObject postDataJson = new JSONObject();
            postDataJson.put("adsShown", 0);
            postDataJson.put("firstFeed", false);
            JSONObject msgJson = new JSONObject();
            msgJson.put("adData", postDataJson);
            msgJson.put("lang", AppState.language);
            msgJson.put("r", "VideoFeed");
            postJson.put("message", msgJson);
            params = (JsonObject) new JsonParser().parse(postJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the first load, this request goes to the more-feed endpoint.
        feedCall = apiService.getMoreFeed(params);
        if (feedCall.isExecuted()) {
            return;
        }
        feedCall.enqueue(new Callback<FeedResponse>() {
            @Override
            public void onResponse(Call<FeedResponse> call, Response<FeedResponse> response) {
                if (response.isSuccessful()) {
                    // New items go after the current last item, so the shown ones keep their places.
                    videos.addAll(response.body().data.items);
                    adapter.notifyDataSetChanged();
                    loadedCount = videos.size();
                }
                // Cleared after an unsuccessful response as well, so the next scroll to the end
                // can try again.
                loading = false;
            }

            @Override
            public void onFailure(Call<FeedResponse> call, Throwable t) {
                loading = false;
            }
        });
    }

    /**
     * Ends and releases the tracked player, then cancels the pending poll. onDestroy repeats these
     * steps, and the null checks skip a poll that has already been cleared.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (currentPlayer != null) {
            currentPlayer.onCompletion();
            currentPlayer.release();
        }
        if (handler != null && playbackCheck != null) {
            handler.removeCallbacks(playbackCheck);
            handler = null;
            playbackCheck = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses whatever the player library is playing right now.
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (currentPlayer != null) {
            currentPlayer.onCompletion();
            currentPlayer.release();
        }
        if (handler != null && playbackCheck != null) {
            handler.removeCallbacks(playbackCheck);
            handler = null;
            playbackCheck = null;
        }
    }

    /**
     * Drives autoplay, the saved position and paging from scroll events. All of it is skipped
     * while loading is true.
     */
    class VideoScrollListener extends RecyclerView.OnScrollListener {
        final VideoFeedFragment fragment;

        VideoScrollListener(VideoFeedFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!loading) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Only a fully visible row counts; while two rows share the screen, NO_POSITION
                // makes this event do nothing.
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (position != RecyclerView.NO_POSITION) {
                    AppState.currentPosition = position;
                    try {
                        autoPlayVisibleVideo();
                        refreshCurrentPlayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Example: with 10 videos loaded, position 9 fully visible starts the next
                    // load.
                    if (((videos.size() - 1) == position) && !loading) {
                        fragment.loadFeed(page, false);
                    }
                    if (position == 1) {
                        AppPrefs.getInstance().getBoolean(AppPrefs.getInstance().tipKey);
                    }
                } else if (position != RecyclerView.NO_POSITION) {
                    JZVideoPlayer.goOnPlayOnPause();
                }
            }
        }
    }

    /**
     * Watches rows coming back on screen. If a reattached row holds the player the library is
     * tracking and that player is playing, all videos are released so no stale row goes on
     * playing.
     */
    class VideoAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
        VideoAttachListener(VideoFeedFragment fragment) {
        }

        @Override
        public void onChildViewAttachedToWindow(View view) {
            View player = view.findViewById(R.id.videoPlayer);
            if (player == null) return;
            if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                JZVideoPlayer jzvd = JZVideoPlayerManager.getCurrentJzvd();
                // indexOfChild looks only at direct children, so a tracked player nested deeper
                // inside the row is not matched.
                if (((ViewGroup) player).indexOfChild(jzvd) != -1) {
                    if (jzvd.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
                        JZVideoPlayer.releaseAllVideos();
                    }
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    }
}
