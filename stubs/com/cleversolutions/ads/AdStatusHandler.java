// Stand-in for CleverAdsSolutions' AdStatusHandler.
package com.cleversolutions.ads;

public interface AdStatusHandler {
}
