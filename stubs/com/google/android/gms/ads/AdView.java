// Stand-in for AdMob's banner view: an empty view; no ad service fills it.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Ignores the request and calls no listener, where AdMob fetches a banner into the view; the
     * size and unit id are ignored too.
     */
    public void loadAd(AdRequest request) {
    }
}
