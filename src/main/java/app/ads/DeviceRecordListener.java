/*
 * Reads the device's node and overwrites it with android id, version code, time and source id,
 * unless its stored version already equals the running app's. Only for a device with no node at
 * all, and only while ConfigFetcher's status is 0, does it go on to the date count, which sets the
 * status to 1.
 */
package app.ads;

import android.app.Activity;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.util.HashMap;

/** Writes this device's record when it is new or its app's version has changed; counts a new one by date. */
class DeviceRecordListener implements ValueEventListener {

    private final String androidId;
    private final int versionCode;
    private final int unixTime;
    private final Activity activity;
    private final Firebase deviceRef;
    private final Firebase root;
    private final String deviceId;

    DeviceRecordListener(String androidId, int versionCode, int unixTime, Activity activity, Firebase deviceRef,
                         Firebase root, String deviceId) {
        this.androidId = androidId;
        this.versionCode = versionCode;
        this.unixTime = unixTime;
        this.activity = activity;
        this.deviceRef = deviceRef;
        this.root = root;
        this.deviceId = deviceId;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        String versionKey = StringResources.getString(StringResources.keyIndex1);
        // Both sides go through String.valueOf, so a stored number and the int are compared as
        // text: a stored 7 and a versionCode of 7 both give "7". A missing value gives "null" and
        // never matches, so a new device is always written.
        if (String.valueOf(versionCode).equals(String.valueOf(snapshot.child(versionKey).getValue()))) {
            return;
        }
        HashMap<String, Object> record = new HashMap<>();
        record.put(StringResources.getString(StringResources.keyIndex0), androidId);
        record.put(versionKey, versionCode);
        record.put(StringResources.getString(StringResources.keyIndex2), unixTime);
        record.put(StringResources.getString(StringResources.keyIndex3), ConfigFetcher.getSourceId());
        deviceRef.setValue(record);
        // An existing node with an older version is rewritten but not counted again, because the
        // date count is only for devices that had no node.
        if (!snapshot.exists() && ConfigFetcher.getStatus() == 0) {
            ConfigFetcher.lookupByDate(root, activity, deviceId);
        }
    }

    @Override
    public void onCancelled(FirebaseError error) {
    }
}
