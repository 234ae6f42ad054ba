// Stand-in for StartApp's interstitial: no ad service; a load reports loaded and showAd reports closed.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    /**
     * Does nothing here, where StartApp may show an exit ad when back is pressed.
     */
    public static void onBackPressed(Context context) {
    }

    /**
     * Reports success synchronously and never onFailedToReceiveAd, where StartApp loads in the
     * background.
     */
    public void loadAd(AdEventListener listener) {
        loaded = true;
        listener.onReceiveAd(this);
    }

    public void showAd() {
        showAd(null);
    }

    /**
     * Calls adHidden at once without adDisplayed and shows nothing, where StartApp displays the ad
     * and reports hiding once the user closes it.
     */
    public void showAd(AdDisplayListener listener) {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.adHidden(this);
            }
        }
    }
}
