// Stand-in for Facebook: told how an InterstitialAd fares.
package com.facebook.ads;

/**
 * Declares only two callbacks, unlike Facebook's, which adds onError and onInterstitialDisplayed.
 */
public interface InterstitialAdListener {

    void onAdLoaded(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
