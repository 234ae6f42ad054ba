/*
 * Callbacks keyed by placement title; onError also carries a message.
 */
package app.ads;

/** Told the outcome of each placement's interstitial. */
public interface AdsListener {

    void onLoaded(String title);

    void onClosed(String title);

    void onError(String title, String message);
}
