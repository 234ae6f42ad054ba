// Stand-in for AdMob: told how an interstitial of InterstitialAd fares.
package com.google.android.gms.ads;

/**
 * Has only two callbacks, unlike AdMob's AdListener, which also has onAdFailedToLoad and
 * onAdOpened.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
