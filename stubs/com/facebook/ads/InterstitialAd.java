// Stand-in for Facebook's interstitial: no ad service; a load reports loaded and show() reports closed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls onAdLoaded synchronously on the caller's thread with no request, where Facebook loads
     * in the background and may report an error instead.
     */
    public void loadAd() {
        loaded = true;
        listener.onAdLoaded(this);
    }

    /**
     * Reports dismissal at once and displays nothing, where Facebook shows the ad and reports
     * dismissal only when the user closes it.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            listener.onInterstitialDismissed(this);
        }
    }
}
