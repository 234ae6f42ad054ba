/*
 * Changes only the success path of LoadAdsRequestListener, which now calls loadAndShowAds; a
 * failed fetch is reported just as it is there.
 */
package app.ads;

import android.app.Activity;

/** Loads and shows the ads of a placement once the config that loadAndShowAds lacked has been fetched. */
class LoadAndShowRequestListener extends LoadAdsRequestListener {

    LoadAndShowRequestListener(String title, Activity activity) {
        super(title, activity);
    }

    @Override
    public void onSuccess(String config) {
        AdConfig.loadAndShowAds(title, activity);
    }
}
