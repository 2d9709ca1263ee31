/*
 * Consumer that takes an integer profiling trigger, wraps it in a Crashlytics
 * ProfilingManagerInfo, serialises it to JSON and writes it to the session's file named
 * profiling-manager-info. A write failure is logged with the session id instead of being thrown.
 */
package com.cymelia.pdfeditor;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.IOException;
import java.util.function.Consumer;

public final class ProfilingInfoPersister implements Consumer {
    public final SessionReportingCoordinator coordinator;
    /**
     * Selects the session file: the path comes from the persistence's OooO0O0.OooO0O0(sessionId,
     * name).
     */
    public final String sessionId;

    public ProfilingInfoPersister(SessionReportingCoordinator sessionReportingCoordinator, String str) {
        this.coordinator = sessionReportingCoordinator;
        this.sessionId = str;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        final String str = this.sessionId;
        Integer num = (Integer) obj;
        final CrashlyticsReportPersistence crashlyticsReportPersistence = this.coordinator.OooO0O0;
        CrashlyticsReport.ProfilingManagerInfo.Builder infoBuilder = CrashlyticsReport.ProfilingManagerInfo.OooO00o();
        CrashlyticsReport.ProfilingManagerInfo.ProfilingTrigger.Builder triggerBuilder = CrashlyticsReport.ProfilingManagerInfo.ProfilingTrigger.OooO00o();
        // The received Integer becomes the trigger, and the built trigger is set on the info
        // builder before the info is built.
        triggerBuilder.OooO0O0(num);
        infoBuilder.OooO0O0(triggerBuilder.OooO00o());
        final CrashlyticsReport.ProfilingManagerInfo info = infoBuilder.OooO00o();
        try {
            String str2 = "profiling-manager-info";
            // getClass() on the static field throws NullPointerException if it is null; its result
            // is discarded.
            CrashlyticsReportPersistence.OooO0oO.getClass();
            String json = CrashlyticsReportJsonTransform.OooO00o.OooO0O0(info);
            // Writes the JSON to the file resolved for this session and the fixed name; an
            // IOException raised here goes to the catch below.
            CrashlyticsReportPersistence.OooO0oO(crashlyticsReportPersistence.OooO0O0.OooO0O0(str, str2), json);
        } catch (IOException e) {
            Logger logger = Logger.OooO00o;
            String str3 = "Could not persist Profiling Manager info " + str;
            // The exception is logged and swallowed, so the caller carries on without the file.
            logger.OooO0o(str3, e);
        }
    }
}
