/*
 * Packs several unrelated background tasks into one Callable, where kind chooses which task call()
 * runs on target. The caller must pair each kind with a target of the matching type, or the cast
 * throws ClassCastException. The tasks are a Remote Config file read, WorkManager job-id
 * allocation, and a few object constructions or lookups.
 */
package com.cymelia.pdfeditor;

import androidx.room.util.DBUtil;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.utils.IdGenerator;

import com.airbnb.lottie.LottieCompositionFactory;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import io.appmetrica.analytics.impl.A0;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class SwitchCallable implements Callable {
    public final int kind;
    public final Object target;

    public SwitchCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        // Kinds 0 to 5 are matched explicitly, and every other value runs the UnclosedAdDetector
        // branch.
        switch (this.kind) {
            case 0:
                return ((A0) this.target).p();
            case 1:
                ConfigStorageClient configStorageClient = (ConfigStorageClient) this.target;
                // The whole read runs while holding the storage client's monitor, so it cannot
                // interleave with other code synchronized on the same client.
                synchronized (configStorageClient) {
                    FileInputStream fileInputStream = null;
                    ConfigContainer configContainer = null;
                    try {
                        fileInputStream = configStorageClient.OooO00o.openFileInput(configStorageClient.OooO0O0);
                        // The buffer is sized from available() and filled by a single read, then
                        // decoded as UTF-8 JSON.
                        byte[] bytes = new byte[fileInputStream.available()];
                        fileInputStream.read(bytes, 0, bytes.length);
                        configContainer = ConfigContainer.OooO00o(new JSONObject(new String(bytes, "UTF-8")));
                    } catch (FileNotFoundException | JSONException ignored) {
                        // a missing or malformed file yields no container
                    } finally {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                    }
                    // Null when the file is missing or its JSON fails to parse. Other IOExceptions
                    // propagate, and the stream is closed in both cases.
                    return configContainer;
                }
            case 2:
                WorkDatabase workDatabase = ((IdGenerator) this.target).OooO00o;
                Long storedId = ((PreferenceDao_Impl) workDatabase.OooOOo()).OooO00o("next_job_scheduler_id");
                // A missing stored value counts as 0.
                int currentId = storedId != null ? (int) storedId.longValue() : 0;
                // Wraps to 0 after Integer.MAX_VALUE. For example, stored 41 returns 41 and saves
                // 42, and no stored value returns 0 and saves 1.
                int nextId = currentId != Integer.MAX_VALUE ? currentId + 1 : 0;
                PreferenceDao_Impl preferenceDao = (PreferenceDao_Impl) workDatabase.OooOOo();
                DBUtil.OooO0O0(preferenceDao.OooO00o, false, true,
                        new SwitchFunction(20, preferenceDao, new Preference("next_job_scheduler_id", (long) nextId)));
                // A negative stored id overwrites the counter just saved with 1 and returns 0
                // instead.
                if (currentId < 0 || currentId > Integer.MAX_VALUE) {
                    PreferenceDao_Impl resetDao = (PreferenceDao_Impl) workDatabase.OooOOo();
                    DBUtil.OooO0O0(resetDao.OooO00o, false, true,
                            new SwitchFunction(20, resetDao, new Preference("next_job_scheduler_id", 1L)));
                    currentId = 0;
                }
                return Integer.valueOf(currentId);
            case 3:
                return new JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) this.target);
            case 4:
                return LottieCompositionFactory.OooO0Oo((ByteArrayInputStream) this.target, null);
            case 5:
                return ((RemoteConfigComponent) this.target).OooO0O0("firebase");
            default:
                return UnclosedAdDetector.OooO0O0((UnclosedAdDetector) this.target);
        }
    }
}
