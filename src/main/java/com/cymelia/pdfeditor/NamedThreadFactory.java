/*
 * Thread factory that gives every thread the same fixed name, with no number added, and raises
 * threads to top priority only when type is 0.
 */
package com.cymelia.pdfeditor;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int type;
    public final String prefix;

    public NamedThreadFactory(String threadName, int type) {
        this.type = type;
        this.prefix = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String name = this.prefix;
        
        if (this.type == 0) {
            Thread worker = new Thread(runnable, name);
            // 10 equals Thread.MAX_PRIORITY; threads of other types keep the priority inherited
            // from the thread that creates them.
            worker.setPriority(10);
            return worker;
        } else {
            int javaIdAccessor = Util.OooO00o;
            return new Thread(runnable, name);
        }
    }
}
