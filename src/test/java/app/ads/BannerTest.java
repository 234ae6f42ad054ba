/*
 * Checks AdConfig.showBanner against a cached config with and without a banner entry. It also runs
 * ShowBannerTask and HideBannerTask directly on the activity's window manager, to show they keep
 * one banner at a time and take it away.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class BannerTest extends AdsTestCase {

    @Test
    public void showBannerBuildsTheBannerOfTheConfigsEntry() throws Exception {
        JSONObject banner = new JSONObject().put(name(StringResources.keyIndex34), "banner-id")
                .put(name(StringResources.keyIndex35), "app-id");
        cacheConfig(new JSONObject().put(BLANK_NAME, banner));
        // The banner work is posted to the main looper, so none of it runs until the looper is
        // idled.
        AdConfig.showBanner(activity, 3);

        // the window manager is asked for under a blank service name: there is none to add the banner to
        assertThrows(NullPointerException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        // The layout was stored before the failing addView, so it already holds the one AdView.
        assertEquals(1, AdConfig.bannerLayout.getChildCount());
    }

    @Test
    public void showBannerWithoutAnEntryLogsAndShowsNothing() throws Exception {
        // One call comes before any config is cached and one after caching a config with no banner
        // entry; each call logs once, which gives the two log lines checked below.
        AdConfig.showBanner(activity, 0);
        cacheConfig(new JSONObject().put("main", placement(1)));
        AdConfig.showBanner(activity, 0);

        // Neither call posted anything to the main looper, so no banner was scheduled.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertNull(AdConfig.bannerLayout);
        assertEquals(2, ShadowLog.getLogsForTag(AppHelper.class.getSimpleName()).size());
    }

    @Test
    public void theTasksKeepOneBannerOverTheWindowAndTakeItAway() {
        WindowManager windowManager = activity.getWindowManager();
        ShadowWindowManagerImpl shadowWindowManager = Shadow.extract(windowManager);
        int windowViews = shadowWindowManager.getViews().size();
        // Any layout parameters do here, because the test counts views rather than where they
        // appear.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, 1003, 520, -3);

        new ShowBannerTask(activity, windowManager, "banner-id", "app-id", layoutParams).run();
        // The second run removes the first banner before adding its own, so the window ends up
        // with one more view than before.
        new ShowBannerTask(activity, windowManager, "banner-id", "app-id", layoutParams).run();
        List<View> views = shadowWindowManager.getViews();
        assertEquals(windowViews + 1, views.size());
        assertTrue(views.contains(AdConfig.bannerLayout));

        View banner = AdConfig.bannerLayout;
        new HideBannerTask(windowManager).run();
        // The second hide finds the field null and removes nothing, so it does not throw.
        new HideBannerTask(windowManager).run();
        assertFalse(shadowWindowManager.getViews().contains(banner));
        assertNull(AdConfig.bannerLayout);
    }
}
