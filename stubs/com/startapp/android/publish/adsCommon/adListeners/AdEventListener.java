// Stand-in for StartApp: told that a StartAppAd has loaded.
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

/**
 * Declares only onReceiveAd here, unlike StartApp's, which also has onFailedToReceiveAd.
 */
public interface AdEventListener {

    void onReceiveAd(Ad ad);
}
