/*
 * Adapts one stored object to the BatchProcessor callback, forwarding each batch list to a static
 * method chosen by the ordinal given at construction.
 */
package com.cymelia.pdfeditor;

import io.appmetrica.analytics.coreutils.internal.buffering.BatchProcessor;
import io.appmetrica.analytics.coreutils.internal.io.BufferedFileWriter;
import io.appmetrica.analytics.impl.Ob;

import java.util.List;

public final class BatchDispatcher implements BatchProcessor {

    public final int op;
    public final Object instance;

    public BatchDispatcher(Object obj,int ord){
        op = ord;
        instance = obj;
    }

    @Override
    public final void processBatch(List list) {
        // The instance is cast only when a batch arrives, so a mismatched ordinal and object fail
        // with ClassCastException here, not in the constructor. Any ordinal other than 0 or 1
        // takes the last branch.
        switch (op){
            case 0:{
                BufferedFileWriter.OooO00o((BufferedFileWriter) instance, list);
                break;
            }
            case 1:{
                Ob.a((Ob) instance,list);
                break;
            }
            default:{
                io.appmetrica.analytics.impl.m3.a((io.appmetrica.analytics.impl.m3) instance,list);
                break;
            }
        }
    }
}
