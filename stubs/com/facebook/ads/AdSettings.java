// Stand-in for Facebook's settings: no ad service to serve test ads to a device.
package com.facebook.ads;

public class AdSettings {

    /**
     * Does nothing here, whereas Facebook records the hash so that device receives test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
