package com.branevio.demo;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.InterstitialAd;
import com.branevio.demo.utils.PrefsHelper;

/**
 * Base of the home tabs: shares the host screen's interstitial, preferences and tap sound.
 */
public class BaseFragment extends Fragment {
    protected InterstitialAd interstitialAd;
    protected PrefsHelper prefsHelper;
    protected MediaPlayer tapSound;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BaseActivity host = (BaseActivity) context;
        interstitialAd = host.interstitialAd;
        prefsHelper = host.prefsHelper;
        tapSound = host.tapSound;
    }

    public boolean isNetworkAvailable() {
        return ((BaseActivity) getActivity()).isNetworkAvailable();
    }

    /** The tap sound, when the user has it on. */
    public void onUserAction() {
        ((BaseActivity) getActivity()).playTapSound();
    }
}
