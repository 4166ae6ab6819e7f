package com.branevio.demo;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.vizo.photovideomaker.videostatusmaker.R;

/**
 * Host screen that places a VideoFeedFragment into fl_container.
 */
public class SSWEKLKNM extends BaseProgressActivity {

    /**
     * Runs on every onCreate, whether or not savedInstanceState is null.
     */
    private void showImageFragment() {
        AppState.language = AnalyticsHelper.logEvent("imageselection");
        VideoFeedFragment videoFeedFragment = new VideoFeedFragment();

        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();

        mFragmentTransaction.replace(R.id.fl_container, videoFeedFragment);

        mFragmentTransaction.commit();

    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtseuys);


        showImageFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
}
