/*
 * Keeps one placement's interstitial through load and show, on AdMob, StartApp or Facebook as the
 * placement's network field picks. loadConfig reads the network, ad unit and placement id from the
 * placement's JSON. load builds that network's ad and gives it the single Callbacks object, and
 * show casts the kept ad back to its type. The loaded and showWhenLoaded flags link the two sides:
 * showAds on an unloaded ad sets showWhenLoaded and loads, and the load callback then shows the ad
 * once. Every outcome is reported under the title to one static listener that all managers share.
 */
package app.ads;

import android.app.Activity;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import org.json.JSONObject;

/** Loads and shows the interstitial of one placement, on the network that the placement names. */
class AdManager {

    /**
     * Static, so each new manager replaces the listener for every manager that already exists; the
     * last one set receives all reports.
     */
    private static AdsListener globalListener;

    /**
     * One object listens for whichever network is in use, so load and show hand the networks the
     * same instance.
     */
    private final Callbacks callbacks = new Callbacks();
    private String title;
    private String network;
    private String adUnitId;
    private String placementId;
    // the network's ad of this placement, whether it has loaded, and whether it is to be shown then
    private Object interstitial;
    private boolean loaded;
    private boolean showWhenLoaded;

    /**
     * The listener is set before the config is read; setTitle must still be called, or every
     * report carries a null title.
     */
    AdManager(JSONObject placement, Activity activity, AdsListener listener) {
        setGlobalListener(listener);
        loadConfig(placement, activity);
    }

    static void setGlobalListener(AdsListener listener) {
        globalListener = listener;
    }

    void setTitle(String title) {
        this.title = title;
    }

    String getAdUnitId() {
        return adUnitId;
    }

    String getPlacementId() {
        return placementId;
    }

    /**
     * Missing keys read as the default given here, and the activity is not used. A changed config
     * takes effect on the next load, not on an ad already kept.
     */
    void loadConfig(JSONObject placement, Activity activity) {
        network = JsonUtils.getString(placement, StringResources.getString(StringResources.keyIndex36), "");
        adUnitId = JsonUtils.getString(placement, StringResources.getString(StringResources.keyIndex37), "");
        placementId = JsonUtils.getString(placement, StringResources.getString(StringResources.keyIndex41), "");
    }

    void loadAds(Activity activity) {
        load(activity, adUnitId, placementId);
    }

    /**
     * Here the ad unit and placement ids come from the caller, while loadAds uses the ones read
     * from the config.
     */
    void showAds(Activity activity, String adUnitId, String placementId) {
        // Once an ad has loaded, every showAds shows that same ad until it closes, because only
        // closed() clears loaded.
        if (loaded) {
            show();
        } else {
            showWhenLoaded = true;
            load(activity, adUnitId, placementId);
        }
    }

    /**
     * loaded is cleared first, so a show requested while this load is in flight waits for its
     * callback instead of showing the previous ad.
     */
    private void load(Activity activity, String adUnitId, String placementId) {
        loaded = false;
        // Names are compared ignoring case, and the first of the three that matches decides the
        // network.
        if (network.equalsIgnoreCase(StringResources.getString(StringResources.keyIndex38))) {
            InterstitialAd admob = new InterstitialAd(activity);
            interstitial = admob;
            admob.setAdUnitId(adUnitId);
            admob.setAdListener(callbacks);
            // AdMob reports through the AdListener side of Callbacks, that is, onAdLoaded and
            // onAdClosed.
            admob.loadAd(new AdRequest.Builder().build());
        } else if (network.equalsIgnoreCase(StringResources.getString(StringResources.keyIndex39))) {
            StartAppAd startApp = new StartAppAd(activity);
            interstitial = startApp;
            // StartApp takes its listener on each call: the event listener here, and the display
            // listener in show.
            startApp.loadAd(callbacks);
        } else if (network.equalsIgnoreCase(StringResources.getString(StringResources.keyIndex40))) {
            com.facebook.ads.InterstitialAd facebook = new com.facebook.ads.InterstitialAd(activity, placementId);
            interstitial = facebook;
            facebook.setAdListener(callbacks);
            facebook.loadAd();
        } else if (globalListener != null) {
            // no network of that name: the name is the message
            globalListener.onError(title, network);
        }
    }

    /**
     * Dispatches on the runtime type of the kept ad; anything that is neither an AdMob nor a
     * StartApp ad is cast as a Facebook one.
     */
    private void show() {
        if (interstitial instanceof InterstitialAd) {
            ((InterstitialAd) interstitial).show();
        } else if (interstitial instanceof StartAppAd) {
            ((StartAppAd) interstitial).showAd(callbacks);
        } else {
            ((com.facebook.ads.InterstitialAd) interstitial).show();
        }
    }

    // The three networks' listeners in one: each outcome goes to the global listener.
    private class Callbacks extends AdListener implements InterstitialAdListener, AdEventListener, AdDisplayListener {

        /**
         * All three networks' load events end here. The flag is cleared before show, so one
         * showAds request leads to one show.
         */
        private void loaded() {
            loaded = true;
            if (globalListener != null) {
                globalListener.onLoaded(title);
            }
            if (showWhenLoaded) {
                showWhenLoaded = false;
                show();
            }
        }

        /**
         * Closing clears loaded, so the next showAds loads a fresh ad before it shows anything.
         */
        private void closed() {
            loaded = false;
            if (globalListener != null) {
                globalListener.onClosed(title);
            }
        }

        /**
         * AdMob's load event.
         */
        @Override
        public void onAdLoaded() {
            loaded();
        }

        /**
         * Facebook's load event.
         */
        @Override
        public void onAdLoaded(com.facebook.ads.Ad ad) {
            loaded();
        }

        /**
         * StartApp's load event, from its AdEventListener.
         */
        @Override
        public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
            loaded();
        }

        @Override
        public void onAdClosed() {
            closed();
        }

        /**
         * Facebook's dismissal counts as a close.
         */
        @Override
        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
            closed();
        }

        /**
         * StartApp's AdDisplayListener reports the hidden ad here, which counts as a close.
         */
        @Override
        public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
            closed();
        }
    }
}
