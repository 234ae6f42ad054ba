/*
 * Reads the date node once and adds this device's entry, holding the date, only when the device
 * has none yet.
 */
package app.ads;

import android.content.Context;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

/**
 * Counts a new install under the date: the date's node holds one entry a device, so that its size is
 * the count and a device is never counted twice.
 */
class DateRecordListener implements ValueEventListener {

    private final String date;
    private final Firebase dateRef;
    private final String deviceId;

    // the context's package is part of dateRef's path already
    DateRecordListener(Context context, String date, Firebase dateRef, String deviceId) {
        this.date = date;
        this.dateRef = dateRef;
        this.deviceId = deviceId;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (!snapshot.child(deviceId).exists()) {
            dateRef.child(deviceId).setValue(date);
        }
        // The status becomes 1 whether or not a write happened. DeviceRecordListener starts a
        // count only while the status is 0, so the count runs at most once until something resets
        // the status.
        ConfigFetcher.setStatus(1);
    }

    /**
     * A cancelled read leaves the status unchanged.
     */
    @Override
    public void onCancelled(FirebaseError error) {
    }
}
