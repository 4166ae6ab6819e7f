/*
 * Shows the locally created videos in a fading-in vertical list with a scroll-to-top button. The
 * list is not filled when the view is created. Instead, onStart registers with the default
 * EventBus and posts a VideosChangedEvent, and onMessageEvent reloads the list from the store that
 * setUpList opened. onMessageEvent then switches between the list and the error view. The store is
 * closed in onDestroyView, after onStop has already unregistered, so no event can reach the closed
 * store.
 */
package com.branevio.demo.ARTYREW;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.branevio.demo.BaseFragment;
import com.branevio.demo.adapter.VideoAdapter;
import com.branevio.demo.listener.AdHelper;
import com.branevio.demo.model.video.CropSettings;
import com.branevio.demo.util.AdLoader;
import com.branevio.demo.util.VideosChangedEvent;
import com.vizo.photovideomaker.videostatusmaker.R;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreatedVideosFragment extends BaseFragment {

    private Unbinder unbinder;


    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    @BindView(R.id.fb_btn)
    FloatingActionButton fbBtn;


    /**
     * Passed to the adapter once in setUpList; onMessageEvent refills this same instance in place
     * with clear and addAll.
     */
    private List<CropSettings> videos = new ArrayList<>();
    private VideoAdapter videoAdapter;
    private AlphaInAnimationAdapter wrapperAdapter;


    @BindView(R.id.rl_view)
    RelativeLayout rlView;

    @BindView(R.id.img_Error)
    ImageView imgError;

    @BindView(R.id.ll_errorInfo)
    LinearLayout llErrorInfo;

    private AdLoader localStore;
    private AdHelper adHelper;




    /**
     * Must run after ButterKnife.bind because it uses the bound rvVideo and fbBtn. interstitialAd,
     * prefsHelper and tapSound are inherited from BaseFragment and passed on to the adapter.
     */
    private void setUpList() {
        localStore = new AdLoader(getActivity());
        localStore.open();
        adHelper=new AdHelper() {
        };
        videoAdapter = new VideoAdapter(videos, getActivity(),interstitialAd,adHelper,prefsHelper,localStore,tapSound);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvVideo.setLayoutManager(layoutManager);
        wrapperAdapter = new AlphaInAnimationAdapter(videoAdapter);
        // Items fade in over 300 ms, and with firstOnly set each position animates only the first
        // time it appears, not again when scrolled back into view.
        wrapperAdapter.setDuration(300);
        wrapperAdapter.setFirstOnly(true);
        rvVideo.setAdapter(wrapperAdapter);
        fbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rvVideo.smoothScrollToPosition(0);
            }
        });

        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx,
                          int dy) {
                super.onScrolled(recyclerView, dx, dy);




                // childCount is the number of rows laid out on screen, and adding it to the first
                // visible position tells how far down the list the screen reaches. Example: 3 rows
                // on screen from position 7 gives 10 and shows the button, while from position 5
                // it gives 8 and hides it.
                int visibleItemCount = layoutManager.getChildCount();

                // show the scroll-to-top button once the list is scrolled far enough
                if (visibleItemCount+ ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() >= 10) {

                    fbBtn.show();

                } else {

                    fbBtn.hide();
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.activity_ffcccc, container, false);
        // Binding must come before setUpList, and the Unbinder is kept so onDestroyView can null
        // the bound fields.
        unbinder = ButterKnife.bind(this, view);

        setUpList();
        return view;    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closed before unbinding; setUpList opens a new store when the view is created again.
        localStore.close();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideosChangedEvent videosChangedEvent) {

        // Replaces the whole list with the store's current created videos, and an empty result
        // shows llErrorInfo instead of rlView. The handler runs on the main thread because it
        // touches views.
        videos.clear();
        videos.addAll(localStore.getCreatedVideos());
        videoAdapter.notifyDataSetChanged();
        if (videos.size() > 0) {
            llErrorInfo.setVisibility(View.GONE);
            rlView.setVisibility(View.VISIBLE);
        } else {
            rlView.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop; one posted while stopped is
        // missed, so each start posts one to catch up with the store.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new VideosChangedEvent());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register in onStart, so onMessageEvent never runs after onDestroyView
        // has unbound the views and closed the store.
        EventBus.getDefault().unregister(this);
    }




}
