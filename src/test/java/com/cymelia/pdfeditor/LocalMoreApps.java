package com.cymelia.pdfeditor;

import com.cymelia.pdfeditor.stubs.MoreAppsServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire's run listener (pom.xml): before any test, the local more-apps server runs and the app's
 * more-apps URL setting points at it, so no test sends a more-apps request anywhere else.
 */
public class LocalMoreApps extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        System.setProperty("pdfeditor.more_app_url", MoreAppsServer.start());
    }
}
