/*
 * Creates threads that all carry the same fixed name and the daemon setting chosen at
 * construction. Threads are returned unstarted, so the caller decides when each one runs.
 */
package com.cymelia.pdfeditor;

import java.util.TimeZone;
import java.util.concurrent.ThreadFactory;

import okhttp3.internal._UtilJvmKt;

public final class DaemonThreadFactory implements ThreadFactory {
    private final String threadName;
    private final boolean daemon;

    public DaemonThreadFactory(String name, boolean daemon) {
        this.threadName = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        TimeZone timeZone = _UtilJvmKt.OooO00o;
        Thread thread = new Thread(runnable, this.threadName);
        // Must happen before the thread starts, which is why the factory sets it and leaves
        // starting to the caller; daemon threads do not keep the JVM alive.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
