/*
 * Two static helpers: debug logging under this class's simple name, and the country of the
 * activity's first configured locale.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

class AppHelper {

    static void log(String message) {
        Log.d(AppHelper.class.getSimpleName(), message);
    }

    /** The country of the device's locale, such as "US". */
    static String getCountryCode(Activity activity) {
        return activity.getResources().getConfiguration().getLocales().get(0).getCountry();
    }
}
