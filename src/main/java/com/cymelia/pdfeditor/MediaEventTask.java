/*
 * Runnable that delivers one media-source load event to a listener. It holds the dispatcher, the
 * target listener and the LoadEventInfo/MediaLoadData pair. On run it calls one of three listener
 * methods picked by mode, always passing the dispatcher's OooO00o and OooO0O0 fields first and the
 * load data after.
 */
package com.cymelia.pdfeditor;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaEventTask implements Runnable {

    /**
     * Every argument is stored as a reference, and the dispatcher's fields are read only when run
     * executes, not here.
     */
    public MediaEventTask(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int mode) {

        this.mode = mode;

        this.dispatcher = eventDispatcher;

        this.listener = mediaSourceEventListener;

        this.loadInfo = loadEventInfo;

        this.loadData = mediaLoadData;

    }

    private final int mode;

    private final MediaSourceEventListener.EventDispatcher dispatcher;

    private final MediaSourceEventListener listener;

    private final LoadEventInfo loadInfo;

    private final MediaLoadData loadData;

    public final void run() {

        // 0 calls OooO00o, 1 calls OooO0Oo, and any other value calls OooO0OO; all three receive
        // the same four arguments in the same order.
        switch (mode) {

            case 0:

                MediaSourceEventListener mediaSourceEventListener = listener;

                MediaSourceEventListener.EventDispatcher eventDispatcher = dispatcher;

                // The dispatcher fields come first so the listener learns which source the load
                // belongs to before seeing the load details.
                mediaSourceEventListener.OooO00o(eventDispatcher.OooO00o, eventDispatcher.OooO0O0, loadInfo, loadData);

                return;

            case 1:

                MediaSourceEventListener mediaSourceEventListener2 = listener;

                MediaSourceEventListener.EventDispatcher eventDispatcher2 = dispatcher;

                mediaSourceEventListener2.OooO0Oo(eventDispatcher2.OooO00o, eventDispatcher2.OooO0O0, loadInfo, loadData);

                return;

            default:

                MediaSourceEventListener mediaSourceEventListener3 = listener;

                MediaSourceEventListener.EventDispatcher eventDispatcher3 = dispatcher;

                mediaSourceEventListener3.OooO0OO(eventDispatcher3.OooO00o, eventDispatcher3.OooO0O0, loadInfo, loadData);

        }

    }
}
