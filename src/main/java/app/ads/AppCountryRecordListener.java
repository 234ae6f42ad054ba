/*
 * Reads the device's node under the app and country path. It writes the android id and country
 * there only when the node is absent, so a repeat start keeps the first record.
 */
package app.ads;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.util.HashMap;

/** Records this device under its app and country, once. */
class AppCountryRecordListener implements ValueEventListener {

    private final String androidId;
    private final Firebase appCountryRef;

    AppCountryRecordListener(String androidId, Firebase appCountryRef) {
        this.androidId = androidId;
        this.appCountryRef = appCountryRef;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The record is written only for a node that has no data at all.
        if (!snapshot.exists()) {
            HashMap<String, Object> record = new HashMap<>();
            record.put(StringResources.getString(StringResources.keyIndex0), androidId);
            record.put(StringResources.getString(StringResources.keyIndex5), ConfigFetcher.getCountryCode());
            appCountryRef.setValue(record);
        }
    }

    /**
     * A cancelled read is ignored, so nothing is written.
     */
    @Override
    public void onCancelled(FirebaseError error) {
    }
}
