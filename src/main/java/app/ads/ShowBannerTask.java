/*
 * Builds an AdMob banner inside a new RelativeLayout, adds it to the window manager with the given
 * layout parameters, and keeps it in AdConfig.bannerLayout for HideBannerTask. Running
 * HideBannerTask first keeps at most one banner over the window.
 */
package app.ads;

import android.content.Context;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/** Puts an AdMob banner over the app's window, in place of any banner shown before. */
class ShowBannerTask implements Runnable {

    private final Context context;
    private final WindowManager windowManager;
    private final String bannerId;
    private final String appId;
    private final WindowManager.LayoutParams layoutParams;

    ShowBannerTask(Context context, WindowManager windowManager, String bannerId, String appId,
                   WindowManager.LayoutParams layoutParams) {
        this.context = context;
        this.windowManager = windowManager;
        this.bannerId = bannerId;
        this.appId = appId;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        // The previous banner has to be removed before bannerLayout is replaced; otherwise its
        // only reference would be lost and it would stay on screen.
        new HideBannerTask(windowManager).run();
        MobileAds.initialize(context, appId);
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerId);
        // The field is set before addView, so it holds the layout even if adding it to the window
        // throws.
        AdConfig.bannerLayout = new RelativeLayout(context);
        AdConfig.bannerLayout.addView(adView);
        windowManager.addView(AdConfig.bannerLayout, layoutParams);
        // The ad request is made only after the layout is in the window.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
