/*
 * Shows the ads for the title with useTestAd turned on, but only when AdConfig says a test
 * placement exists; otherwise it does nothing.
 */
package app.ads;

import android.app.Activity;

/** Shows the config's test placement in place of a title, when the config has one. */
class ShowTestTask implements Runnable {

    private final Activity activity;
    private final String title;

    ShowTestTask(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void run() {
        // hasTestAd is read when the task runs, not when it is made.
        if (AdConfig.hasTestAd) {
            AdConfig.useTestAd = true;
            AdConfig.showAds(title, activity);
        }
    }
}
