// Stand-in for StartApp: an ad, as its listeners are told of it.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
