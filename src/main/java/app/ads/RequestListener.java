/*
 * onSuccess receives the fetched config text, and onError the failure message.
 */
package app.ads;

/** Told how a fetch of the ad config from the database ended. */
public interface RequestListener {

    void onSuccess(String config);

    void onError(String message);
}
