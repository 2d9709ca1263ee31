// Stand-in for CleverAdsSolutions' CAS entry point: no mediation manager is ever set up here.
package com.cleversolutions.ads.android;

import com.cleversolutions.ads.MediationManager;

public final class CAS {
    public static MediationManager manager;
}
