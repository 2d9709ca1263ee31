// Stand-in for CleverAdsSolutions' MediationManager.
package com.cleversolutions.ads;

public interface MediationManager {
    String getManagerId();
}
