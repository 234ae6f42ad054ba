/*
 * Shows the Facebook interstitial it holds from its own load callback. Dismissal is ignored, so
 * nothing is told when the ad closes.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/** Shows a Facebook interstitial once it has loaded. */
class FacebookInterstitialListener implements InterstitialAdListener {

    private final InterstitialAd interstitial;

    FacebookInterstitialListener(InterstitialAd interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitial.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
