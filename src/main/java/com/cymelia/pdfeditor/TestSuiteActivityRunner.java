/*
 * Runnable that calls a static TestSuiteActivity method on the stored activity, OooO00o for kind 0
 * and OooO0O0 for any other kind, so the call can be posted and run later.
 */
package com.cymelia.pdfeditor;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteActivityRunner implements Runnable {

    public final int kind;

    public final TestSuiteActivity activity;

    public TestSuiteActivityRunner(TestSuiteActivity testSuiteActivity, int i) {
        this.kind = i;
        this.activity = testSuiteActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        TestSuiteActivity testSuiteActivity = this.activity;
        switch (i) {
            case 0:
                TestSuiteActivity.OooO00o(testSuiteActivity);
                return;
            default:
                TestSuiteActivity.OooO0O0(testSuiteActivity);
                return;
        }
    }
}
