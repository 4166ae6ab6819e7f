// Stand-in for Google Mobile Ads (UnifiedNativeAd): the native ad type; the stand-in never delivers one.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
