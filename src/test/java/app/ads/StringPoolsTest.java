/*
 * Checks that the ad classes load, that their string getters return empty strings and the version
 * lookups fixed numbers, then feeds a cancelled read and a showAds call through and compares the
 * inherited recorder's entries.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import com.firebase.client.FirebaseError;

import java.util.List;

import org.junit.Test;

public class StringPoolsTest extends AdsTestCase {

    @Test
    public void theClassesLoadAndTheirHiddenStringsAreBlankNotNull() {
        assertEquals("", StringResources.getString(StringResources.keyIndex45));
        assertEquals("", ConfigFetcher.getDateString());
        assertEquals("", ConfigFetcher.getAndroidId(activity));
        assertEquals(0, ConfigFetcher.getVersionCode(activity, activity.getPackageName()));
        assertEquals(1, ConfigFetcher.getVersionCode(activity, "no.such.app"));
        // These two calls return nothing, so the test passes as long as they do not throw.
        AdConfig.addTestDevice("device");
        AdConfig.onBackPress(activity);

        new ConfigValueListener(recorder, activity).onCancelled(new FirebaseError());
        AdConfig.showAds("main", activity);
        assertEquals(List.of("error:", "error:main:"), recorder.calls);
    }
}
