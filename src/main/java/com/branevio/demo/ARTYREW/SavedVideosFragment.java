/*
 * Lists the saved videos from the local store in a fading-in vertical list with a scroll-to-top
 * button, and shows an error view instead when there are none. The store is opened and first read
 * in setUpList during onCreateView, then closed in onDestroyView. onResume and setUserVisibleHint
 * repeat the same reload-and-toggle, so the list follows changes made elsewhere whenever the
 * fragment resumes or becomes the visible page.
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
import com.branevio.demo.listener.VideoItemListener;
import com.branevio.demo.model.video.CropSettings;
import com.branevio.demo.util.AdLoader;
import com.vizo.photovideomaker.videostatusmaker.R;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

import java.util.ArrayList;
import java.util.List;

public class SavedVideosFragment extends BaseFragment {

    private Unbinder unbinder;

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    @BindView(R.id.fb_btn)
    FloatingActionButton fbBtn;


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
     * Runs right after binding and fills videos before the adapter is built, so the first layout
     * already shows the store's saved videos.
     */
    private void setUpList() {
        localStore = new AdLoader(getActivity());
        localStore.open();
        videos.clear();
        videos.addAll(localStore.getSavedVideos());
        adHelper=new AdHelper() {
        };
        // Besides interstitialAd, prefsHelper and tapSound inherited from BaseFragment, this
        // adapter also gets a VideoItemListener with an empty body.
        videoAdapter = new VideoAdapter(videos, getActivity(),interstitialAd,adHelper,prefsHelper,localStore, new VideoItemListener() {
        }
                ,tapSound);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvVideo.setLayoutManager(layoutManager);

        wrapperAdapter = new AlphaInAnimationAdapter(videoAdapter);
        // 300 ms fade, with each position animated only on its first appearance.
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

                // Example: 3 rows on screen from position 7 gives 10 and shows the button, while
                // from position 5 it gives 8 and hides it.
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

        View view=inflater.inflate(R.layout.activity_fmnjjb, container, false);
        unbinder = ButterKnife.bind(this, view);

        setUpList();
        return view;    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closed here and opened again by setUpList on the next onCreateView. In between, the
        // getView check in setUserVisibleHint keeps the store from being read.
        localStore.close();
        unbinder.unbind();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Rereads on every resume, so videos saved while another screen was in front appear on
        // return.
        videos.clear();
        videos.addAll(localStore.getSavedVideos());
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the list that setUpList already loaded in onCreateView, with no store read here.
        if (videos.size() > 0) {
            llErrorInfo.setVisibility(View.GONE);
            rlView.setVisibility(View.VISIBLE);
        } else {
            rlView.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the list and shows it, or the error view when nothing is saved.
        // Before the view exists there is nothing to refresh: onCreateView fills it.
        if(isVisibleToUser && getView() != null) {
            videos.clear();
            videos.addAll(localStore.getSavedVideos());
            videoAdapter.notifyDataSetChanged();
            llErrorInfo.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
            rlView.setVisibility(videos.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

}
