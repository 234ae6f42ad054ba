/*
 * Drives AdConfig's interstitial calls against cached configs and checks what reaches the recorder
 * and the session list. It covers one session per title, the frequency rule of showAds,
 * loadAndShowAds counting toward that rule, errors for a missing config or title, showTest, and
 * AdManager on its own.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

// While the names are blank, loadAds files the title under the name that a placement's network is read
// from, so a shown placement of AdConfig's reaches the listener as the error "no network of that name".
public class InterstitialsTest extends AdsTestCase {

    @Test
    public void loadAdsKeepsOneSessionPerTitle() throws Exception {
        // Two titles, each with frequency 1.
        cacheConfig(new JSONObject().put("main", placement(1)).put("exit", placement(1)));
        AdConfig.loadAds("main", activity);
        AdConfig.loadAds("main", activity);
        AdConfig.loadAds("exit", activity);

        assertEquals(2, AdConfig.adSessions.size());
        assertEquals("exit", AdConfig.adSessions.get(1).getTitle());
        // Every loadAds, the repeat included, loads again and reports; the repeat adds no second
        // session.
        assertEquals(List.of("error:main:main", "error:main:main", "error:exit:exit"), recorder.calls);
    }

    @Test
    public void showAdsFollowsTheFrequencyRuleOfTheCallsCounted() throws Exception {
        // With frequency 2, "main" shows on calls 2 and 4 only; "never" has frequency 0.
        cacheConfig(new JSONObject().put("main", placement(2)).put("never", placement(0)));
        for (int call = 1; call <= 4; call++) {
            AdConfig.loadAds("main", activity);
            recorder.calls.clear();
            AdConfig.showAds("main", activity);
            // Even calls show and so report, while odd calls report nothing: from the 2nd call on,
            // every 2nd call shows.
            assertEquals("call " + call, call % 2 == 0 ? List.of("error:main:main") : List.of(), recorder.calls);
        }
        recorder.calls.clear();
        AdConfig.loadAds("never", activity);
        // A frequency of 0 still shows on the first showAds.
        AdConfig.showAds("never", activity);
        assertEquals(List.of("error:never:never"), recorder.calls);
    }

    @Test
    public void loadAndShowAdsCountsTowardTheSameRule() throws Exception {
        cacheConfig(new JSONObject().put("main", placement(2)));
        // At frequency 2 the first call is only counted and makes no session; the loadAds that
        // follows makes one.
        AdConfig.loadAndShowAds("main", activity);
        assertTrue(AdConfig.adSessions.isEmpty());
        AdConfig.loadAds("main", activity);
        assertEquals(1, AdConfig.adSessions.size());
    }

    @Test
    public void anUnknownTitleOrAMissingConfigReachesOnError() throws Exception {
        // With no cached config, both calls report an error under the title.
        AdConfig.loadAds("main", activity);
        AdConfig.loadAndShowAds("main", activity);
        assertEquals(List.of("error:main:", "error:main:"), recorder.calls);

        cacheConfig(new JSONObject().put("main", placement(1)));
        recorder.calls.clear();
        // A title missing from the config gives two reports and keeps no session.
        AdConfig.loadAds("missing", activity);
        assertEquals(List.of("error:missing:missing", "error:missing:missing"), recorder.calls);
        assertTrue(AdConfig.adSessions.isEmpty());
    }

    @Test
    public void showTestShowsTheTestPlacementInPlaceOfTheTitle() {
        // While hasTestAd is false, the task does nothing.
        AdConfig.showTest(activity, "main");
        assertEquals(List.of(), recorder.calls);

        AdConfig.hasTestAd = true;
        AdConfig.showTest(activity, "main");
        // The error comes under the test placement's name, not under "main".
        assertEquals(List.of("error:" + BLANK_NAME + ":"), recorder.calls);
        // useTestAd is off again after the show, even though the task turned it on.
        assertFalse(AdConfig.useTestAd);
    }

    @Test
    public void theManagerLoadsShowsAndReportsItsPlacement() throws Exception {
        JSONObject admob = new JSONObject().put(name(StringResources.keyIndex36), name(StringResources.keyIndex38));
        // A placement that names AdMob by the pool's own network name.
        AdManager manager = new AdManager(admob, activity, recorder);
        manager.setTitle("main");
        manager.showAds(activity, manager.getAdUnitId(), manager.getPlacementId());
        // Idling runs the AdMob ad's callbacks: it loads, is shown because showWhenLoaded was set,
        // and closes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded:main", "closed:main"), recorder.calls);

        // The load completes on idle before showAds, so that call shows the loaded ad directly.
        manager.loadAds(activity);
        shadowOf(Looper.getMainLooper()).idle();
        manager.showAds(activity, manager.getAdUnitId(), manager.getPlacementId());
        // Rereading the config with an unknown network makes the next load report that name as its
        // error.
        manager.loadConfig(new JSONObject().put(name(StringResources.keyIndex36), "none"), activity);
        manager.loadAds(activity);
        assertEquals(List.of("loaded:main", "closed:main", "loaded:main", "closed:main", "error:main:none"),
                recorder.calls);
    }
}
