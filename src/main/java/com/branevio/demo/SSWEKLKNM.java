/*
 * Shows a VideoFeedFragment in fl_container. Before that, it logs the "imageselection" event
 * through AnalyticsHelper and stores the returned value in AppState.language.
 */
package com.branevio.demo;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.vizo.photovideomaker.videostatusmaker.R;

public class SSWEKLKNM extends BaseProgressActivity {

    private void showVideoFeedFragment() {
        AppState.language = AnalyticsHelper.logEvent("imageselection");
        VideoFeedFragment videoFeedFragment = new VideoFeedFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // replace removes any fragment already in fl_container before adding the new one.
        fragmentTransaction.replace(R.id.fl_container, videoFeedFragment);

        fragmentTransaction.commit();

    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtseuys);


        showVideoFeedFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
}
