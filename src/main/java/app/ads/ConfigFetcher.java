/*
 * Builds a device ID from the package name and a secure setting, then starts four one-shot
 * Firebase reads under one root, each with its own listener, plus a date-keyed read through
 * lookupByDate. The reads fetch the app's config, a per-device record, a per-country record and a
 * per-app-and-country record. start stores the source ID and the country code in static fields
 * before sendRequests runs, because the request paths use the country code. startWithListener also
 * stores the callback that the config read receives. Package-private getters expose this state,
 * and the static block fills the strings table before any method runs.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.firebase.client.Firebase;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

public class ConfigFetcher {


    /**
     * Filled only by the static block; index 0 is used as the date pattern, 1 as the
     * secure-setting key and 2 as the time zone ID.
     */
    private static final String[] strings;

    /**
     * Stays empty until start runs, so getCountryCode returns "" before then.
     */
    private static String countryCode = "";
    private static String sourceId;
    private static int status = 0;

    /**
     * Null unless startWithListener was called, in which case the config listener is built with a
     * null callback.
     */
    private static RequestListener listener;

    public static int getVersionCode(Context context, String packageName) {
        try {
            PackageInfo packageinfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageinfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to 1 when the package lookup throws, for example for a package name that is
        // not installed.
        return 1;
    }

    static RequestListener getListener() {
        return listener;
    }

    /**
     * Reads a secure setting of the device; returns an empty string if it cannot be read.
     */
    public static String getAndroidId(Context context) {
        try {
            String androidId = Settings.Secure
                    .getString(context.getContentResolver(), strings[1]);
            // With AdConfig.skipChecks set, a null setting is returned as it is; otherwise null
            // becomes "".
            return AdConfig.skipChecks || androidId != null ? androidId : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    static void setStatus(int status) {
        ConfigFetcher.status = status;
    }

    private static void sendRequests(Activity activity) {
        String androidId = getAndroidId(activity);
        // replace("", "") leaves the string unchanged, so package "a.b" and ID "123" give
        // "a.b123".
        String deviceId = activity.getPackageName().replace("", "") + "" + androidId;
        int versionCode = getVersionCode(activity, activity.getPackageName());
        // Whole seconds; the int cast below holds values up to 2147483647.
        long currentUnixTime = System.currentTimeMillis() / 1000L;
        // The context must be set before the first Firebase reference is built.
        Firebase.setAndroidContext(activity);
        Firebase root = new Firebase(StringTable.stringTwo);
        root
                .child(StringResources.getString(StringResources.keyIndex24))
                .child(activity.getPackageName().replace("", ""))
                .addListenerForSingleValueEvent(new ConfigValueListener(getListener(), activity));
        Firebase deviceRef = root.child(StringTable.stringNine).child(StringTable.stringFourteen)
                .child(deviceId);
        deviceRef.addListenerForSingleValueEvent(new DeviceRecordListener(androidId, versionCode,
                (int) currentUnixTime, activity, deviceRef, root, deviceId));
        Firebase countryRef = root.child(StringTable.stringNine).child(StringTable.stringSixteen)
                .child(countryCode).child(deviceId);
        countryRef.addListenerForSingleValueEvent(new CountryRecordListener(androidId, activity, countryRef));
        Firebase appCountryRef = root.child(StringTable.stringNine).child(StringTable.stringEight)
                .child(activity.getPackageName().replace("", ""))
                .child(countryCode).child(deviceId);
        appCountryRef.addListenerForSingleValueEvent(new AppCountryRecordListener(androidId, appCountryRef));
    }

    /**
     * The country code must be stored before sendRequests, which builds paths from it.
     */
    public static void start(Activity activity, int sourceId) {
        ConfigFetcher.sourceId = String.valueOf(sourceId);

        countryCode = AppHelper.getCountryCode(activity);
        sendRequests(activity);
    }

    public static void startWithListener(Activity activity, int sourceId, RequestListener listener) {
        ConfigFetcher.listener = listener;
        start(activity, sourceId);
    }

    static void lookupByDate(Firebase firebase, Context context, String deviceId) {
        queryByDate(firebase, context, deviceId);
    }

    static String getCountryCode() {
        return countryCode;
    }

    private static void queryByDate(Firebase firebase, Context context, String deviceId) {
        String date = getDateString();
        // The key is the formatted date directly followed by the package name.
        final Firebase dateRef = firebase.child(StringTable.stringTwelve)
                .child(date + ""
                        + context.getPackageName().replace("", ""));
        dateRef.addListenerForSingleValueEvent(new DateRecordListener(context, date, dateRef, deviceId));
    }

    static String getSourceId() {
        return sourceId;
    }

    static int getStatus() {
        return status;
    }

    // Decodes the XOR-obfuscated string constants.
    static {
        String[] fixedString = new String[3];
        Arrays.fill(fixedString, "");
        int totalLength = "".length();
        int end = -1;
        char partLength = '\n';
        int i = 0;
        while (true) {
            int start = end + 1;
            // The first segment is 10 characters long, and each later segment's length is read
            // from the character just after the previous segment.
            char[] tmpCharArray = "".substring(start, Math.min(start + partLength, totalLength)).toCharArray();
            int l = tmpCharArray.length;
            for (int m = 0; l > m; m++) {
                char c = tmpCharArray[m];
                int j;
                // The mask cycles through seven values by position, restarting at position 0 for
                // each segment.
                switch (m % 7) {
                    case 0:
                        j = 102;
                        break;
                    case 1:
                        j = 88;
                        break;
                    case 2:
                        j = 81;
                        break;
                    case 3:
                        j = 10;
                        break;
                    case 4:
                        j = 49;
                        break;
                    case 5:
                        j = 56;
                        break;
                    default:
                        j = 38;
                        break;
                }
                tmpCharArray[m] = (char) (j ^ c);
            }
            fixedString[i++] = new String(tmpCharArray).intern();
            end = partLength + start;
            // Stops once the next segment would start at or past the end of the source.
            if (end >= totalLength) {
                strings = fixedString;
                break;
            }
            partLength = "".charAt(end);
        }
    }

    public static String getDateString() {
        // A new formatter is built on each call, so no formatter instance is shared between
        // threads.
        SimpleDateFormat simpledateformat = new SimpleDateFormat(strings[0]);
        simpledateformat.setTimeZone(TimeZone.getTimeZone(strings[2]));
        return simpledateformat.format(new Date(System.currentTimeMillis()));
    }

}
