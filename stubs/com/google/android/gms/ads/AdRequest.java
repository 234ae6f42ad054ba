// Stand-in for AdMob: a request for an ad, with nothing to say.
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * Offers only build() here, unlike AdMob's builder, which also adds test devices and keywords.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
