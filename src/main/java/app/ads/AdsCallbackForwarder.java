/*
 * Forwards each AdsListener outcome unchanged to the listener that AdConfig holds at the moment of
 * the call. The listener is read afresh on every call, so one set later still gets the reports.
 */
package app.ads;

import android.app.Activity;

/** Hands each outcome of a placement's ads to the listener that the app set, if any. */
class AdsCallbackForwarder implements AdsListener {

    // the activity that shows the ads; the outcomes need only the app's listener
    AdsCallbackForwarder(Activity activity) {
    }

    @Override
    public void onLoaded(String title) {
        // When no app listener is set, the report is dropped.
        if (AdConfig.getAdListener() != null) {
            AdConfig.getAdListener().onLoaded(title);
        }
    }

    @Override
    public void onClosed(String title) {
        if (AdConfig.getAdListener() != null) {
            AdConfig.getAdListener().onClosed(title);
        }
    }

    @Override
    public void onError(String title, String message) {
        if (AdConfig.getAdListener() != null) {
            AdConfig.getAdListener().onError(title, message);
        }
    }
}
