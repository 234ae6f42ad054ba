/*
 * Once the config fetch succeeds, calls AdConfig.loadAds again with the title and activity it
 * holds; the fetched text itself is not used. A failed fetch reaches the app's listener as an
 * error for that title.
 */
package app.ads;

import android.app.Activity;

/** Loads the ads of a placement once the config that loadAds lacked has been fetched. */
class LoadAdsRequestListener implements RequestListener {

    /**
     * Package-visible so that LoadAndShowRequestListener can reuse them.
     */
    final String title;
    final Activity activity;

    LoadAdsRequestListener(String title, Activity activity) {
        this.title = title;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String config) {
        AdConfig.loadAds(title, activity);
    }

    @Override
    public void onError(String message) {
        if (AdConfig.getAdListener() != null) {
            AdConfig.getAdListener().onError(title, message);
        }
    }
}
