package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSettings;
import com.firebase.client.Firebase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONObject;

public class AdConfig {
    private static final String[] decodedStrings;

    // XOR-decodes one entry of the string table with a seven-value repeating key
    private static String decode(String src) {
        char[] chars = src.toCharArray();
        int length = chars.length;
        for (int i2 = 0; length > i2; i2++) {
            int key;
            switch (i2 % 7) {
                case 0:
                    key = 66;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 2;
                    break;
                case 3:
                    key = 100;
                    break;
                case 4:
                    key = 6;
                    break;
                case 5:
                    key = 26;
                    break;
                default:
                    key = 120;
                    break;
            }
            chars[i2] = (char) (key ^ chars[i2]);
        }
        return new String(chars).intern();
    }

    static RelativeLayout bannerLayout;
    static ArrayList<AdSession> adSessions;
    static boolean hasTestAd;
    static boolean useTestAd;
    private static AdsListener listener;
    // when set, loadAds skips its empty-config, type and listener checks
    public static boolean skipChecks;

    static {
        String[] strings = new String[18];
        Arrays.fill(strings, "");
        int length = "".length();
        String data = "";
        char chunkLength = '\b';
        int count = 0;
        int offset = -1;
        outer:
        while (true) {
            int start = offset + 1;
            String chunk = data.substring(start, Math.min(start + chunkLength, length));
            int index = count;
            int stage = -1;
            while (true) {
                String value = decode(chunk);
                int next;
                switch (stage) {
                    case 0:
                        count = index + 1;
                        strings[index] = value;
                        next = start + chunkLength;
                        if (next < length) {
                            chunkLength = data.charAt(next);
                            break;
                        }
                        decodedStrings = strings;
                        adSessions = new ArrayList<>();
                        hasTestAd = false;
                        useTestAd = false;
                        break outer;
                    default:
                        count = index + 1;
                        strings[index] = value;
                        offset = start + chunkLength;
                        if (offset < length) {
                            chunkLength = data.charAt(offset);
                            continue outer;
                        }
                        data = "";
                        length = "".length();
                        chunkLength = '\u0007';
                        next = -1;
                        break;
                }
                start = next + 1;
                chunk = data.substring(start, Math.min(start + chunkLength, length));
                index = count;
                stage = 0;
            }
        }
    }


    static AdsListener getAdListener() {
        return listener;
    }

    public static void fetchConfig(final Context context, final RequestListener listener) {
        System.out.println(decodedStrings[4]);
        Firebase.setAndroidContext(context);
        if (!isNetworkConnected(context)) {
            if (listener != null) {
                listener.onError(decodedStrings[8]);
            }
        } else {
            new Firebase(StringTable.stringTwo).child(StringResources.getString(StringResources.keyIndex24)).child(context.getPackageName().replace("", "")).addListenerForSingleValueEvent(new ConfigValueListener(listener, context));
        }
    }

    public static void addTestDevice(String device) {
        AdSettings.addTestDevice(device);
    }

    public static void loadInterstitial(String interName, String unitId, Context context) {
        if (!TextUtils.isEmpty(interName)) {
            if (interName.equalsIgnoreCase(StringResources.getString(StringResources.keyIndex38))) {
                if (!TextUtils.isEmpty(unitId)) {
                    InterstitialAd interstitialAd = new InterstitialAd(context);
                    interstitialAd.setAdUnitId(unitId);
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    interstitialAd.setAdListener(new AdmobInterstitialListener(interstitialAd));
                }
            } else if (interName.equalsIgnoreCase(StringResources.getString(StringResources.keyIndex39))) {
                if (!TextUtils.isEmpty(unitId)) {
                    StartAppSDK.init(context, unitId, true);
                    StartAppAd startAppAd = new StartAppAd(context);
                    startAppAd.loadAd(new StartAppLoadListener(startAppAd));
                }
            } else if (interName.equalsIgnoreCase(StringResources.getString(StringResources.keyIndex40)) && !TextUtils.isEmpty(unitId)) {
                com.facebook.ads.InterstitialAd interstitial = new com.facebook.ads.InterstitialAd(context, unitId);
                interstitial.setAdListener(new FacebookInterstitialListener(interstitial));
                interstitial.loadAd();
            }
        }
    }

    private static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(decodedStrings[7])).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private static boolean shouldShowAd(String title, int showFrequency, int startAfter, Context context) {
        boolean z = true;
        if (showFrequency == 0 || startAfter == 0) {
            return false;
        }
        int count = context.getSharedPreferences(decodedStrings[10], 0).getInt(StringResources.getString(StringResources.keyIndex33) + title, 0);
        if (count < showFrequency || (count != showFrequency && (count - showFrequency) % startAfter != 0)) {
            z = false;
        }
        return z;
    }

    public static void hideBanner(final Context context) {
        final WindowManager windowManager = (WindowManager) context.getSystemService(decodedStrings[2]);
        try {
            new Handler(Looper.getMainLooper()).post(new HideBannerTask(windowManager));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadAds(String title, Activity activity) {
        JSONObject jsonObject = null;
        int found = 0;
        int startAfter = 0;
        int showFrequency = 0;
        JSONObject json;
        boolean z = skipChecks;
        SharedPreferences sharedPreferences = activity.getSharedPreferences(decodedStrings[10], 0);
        try {
            String string = sharedPreferences.getString(decodedStrings[12], "");

            if (!z && TextUtils.isEmpty(string)) {
                fetchConfig(activity, new LoadAdsRequestListener(title, activity));
                return;
            }
            JSONObject jSONObject = null;

            if (JsonUtils.isJson(new String(Base64.decode(string.getBytes(), 4)))) {
                JSONObject config = new JSONObject(new String(Base64.decode(string.getBytes(), 4)));
                if (config.has(StringResources.getString(StringResources.keyIndex32))) {
                    jSONObject = (JSONObject) config.get(StringResources.getString(StringResources.keyIndex32));
                }
            }
            json = jSONObject;
        } catch (Exception e) {
            e.printStackTrace();
            if (z || listener != null) {
                listener.onError(title, decodedStrings[0]);
            }
            json = null;
        }

        if (json != null) {
            try {
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String str = keys.next();
                    Object value = json.get(str);
                    if (!z) {
                        if (!(value instanceof JSONObject)) {
                            continue;
                        }
                        value = json.get(str);
                    }
                    JSONObject jsonObject1 = (JSONObject) value;
                    boolean equalsIgnoreCase = str.equalsIgnoreCase(decodedStrings[16]);
                    if (!z) {
                        if (equalsIgnoreCase) {
                            hasTestAd = true;
                        }
                        if (!str.equalsIgnoreCase(title)) {
                            continue;
                        }
                        showFrequency = JsonUtils.getInt(jsonObject1, StringResources.getString(StringResources.keyIndex30), 1);

                        startAfter = JsonUtils.getInt(jsonObject1, StringResources.getString(StringResources.keyIndex31), 1);

                        jsonObject = jsonObject1;
                        jsonObject.put(StringResources.getString(StringResources.keyIndex29), str);

                        found = 1;
                    } else {
                        found = equalsIgnoreCase ? 1 : 0;
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
                if (z || listener != null) {
                    listener.onError(title, decodedStrings[17]);
                }
            }


            AdsCallbackForwarder forwarder = new AdsCallbackForwarder(activity);
            if (!z) {
                if (found == 0 && listener != null) {
                    listener.onError(title, decodedStrings[3] + title + decodedStrings[5]);
                }
                // from here on the flag holds the incremented show counter
                found = sharedPreferences.getInt(StringResources.getString(StringResources.keyIndex33) + title, 0) + 1;
            }
            sharedPreferences.edit().putInt(StringResources.getString(StringResources.keyIndex33) + title, found).commit();
            int index = shouldShowAd(title, showFrequency, startAfter, activity) ? 1 : 0;
            if (z || index != 0) {
                if (!z) {
                    index = 0;
                }
                do {
                    if (index >= adSessions.size()) {
                        AdManager adManager = new AdManager(jsonObject, activity, forwarder);
                        adManager.setTitle(title);
                        adManager.loadAds(activity);
                        AdSession adSession = new AdSession(adManager, title);
                        adSessions.add(adSession);
                        return;
                    }
                    AdSession adSession = adSessions.get(index);
                    if (!z) {
                        if (!adSession.getTitle().equalsIgnoreCase(title)) {
                            index++;
                            continue;
                        }
                        adSession.getManager().loadConfig(jsonObject, activity);
                        AdManager.setGlobalListener(forwarder);
                        adSession.getManager().loadAds(activity);
                        return;
                    }
                } while (!z);
            }

            if (z || listener != null) {
                listener.onError(title, decodedStrings[11] + title);
            }
        }
    }

    public static void loadAndShowAds(String title, Activity activity) {

        JSONObject json;
        SharedPreferences sharedPreferences = activity.getSharedPreferences(decodedStrings[10], 0);
        try {
            String string = sharedPreferences.getString(decodedStrings[12], "");

            if (TextUtils.isEmpty(string)) {
                fetchConfig(activity, new LoadAndShowRequestListener(title, activity));
                return;
            }

            JSONObject placements = null;
            if (JsonUtils.isJson(new String(Base64.decode(string.getBytes(), 4)))) {
                JSONObject config = new JSONObject(new String(Base64.decode(string.getBytes(), 4)));
                if (config.has(StringResources.getString(StringResources.keyIndex32))) {
                    placements = (JSONObject) config.get(StringResources.getString(StringResources.keyIndex32));
                }
            }


            json = placements;
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(title, decodedStrings[0]);
            }
            json = null;

        }
        if (json != null) {
            JSONObject jSONObject = null;
            int found = 0;
            int startAfter = 0;
            int showFrequency = 0;
            try {
                Iterator<String> keys = json.keys();

                while (keys.hasNext()) {
                    String str = keys.next();


                    if (json.get(str) instanceof JSONObject) {
                        JSONObject innerJsonObject = (JSONObject) json.get(str);

                        if (str.equalsIgnoreCase(decodedStrings[16])) {
                            hasTestAd = true;
                        }
                        if (str.equalsIgnoreCase(title)) {
                            showFrequency = JsonUtils.getInt(innerJsonObject, StringResources.getString(StringResources.keyIndex30), 1);

                            startAfter = JsonUtils.getInt(innerJsonObject, StringResources.getString(StringResources.keyIndex31), 1);

                            jSONObject = innerJsonObject;

                            innerJsonObject.put(StringResources.getString(StringResources.keyIndex29), str);

                            found = 1;
                        }
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                if (listener != null) {
                    listener.onError(title, decodedStrings[17]);
                }
            }


            AdsCallbackForwarder adsCallbackForwarder = new AdsCallbackForwarder(activity);
            if (found == 0 && listener != null) {
                listener.onError(title, decodedStrings[3] + title + decodedStrings[5]);
            }
            int count = sharedPreferences.getInt(StringResources.getString(StringResources.keyIndex33) + title, 0) + 1;


            sharedPreferences.edit().putInt(StringResources.getString(StringResources.keyIndex33) + title, count).commit();
            if (shouldShowAd(title, showFrequency, startAfter, activity)) {

                AdManager adManager = new AdManager(jSONObject, activity, adsCallbackForwarder);
                adManager.setTitle(title);
                adManager.showAds(activity, adManager.getAdUnitId(), adManager.getPlacementId());
            } else if (listener != null) {
                listener.onError(title, decodedStrings[6] + title);
            }
        }


    }


    public static void onBackPress(Activity activity) {
        String string = new String(Base64.decode(activity.getSharedPreferences(decodedStrings[10], 0).getString(decodedStrings[12], "").getBytes(), 4));
        try {
            if (JsonUtils.isJson(string)) {
                JSONObject jSONObject = new JSONObject(string);
                String appId = JsonUtils.getString(jSONObject.getJSONObject(StringResources.getString(StringResources.keyIndex43)), StringResources.getString(StringResources.keyIndex35), "");
                try {
                    if (!TextUtils.isEmpty(appId)) {
                        StartAppSDK.init(activity, appId);
                        StartAppAd.onBackPressed(activity);
                    }

                } catch (Exception ex) {
                    throw ex;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAdListener(AdsListener adsListener) {
        listener = adsListener;
        AdManager.setGlobalListener(listener);
    }

    public static void showAds(String title, Activity activity) {
        if (useTestAd) {
            title = decodedStrings[16];

            useTestAd = false;
        }
        SharedPreferences sharedPreferences = activity.getSharedPreferences(decodedStrings[10], 0);

        JSONObject json;
        try {
            String decoded = new String(Base64.decode(sharedPreferences.getString(decodedStrings[12], "").getBytes(), 4));
            if (JsonUtils.isJson(decoded)) {
                JSONObject jsonObject = new JSONObject(decoded);
                if (jsonObject.has(StringResources.getString(StringResources.keyIndex32))) {
                    json = (JSONObject) jsonObject.get(StringResources.getString(StringResources.keyIndex32));
                } else {
                    json = null;
                }
            } else {
                json = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (listener != null) {
                listener.onError(title, decodedStrings[0]);
            }
            json = null;
        }

        int showFrequency = 0;
        int startAfter = 0;
        try {
            // a missing config fails here and is reported by the catch below
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String keyName = it.next();
                if (json.get(keyName) instanceof JSONObject) {
                    JSONObject placement = (JSONObject) json.get(keyName);
                    if (keyName.equalsIgnoreCase(title)) {
                        showFrequency = JsonUtils.getInt(placement, StringResources.getString(StringResources.keyIndex30), 1);

                        startAfter = JsonUtils.getInt(placement, StringResources.getString(StringResources.keyIndex31), 1);
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            if (listener != null) {
                listener.onError(title, decodedStrings[17]);
            }
        }
        if (shouldShowAd(title, showFrequency, startAfter, activity)) {
            for (int i = 0; i < adSessions.size(); i++) {
                AdSession adSession = adSessions.get(i);
                if (adSession.getTitle().equalsIgnoreCase(title)) {
                    AdManager adManager = adSession.getManager();
                    adManager.showAds(activity, adManager.getAdUnitId(), adManager.getPlacementId());
                }
            }

        }

    }

    public static void showBanner(final Context context, int position) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(decodedStrings[10], 0);

        JSONObject jSONObject = null;
        String appId = "";
        String bannerId = "";


        try {
            String string = sharedPreferences.getString(decodedStrings[12], "");
            if (JsonUtils.isJson(new String(Base64.decode(string.getBytes(), 4)))) {
                JSONObject jsonObject = new JSONObject(new String(Base64.decode(string.getBytes(), 4)));

                if (jsonObject.has(StringResources.getString(StringResources.keyIndex32))) {
                    jSONObject = (JSONObject) jsonObject.get(StringResources.getString(StringResources.keyIndex32));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (jSONObject != null) {
            try {
                Iterator<String> it = jSONObject.keys();

                while (it.hasNext()) {
                    String next = it.next();
                    if (jSONObject.get(next) instanceof JSONObject) {
                        JSONObject jsonObject2 = (JSONObject) jSONObject.get(next);
                        if ((next.equalsIgnoreCase(decodedStrings[1]))) {
                            bannerId = JsonUtils.getString(jsonObject2, StringResources.getString(StringResources.keyIndex34), "");

                            appId = JsonUtils.getString(jsonObject2, StringResources.getString(StringResources.keyIndex35), "");

                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if ((TextUtils.isEmpty(bannerId) || TextUtils.isEmpty(appId))) {
                AppHelper.log(decodedStrings[13]);
                return;
            }
            System.out.println(decodedStrings[14] + bannerId + decodedStrings[9] + appId);
            // window gravity for the chosen banner position
            int i;
            switch (position % 6) {
                case 0:
                    i = 51;
                    break;
                case 2:
                    i = 53;
                    break;
                case 3:
                    i = 85;
                    break;
                case 4:
                    i = 81;
                    break;
                case 5:
                    i = 83;
                    break;
                default:
                    i = 49;
                    break;
            }

            final WindowManager windowManager = (WindowManager) context.getSystemService(decodedStrings[2]);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
            layoutParams.gravity = i;
            try {
                new Handler(Looper.getMainLooper()).post(new ShowBannerTask(context, windowManager, bannerId, appId, layoutParams));

            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            AppHelper.log(decodedStrings[15]);
        }
    }

    public static void showTest(Activity activity, final String str) {
        activity.runOnUiThread(new ShowTestTask(activity, str));
    }
}
