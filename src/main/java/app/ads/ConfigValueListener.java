package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

class ConfigValueListener implements ValueEventListener {

    private static final String[] strings;

    private final RequestListener listener;
    private final Context context;

    ConfigValueListener(RequestListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onCancelled(FirebaseError firebaseError) {
        try {
            if (listener != null) {
                listener.onError(strings[0]);
            }
        } catch (NumberFormatException numberformatexception) {
            throw numberformatexception;
        }
        System.out.println(strings[3]);
    }


    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        Object obj = dataSnapshot;
        if (!AdConfig.skipChecks) {
            if (!dataSnapshot.exists()) {
                if (listener != null) {
                    listener.onError(StringResources.getString(StringResources.keyIndex26));
                }
                return;
            }
            obj = ((HashMap) dataSnapshot.getValue()).get(StringResources.getString(StringResources.keyIndex25));
        }
        String response = obj == null ? "" : String.valueOf(obj);
        String decoded;
        if (!AdConfig.skipChecks) {
            if (TextUtils.isEmpty(response)) {
                if (listener != null) {
                    listener.onError(StringResources.getString(StringResources.keyIndex27));
                }
                return;
            }
            decoded = new String(Base64.decode(response.getBytes(), 4));
        } else {
            decoded = response;
        }
        System.out.println(strings[1]);
        context.getSharedPreferences(strings[4], 0).edit().putString(strings[2], response).commit();
        try {
            if (JsonUtils.isJson(decoded)) {
                JSONObject json = new JSONObject(decoded)
                        .getJSONObject(StringResources.getString(StringResources.keyIndex44));
                String startAppId = JsonUtils.getString(json, StringResources.getString(StringResources.keyIndex35), "");
                boolean startAppEnabled = JsonUtils.optBoolean(json, StringResources.getString(StringResources.keyIndex45), false);

                if (!AdConfig.skipChecks) {
                    if (!TextUtils.isEmpty(startAppId) && startAppEnabled) {
                        StartAppSDK.init(context, startAppId);
                    } else {
                        StartAppAd.disableSplash();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AdConfig.skipChecks || listener != null) {
            listener.onSuccess(decoded);
        }
    }

    // Decodes the XOR-obfuscated string constants from two length-prefixed pools.
    static {
        String[] fixedString = new String[5];
        Arrays.fill(fixedString, "");
        int m = 0;
        String pool = "";
        int poolLength = "".length();
        char partLength = '\u0006';
        int k = -1;
        boolean secondPool = false;
        while (true) {
            int start = k + 1;
            char[] tmpCharArray = pool.substring(start, Math.min(start + partLength, poolLength)).toCharArray();
            int j2 = tmpCharArray.length;
            for (int k2 = 0; j2 > k2; k2++) {
                char c = tmpCharArray[k2];
                int l2;
                switch (k2 % 7) {
                    case 0:
                        l2 = 62;
                        break;
                    case 1:
                        l2 = 22;
                        break;
                    case 2:
                        l2 = 118;
                        break;
                    case 3:
                        l2 = 51;
                        break;
                    case 4:
                        l2 = 12;
                        break;
                    case 5:
                        l2 = 120;
                        break;
                    default:
                        l2 = 23;
                        break;
                }
                tmpCharArray[k2] = (char) (l2 ^ c);
            }
            fixedString[m++] = new String(tmpCharArray).intern();
            k = start + partLength;
            if (k < poolLength) {
                partLength = pool.charAt(k);
            } else if (!secondPool) {
                pool = "";
                poolLength = "".length();
                partLength = '\u000b';
                k = -1;
                secondPool = true;
            } else {
                strings = fixedString;
                break;
            }
        }
    }
}
