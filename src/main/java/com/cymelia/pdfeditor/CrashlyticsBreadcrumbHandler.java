package com.cymelia.pdfeditor;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

/**
 * Passes each breadcrumb to the CrashlyticsCore passed in. The field is final and set once.
 */
public final class CrashlyticsBreadcrumbHandler implements BreadcrumbHandler {
    public final CrashlyticsCore core;

    public CrashlyticsBreadcrumbHandler(CrashlyticsCore crashlyticsCore) {
        this.core = crashlyticsCore;
    }

    @Override
    public void handleBreadcrumb(String breadcrumb) {
        this.core.log(breadcrumb);
    }
}
