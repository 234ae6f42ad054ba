// Stand-in for StartApp: told that a shown StartAppAd was closed.
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

/**
 * Declares only adHidden here, unlike StartApp's, which also has adDisplayed, adClicked and
 * adNotDisplayed.
 */
public interface AdDisplayListener {

    void adHidden(Ad ad);
}
