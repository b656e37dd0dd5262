// Replacement for Firebase Remote Config, whose server can't be had here: only the members this app
// calls. Values come from a JSON file of string values on this machine, named by the system property
// remoteconfig.file, e.g. {"Messages": "{\"adtype\":\"admob\"}"}.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String CONFIG_FILE_PROPERTY = "remoteconfig.file";
    static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;

    private static FirebaseRemoteConfig instance;
    private long minimumFetchIntervalInSeconds = DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    private long lastFetchMillis;
    private Map<String, String> activeValues = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        minimumFetchIntervalInSeconds = settings.getMinimumFetchIntervalInSeconds();
    }

    /**
     * Completes true when the fetched values differ from the active ones, false when they don't or
     * when the last fetch is younger than the minimum interval; fails, as an offline fetch would,
     * when no file is set or it can't be read.
     */
    public Task<Boolean> fetchAndActivate() {
        long now = System.currentTimeMillis();
        if (lastFetchMillis != 0 && now - lastFetchMillis < minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(false);
        }
        String path = System.getProperty(CONFIG_FILE_PROPERTY);
        if (path == null) {
            return Tasks.forException(new IOException("Fetch failed: no config file set (-D" + CONFIG_FILE_PROPERTY + ")"));
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, String.valueOf(json.get(key)));
            }
            lastFetchMillis = now;
            boolean changed = !fetched.equals(activeValues);
            activeValues = fetched;
            return Tasks.forResult(changed);
        } catch (IOException | JSONException e) {
            return Tasks.forException(new IOException("Fetch failed: can't read " + path + ": " + e.getMessage(), e));
        }
    }

    /**
     * The active value, or "" for a key that has none.
     */
    public String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }
}
