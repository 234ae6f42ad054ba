/*
 * Removes AdConfig's shared banner layout from the window manager and clears the field, so a
 * second run finds null and does nothing.
 */
package app.ads;

import android.view.WindowManager;

/** Takes the banner that ShowBannerTask put over the app's window away, if there is one. */
class HideBannerTask implements Runnable {

    private final WindowManager windowManager;

    HideBannerTask(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    @Override
    public void run() {
        if (AdConfig.bannerLayout != null) {
            windowManager.removeView(AdConfig.bannerLayout);
            AdConfig.bannerLayout = null;
        }
    }
}
