/*
 * Subclasses the library's standard player to forward each progress update to one optional
 * listener, and to let callers change the visibility of its thumbnail view.
 */
package com.branevio.demo.cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The feed's player: JiaoZi's standard player that also reports its progress and can hide its
 * thumbnail.
 */
public class JZVideoPlayerStandard extends cn.jzvd.JZVideoPlayerStandard {

    public interface ProgressListener {
        void onProgress(int progress);
    }

    private ProgressListener progressListener;

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public void setThumbUiVisiblity(int visibility) {
        thumbImageView.setVisibility(visibility);
    }

    @Override
    public void setProgressAndText(int progress, long position, long duration) {
        // super runs first, so the bar and text are already updated before the listener hears of
        // it; with no listener set the update is only drawn.
        super.setProgressAndText(progress, position, duration);
        if (progressListener != null) {
            progressListener.onProgress(progress);
        }
    }
}
