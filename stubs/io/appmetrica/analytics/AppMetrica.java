// Stand-in for AppMetrica analytics: reports go nowhere.
package io.appmetrica.analytics;

public final class AppMetrica {
    public static void reportEvent(String eventName) {
    }
}
