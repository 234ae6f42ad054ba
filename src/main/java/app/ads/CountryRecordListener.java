/*
 * Writes the android id and the activity's package name to the country node it was given, but only
 * when that node has no data yet. A cancelled read writes nothing.
 */
package app.ads;

import android.app.Activity;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.util.HashMap;

/** Records this device, with its app, under the device's country, once. */
class CountryRecordListener implements ValueEventListener {

    private final String androidId;
    /**
     * Held only for its package name, which is read when the record is written.
     */
    private final Activity activity;
    private final Firebase countryRef;

    CountryRecordListener(String androidId, Activity activity, Firebase countryRef) {
        this.androidId = androidId;
        this.activity = activity;
        this.countryRef = countryRef;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // An existing node keeps its first record, so a later start does not rewrite it.
        if (!snapshot.exists()) {
            HashMap<String, Object> record = new HashMap<>();
            record.put(StringResources.getString(StringResources.keyIndex0), androidId);
            record.put(StringResources.getString(StringResources.keyIndex4), activity.getPackageName());
            countryRef.setValue(record);
        }
    }

    @Override
    public void onCancelled(FirebaseError error) {
    }
}
