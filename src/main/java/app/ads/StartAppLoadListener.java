/*
 * Shows the StartApp ad it holds as soon as it is received. No display listener is passed, so its
 * closing goes unreported.
 */
package app.ads;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/** Shows a StartApp interstitial once it has loaded. */
class StartAppLoadListener implements AdEventListener {

    private final StartAppAd startAppAd;

    StartAppLoadListener(StartAppAd startAppAd) {
        this.startAppAd = startAppAd;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        startAppAd.showAd();
    }
}
