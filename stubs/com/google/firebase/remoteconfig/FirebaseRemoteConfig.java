// Stand-in for Firebase Remote Config: fetchAndActivate succeeds and activates the values of the
// java.util.Properties file named by the system property "pdfeditor.remoteconfig" (none when unset).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    private static FirebaseRemoteConfig instance;

    private Properties activeValues = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are dropped, so fetches are never throttled, unlike Remote Config, which
        // applies the minimum fetch interval.
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        Properties values = new Properties();
        String file = System.getProperty("pdfeditor.remoteconfig");
        if (file != null) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        }
        boolean changed = !values.equals(activeValues);
        activeValues = values;
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        return activeValues.getProperty(key, DEFAULT_VALUE_FOR_STRING);
    }
}
