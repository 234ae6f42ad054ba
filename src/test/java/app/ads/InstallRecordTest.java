/*
 * Runs ConfigFetcher.start and reads back the install records it leaves: the device record, the
 * country record, the app-and-country record and the date entry. It then checks that a second
 * start does not count the device again.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.firebase.client.Firebase;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class InstallRecordTest extends AdsTestCase {

    /**
     * The device key is the package name followed by the android id, the key that every record is
     * filed under.
     */
    private String deviceId() {
        return activity.getPackageName() + ConfigFetcher.getAndroidId(activity);
    }

    private Firebase dateRef() {
        // The date node's key joins the date string and the package name.
        return new Firebase(StringTable.stringTwo).child(StringTable.stringTwelve)
                .child(ConfigFetcher.getDateString() + activity.getPackageName());
    }

    @Test
    public void startRecordsTheDeviceFromItsOwnValues() {
        ConfigFetcher.start(activity, 7);

        Firebase records = new Firebase(StringTable.stringTwo).child(StringTable.stringNine);
        assertEquals("7", read(records.child(StringTable.stringFourteen).child(deviceId()))
                .child(name(StringResources.keyIndex3)).getValue());
        // The test activity's locale gives the country "US", which is used in both paths.
        assertEquals(activity.getPackageName(), read(records.child(StringTable.stringSixteen).child("US")
                .child(deviceId())).child(name(StringResources.keyIndex4)).getValue());
        assertEquals("US", read(records.child(StringTable.stringEight).child(activity.getPackageName()).child("US")
                .child(deviceId())).child(name(StringResources.keyIndex5)).getValue());
        assertTrue(read(dateRef().child(deviceId())).exists());
    }

    @Test
    public void aLaterStartServesTheConfigAndCountsTheDeviceOnce() throws Exception {
        serveConfig(new JSONObject().put("main", placement(1)));
        ConfigFetcher.startWithListener(activity, 7, recorder);
        Object counted = read(dateRef()).getValue();

        // Resetting the status lifts the guard on the date lookup, so an unchanged count rests
        // only on the records already written.
        ConfigFetcher.setStatus(0);
        ConfigFetcher.start(activity, 7);
        assertEquals(counted, read(dateRef()).getValue());
        // Both starts report the served config to the recorder, and the two reports match.
        assertEquals(2, recorder.calls.size());
        assertEquals(recorder.calls.get(0), recorder.calls.get(1));
    }
}
