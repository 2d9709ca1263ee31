/*
 * Supplies a DataCollectionConfigStorage whose OooO00o flag records whether data collection is
 * enabled by default for one FirebaseApp. get() does the work on each call: it opens that app's
 * own preferences file in device-protected storage, reads a saved flag if present, and otherwise
 * consults the application's manifest meta-data.
 */
package com.cymelia.pdfeditor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

public final class FirebaseDataCollectionProvider implements Provider {
    public final FirebaseApp app;
    public final Context context;

    public FirebaseDataCollectionProvider(FirebaseApp firebaseApp, Context appContext) {
        this.app = firebaseApp;
        this.context = appContext;
    }

    @Override
    public final Object get() {
        boolean enabled;
        Object sharedObject = FirebaseApp.OooOO0O;
        String prefsKey = this.app.OooO0Oo();
        Publisher publisher = (Publisher) this.app.OooO0Oo.OooO00o(Publisher.class);
        DataCollectionConfigStorage dataCollectionConfigStorage = new DataCollectionConfigStorage();
        // Device-protected storage can be read before the user first unlocks the device, so the
        // flag is available during direct boot.
        Context storageContext = this.context.createDeviceProtectedStorageContext();
        // The file name is the fixed prefix plus the app's key from OooO0Oo(), so each FirebaseApp
        // keeps a separate setting; mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:".concat(prefsKey), 0);
        // without a stored value, fall back to the manifest meta-data, then to true
        if (!sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            try {
                PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            // containsKey is checked first because getBoolean returns false for a
                            // missing key, which would otherwise read as an explicit opt-out.
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                            dataCollectionConfigStorage.OooO00o = enabled;
                            return dataCollectionConfigStorage;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            // Reached when the manifest has no such entry, metaData is null, or the package lookup
            // threw NameNotFoundException.
            enabled = true;
            dataCollectionConfigStorage.OooO00o = enabled;
            return dataCollectionConfigStorage;
        }
        // The fallback true only applies if the key disappears between the contains check and this
        // read.
        enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        dataCollectionConfigStorage.OooO00o = enabled;
        return dataCollectionConfigStorage;
    }
}
