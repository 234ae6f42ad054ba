/*
 * Holds one AdMob interstitial and shows it from its own load callback, so it needs no load flags.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/** Shows an AdMob interstitial once it has loaded. */
class AdmobInterstitialListener extends AdListener {

    private final InterstitialAd interstitialAd;

    AdmobInterstitialListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    /**
     * Only the load event is overridden; other AdMob events do nothing here.
     */
    @Override
    public void onAdLoaded() {
        interstitialAd.show();
    }
}
