/*
 * Checks that ConfigFetcher.startWithListener hands the served config text to its listener and
 * caches it for AdConfig.loadAds, and that a missing or keyless config node gives an error. It
 * also checks that ConfigValueListener passes a config it reads on to the waiting load request, or
 * passes on the error.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class ConfigFetchTest extends AdsTestCase {

    @Test
    public void startCachesTheConfigWhereAdConfigReadsIt() throws Exception {
        JSONObject placements = new JSONObject().put("main", placement(1));
        serveConfig(placements);

        ConfigFetcher.startWithListener(activity, 7, recorder);
        // The success text is the decoded config, equal to the JSON that serveConfig encoded.
        String config = new JSONObject().put(name(StringResources.keyIndex32), placements).toString();
        assertEquals(List.of("success:" + config), recorder.calls);

        AdConfig.loadAds("main", activity);
        // A session under the title shows that loadAds found the placement in the config that
        // start cached.
        assertEquals("main", AdConfig.adSessions.get(0).getTitle());
    }

    @Test
    public void startTellsTheListenerWhenTheAppHasNoConfig() {
        ConfigFetcher.startWithListener(activity, 7, recorder);
        assertEquals(List.of("error:"), recorder.calls);

        // A node without the config key gives the same error as no node at all.
        configRef().setValue(new HashMap<>(Map.of("other", "x")));
        recorder.calls.clear();
        ConfigFetcher.startWithListener(activity, 7, recorder);
        assertEquals(List.of("error:"), recorder.calls);
    }

    // fetchConfig stops at its network check, whose service name is blank; past it, it hands the database
    // this listener, which carries on with the placement that was waiting for the config.
    @Test
    public void theConfigThatFetchConfigWaitsForCarriesTheAdsOn() throws Exception {
        serveConfig(new JSONObject().put("main", placement(1)));
        configRef().addListenerForSingleValueEvent(
                new ConfigValueListener(new LoadAdsRequestListener("main", activity), activity));
        // The read completes at once here, so the session exists as soon as the listener is added.
        assertEquals("main", AdConfig.adSessions.get(0).getTitle());

        configRef().setValue(null);
        recorder.calls.clear();
        configRef().addListenerForSingleValueEvent(
                new ConfigValueListener(new LoadAndShowRequestListener("exit", activity), activity));
        // With the node gone, the failure reaches the app's listener through
        // LoadAdsRequestListener.onError, under the title that was waiting.
        assertEquals(List.of("error:exit:"), recorder.calls);
    }
}
