/*
 * Base for the library's Robolectric tests. setUp builds a fresh activity, empties the database at
 * its root, resets ConfigFetcher's status and AdConfig's static state, and makes one Recorder the
 * app's listener. Helpers then build placements and configs, serve them at the app's config node
 * and read nodes back at once. The library's state is static, so this reset must run before every
 * test; otherwise one test's sessions, flags or banner would carry into the next.
 */
package app.ads;

import android.app.Activity;
import android.util.Base64;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An app's activity, an empty stand-in database, the library's state as at start, and a listener that notes all. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdsTestCase {

    // The name of the config's test placement and of its banner entry: blank, like the pool they come from.
    static final String BLANK_NAME = "";

    Activity activity;
    final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its window and resources
        // are ready to use.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Writing null at the root clears every node that an earlier test wrote, including install
        // records and served configs.
        new Firebase(StringTable.stringTwo).setValue(null);
        // Setting the status back to 0 lets DeviceRecordListener's date count run again.
        ConfigFetcher.setStatus(0);
        AdConfig.adSessions.clear();
        AdConfig.hasTestAd = false;
        AdConfig.useTestAd = false;
        AdConfig.bannerLayout = null;
        AdConfig.setAdListener(recorder);
    }

    /**
     * Reads a name from the library's own pool by index, so the tests use the same keys that the
     * library reads.
     */
    static String name(int keyIndex) {
        return StringResources.getString(keyIndex);
    }

    /** A placement shown from the frequency-th call on, then every frequency-th (the two numbers share a blank name). */
    static JSONObject placement(int frequency) throws Exception {
        return new JSONObject().put(name(StringResources.keyIndex30), frequency)
                .put(name(StringResources.keyIndex31), frequency);
    }

    Firebase configRef() {
        return new Firebase(StringTable.stringTwo).child(name(StringResources.keyIndex24)).child(activity.getPackageName());
    }

    /** Puts a config with these placements at the app's node of the stand-in database, as the server would hold it. */
    void serveConfig(JSONObject placements) throws Exception {
        // The placements sit under one key of a config object, which is stored Base64-encoded with
        // no line wraps.
        String config = new JSONObject().put(name(StringResources.keyIndex32), placements).toString();
        HashMap<String, Object> node = new HashMap<>();
        node.put(name(StringResources.keyIndex25), Base64.encodeToString(config.getBytes(), Base64.NO_WRAP));
        configRef().setValue(node);
    }

    /** Serves the config and has the library fetch and cache it, as an app's start does. */
    void cacheConfig(JSONObject placements) throws Exception {
        serveConfig(placements);
        // InstallRecordTest later finds the 7 given to start under the source-id key of the device
        // record.
        ConfigFetcher.start(activity, 7);
    }

    /**
     * The result is only set if the database calls the listener before
     * addListenerForSingleValueEvent returns; otherwise null is returned. The one-element array
     * lets the anonymous listener hand the snapshot out.
     */
    static DataSnapshot read(Firebase ref) {
        DataSnapshot[] snapshot = new DataSnapshot[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                snapshot[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(FirebaseError error) {
            }
        });
        return snapshot[0];
    }

    /** Notes each call it gets, in order, as "kind:arguments". */
    static class Recorder implements AdsListener, RequestListener {

        /**
         * Calls are kept in arrival order, so tests can compare whole sequences with List.of. Both
         * onError overloads use the same prefix: "error:t:m" comes from an ads error, and
         * "error:m" from a fetch error.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onLoaded(String title) {
            calls.add("loaded:" + title);
        }

        @Override
        public void onClosed(String title) {
            calls.add("closed:" + title);
        }

        @Override
        public void onError(String title, String message) {
            calls.add("error:" + title + ":" + message);
        }

        @Override
        public void onSuccess(String config) {
            calls.add("success:" + config);
        }

        @Override
        public void onError(String message) {
            calls.add("error:" + message);
        }
    }
}
